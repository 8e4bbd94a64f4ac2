/*
 * Picks a photo to publish for an item whose id and type come from the launching intent. Local
 * images load into a three-column grid on a background thread (LoadImagesTask) behind a loading
 * dialog. After a pick result the image is compressed into the image directory and passed with the
 * item id, type and draft text to PublishNewPhotoActivity. A successful publish result is handed
 * back to the caller and this screen finishes. A canceled publish keeps the returned draft text
 * for the next publish launch.
 */
package com.calvelin.doubledate.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.utils.BitmapUtils;
import com.calvelin.doubledate.utils.NetworkUtils;
import com.calvelin.doubledate.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;

public class SelectPhotoActivity extends BaseActivity implements View.OnClickListener {

	public static final String EXTRA_SELECT_PHOTO_PATH = "select_photo_path";
	public static final String EXTRA_NEW_PHOTO_TEXT = "new_photo_text";
	public static final String EXTRA_ITEM_ID = "item_id";
	public static final String EXTRA_ITEM_TYPE = "item_type";
	/**
	 * The two request codes tell apart the pick result and the publish result in onActivityResult.
	 */
	private static final int REQUEST_PICK_PHOTO = 111;
	private static final int REQUEST_PUBLISH = 112;
	private ImageButton closeButton;
	ArrayList<String> photos;
	ProgressDialog loadingDialog;
	PhotoAdapter photoAdapter;
	String newPhotoText, itemId, itemType;
	/**
	 * The pick-result handler reads the image location from this field, not from the returned
	 * Intent; when it is null it shows a failure toast.
	 */
	Uri photoUri;

	public static void start3(Activity activity, String itemId, String itemType, int requestCode) {
		Intent intent = new Intent(activity, SelectPhotoActivity.class);
		intent.putExtra(EXTRA_ITEM_ID, itemId);
		intent.putExtra(EXTRA_ITEM_TYPE, itemType);
		activity.startActivityForResult(intent, requestCode);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_photo);
		if (getIntent() != null) {
			itemId = getIntent().getStringExtra(EXTRA_ITEM_ID);
			itemType = getIntent().getStringExtra(EXTRA_ITEM_TYPE);
		}
		closeButton = (ImageButton) findViewById(R.id.close);
		closeButton.setOnClickListener(this);

		photos = new ArrayList<>();
		imageGrid = (RecyclerView) findViewById(R.id.image_gv);
		GridLayoutManager lm = new GridLayoutManager(this, 3);
		imageGrid.setLayoutManager(lm);
		// The adapter receives the photos list object itself; loadPhotos clears that same list in
		// place while it is non-null.
		photoAdapter = new PhotoAdapter(this, this, photos);
		imageGrid.setAdapter(photoAdapter);
		loadPhotos();
		photoDir = NetworkUtils.getImageDirPath();
	}

	private RecyclerView imageGrid;

	private void loadPhotos() {
		// Stored in loadingDialog, a package-visible field; these methods do not dismiss it.
		loadingDialog = ProgressDialog.show(this, null, "正在加载...");
		if (photos != null) {
			photos.clear();
		} else {
			photos = new ArrayList<>();
		}
		new Thread(new LoadImagesTask(this)).start();
	}

	String photoDir;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		back();
	}

	private void back() {
		// Leaving this way reports a cancel to the caller.
		setResult(Activity.RESULT_CANCELED);
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.close:
				// The close button goes through onBackPressed, so it ends the same way as the back
				// key.
				onBackPressed();
				break;
		}
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == REQUEST_PICK_PHOTO) {
				if (photoUri != null) {
					String backPath = NetworkUtils.getPathFromUri(photoUri, this);
					// The name includes the current milliseconds, so each pick writes a new file
					// in photoDir. The existence check after compressImage is the only sign that
					// compression produced output.
					File tmpFile = new File(photoDir + "/" + System.currentTimeMillis() + "select_photo_temp_out.jpeg");
					String resizePath = tmpFile.getAbsolutePath();
					BitmapUtils.compressImage(backPath, 640, 640, resizePath);
					if (tmpFile.exists()) {
						Intent next = new Intent(this, PublishNewPhotoActivity.class);
						next.putExtra(EXTRA_SELECT_PHOTO_PATH, resizePath);
						next.putExtra(EXTRA_NEW_PHOTO_TEXT, newPhotoText);
						next.putExtra(EXTRA_ITEM_ID, itemId);
						next.putExtra(EXTRA_ITEM_TYPE, itemType);
						startActivityForResult(next, REQUEST_PUBLISH);
					} else {
						ToastUtils.showToast(this, "获取图片失败!", Toast.LENGTH_SHORT, 1);
					}
				} else {
					//not got image
					ToastUtils.showToast(this, "获取图片失败!", Toast.LENGTH_SHORT, 1);
				}
			} else if (requestCode == REQUEST_PUBLISH) {
				// A publish success passes the publish screen's result code and data back
				// unchanged.
				setResult(resultCode, data);
				finish();
			}
		} else if (resultCode == Activity.RESULT_CANCELED) {
			if (requestCode == REQUEST_PUBLISH) {
				if (data != null) {
					// The draft text is kept so the next launch of the publish screen receives it
					// through EXTRA_NEW_PHOTO_TEXT.
					newPhotoText = data.getStringExtra("publish_photo_text");
				}
			}
		}
	}
}
