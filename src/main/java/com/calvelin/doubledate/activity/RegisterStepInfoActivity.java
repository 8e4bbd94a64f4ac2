/*
 * First registration step: collects an avatar, nickname, gender, university, city and birthday,
 * stores them on the shared RegisterUser and opens the phone step. The avatar is built through
 * chained results: capture or pick, then crop into temp_crop.jpeg, then compress into
 * temp_crop_out.jpeg, whose path becomes picPath. The city is prefilled from Baidu location, using
 * either the cached last fix or a one-shot request. University and city can also be chosen in
 * selection screens. The birthday is kept as year, zero-based month and day, and is edited in the
 * date picker dialog with id 1.
 */
package com.calvelin.doubledate.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.SDKInitializer;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.RegisterUser;
import com.calvelin.doubledate.manager.BaiduLocationManager;
import com.calvelin.doubledate.utils.BitmapUtils;
import com.calvelin.doubledate.utils.DDLog;
import com.calvelin.doubledate.utils.MainHandler;
import com.calvelin.doubledate.utils.PhotoUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

public class RegisterStepInfoActivity extends BaseActivity implements View.OnClickListener {

	private static final int GENDER_MALE = 0;
	private static final int GENDER_FEMALE = 1;

	/**
	 * Each request code tells onActivityResult which step returned, so all six must stay distinct.
	 */
	private static final int REQUEST_CAPTURE_PHOTO = 865;
	private static final int REQUEST_PICK_PHOTO = 866;
	private static final int REQUEST_CROP_CAMERA = 867;
	private static final int REQUEST_CROP_GALLERY = 868;

	private static final int REQUEST_SELECT_UNIVERSITY = 3874;
	private static final int REQUEST_SELECT_CITY = 34315;

	/**
	 * Assigned in onCreate so other code can reach this screen.
	 */
	public static RegisterStepInfoActivity instance = null;

	BDLocation lastLocation;
	private String picPath;
	private String picDir;
	private Uri captureUri;
	private Uri cropUri;
	private BaiduLocationManager locationHelper;
	int birthYear, birthMonth, birthDay;

	private TextView universityView, cityView;
	TextView birthdayView;

	private RadioGroup genderGroup;

	private Button nextButton;
	private EditText nicknameEdit;

	private CircleImageView avatarView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 在使用SDK各组件之前初始化context信息，传入ApplicationContext
		// 注意该方法要再setContentView方法之前实现
		RegisterStepInfoActivity.instance = this;
		SDKInitializer.initialize(getApplicationContext());
		setContentView(R.layout.activity_register_step_info);
		
		nicknameEdit = (EditText) findViewById(R.id.nickname);
		genderGroup = (RadioGroup) findViewById(R.id.gender_rg);
		universityView = (TextView) findViewById(R.id.university);
		universityView.setOnClickListener(this);
		cityView = (TextView) findViewById(R.id.city);
		cityView.setOnClickListener(this);
		
		birthdayView = (TextView) findViewById(R.id.birthday);
		birthdayView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Id 1 is the only case that onCreateDialog builds. A managed dialog is created
				// once and then reused.
				showDialog(1);
			}
		});
		
		genderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Only the female button changes the layout; nothing restores it if male is chosen
				// afterwards.
				if (checkedId == R.id.female_rb) {
					findViewById(R.id.birthday_compose_layout).setVisibility(View.GONE);
					findViewById(R.id.birthday_label).setVisibility(View.GONE);
					findViewById(R.id.birthday_layout).setVisibility(View.VISIBLE);
					
					View line = findViewById(R.id.line3);
					// Converts 1 dp to pixels, rounded. At density 2.0 it gives (int)(2.0 + 0.5) =
					// 2 px; at 1.5 it gives (int)2.0 = 2 px.
					line.getLayoutParams().height = (int) (1.0f * getResources().getDisplayMetrics().density + 0.5f);
				}
			}
		});

		avatarView = (CircleImageView) findViewById(R.id.uploadimage);
		avatarView.setOnClickListener(this);

		nextButton = (Button) findViewById(R.id.register_next_step_btn);
		nextButton.setOnClickListener(this);

		// 默认生日
		birthYear = 1990;
		// The month is zero-based as DatePicker expects, so this default shows as 1990-01-01.
		birthMonth = 0;
		birthDay = 1;
		updateBirthdayText();

		// The path is read right away, while the folder is created on the work thread, off the UI
		// thread.
		picDir = PhotoUtils.getPhotoDir();
		MainHandler.getWorkHandler().post(new Runnable() {
			
			@Override
			public void run() {
				PhotoUtils.initPhotoDir();
			}
		});
		
		
		locationHelper = BaiduLocationManager.getInstance();
		lastLocation = locationHelper.getLastLocation();
		// With no cached fix, the client is set up and started. The listener fills the city and
		// then stops the client, so only the first fix is used.
		if (lastLocation == null) {
			locationHelper.init(getApplicationContext());
			locationHelper.registerListener(new BDLocationListener() {

				@Override
				public void onReceiveLocation(BDLocation location) {
					applyLocationCity(location);
					locationHelper.stop();
				}
			});
			locationHelper.start();
		} else {
			// 定位过了
			applyLocationCity(lastLocation);
		}
	}

	private void applyLocationCity(BDLocation location) {
		// A null location or city leaves the current city text as it is.
		if (location != null) {
			if (location.getCity() != null) {
				cityView.setText(location.getCity());
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.uploadimage:
			takePhoto();
			break;
		case R.id.university:
			openUniversitySelect();
			break;
		case R.id.city:
			openCitySelect();
			break;
		case R.id.register_next_step_btn:
			submitInfo();
			break;
		}
	}

	private void openCitySelect() {
		Intent intent = new Intent(this, SelectCityActivity.class);
		startActivityForResult(intent, REQUEST_SELECT_CITY);
	}

	private void takePhoto() {
		// The same temp.jpeg is reused on every capture, so each new photo overwrites the last
		// one.
		captureUri = Uri.fromFile(new File(picDir + "/temp.jpeg"));
		PhotoUtils.pickPhoto(this, REQUEST_CAPTURE_PHOTO, REQUEST_PICK_PHOTO, captureUri);
	}

	private void openUniversitySelect() {
		Intent intent = new Intent(this, SelectUniversityActivity.class);
		startActivityForResult(intent, REQUEST_SELECT_UNIVERSITY);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == RESULT_OK) {
			// A capture result is cropped from captureUri into temp_crop.jpeg; the crop result
			// comes back as REQUEST_CROP_CAMERA.
			if (requestCode == REQUEST_CAPTURE_PHOTO) {
				// capture
				if (captureUri != null) {
					cropUri = Uri.fromFile(new File(picDir + "/temp_crop.jpeg"));
					PhotoUtils.cropPhoto(this, REQUEST_CROP_CAMERA, captureUri, cropUri);
				} else {
					Toast.makeText(this, "\u62cd\u7167\u5931\u8d25", Toast.LENGTH_SHORT).show();
				}
			} else if (requestCode == REQUEST_CROP_CAMERA) {
				// crop
				String from = PhotoUtils.getPath(cropUri, this);
				File outFile = new File(picDir + "/temp_crop_out.jpeg");
				picPath = outFile.getAbsolutePath();
				BitmapUtils.compress(from, 750, picPath);
				DDLog.debug("tester", "" + outFile.exists());
				if (outFile.exists()) {
					Bitmap bitmap = BitmapUtils.decode(outFile.getAbsolutePath(), true);
					avatarView.setImageBitmap(bitmap);
				}
			} else if (requestCode == REQUEST_PICK_PHOTO) {
				// pick photo
				if (data != null) {
					Uri gallery = data.getData();
					String from = PhotoUtils.getPath(gallery, this);
					Uri fromUri = Uri.fromFile(new File(from));
					cropUri = Uri.fromFile(new File(picDir + "/temp_crop.jpeg"));
					PhotoUtils.cropPhoto(this, REQUEST_CROP_GALLERY, fromUri, cropUri);
				}
			} else if (requestCode == REQUEST_CROP_GALLERY) {
				// Same handling as the camera crop: compress into temp_crop_out.jpeg, then show it
				// if it exists.
				String from = PhotoUtils.getPath(cropUri, this);
				File outFile = new File(picDir + "/temp_crop_out.jpeg");
				picPath = outFile.getAbsolutePath();
				BitmapUtils.compress(from, 750, picPath);
				DDLog.debug("tester", "" + outFile.exists());
				if (outFile.exists()) {
					Bitmap bitmap = BitmapUtils.decode(outFile.getAbsolutePath(), true);
					avatarView.setImageBitmap(bitmap);
				}
			} else if (requestCode == REQUEST_SELECT_UNIVERSITY) {
				if (data != null) {
					// These extra keys must match the ones the selection screens put in their
					// result intents.
					String name = data.getStringExtra("select_university_result");
					universityView.setText(name);
				}
			} else if (requestCode == REQUEST_SELECT_CITY) {
				if (data != null) {
					String name = data.getStringExtra("select_city_name_result");
					// A city result without a name keeps the located or earlier city.
					if (name != null) {
						cityView.setText(name);
					}
				}
			}
		}

	}

	private void submitInfo() {
		String nickname = nicknameEdit.getText().toString().trim();
		// Returns -1 when no button is checked, which matches neither gender id below.
		int gender = genderGroup.getCheckedRadioButtonId();
		String path = picPath;
		String city = cityView.getText().toString().trim();
		String birthday = birthdayView.getText().toString().trim();
		String university = universityView.getText().toString().trim();
		// The checks run in order: photo, nickname, gender, university, city, birthday. The first
		// failure shows a toast and nothing is submitted.
		if (TextUtils.isEmpty(path)) {
			Toast.makeText(this, "\u522b\u5fd8\u4e86\u4e0a\u4f20\u5934\u50cf\u54e6\uff01", Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(nickname)) {
			Toast.makeText(this, "\u522b\u5fd8\u4e86\u586b\u6635\u79f0\u54e6\uff01", Toast.LENGTH_SHORT).show();
			nicknameEdit.requestFocus();
		} else if (gender != R.id.male_rb && gender != R.id.female_rb) {
			Toast.makeText(this, "\u522b\u5fd8\u4e86\u9009\u62e9\u6027\u522b\u54e6\uff01", Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(university)) {
			Toast.makeText(this, "\u522b\u5fd8\u4e86\u9009\u62e9\u5b66\u6821\u54e6\uff01", Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(city)) {
			Toast.makeText(this, "\u522b\u5fd8\u4e86\u9009\u62e9\u57ce\u5e02\u54e6\uff01", Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(birthday)) {
			Toast.makeText(this, "\u522b\u5fd8\u4e86\u9009\u62e9\u7834\u86cb\u65e5\u54e6\uff01", Toast.LENGTH_SHORT).show();
		} else {
			// Male maps to 0, and the only other accepted id, female, maps to 1.
			int genderInt = genderGroup.getCheckedRadioButtonId() == R.id.male_rb ? GENDER_MALE : GENDER_FEMALE;
			if (!TextUtils.isEmpty(nickname) && !TextUtils.isEmpty(birthday) && !TextUtils.isEmpty(city)
					&& !TextUtils.isEmpty(university) && !TextUtils.isEmpty(path)) {
				// RegisterUser is a shared instance, so the later registration steps read these
				// fields from it.
				RegisterUser user = RegisterUser.getInstance();
				user.nickName = nickname;
				user.birthday = birthday;
				user.city = city;
				user.university = university;
				user.gender = genderInt;
				user.picPath = path;
				Intent intent = new Intent(this, RegisterStepPhoneActivity.class);
				startActivity(intent);
			}
		}
	}

	@Override
	public void back(View view) {
		finish();
	}

	final void updateBirthdayText() {
		// Pads month+1 and day to two digits. birthMonth 0 gives "01", birthMonth 10 gives "11",
		// and day 5 gives "05", so the text reads 1990-01-05.
		String month = birthMonth + 1 < 10 ? "0" + (birthMonth + 1) : "" + (birthMonth + 1);
		String day = birthDay < 10 ? "0" + birthDay : "" + birthDay;
		birthdayView.setText(birthYear + "-" + month + "-" + day);
	}

	@SuppressWarnings("deprecation")
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case 1: {
			// The picker opens at the current birth fields.
			dialog = new DatePickerDialog(this, dateSetListener, birthYear, birthMonth, birthDay);
			break;
		}
		}
		return dialog;
	}

	private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			// The fields are updated before the text is rebuilt, so the next picker and the
			// submitted text agree.
			birthYear = year;
			birthMonth = monthOfYear;
			birthDay = dayOfMonth;
			updateBirthdayText();
		}
	};

}
