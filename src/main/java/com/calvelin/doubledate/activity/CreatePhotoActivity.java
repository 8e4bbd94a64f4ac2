/*
 * Lets the user post a photo with a caption to a pair's room and returns the result to the caller.
 * A picked or shot photo is scaled into a temp file and uploaded at once, and submit later
 * publishes it. Upload and submit can finish in either order. photoPath, photoUrl,
 * lastUploadedPath and the uploading and needsUpload flags decide whether submit waits for the
 * running upload, restarts a failed one or publishes straight away. A successful publish sets the
 * result, with a 100 by 100 thumbnail when sharing is on, and finishes.
 */
package com.calvelin.doubledate.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.analytics.UmengEvent;
import com.calvelin.doubledate.beans.photo.PhotoBean;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.network.BaseRequest.BaseHandler;
import com.calvelin.doubledate.network.GroupRoomLoader;
import com.calvelin.doubledate.utils.BitmapUtils;
import com.calvelin.doubledate.utils.ImageSize;
import com.calvelin.doubledate.utils.ImageUtils;
import com.calvelin.doubledate.utils.DDLog;
import com.calvelin.doubledate.utils.MessageTextUtils;
import com.calvelin.doubledate.utils.ToastUtils;
import com.calvelin.doubledate.utils.IdGenerator;
import com.calvelin.doubledate.utils.CacheUtils;
import com.calvelin.doubledate.views.DDCheckBox;
import com.calvelin.doubledate.views.MultipleTextView;

import java.io.File;
import java.util.List;

public class CreatePhotoActivity extends BaseActivity {

	public static final String EXTRA_GENDER = "extra_gender";
	public static final String EXTRA_PHOTO_BEAN = "extra_photo_bean";
	public static final String EXTRA_PHOTO_BITMAP = "extra_photo_bitmap";

	private static final int REQUEST_TAKE_PHOTO = 865;
	private static final int REQUEST_PICK_PHOTO = 866;
	private static final int REQUEST_RESET_PHOTO = 861;

	private SimpleDraweeView myHeadView, partnerHeadView;
	MultipleTextView topicLayout;
	private SimpleDraweeView photoView;
	EditText contentEditText;
	private String tempDir;
	/**
	 * Camera output target set by launchCamera; onActivityResult needs it non-null for both camera
	 * and picker results.
	 */
	private Uri tempPhotoUri;
	/**
	 * photoPath is the scaled local copy, and photoUrl is set only after an upload succeeds; it is
	 * cleared for each new photo.
	 */
	String photoPath, photoUrl;
	boolean shareToMoment;
	/**
	 * Width over height of the scaled photo, read in onActivityResult and sent with the post.
	 */
	private float aspectRatio;
	private User partnerUser;
	private User myUser;
	private String rid, partnerId;

	ProgressDialog progressDialog;
	/**
	 * True while submit waits on an upload, so that upload's success publishes at once; reset when
	 * an upload or a publish fails.
	 */
	boolean uploading = false;

	/**
	 * Set by a failed upload, so the next submit starts the upload again instead of waiting.
	 */
	boolean needsUpload = false;
	/**
	 * Path whose upload was last started; submit compares it with photoPath to tell whether
	 * photoUrl belongs to the current photo.
	 */
	private String lastUploadedPath = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_create_photo);
		partnerId = getIntent().getStringExtra("extra_user2");
		rid = getIntent().getStringExtra("extra_rid");
		// Both users come from the cache and their picPath is read right below, so both must be
		// cached before this screen opens.
		partnerUser = CacheUtils.getUser(partnerId);
		myUser = CacheUtils.getUser(DemoApplication.getCurrentUserId());

		myHeadView = (SimpleDraweeView) findViewById(R.id.my_head);
		partnerHeadView = (SimpleDraweeView) findViewById(R.id.partner_head);
		ImageUtils.displayImage(myHeadView, myUser.picPath, ImageSize.SIZE_MIDDLE, false);
		ImageUtils.displayImage(partnerHeadView, partnerUser.picPath, ImageSize.SIZE_MIDDLE, false);

		findViewById(R.id.back_im).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showExitDialog();
			}
		});

		findViewById(R.id.submit).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				submit();
			}
		});

		topicLayout = (MultipleTextView) findViewById(R.id.topic_layout);

		contentEditText = (EditText) findViewById(R.id.content_et);

		photoView = (SimpleDraweeView) findViewById(R.id.photo);
		photoView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				launchCamera();
			}
		});

		tempDir = MessageTextUtils.getTempDir();

		DDCheckBox checkBox = (DDCheckBox) findViewById(R.id.recommend_checkbox);
		checkBox.setCheckedImg(R.drawable.share_to_moment_icon_checked);
		checkBox.setUnCheckedImg(R.drawable.share_to_moment_icon_unchecked);
		checkBox.setOnCheckedListener(new DDCheckBox.OnCheckedListener() {
			@Override
			public void onChecked(boolean isChecked) {
				shareToMoment = isChecked;
			}
		});
		checkBox.setChecked(true);

		// Asks for three topics for the user's gender and shows them as tags joined by two spaces,
		// so [a, b] gives '#a#  #b#'. Errors or an empty list leave the layout unchanged.
		GroupRoomLoader.loadTopics(3, myUser.gender, new BaseHandler<List<String>>() {
			@Override
			public void onSuccess(List<String> strings) {
				String text = "";
				if (strings != null && strings.size() > 0) {
					for (int i = 0; i < strings.size(); i++) {
						text += "#" + strings.get(i) + "#";
						if (i != strings.size() - 1)
							text += "  ";
					}
					topicLayout.setText(text, TextView.BufferType.SPANNABLE);
				}
			}

			@Override
			public void onError(String s) {

			}
		});
	}

	final void submit() {
		if (TextUtils.isEmpty(photoPath)) {
			ToastUtils.showToast(this, "还没有选择照片哦!", Toast.LENGTH_SHORT);
			return;
		}
		if (TextUtils.isEmpty(contentEditText.getText().toString().trim())) {
			ToastUtils.showToast(this, "说点什么吧!", Toast.LENGTH_SHORT);
			return;
		}
		new UmengEvent("createpicture_finish_click").send();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在上传图片...");
        progressDialog.setCancelable(false);
        progressDialog.show();

		// A photo uploaded before submit has photoUrl set and photoPath equal to lastUploadedPath,
		// so it publishes directly. While the upload is still running, photoUrl is null and
		// needsUpload false, so submit only sets uploading and the upload's success publishes.
		// After a failed upload needsUpload is true and the upload restarts.
		if (TextUtils.isEmpty(photoUrl) || !photoPath.equals(lastUploadedPath)) {
			uploading = true;
			if (needsUpload) {
				uploadPhoto();
			}
		} else {
			publishPost();
		}
	}

	private void uploadPhoto() {
		final String key = IdGenerator.generateHeadId(DemoApplication.getCurrentUserId());
		// Reached from submit with needsUpload true, or from onActivityResult with a new
		// photoPath. lastUploadedPath and needsUpload change before the request, so a repeat call
		// for the same path starts no second upload.
		if (lastUploadedPath == null || !lastUploadedPath.equals(photoPath) || needsUpload) {
			lastUploadedPath = photoPath;
			needsUpload = false;
			DemoApplication.apiClient.uploadFile(photoPath, key, new BaseHandler<String>() {
				@Override
				public void onSuccess(String s) {
                    photoUrl = "/" + key + s;
					// Publishes only when submit is waiting; otherwise photoUrl is kept for the
					// later submit.
					if (uploading) {
						publishPost();
					}
				}

				@Override
				public void onError(String s) {
					// progressDialog is null if submit never ran, since this upload starts as soon
					// as a photo is picked.
					if (progressDialog != null) {
						progressDialog.dismiss();
					}
					uploading = false;
					needsUpload = true;
                    ToastUtils.showToast(CreatePhotoActivity.this, s, Toast.LENGTH_SHORT);
				}
			});
		}
	}

	/**
	 * Sends photoUrl, the trimmed caption, rid, the current user id and aspectRatio. On failure
	 * uploading is reset but photoUrl kept, so the next submit publishes again without
	 * re-uploading.
	 */
	final void publishPost() {
		GroupRoomLoader.publishPhoto(photoUrl, contentEditText.getText().toString().trim(), rid, DemoApplication.getCurrentUserId(), aspectRatio,
				new BaseHandler<PhotoBean>() {
                    @Override
                    public void onSuccess(PhotoBean bean) {
						if (progressDialog != null) {
							progressDialog.dismiss();
						}
                        finishWithResult(bean);
                    }

                    @Override
                    public void onError(final String s) {
						if (progressDialog != null) {
							progressDialog.dismiss();
						}
                        uploading = false;
						ToastUtils.showToast(CreatePhotoActivity.this, s, Toast.LENGTH_SHORT);
                    }
				});
	}

	private void finishWithResult(PhotoBean bean) {
		if (shareToMoment) {
			// The photo view's drawing cache is taken at low quality and scaled to a 100 by 100
			// thumbnail for the result, then the cache is destroyed once the copy exists.
			photoView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_LOW);
			photoView.buildDrawingCache();
			Bitmap bitmap = photoView.getDrawingCache();
			Bitmap out = Bitmap.createScaledBitmap(bitmap, 100, 100, false);
			photoView.destroyDrawingCache();

			new UmengEvent("createpicture_share_click").send();

			// The launching intent is reused as the result and carries extra_create_type 2 in both
			// branches; only sharing adds gender, bean and thumbnail.
			Intent intent = getIntent();
			intent.putExtra("extra_create_type", 2);
			intent.putExtra(EXTRA_GENDER, myUser.gender);
			intent.putExtra(EXTRA_PHOTO_BEAN, bean);
			intent.putExtra(EXTRA_PHOTO_BITMAP, out);
			setResult(RESULT_OK, intent);
			finish();
			out.recycle();
		} else {
			Intent intent = getIntent();
			intent.putExtra("extra_create_type", 2);
			setResult(RESULT_OK, intent);
			finish();
		}

	}

	final void launchCamera() {
		// Camera shots always go to the same photo_temp.jpeg; each result is copied to a new
		// scaled file, so this name can be reused.
		tempPhotoUri = Uri.fromFile(new File(tempDir + "/photo_temp.jpeg"));
		MessageTextUtils.showPhotoPicker(this, REQUEST_TAKE_PHOTO, REQUEST_PICK_PHOTO, tempPhotoUri);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == REQUEST_TAKE_PHOTO || requestCode == REQUEST_PICK_PHOTO) {
				// 从相机和相册挑选时
				if (tempPhotoUri != null) {
					String filePath;
					// Picked photos come from the returned data URI, camera shots from the temp
					// file handed to the camera.
					if (requestCode == REQUEST_PICK_PHOTO) {
						filePath = MessageTextUtils.getPath(data.getData(), this);
					} else {
						filePath = MessageTextUtils.getPath(tempPhotoUri, this);
					}
					// The current time in the name gives each pick a new photoPath, which differs
					// from lastUploadedPath and so forces a fresh upload.
					File outFile = new File(tempDir + "/" + System.currentTimeMillis() + "photo_temp_out.jpeg");
					photoPath = outFile.getAbsolutePath();
					Log.d("bingbing_banner", "file:" + outFile.length());
					// Writes a copy scaled with the limits 640 by 640 to photoPath; the steps
					// below run only if that file exists.
					BitmapUtils.scaleImage(filePath, 640, 640, photoPath);
					DDLog.debug("andy", "" + outFile.exists());
					if (outFile.exists()) {
						Uri outUri = Uri.fromFile(outFile);
						ImageUtils.displayUri(photoView, outUri);

						{
							BitmapFactory.Options boundOptions = new BitmapFactory.Options();
							// inJustDecodeBounds reads only the size without allocating pixels, so
							// a 640 by 480 file gives aspectRatio 1.333.
							boundOptions.inJustDecodeBounds = true;
							BitmapFactory.decodeFile(photoPath, boundOptions);
							aspectRatio = (float) boundOptions.outWidth / boundOptions.outHeight;
						}

						// Clearing photoUrl first makes a submit during this upload wait instead
						// of publishing the previous photo's URL.
						photoUrl = null;
						uploadPhoto();
					}
				} else {
					ToastUtils.showToast(this, "获取图片失败!", Toast.LENGTH_SHORT);
				}
			} else if (requestCode == REQUEST_RESET_PHOTO) {
				// Clears the photo so submit asks for one again.
				photoPath = null;
				photoUrl = null;
				ImageUtils.displayResource(photoView, R.drawable.create_photo_icon);
			}
		}

	}

	/**
	 * The right button leaves the screen without posting; the left one only closes the dialog.
	 */
	final void showExitDialog() {
		final DDAlertDialog alertDialog = new DDAlertDialog(this);
		alertDialog.setCallback(new DDAlertDialog.Callback() {
			@Override
			public void onRightBtnClicked() {
				alertDialog.dismiss();
				finish();
			}

			@Override
			public void onLeftBtnClicked() {
				alertDialog.dismiss();
			}
		});
		alertDialog.setTitleText("悄悄告诉你");
		alertDialog.setMessageText("返回将退出晒搭档哦，你确定要退出吗？");
		alertDialog.setButtonTexts("取消", "确定");
		alertDialog.show();
	}

	public String getRid() {
		return rid;
	}
}
