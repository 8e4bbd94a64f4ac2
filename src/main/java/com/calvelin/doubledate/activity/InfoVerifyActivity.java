/*
 * Collects a logged-in user's real name, ID-card number and up to two certificate photos, then
 * submits them for verification. Each time the screen resumes, the cached user is reloaded, and a
 * complete-profile dialog is shown unless the user's identity and school or profession are filled
 * in. Each picked photo is compressed, previewed and added as a task to an upload group that
 * starts at once. On submit, the inputs are checked in a fixed order, and the birth date in the ID
 * number is compared with the profile's birthday. The uploaded photo paths are then sent to the
 * server.
 */
package com.calvelin.doubledate.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.activity.upload.UploadGroup;
import com.calvelin.doubledate.activity.upload.UploadState;
import com.calvelin.doubledate.activity.upload.UploadTask;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.manager.ApiRequestManager;
import com.calvelin.doubledate.utils.BitmapUtils;
import com.calvelin.doubledate.utils.CacheUtils;
import com.calvelin.doubledate.utils.IdCardValidator;
import com.calvelin.doubledate.utils.IdGenerator;
import com.calvelin.doubledate.utils.ImageLoader;
import com.calvelin.doubledate.utils.LoginChecker;
import com.calvelin.doubledate.utils.NetworkUtils;
import com.calvelin.doubledate.utils.ToastUtils;
import com.calvelin.doubledate.views.TopTitleBarView;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * 资料认证页面
 */
public class InfoVerifyActivity extends BaseActivity implements OnClickListener {
	/**
	 * Set by refreshVerifyState from the cache, so it is null until the first onResume, and
	 * submitVerify and submitToServer depend on it.
	 */
	private User user;
	
	private TopTitleBarView titleBar;
	
	private EditText realNameEdit;
	private EditText idCardNumEdit;
	private SimpleDraweeView headPic;
	private ArrayList<SimpleDraweeView> imageViews;
	
	private UploadGroup verifyManager;
	/**
	 * Holds one task per image view, so each of the two slots has at most one pending photo; an
	 * empty map means no photo has been picked yet.
	 */
	private HashMap<SimpleDraweeView, UploadTask> uploadInfos;
	
	private static final int REQUEST_CODE_CAMERA = 1;
	private static final int REQUEST_CODE_GALLERY = 2;
	private static final int REQUEST_CODE_PROFESSION_TITLE = 3;
	
	/**
	 * Index into imageViews of the slot that was tapped, stored so onActivityResult knows which
	 * view receives the returned photo.
	 */
	private int selectedImageIndex;
	/**
	 * Kept across the camera round trip because the camera result carries no URI; onActivityResult
	 * reads the photo from here.
	 */
	private Uri tempPhotoUri;
	private String photoDir;
	
	ProgressDialog progressDialog;
	
	private View schoolVerifyView;
	private View workVerifyView;
	
	private DDAlertDialog completeInfoDialog;
	boolean shouldPromptCompleteInfo = true;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_info_verify);
		
		// The check runs before any view lookup, and the return skips all setup, so a logged-out
		// user never reaches the form.
		if (!LoginChecker.isLoggedIn()) {
			LoginRegisterActivity.start(this);
			this.finish();
			return;
		}
		
		titleBar = (TopTitleBarView) findViewById(R.id.title);
		titleBar.setOnRightBtnClickListener(new InfoVerifyRetryListener(this));
		
		realNameEdit = (EditText) findViewById(R.id.real_name_edit_text);
		idCardNumEdit = (EditText) findViewById(R.id.idcard_num_edit_text);
		headPic = (SimpleDraweeView) findViewById(R.id.head_pic);
		
		imageViews = new ArrayList<SimpleDraweeView>();
		SimpleDraweeView imageView1 = (SimpleDraweeView) findViewById(R.id.img1);
		SimpleDraweeView imageView2 = (SimpleDraweeView) findViewById(R.id.img2);
		imageViews.add(imageView1);
		imageViews.add(imageView2);
		for (SimpleDraweeView iv : imageViews) {
			iv.setOnClickListener(this);
		}
		
		uploadInfos = new HashMap<SimpleDraweeView, UploadTask>();
		photoDir = NetworkUtils.getPhotoDir();
		verifyManager = new UploadGroup();
		
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("正在上传认证信息...");
		progressDialog.setCancelable(false);
		
		schoolVerifyView = findViewById(R.id.school_verify_view);
		workVerifyView = findViewById(R.id.work_verify_view);
		
		findViewById(R.id.edit_info).setOnClickListener(new InfoVerifyEditListener(this));
		
		completeInfoDialog = new DDAlertDialog(this);
		completeInfoDialog.setTitleText("完善个人信息");
		completeInfoDialog.setContentText("您的个人信息尚未完善，请完善个人信息后，再进行资料认证");
		completeInfoDialog.setSingleButtonText("确定");
		completeInfoDialog.setListener(new InfoVerifyDialogCallback(this));
		completeInfoDialog.setCanceledOnTouchOutside(false);
		completeInfoDialog.setOnDismissListener(new InfoVerifyDismissListener(this));
	}
	
	/**
	 * Called from every onResume, so profile edits made in other screens (name, university,
	 * profession) are picked up on return.
	 */
	private void refreshVerifyState() {
		user = CacheUtils.getUser(DemoApplication.getCurrentUserId());
		ImageLoader.loadUrl(headPic, user.picPath);
		
		// Identity 1 with a university keeps only the school section; identity 2 with a profession
		// keeps only the work section; any other combination, including an empty field, shows the
		// complete-profile prompt.
		if (user.identity == 1 && !TextUtils.isEmpty(user.university)) {
			workVerifyView.setVisibility(View.GONE);
			
			if (completeInfoDialog.isShowing()) {
				// The flag is cleared before dismiss(), so it is already false when the dismiss
				// listener runs.
				shouldPromptCompleteInfo = false;
				completeInfoDialog.dismiss();
			}
		} else if (user.identity == 2 && !TextUtils.isEmpty(user.profession)) {
			schoolVerifyView.setVisibility(View.GONE);
			
			if (completeInfoDialog.isShowing()) {
				shouldPromptCompleteInfo = false;
				completeInfoDialog.dismiss();
			}
		} else {
			if (!completeInfoDialog.isShowing()) {
				completeInfoDialog.show();
			}
		}
	}
	
	private void startPickPhoto() {
		// The same fixed file name is reused for every camera shot, so each new photo overwrites
		// the previous one before it is compressed.
		tempPhotoUri = Uri.fromFile(new File(photoDir + "/temp1.jpg"));
		NetworkUtils.pickPhoto(this, REQUEST_CODE_CAMERA, REQUEST_CODE_GALLERY, tempPhotoUri);
	}
	
	final void showVerifyNotice() {
		DDAlertDialog dialog = new DDAlertDialog(this);
		dialog.setListener(new InfoVerifyConfirmCallback(this, dialog));
		dialog.setTitleText("认证通知");
		dialog.setContentText("您的认证申请已提交，我们将尽快给予答复");
		dialog.setSingleButtonText("完成");
		if (!this.isFinishing()) {
			dialog.show();
		}
	}
	
	/**
	 * Checks run in order (name, ID present, ID valid, photo chosen, birthday match, profession
	 * title); the first failure shows a message and stops.
	 */
	final void submitVerify() {
		if (TextUtils.isEmpty(realNameEdit.getText())) {
			ToastUtils.showToast(this, "请填写真实姓名", Toast.LENGTH_SHORT);
		} else if (TextUtils.isEmpty(idCardNumEdit.getText())) {
			ToastUtils.showToast(this, "请填写身份证号码", Toast.LENGTH_SHORT);
		} else {
			final String realName = realNameEdit.getText().toString();
			final String idCard = idCardNumEdit.getText().toString();
			
			// a non-empty result is the validation error
			if (!TextUtils.isEmpty(IdCardValidator.validate(idCard))) {
				ToastUtils.showToast(this, "请填写正确身份证号", Toast.LENGTH_SHORT);
			} else {
				if (uploadInfos.size() <= 0) {
					ToastUtils.showToast(this, "请选择上传证件照片", Toast.LENGTH_SHORT);
				} else {
					// Characters 6 to 13 of the ID number are read as yyyyMMdd, so an ID
					// containing 19900115 there matches a profile birthday of "1990-01-15".
					String birthday = idCard.substring(6, 14);
					SimpleDateFormat birthdayFormat = new SimpleDateFormat("yyyyMMdd");
					SimpleDateFormat localBirthdayFormat = new SimpleDateFormat("yyyy-MM-dd");
					
					boolean birthdayMatch = false;
					
					// If either date fails to parse, birthdayMatch stays false and the mismatch
					// dialog is shown, the same as for different dates.
					try {
						Date birthdayDate = birthdayFormat.parse(birthday);
						Date localBirthdayDate = localBirthdayFormat.parse(user.birthday);
						
						birthdayMatch = birthdayDate.equals(localBirthdayDate);
					} catch (ParseException e) {
						e.printStackTrace();
					}
					
					if (!birthdayMatch) {
						DDAlertDialog mismatchDialog = new DDAlertDialog(this);
						mismatchDialog.setContentText("身份证上的年龄与填写的年龄不符，请修改后再提交。");
						mismatchDialog.setButtonTexts("取消", "去修改");
						mismatchDialog.setListener(new InfoVerifySettingsCallback(this, mismatchDialog));
						mismatchDialog.show();
					} else if (TextUtils.isEmpty(user.professionTitle)) {
						Intent intent = new Intent(this, AddTitleActivity.class);
						startActivityForResult(intent, REQUEST_CODE_PROFESSION_TITLE);
					} else {
						progressDialog.show();
						// If the upload group has already finished, the data goes out now;
						// otherwise a callback carrying the name and ID number is registered on
						// the group instead of submitting.
						if (verifyManager.getState() == UploadState.COMPLETE) {
							submitToServer(realName, idCard);
						} else {
							verifyManager.setListener(new InfoVerifyUploadCallback(this, realName, idCard));
						}
					}
				}
			}
		}
	}
	
	/**
	 * Joins the remote paths of all tasks into one comma-separated string, in the map's iteration
	 * order rather than slot order.
	 */
	final void submitToServer(String name, String idCard) {
		StringBuilder sb = new StringBuilder();
		
		for (UploadTask uploadInfo : uploadInfos.values()) {
			sb.append(uploadInfo.remotePath).append(",");
		}
		
		// Drops the one trailing comma, so paths "a" and "b" give "a,b,", which becomes "a,b".
		int commaIndex = sb.lastIndexOf(",");
		if (sb.length() > 0 && commaIndex == sb.length() - 1) {
			sb.deleteCharAt(commaIndex);
		}
		
		String schoolPic = null, workPic = null;
		// Identity 1 sends the photos as school pictures; any other identity sends them as work
		// pictures, and the other field is left null.
		if (user.identity == 1) {
			schoolPic = sb.toString(); 
		} else {
			workPic = sb.toString();
		}
		
		ApiRequestManager.updateUserField(name, idCard, schoolPic, workPic, new InfoVerifyResultCallback(this));
	}
	
	final void finishWithResult() {
		this.setResult(RESULT_OK, new Intent());
		this.finish();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			// Literals 1 and 2 are REQUEST_CODE_CAMERA and REQUEST_CODE_GALLERY: the camera photo
			// is read from tempPhotoUri, and the gallery photo from the returned intent.
			case 1:
			case 2:
				Uri imageUri;
				if (requestCode == 1) {
					imageUri = tempPhotoUri; 
				} else {
					imageUri = data.getData();
				}
				String path = NetworkUtils.getPathFromUri(imageUri, this);
				// A timestamped name gives each compressed copy its own file, so a later pick does
				// not overwrite a photo that may still be uploading.
				File tmpCompressFile = new File(photoDir + "/" + System.currentTimeMillis() + "temp.jpeg");
				String imagePath = tmpCompressFile.getAbsolutePath();
				BitmapUtils.compressImage(path, 600, 350, imagePath);
				
				// The view is updated and an upload is queued only when compression produced the
				// file; otherwise the pick is silently ignored.
				if (tmpCompressFile.exists()) {
					SimpleDraweeView imageView = imageViews.get(selectedImageIndex);
					ImageLoader.loadUri(imageView, Uri.fromFile(tmpCompressFile));

					String aimage = IdGenerator.generateHeadId(DemoApplication.getCurrentUserId() + "_info_verify_1");
					UploadTask uploadInfo = new UploadTask();
					uploadInfo.localPath = imagePath;
					uploadInfo.remotePath = aimage;
					// put returns the task this slot held before, if any; it is removed so its
					// photo is not uploaded, and the new task is added in its place.
					UploadTask oldUploadInfo = uploadInfos.put(imageView, uploadInfo);
					if (oldUploadInfo != null) {
						verifyManager.removeTask(oldUploadInfo);
					}
					verifyManager.addTask(uploadInfo);

					// Uploading starts right after each pick, with a null argument, so photos are
					// usually sent before the user presses submit.
					verifyManager.upload(null);
				}
				
				break;
			case REQUEST_CODE_PROFESSION_TITLE:
				if (data != null) {
					String professionTitle = data.getStringExtra("result");
					if (!TextUtils.isEmpty(professionTitle)) {
						final ProgressDialog pd = new ProgressDialog(this);
						pd.setMessage("正在更新信息...");
						pd.setCancelable(false);
						pd.show();
						
						// The local user is changed before the server call, so a later
						// submitVerify sees the title as set.
						user.professionTitle = professionTitle;
						
						ApiRequestManager.updateUserInfo(user, new ProgressUpdateCallback(this, pd));
					}
				}
				
				break;
			}
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		refreshVerifyState();
	}
	
	@Override
	public void onClick(View v) {
		if (v instanceof SimpleDraweeView) {
			SimpleDraweeView imageView = (SimpleDraweeView) v;
			
			// indexOf returns -1 for any view not in imageViews, and then no picker is opened.
			selectedImageIndex = imageViews.indexOf(imageView);
			if (selectedImageIndex >= 0) {
				startPickPhoto();
			}
		}
	}
}
