/*
 * Lets the user replace their avatar. A chooser offers camera or gallery, and the chosen image is
 * cropped, compressed to temp_crop_out.jpeg in the photo storage directory and previewed.
 * onActivityResult chains the steps by request code: a photo goes to the camera crop, a gallery
 * pick to the picked crop, and both crops end in the same compress-and-preview step. croppedPath
 * is set only after a crop returns, so saving does nothing before then. Saving uploads that file
 * under a name built from the user id and stores the name as the user's picPath.
 */
package com.calvelin.doubledate.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.net.UserApi;
import com.calvelin.doubledate.utils.AvatarLoader;
import com.calvelin.doubledate.utils.BitmapUtils;
import com.calvelin.doubledate.utils.IdGenerator;
import com.calvelin.doubledate.utils.PhotoUtils;

import java.io.File;

public class SettingsProfilePictureActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * The four request codes only need to differ from each other, so each result reaches the right
	 * branch.
	 */
	private static final int REQUEST_TAKE_PHOTO = 1865;
	private static final int REQUEST_PICK_PHOTO = 1866;

	private static final int REQUEST_CROP_CAMERA = 1867;
	private static final int REQUEST_CROP_PICKED = 1868;
	
	private String storageDir;

	private Uri photoUri;
	private Uri cropUri;
	
	private String croppedPath;

	SimpleDraweeView avatarView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings_profile_picture);
		((ImageButton) findViewById(R.id.back_im)).setOnClickListener(this);
		((ImageButton) findViewById(R.id.change_profile_im))
				.setOnClickListener(this);
		((Button) findViewById(R.id.save_profile_btn)).setOnClickListener(this);

		avatarView = (SimpleDraweeView) findViewById(R.id.sdv_user_profile);

		storageDir = PhotoUtils.getStorageDir();
		
		loadCurrentUser();
	}
	
	User currentUser;
	
	private void loadCurrentUser() {
        // A non-null return is shown at once. Otherwise this method leaves currentUser unset and
        // shows nothing.
        User user = UserApi.fetchUser(DemoApplication.getAppContext(), new CurrentUserCallback(this), true);
		if (user != null) {
			currentUser = user;
	    	String picPath = user.picPath;
	    	AvatarLoader.load(avatarView, picPath, true);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_im:
			finish();
			break;
		case R.id.save_profile_btn:
			saveProfile();
			break;
		case R.id.change_profile_im:
			// 打开相机或图库
			openCamera();
			break;
		}
	}


    boolean uploadInProgress = false;
    boolean avatarChanged = false;

	/**
	 * 打开相机或图库，以供选择头像使用
	 */
	private void openCamera() {
		// A fixed file name, so each capture overwrites the previous temp.jpg.
		photoUri = Uri.fromFile(new File(storageDir + "/temp.jpg"));
		PhotoUtils.startImageChooser(this, REQUEST_TAKE_PHOTO, REQUEST_PICK_PHOTO, photoUri);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results are ignored, leaving the preview and croppedPath as they
		// were.
		if (resultCode == RESULT_OK) {
			if (requestCode == REQUEST_TAKE_PHOTO) {
				// 拍照完成
				if (photoUri != null) {
					cropUri = Uri.fromFile(new File(storageDir + "/temp_crop.jpg"));
					PhotoUtils.startCrop(this, REQUEST_CROP_CAMERA, photoUri, cropUri); //开始裁切图片
			    } else {
			    	Toast.makeText(this, "拍照失败", Toast.LENGTH_SHORT).show();
			    }
			} else if (requestCode == REQUEST_CROP_CAMERA) {
				if (cropUri != null) {
					// The crop output path is resolved, then compressed into croppedPath.
					// croppedPath is assigned before compression, whatever the result.
					String unCompressedPath = PhotoUtils.getPathFromUri(cropUri, this);
					File imageFile = new File(storageDir + "/temp_crop_out.jpeg");
		            croppedPath = imageFile.getAbsolutePath();
					BitmapUtils.compressTo(unCompressedPath, 750, croppedPath);

					// 显示剪切显示的图片
					if (imageFile.exists()) {
						Bitmap bitmap = BitmapUtils.decodeBitmap(imageFile.getAbsolutePath(), true);
						avatarView.setImageBitmap(bitmap);
					}
				}
			} else if (requestCode == REQUEST_PICK_PHOTO) {
				if (data != null) {
					// The gallery Uri is turned into a file path and back into a file Uri before
					// it is handed to the crop step.
					String photoPath = PhotoUtils.getPathFromUri(data.getData(), this);
					Uri srcUri = Uri.fromFile(new File(photoPath));
					cropUri = Uri.fromFile(new File(storageDir + "/temp_crop.jpeg"));
					PhotoUtils.startCrop(this, REQUEST_CROP_PICKED, srcUri, cropUri); //开始裁切图片

				}
			} else if (requestCode == REQUEST_CROP_PICKED) {
				if (cropUri != null) {
					String unCompressedPath = PhotoUtils.getPathFromUri(cropUri, this);
					File imageFile = new File(storageDir + "/temp_crop_out.jpeg");
		            croppedPath = imageFile.getAbsolutePath();
					BitmapUtils.compressTo(unCompressedPath, 750, croppedPath);

					// 显示剪切显示的图片
					if (imageFile.exists()) {
						Bitmap bitmap = BitmapUtils.decodeBitmap(imageFile.getAbsolutePath(), true);
						avatarView.setImageBitmap(bitmap);
					}
				}
			}
		}
	}
	
	private void saveProfile() {
		// 上传头像并保存到服务器上
		uploadAvatar();
	}
	
	private void uploadAvatar() {
		// Nothing is uploaded until a crop has finished and set croppedPath.
		if (croppedPath != null) {

			try {
				// 上传图像
				String avatarPath = IdGenerator.generateHeadId(DemoApplication.getCurrentUserId());
				// The upload is only started here. The code below runs at once, without waiting
				// for AvatarUploadCallback.
				DemoApplication.imageUploader.uploadFile(croppedPath, avatarPath, new AvatarUploadCallback(this));

				Toast.makeText(this, "正在保存", Toast.LENGTH_SHORT).show();

                // 修改用户属性
                currentUser.picPath = avatarPath;
				UserApi.updateUser(currentUser, new ProfileSaveCallback(this));

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
