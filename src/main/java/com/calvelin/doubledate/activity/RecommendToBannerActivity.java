/*
 * Lets the user pick a banner photo, compresses and uploads it, and submits it with a typed story
 * for the relation given by the rid extra. onCreate reads the rid, gender, we and find extras.
 * choosePhoto hands a fixed camera target file to the picker. onActivityResult compresses the
 * chosen image into a second fixed file, previews it and starts an upload at once. submit checks
 * that a photo and a non-blank story exist and shows a non-cancelable progress dialog. It then
 * calls sendBanner directly when uploadedPicPath is set, or uploads first; the upload and API
 * callbacks receive this activity.
 */
package com.calvelin.doubledate.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.manager.ActivityApi;
import com.calvelin.doubledate.utils.BitmapUtils;
import com.calvelin.doubledate.utils.IdGenerator;
import com.calvelin.doubledate.utils.DDLog;
import com.calvelin.doubledate.utils.PhotoUtils;
import com.calvelin.doubledate.utils.ToastUtils;

import java.io.File;

public class RecommendToBannerActivity extends BaseActivity implements View.OnClickListener{
	/**
	 * These request codes let onActivityResult tell a camera capture from a gallery pick; both are
	 * passed together to PhotoUtils.pickPhoto.
	 */
	private static final int CAMERA_REQUEST_CODE = 0x361;
	private static final int GALLERY_REQUEST_CODE = 0x362;
	
	private ImageView photoView = null;
	private TextView submitButton = null;
	private EditText contentEdit = null;
	
    private String recommendId = null;
	/**
	 * Path of the compressed output file. It is set in onActivityResult before compression runs,
	 * so it is non-empty once any pick succeeds, even if compression wrote nothing.
	 */
	private String picturePath;
	private Uri photoUri;
	private String photoDir;
	private int gender = 0;
	private String weChatId = null;
	private String findContent = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recommend_to_banner_activiy);

		photoView = (ImageView) findViewById(R.id.photo);
		submitButton = (TextView) findViewById(R.id.btn);
		contentEdit = (EditText) findViewById(R.id.edit);
		recommendId = getIntent().getStringExtra("rid");
		gender = getIntent().getIntExtra("gender", 0);
		weChatId = getIntent().getStringExtra("we");
		findContent = getIntent().getStringExtra("find");
		
		photoView.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		photoDir = PhotoUtils.getPhotoDir();
		findViewById(R.id.back_im).setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
			case R.id.back_im:
				onBackPressed();
				break;
			case R.id.photo: {
				choosePhoto();
				break;
			}	
			case R.id.btn: {
				submit();
				break;
			}
		}
	}

	ProgressDialog progressDialog;
	/**
	 * Remote path of an uploaded photo; when it is non-empty, submit skips the upload.
	 * onActivityResult resets it to null whenever a new compressed photo is previewed.
	 */
	String uploadedPicPath;
	private void submit() {
		// Both checks run before the dialog is created, so a missing photo or a whitespace-only
		// story only shows a toast and leaves no dialog open.
		if (TextUtils.isEmpty(picturePath)) {
			ToastUtils.show(this, "还没有选择照片哦!", Toast.LENGTH_SHORT);
			return;
		}
		if (TextUtils.isEmpty(contentEdit.getText().toString().trim())) {
			ToastUtils.show(this, "说说你们的故事吧!", Toast.LENGTH_SHORT);
			return;
		}
		progressDialog = new ProgressDialog(this);
    	progressDialog.setMessage("正在上传图片...");
    	progressDialog.setCancelable(false);
    	progressDialog.show();

		if(!TextUtils.isEmpty(uploadedPicPath)) {
			sendBanner();
		}else{
			// Each upload gets a fresh key built from the current user id, and the same key goes
			// to the callback.
			String key = IdGenerator.generateHeadId(DemoApplication.getCurrentUserId());
			DemoApplication.uploader.uploadFile(picturePath, key, new BannerUploadCallback(this, key));
		}
	}

	final void sendBanner() {
		Log.d("bingbing_banner", "rid:" + recommendId + "  picPath:" + uploadedPicPath + " we:" + weChatId + " find" + findContent + " content:" + contentEdit.getText().toString().trim());
			// The story is trimmed again here, so the text sent matches what submit validated.
			ActivityApi.recommendToBanner(recommendId, uploadedPicPath, weChatId, findContent, contentEdit.getText().toString().trim(), 
					new BannerSubmitCallback(this));
	}

	private void choosePhoto() {
        // The camera writes to this fixed file, so each new pick overwrites the previous temp
        // image.
        photoUri = Uri.fromFile(new File(photoDir + "/banner_temp.jpeg"));
        PhotoUtils.pickPhoto(this, CAMERA_REQUEST_CODE, GALLERY_REQUEST_CODE, photoUri);
	}
	
	@Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
        	if (requestCode == CAMERA_REQUEST_CODE || requestCode == GALLERY_REQUEST_CODE) {
        		// photoUri is set only by choosePhoto and is not kept in saved instance state, so
        		// a result that arrives after the activity was recreated shows the failure toast.
        		if (photoUri != null) {
        			String output = null;
                    if (requestCode == GALLERY_REQUEST_CODE) {
                    	// A gallery pick reports its image in the result intent, while a camera
                    	// capture lands in the file behind photoUri.
                    	output = PhotoUtils.getPathFromUri(data.getData(), this);
                    } else {
                    	output = PhotoUtils.getPathFromUri(photoUri, this);
                    }
                    File outFile = new File(photoDir + "/banner_temp_out.jpeg");
                    picturePath = outFile.getAbsolutePath();
                    Log.d("bingbing_banner", "file:" + outFile.length());
                    // Scales the source into the fixed output file, with 640 and 480 as bounds,
                    // replacing any earlier output.
                    BitmapUtils.compress(output, 640, 480, picturePath);
                    DDLog.debug("andy", outFile.exists() + "");
                    if (outFile.exists()) {
                    	Bitmap photo = BitmapUtils.decodeFile(outFile.getAbsolutePath(), true);
        				photoView.setImageBitmap(photo);
        				// Clearing this makes submit upload the new photo instead of reusing the
        				// old remote path.
        				uploadedPicPath = null;
                    }
                    // The upload starts right after picking, whether or not the output file
                    // exists.
                    final String key = IdGenerator.generateHeadId(DemoApplication.getCurrentUserId());
                    DemoApplication.uploader.uploadFile(picturePath, key, new BannerPhotoUploadCallback(this, key));
                } else {
                	ToastUtils.show(this, "获取图片失败!", Toast.LENGTH_SHORT);
				}
        	}
        }
    }

	@Override
	public void onBackPressed() {
		// Always reports RESULT_OK, whether the user submitted or just left; the back_im button
		// also comes through here.
		setResult(Activity.RESULT_OK);
		super.onBackPressed();
	}
}
