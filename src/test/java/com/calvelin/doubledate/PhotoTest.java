/*
 * Drives photo publishing end to end: a user is registered and logged in, the photo channel is
 * opened, a JPEG is written into the Gallery provider, and then the picker, the publish screen and
 * the backend's per-user photo list are checked. Gallery answers queries on the media store
 * authority from a static path list, so a picture must be added before select registers the
 * provider and taps "+". The flow then runs again from the channel's photo feed, to show that both
 * entry points pass the channel id "3" on to the stored photo. Host, Ui and Accounts hold the
 * activity stack, the waiting and the backend calls.
 */
package com.calvelin.doubledate;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;

import com.calvelin.doubledate.activity.FindChannelActivity;
import com.calvelin.doubledate.activity.FindPhotoActivity;
import com.calvelin.doubledate.activity.FirstAddContactActivity;
import com.calvelin.doubledate.activity.PublishNewPhotoActivity;
import com.calvelin.doubledate.activity.SelectPhotoActivity;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Posting a photo to a channel (each photo job logs in, so each has its own class: the login lives in the app's statics). */
@RunWith(RobolectricTestRunner.class)
public class PhotoTest {

    /** The photo channel 晒照 as the Discover lists open it. */
    static Intent channel(Activity from) {
        // The id "3" here is what the backend assertions later compare with each stored photo's
        // itemId.
        return new Intent(from, FindChannelActivity.class).putExtra("channel_id", "3")
                .putExtra("channel_type", "photo").putExtra("title", "晒照");
    }

    /** The device's gallery (the media provider, which Robolectric has not): the pictures the test wrote. */
    public static class Gallery extends ContentProvider {
        /**
         * Newest first: add inserts at index 0 and query emits rows in list order, so the latest
         * picture is the first row. The list is static, shared by every provider instance and
         * never cleared here, so pictures from earlier calls stay listed.
         */
        static final List<String> paths = new ArrayList<>();

        /** Writes a picture file and puts it in the gallery. */
        static File add(Activity context) throws IOException {
            // The name uses the current list size, so successive calls write IMG_0.jpg, IMG_1.jpg
            // and so on, and no earlier file is overwritten.
            File file = new File(context.getExternalFilesDir(null), "IMG_" + paths.size() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // A blank 1200x900 bitmap compressed at quality 90 yields a real, decodable JPEG,
                // so the picker and the upload get an actual image.
                Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            paths.add(0, file.getPath());
            return file;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            for (String path : paths) {
                cursor.addRow(new Object[]{path});
            }
            return cursor;
        }

        /**
         * The remaining provider operations do nothing; only query is exercised by the picker.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** Registers a user and logs in on the app; returns the phone once the app shows its first screen after login. */
    static String login(Host host, String nickname) throws Exception {
        String phone = Accounts.register(nickname);
        // Waiting for FirstAddContactActivity below shows the login has finished, so the caller
        // can open the channel on top of it.
        Accounts.startLoggedIn(host, phone);
        Ui.until(host, () -> host.top() instanceof FirstAddContactActivity);
        return phone;
    }

    /** Taps "+" on the channel and returns the photo picker it opens. */
    static Activity select(Host host, Activity channel) throws Exception {
        // Registered right before the tap, so that the picker's query on the media store authority
        // is answered by Gallery.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        channel.findViewById(R.id.add).performClick();
        // Ui.until hands back the top activity once the condition holds, here the picker.
        return Ui.until(host, () -> host.top() instanceof SelectPhotoActivity);
    }

    @Test
    public void postAPhotoFromTheGalleryToAChannel() throws Exception {
        Host host = new Host();
        String phone = login(host, "拍照的人");
        Activity channel = host.start(channel(host.top()));
        // The picture goes in before select, so the picker's first query already sees it.
        Gallery.add(channel);
        select(host, channel);
        RecyclerView grid = host.top().findViewById(R.id.image_gv);
        // With one picture in Gallery the grid is expected to hold two cells, and the picture is
        // taken to be the one at index 1.
        Ui.until(host, () -> grid.getChildCount() == 2);
        grid.getChildAt(1).performClick();
        Activity publish = Ui.until(host, () -> host.top() instanceof PublishNewPhotoActivity);
        Ui.type(publish, R.id.edittext, "我们的合照");
        publish.findViewById(R.id.publish).performClick();
        // Publishing ends back on the channel with a dialog showing; both the toast and the
        // dialog's share text are checked right after.
        Ui.until(host, () -> host.top() == channel && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("上传成功!", ShadowToast.getTextOfLatestToast());
        assertTrue(Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("分享到微信朋友圈"));

        // The user id comes from the login answer for the same phone; exactly one photo must
        // exist, carrying the typed text and the channel id.
        JsonArray mine = Accounts.post("/v3/photo/indexByUser", "user_id", Photos.userId(phone)).getAsJsonArray("data");
        assertEquals(1, mine.size());
        assertEquals("我们的合照", mine.get(0).getAsJsonObject().get("content").getAsString());
        assertEquals("3", mine.get(0).getAsJsonObject().get("itemId").getAsString());

        // the same from a channel's photo feed: its "+" hands the channel on
        FindPhotoActivity.start(channel, "3", "晒照");
        // Gallery still holds the single picture, so the new picker again shows two cells below.
        Activity feed = Ui.until(host, () -> host.top() instanceof FindPhotoActivity);
        Ui.tap(feed, R.id.take_photo);
        RecyclerView grid2 = Ui.until(host, () -> host.top() instanceof SelectPhotoActivity).findViewById(R.id.image_gv);
        Ui.until(host, () -> grid2.getChildCount() == 2);
        grid2.getChildAt(1).performClick();
        Activity publish2 = Ui.until(host, () -> host.top() instanceof PublishNewPhotoActivity);
        Ui.type(publish2, R.id.edittext, "频道里发的");
        Ui.tap(publish2, R.id.publish);
        // Publishing from the feed returns to the feed rather than to the channel.
        Ui.until(host, () -> host.top() == feed);
        mine = Accounts.post("/v3/photo/indexByUser", "user_id", Photos.userId(phone)).getAsJsonArray("data");
        // Both photos must carry item id "3", which shows the feed handed its channel to the
        // picker and the publish screen.
        assertEquals(2, mine.size());
        for (int i = 0; i < 2; i++) {
            assertEquals("3", mine.get(i).getAsJsonObject().get("itemId").getAsString());
        }
    }

}
