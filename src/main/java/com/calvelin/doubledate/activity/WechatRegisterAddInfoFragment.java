/*
 * Collects the profile a new WeChat user must finish before registering: avatar, nickname, gender,
 * city and birthday. Arguments, when present, prefill the nickname, gender and avatar. The city
 * comes from the last known location, or from a location fix started here. An avatar photo from
 * the camera or gallery goes through a crop step and is then compressed to a cache file whose path
 * is kept in avatarPath. Every input change re-runs isFormValid to enable the next button, and
 * submitRegister checks the fields again before starting a RegisterThread.
 */
package com.calvelin.doubledate.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.ImageRequest;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.SDKInitializer;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.beans.WechatLoginBean;
import com.calvelin.doubledate.manager.GroupRoomLoader;
import com.calvelin.doubledate.manager.BaiduLocationManager;
import com.calvelin.doubledate.utils.BitmapUtils;
import com.calvelin.doubledate.utils.MainHandler;
import com.calvelin.doubledate.utils.DDLog;
import com.calvelin.doubledate.utils.MessageTextUtils;
import com.calvelin.doubledate.utils.ToastUtils;
import com.calvelin.doubledate.volley.VolleyInitializer;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class WechatRegisterAddInfoFragment extends LoginRegisterBaseFragment implements TextWatcher,
        View.OnClickListener {
    /**
     * Each step of the avatar and city flows gets its own request code so onActivityResult can
     * tell them apart: a camera result leads to REQUEST_CROP_CAMERA and a gallery result to
     * REQUEST_CROP_PICK.
     */
    private static final int REQUEST_CITY = 34115;
    private static final int REQUEST_CAMERA = 8651;
    private static final int REQUEST_CROP_CAMERA = 8672;
    private static final int REQUEST_PICK_PHOTO = 8663;
    private static final int REQUEST_CROP_PICK = 8684;
    String avatarUrl;
    CircleImageView avatarView;
    private EditText nicknameEditText;
    private RadioGroup genderGroup;
    private RadioButton maleButton, femaleButton;
    private TextView cityView;
    private Uri cameraUri;
    private TextView birthdayView;
    /**
     * birthMonth is zero-based, as DatePickerDialog reports it; updateBirthdayText adds one when
     * formatting.
     */
    int birthYear, birthMonth, birthDay;
    DatePickerDialog.OnDateSetListener birthdaySetListener = new BirthdaySetListener(this);
    boolean avatarChanged = false;
    private BaiduLocationManager locationHelper;
    String avatarPath;
    BDLocation location;
    private WechatLoginBean wechatUser;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.register_add_info_fragment, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The map SDK is initialized before BaiduLocationManager is used further down.
        SDKInitializer.initialize(getActivity().getApplicationContext());
        // Without arguments nothing is prefilled and user stays null.
        if (getArguments() != null) {
            wechatUser = getArguments().getParcelable("wechat_info");
            user = getArguments().getParcelable("wechat_uid");
        }
        nicknameEditText = (EditText) view.findViewById(R.id.nickname);
        genderGroup = (RadioGroup) view.findViewById(R.id.gender_rg);
        cityView = (TextView) view.findViewById(R.id.city);
        cityView.setOnClickListener(this);
        birthdayView = (TextView) view.findViewById(R.id.birthday);
        avatarView = (CircleImageView) view.findViewById(R.id.uploadimage);
        avatarView.setOnClickListener(this);
        maleButton = (RadioButton) view.findViewById(R.id.male_rb);
        femaleButton = (RadioButton) view.findViewById(R.id.female_rb);
        birthdayView.setOnClickListener(new BirthdayClickListener(this));
        genderGroup.setOnCheckedChangeListener(new GenderCheckListener(this));

        // These only seed the date values. birthdayView's text is not set here, so isFormValid
        // keeps failing on the birthday until updateBirthdayText runs.
        birthYear = 1990;
        birthMonth = 0;
        birthDay = 1;

        // cacheDir must be set before openCamera or onActivityResult run, because both build their
        // temp file paths from it.
        cacheDir = MessageTextUtils.getCacheDir();

        // Posting runs PostInitRunnable after the current main-thread message has finished, not
        // inline during view creation.
        MainHandler.getMainHandler().post(new PostInitRunnable(this));
        locationHelper = BaiduLocationManager.getInstance();
        // A cached fix is used at once; otherwise the manager is started with a callback, so the
        // city may be filled in later.
        location = locationHelper.getLastLocation();
        if (location == null) {
            locationHelper.init(getActivity().getApplicationContext());
            locationHelper.setCallback(new WechatLocationCallback(this));
            locationHelper.start();
        } else {
            setCityFromLocation(location);
        }
        // The prefill runs before the text watcher is attached, so setting the nickname does not
        // trigger afterTextChanged; the explicit isFormValid call below covers that.
        fillWechatInfo();
        nicknameEditText.addTextChangedListener(this);
        getNextButton().setText("下一步");
        setNextEnabled(isFormValid());
        getNextButton().setOnClickListener(new NextStepClickListener(this));
    }

    private void openCitySelector() {
        // The selected city comes back under REQUEST_CITY in the "select_city_name_result" extra.
        Intent intent = new Intent(getActivity(), SelectUniversityActivity.class);
        intent.putExtra("extra_type", 2);
        intent.putExtra("style_type", 2);
        startActivityForResult(intent, REQUEST_CITY);
    }

    private void openCamera() {

        // cameraUri is kept in a field because the camera result is read back from this file, not
        // from the result intent.
        cameraUri = Uri.fromFile(new File(cacheDir + "/temp.jpeg"));
        MessageTextUtils.selectPicture(this.getActivity(), REQUEST_CAMERA, REQUEST_PICK_PHOTO, cameraUri);
    }

    private String cacheDir;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results skip every branch, but the next button state is still
        // recomputed at the end.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CAMERA) {
                if (cameraUri != null) {
                    // cropUri is stored in a field so the later crop result can find its output,
                    // which is also read from the file and not from the intent.
                    cropUri = Uri.fromFile(new File(cacheDir + "/temp_crop.jpeg"));
                    MessageTextUtils.cropImage(getActivity(), REQUEST_CROP_CAMERA, cameraUri, cropUri);
                } else {
                    ToastUtils.show(getActivity(), "拍照失败", Toast.LENGTH_SHORT);
                }
            } else if (requestCode == REQUEST_CROP_CAMERA) {
                String file1 = MessageTextUtils.getPath(cropUri, getActivity());
                File file = new File(cacheDir + "/temp_crop_out.jpeg");
                // avatarPath is assigned before compression, so from here on the form counts an
                // avatar. The preview only updates when the compressed file exists.
                avatarPath = file.getAbsolutePath();
                // The cropped image is compressed with a limit of 750 into temp_crop_out.jpeg,
                // which is the file used as the avatar.
                BitmapUtils.compressImage(file1, 750, avatarPath);
                DDLog.debug("devtag", file.exists() + "");
                if (file.exists()) {
                    Bitmap bitmap = BitmapUtils.decodeBitmap(file.getAbsolutePath(), true);
                    avatarView.setImageBitmap(bitmap);
                    avatarChanged = false;
                }
            } else if (requestCode == REQUEST_PICK_PHOTO) {
                // The gallery URI is resolved to a file path and re-wrapped as a file URI. It is
                // then cropped into the same temp_crop.jpeg used by the camera flow.
                if (data != null) {
                    Uri pickUri = data.getData();
                    String file = MessageTextUtils.getPath(pickUri, getActivity());
                    Uri mInURI = Uri.fromFile(new File(file));
                    cropUri = Uri.fromFile(new File(cacheDir + "/temp_crop.jpeg"));
                    MessageTextUtils.cropImage(getActivity(), REQUEST_CROP_PICK, mInURI, cropUri);
                }
            } else if (requestCode == REQUEST_CROP_PICK) {
                // Handled the same way as REQUEST_CROP_CAMERA.
                String file1 = MessageTextUtils.getPath(cropUri, getActivity());
                File file = new File(cacheDir + "/temp_crop_out.jpeg");
                avatarPath = file.getAbsolutePath();
                BitmapUtils.compressImage(file1, 750, avatarPath);
                DDLog.debug("devtag", file.exists() + "");
                if (file.exists()) {
                    Bitmap bitmap = BitmapUtils.decodeBitmap(file.getAbsolutePath(), true);
                    avatarView.setImageBitmap(bitmap);
                    avatarChanged = false;
                }
            } else if (requestCode == REQUEST_CITY) {
                if (data != null) {
                    String cityName = data.getStringExtra("select_city_name_result");
                    if (cityName != null) {
                        cityView.setText(cityName);
                    }
                }
            }
        }
        setNextEnabled(isFormValid());
    }

    /**
     * Overwrites the city text only when the location carries a city name, so a fix without one
     * keeps any earlier choice.
     */
    void setCityFromLocation(BDLocation location) {
        if (location != null) {
            String city = location.getCity();
            if (city != null) {
                cityView.setText(city);
            }
        }
    }

    private void fillWechatInfo() {
        if (wechatUser != null) {
            String nickname = wechatUser.nickname;
            if (nickname != null) {
                nicknameEditText.setText(nickname);
            }
            // The sex string is parsed as a number, so a non-numeric value throws
            // NumberFormatException. A value of 1 checks male and 2 checks female. Any other value
            // leaves gender unchecked, and the form stays invalid until the user picks one.
            String sexInt = wechatUser.sex;
            if (sexInt != null) {
                Integer sex = Integer.valueOf(sexInt);
                if (sex == 1) {
                    maleButton.setChecked(true);
                } else if (sex == 2) {
                    femaleButton.setChecked(true);
                }
            }
            String headimgurl = wechatUser.headimgurl;
            if (headimgurl != null) {
                loadAvatar(headimgurl);
            }
        }
    }


    private void loadAvatar(String url) {
        if (url != null) {
            // The image is decoded at most 750x750 in RGB_565. The result goes to
            // AvatarLoadListener and a failure to AvatarErrorListener.
            ImageRequest request = new ImageRequest(url, new AvatarLoadListener(this), 750, 750, Bitmap.Config.RGB_565, new AvatarErrorListener(this));
            VolleyInitializer.addRequest(request);
        }
    }

    public void saveBitmap(String bitName, Bitmap mBitmap) {
        // The files directory and bitName are concatenated directly, and the resulting path
        // becomes avatarPath, which isFormValid and submitRegister read.
        avatarPath = getActivity().getFilesDir() + bitName + ".jpeg";
        File f = new File(avatarPath);
        try {
            f.createNewFile();
        } catch (IOException e) {
        }
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(f);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // The bitmap is written as PNG; the quality argument of 100 has no effect for that format.
        mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
        try {
            fOut.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            fOut.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.city:
                openCitySelector();
                break;
            case R.id.uploadimage:
                openCamera();
                break;
        }

    }

    Uri cropUri;

    void uploadUserInfo(User user) {
        // GroupRoomLoader.saveUser handles the save and reports back through UserSaveCallback.
        GroupRoomLoader.saveUser(user,new UserSaveCallback(this));
    }

    final void submitRegister() {
        String nickname = nicknameEditText.getText().toString().trim();
        int genderId = genderGroup.getCheckedRadioButtonId();
        // Any selection other than male, including none, maps to 1.
        int gender = genderId == R.id.male_rb ? 0 : 1;
        String profileImg = avatarPath;
        String city = cityView.getText().toString().trim();
        String birthday = birthdayView.getText().toString().trim();
        // Only the first missing field is reported, in the order avatar, nickname, city, birthday.
        // Gender is not checked here.
        if (TextUtils.isEmpty(profileImg)) {
            ToastUtils.show(getActivity(), "别忘了上传头像哦！", Toast.LENGTH_SHORT);
        } else if (TextUtils.isEmpty(nickname)) {
            ToastUtils.show(getActivity(), "别忘了填昵称哦！", Toast.LENGTH_SHORT);
            nicknameEditText.requestFocus();
        } else if (TextUtils.isEmpty(city)) {
            ToastUtils.show(getActivity(), "别忘了选择城市哦！", Toast.LENGTH_SHORT);
        } else if (TextUtils.isEmpty(birthday)) {
            ToastUtils.show(getActivity(), "别忘了选择破蛋日哦！", Toast.LENGTH_SHORT);
        }
        // This repeats the emptiness checks instead of using an else branch, so no toast is shown
        // when registration starts.
        if (!TextUtils.isEmpty(nickname) && !TextUtils.isEmpty(birthday) && !TextUtils.isEmpty(city) && !TextUtils
                .isEmpty
                (profileImg)) {
            registerDialog = new ProgressDialog(getActivity());
            registerDialog.setMessage("正在注册，请稍等...");
            registerDialog.show();
            // Registration runs on a new thread so the main thread can keep showing the progress
            // dialog.
            Thread registerThread = new Thread(new RegisterThread(this, birthday, city, gender, nickname));
            registerThread.start();
        }
    }

    ProgressDialog registerDialog;
    User user;


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        setNextEnabled(isFormValid());
    }

    final void updateBirthdayText() {
        // For example, year 1990, month 0 and day 5 become "1990-01-05". The month is shifted from
        // zero-based, and month and day are zero-padded below 10.
        birthdayView.setText(birthYear + "-" + (birthMonth + 1 < 10 ? "0" + (birthMonth + 1) : (birthMonth + 1)) +
                "-" +
                (birthDay < 10 ? "0" + (birthDay) : birthDay));
        setNextEnabled(isFormValid());
    }

    boolean isFormValid() {
        String nickname = nicknameEditText.getText().toString().trim();
        int genderId = genderGroup.getCheckedRadioButtonId();
        String profileImg = avatarPath;
        String city = cityView.getText().toString().trim();
        String birthday = birthdayView.getText().toString().trim();

        // Unlike submitRegister, this also requires one of the two gender buttons to be checked.
        return !TextUtils.isEmpty(profileImg) && !TextUtils.isEmpty(nickname) && (genderId == R.id.male_rb || genderId
                == R.id.female_rb) && !TextUtils.isEmpty(city) && !TextUtils.isEmpty(birthday);
    }
}
