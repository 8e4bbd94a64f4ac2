/*
 * Queries the device's videos from MediaStore once, at creation, and shows them in a grid behind a
 * leading record cell. Picking a video puts its path and its duration in whole seconds on the host
 * activity's own intent and returns that as the result. Recording starts RecorderVideoActivity and
 * hands its result back unchanged. Thumbnails come from ThumbnailLoader, which can be paused;
 * while paused it queues requests until work resumes. imageLoader and imageFetcher point to the
 * same loader.
 */
package com.calvelin.doubledate.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.model.ActivitySummary;
import com.calvelin.doubledate.widget.RecyclingImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择视频: the first cell records a new clip, the others are the videos on the device (item
 * subtitle = path, endTime = duration in ms, startTime = size in bytes). A pick is returned to
 * the host activity as extras path and dur (seconds).
 */
public class ImageGridFragment extends Fragment implements AdapterView.OnItemClickListener {

    /**
     * onActivityResult matches this request code to recognise a finished recording.
     */
    private static final int REQUEST_CODE_RECORD = 100;

    List<ActivitySummary> items = new ArrayList<ActivitySummary>();
    ImageGridAdapter imageAdapter;
    ThumbnailLoader imageLoader;
    ThumbnailLoader imageFetcher;
    int imageThumbSize;
    int imageThumbSpacing;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        float density = getResources().getDisplayMetrics().density;
        // Converts the 100dp cell and 1dp spacing to pixels; at density 2.0 that gives 200 and 2.
        // The cast truncates, so density 1.5 gives 150 and 1.
        imageThumbSize = (int) (100 * density);
        imageThumbSpacing = (int) (1 * density);
        // Videos are queried here on the main thread, before the adapter is created.
        loadVideos();
        imageAdapter = new ImageGridAdapter(this, getActivity());
        imageLoader = new ThumbnailLoader();
        imageLoader.setImageSize(imageThumbSize);
        imageFetcher = imageLoader;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.image_grid_fragment, container, false);
        GridView gridView = (GridView) view.findViewById(R.id.gridView);
        gridView.setAdapter(imageAdapter);
        gridView.setOnItemClickListener(this);
        gridView.setOnScrollListener(new ImageGridScrollListener(this));
        gridView.getViewTreeObserver().addOnGlobalLayoutListener(new GridLayoutListener(this, gridView));
        return view;
    }

    private void loadVideos() {
        // Clearing first means a repeated call rebuilds the list instead of appending duplicates.
        items.clear();
        Cursor cursor = null;
        try {
            // A null projection returns every column, and rows come in the provider's default sort
            // order.
            cursor = getActivity().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null,
                    null, MediaStore.Video.Media.DEFAULT_SORT_ORDER);
            while (cursor != null && cursor.moveToNext()) {
                ActivitySummary item = new ActivitySummary();
                item.name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE));
                item.subtitle = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                // Duration in milliseconds; onItemClick divides it by 1000.
                item.endTime = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                item.startTime = (int) cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
                items.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block closes the cursor even when reading a row throws.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Pausing stops new thumbnail loads while the screen is being left. onPause resumes the
        // loader, which also runs the loads queued in the meantime.
        imageLoader.setPauseWork(true);
        // Position 0 is the record cell, so video rows start at 1 and map to items index position
        // - 1; for example, position 3 picks items.get(2).
        if (position == 0) {
            startActivityForResult(new Intent(getActivity(), RecorderVideoActivity.class), REQUEST_CODE_RECORD);
            return;
        }
        ActivitySummary item = items.get(position - 1);
        // putExtra changes the host's own launch intent and returns it, so any extras it was
        // launched with are returned too. dur is whole seconds by integer division: 65432 ms gives
        // 65.
        Intent intent = getActivity().getIntent().putExtra("path", item.subtitle).putExtra("dur", item.endTime / 1000);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful recording with data is passed back; a cancelled recording leaves the
        // picker open.
        if (requestCode == REQUEST_CODE_RECORD && resultCode == Activity.RESULT_OK && data != null) {
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Resuming here flushes every load queued while paused, so none is left waiting.
        imageLoader.setPauseWork(false);
    }

    /** Loads video thumbnails off the main thread; loads wait while the grid is flung. */
    static class ThumbnailLoader {
        private int imageSize;
        private boolean paused;
        /**
         * Each entry is {path, imageView}, queued in call order by loadImage while paused.
         */
        private final List<Object[]> pending = new ArrayList<Object[]>();

        void setImageSize(int size) {
            imageSize = size;
        }

        void setPauseWork(boolean pause) {
            paused = pause;
            if (!pause) {
                // paused is already false at this point, so every replayed load starts a task and
                // none is queued again.
                List<Object[]> queued = new ArrayList<Object[]>(pending);
                pending.clear();
                for (Object[] load : queued) {
                    loadImage((String) load[0], (RecyclingImageView) load[1]);
                }
            }
        }

        void loadImage(final String path, final RecyclingImageView imageView) {
            if (paused) {
                // One view can be queued several times with different paths. Replay resets its tag
                // in queue order, so only the last path's thumbnail is applied.
                pending.add(new Object[]{path, imageView});
                return;
            }
            // Tagging the view with its path lets onPostExecute drop a thumbnail when the view has
            // since been given another video.
            imageView.setTag(path);
            new AsyncTask<Void, Void, Bitmap>() {

                @Override
                protected Bitmap doInBackground(Void... params) {
                    // Decodes a small frame of the video; this is null when the file can't be
                    // decoded, and then the view is left as it was.
                    Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
                    if (bitmap != null && imageSize > 0) {
                        // Scales and crops to a square of imageSize pixels; when the size is 0 or
                        // less, the mini thumbnail is kept as it is.
                        bitmap = ThumbnailUtils.extractThumbnail(bitmap, imageSize, imageSize);
                    }
                    return bitmap;
                }

                @Override
                protected void onPostExecute(Bitmap bitmap) {
                    // Runs on the main thread; a null bitmap or a tag that has changed leaves the
                    // view untouched.
                    if (bitmap != null && path.equals(imageView.getTag())) {
                        ((ImageView) imageView).setImageBitmap(bitmap);
                    }
                }
            }.execute();
        }
    }
}
