/*
 * Registration step that collects an avatar, a city and a gender, and enables the next button only
 * when all three are present. It runs in two modes. If the arguments carry a User under
 * "wechat_uid", it pre-fills from that user, uploads each cropped avatar at once, and on submit
 * sends the updated user through ApiRequestManager. Otherwise it stores the values in the
 * RegisterUser singleton and opens the phone step. The avatar moves from the camera or gallery
 * through a system crop into a compressed temp file, and each activity result re-checks
 * isFormComplete.
 */
package com.calvelin.doubledate.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.SDKInitializer;
import com.facebook.drawee.view.SimpleDraweeView;
import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.activity.upload.UploadState;
import com.calvelin.doubledate.activity.upload.UploadTask;
import com.calvelin.doubledate.beans.RegisterUser;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.manager.ApiRequestManager;
import com.calvelin.doubledate.manager.BaiduLocationManager;
import com.calvelin.doubledate.utils.BitmapUtils;
import com.calvelin.doubledate.utils.DDLog;
import com.calvelin.doubledate.utils.IdGenerator;
import com.calvelin.doubledate.utils.ImageLoader;
import com.calvelin.doubledate.utils.NetworkUtils;
import com.calvelin.doubledate.utils.ToastUtils;

import java.io.File;

public class RegisterAddInfoFragment
        extends LoginRegisterBaseFragment
        implements TextWatcher, View.OnClickListener
{
    private SimpleDraweeView avatarView;

    /**
     * Distinct request codes let onActivityResult route each result: a camera result leads to a
     * REQUEST_CROP_CAMERA crop and a gallery pick to a REQUEST_CROP_PICK crop.
     */
    private static final int REQUEST_CAMERA = 0x361;
    private static final int REQUEST_PICK_PHOTO = 0x362;
    private static final int REQUEST_CROP_CAMERA = 0x363;
    private static final int REQUEST_CROP_PICK = 0x364;
    private static final int REQUEST_SELECT_CITY = 0x860b;
    /**
     * Every capture and crop file is written here under fixed names, so a new shot or crop
     * overwrites the previous temp.jpeg or temp_crop.jpeg.
     */
    private String tempDir;
    private Uri cameraImageUri;
    private Uri cropImageUri;
    /**
     * Path of the compressed avatar; any non-empty value counts as a chosen local avatar in
     * isFormComplete and onSubmit.
     */
    private String picturePath;
    private BaiduLocationManager locationManager;
    private TextView locationView;
    private TextView nameView;

    /**
     * Last known location; when null, onViewCreated starts the location manager instead of showing
     * a city.
     */
    BDLocation location;

    TextView genderView;

    /**
     * Reset on every onViewCreated and set to true only when the arguments hold a non-null user,
     * so it switches which fields onSubmit writes and where it navigates.
     */
    private boolean isWechatRegister = false;

    ProgressDialog progressDialog;

    User user;
    /**
     * Set only in the isWechatRegister path; onSubmit reads its state to decide whether to submit
     * now or wait for the upload.
     */
    UploadTask uploadTask;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.register_add_info_fragment, null);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The map SDK is initialized with the application context before the location manager
        // below is used.
        SDKInitializer.initialize(getActivity().getApplicationContext());
        isWechatRegister = false;
        if (getArguments() != null)
        {
            user = getArguments().getParcelable("wechat_uid");
            if (user != null) {
                isWechatRegister = true;
            }
        }
        nameView = (TextView) view.findViewById(R.id.name);

        avatarView = (SimpleDraweeView) view.findViewById(R.id.uploadimage);
        avatarView.setOnClickListener(this);

        locationView = (TextView) view.findViewById(R.id.location);
        locationView.setOnClickListener(this);

        genderView = (TextView) view.findViewById(R.id.gender);
        genderView.setOnClickListener(this);


        getNextButton().setOnClickListener(new RegisterAddInfoClickListener(this));

        // Button label reflects the step count: a user with a phone number already set finishes
        // here, one without has a second step, and normal registration is step 2 of 3.
        if(isWechatRegister){
            if(!TextUtils.isEmpty(user.phoneNum)){
                setNextText("完成");
            }else{
                setNextText("(1/2)下一步");
            }
        }else{
            setNextText("(2/3)下一步");
        }
        tempDir = NetworkUtils.getTempDir();
        locationManager = BaiduLocationManager.getInstance();
        location = locationManager.getLastLocation();
        if (location == null) {
            // With no cached location, the manager is initialized, given a callback that holds
            // this fragment, and started, so the city arrives asynchronously.
            locationManager.init(getActivity());
            locationManager.setCallback(new LocationCallbackImpl(this));
            locationManager.start();
        } else {
            showCity(location);
        }

        if (isWechatRegister) fillUserInfo();
        else {
            RegisterUser registerUser = RegisterUser.getInstance();
            if (registerUser != null) {
                nameView.setText(registerUser.nickName);
            }
        }
        getNextButton().setVisibility(View.VISIBLE);
        // Sets the initial button state, since pre-filled values may already complete the form.
        setNextEnabled(isFormComplete());
    }

    private void fillUserInfo() {
        if (user == null) return;
        if (user.nickname != null)
            nameView.setText(user.nickname);
        // 1 = male, 2 = female
        if (user.gender == 1) {
            genderView.setText("男");
        } else if (user.gender == 2) {
            genderView.setText("女");
        }
        if (user.picPath != null) {
            ImageLoader.display(avatarView, user.picPath);
        }
    }

    private void selectCity(){
        Intent intent = new Intent(getActivity(), SelectUniversityActivity.class);
        intent.putExtra("extra_type", 2);
        intent.putExtra("style_type", 2);
        startActivityForResult(intent, REQUEST_SELECT_CITY);
    }

    private void startCamera() {
        // The capture target is a fixed file path, which must be kept in cameraImageUri because
        // the camera result is handled in a later callback.
        cameraImageUri = Uri.fromFile(new File(tempDir + "/temp.jpeg"));
        NetworkUtils.launchCamera(this.getActivity(), REQUEST_CAMERA, REQUEST_PICK_PHOTO, cameraImageUri);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results skip every branch, but the enabled state is still recomputed
        // at the end.
        if (resultCode == Activity.RESULT_OK) {
                /*
                 * 拍照，需要先调用裁切图片的系统接口裁切图片
                 */
            if (requestCode == REQUEST_CAMERA) {
                if (cameraImageUri != null) {
                    // The crop output URI is stored in a field because REQUEST_CROP_CAMERA reads
                    // it back in a separate callback.
                    cropImageUri = Uri.fromFile(new File(tempDir + "/temp_crop.jpeg"));
                    NetworkUtils.cropImage(getActivity(), REQUEST_CROP_CAMERA, cameraImageUri,
                            cropImageUri);
                } else {
                    ToastUtils.showToast(getActivity(), "拍照失败", Toast.LENGTH_SHORT, 1);
                }
            } else if (requestCode == REQUEST_CROP_CAMERA) {
                String croppedImagePath = NetworkUtils.getRealPathFromUri(cropImageUri,
                        getActivity());
                // The millisecond timestamp gives each crop its own output file, e.g.
                // temp_crop_out<millis>.jpeg, so a new avatar does not reuse an earlier file name.
                File croppedImageFile = new File(tempDir + "/temp_crop_out" + System.currentTimeMillis() + ".jpeg");
                picturePath = croppedImageFile.getAbsolutePath();
                // Compresses the cropped image from croppedImagePath into picturePath, passing 750
                // to BitmapUtils.
                BitmapUtils.compressBitmap(croppedImagePath, 750, picturePath);
                DDLog.debug("andy", "" + croppedImageFile.exists());
                if (croppedImageFile.exists()) {
                    ImageLoader.display(avatarView, Uri.fromFile(croppedImageFile));
                    // The upload starts immediately with no listener; onSubmit later checks its
                    // state and attaches a callback if it is still running.
                    if (isWechatRegister) {
                        String remotePath = IdGenerator.generateHeadId(DemoApplication.getCurrentUserId() + "_info_verify_1");
                        uploadTask = new UploadTask();
                        uploadTask.localPath = picturePath;
                        uploadTask.remotePath = remotePath;
                        uploadTask.upload(null);
                    }
                    setNextEnabled(isFormComplete());
                }

            }
            /*
             * 由图片库查询，需要先调用裁切图片的系统接口裁切图片
             */
            else if (requestCode == REQUEST_PICK_PHOTO) {
                if (data != null) {
                    // The gallery result's content URI is turned into a file path so it can be fed
                    // to the same crop flow as a camera shot.
                    String avatorPath = NetworkUtils.getRealPathFromUri(data.getData(), getActivity());
                    Uri sourceImageUri = Uri.fromFile(new File(avatorPath));
                    cropImageUri = Uri.fromFile(new File(tempDir + "/temp_crop.jpeg"));
                    NetworkUtils.cropImage(getActivity(), REQUEST_CROP_PICK, sourceImageUri,
                            cropImageUri);
                }
            }
            /*
             * 裁切完成
             */
            else if (requestCode == REQUEST_CROP_PICK) {
                String croppedImagePath = NetworkUtils.getRealPathFromUri(cropImageUri,
                        getActivity());
                File croppedImageFile = new File(tempDir + "/temp_crop_out" + System.currentTimeMillis() + ".jpeg");
                picturePath = croppedImageFile.getAbsolutePath();
                BitmapUtils.compressBitmap(croppedImagePath, 750, picturePath);
                DDLog.debug("andy", "" + croppedImageFile.exists());
                if (croppedImageFile.exists()) {
                    ImageLoader.display(avatarView, Uri.fromFile(croppedImageFile));
                    if (isWechatRegister) {
                        String remotePath = IdGenerator.generateHeadId(DemoApplication.getCurrentUserId() + "_info_verify_1");
                        uploadTask = new UploadTask();
                        uploadTask.localPath = picturePath;
                        uploadTask.remotePath = remotePath;
                        uploadTask.upload(null);
                    }
                    setNextEnabled(isFormComplete());
                }
            }else if (requestCode == REQUEST_SELECT_CITY) {
                if(data != null){
                    // The city picker's result replaces the shown city only when it returns a
                    // non-null name.
                    String cityName = data.getStringExtra("select_city_name_result");
                    if(cityName != null)
                    locationView.setText(cityName);
                }
            }
        }

        setNextEnabled(isFormComplete());
    }

    /**
     * With no location or no city, the text is cleared, which makes isFormComplete return false.
     */
    void showCity(BDLocation location){
        if(location != null && location.getCity() != null){
            locationView.setText(location.getCity());
        }else {
            locationView.setText("");
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Re-evaluates the next button after each edit of a text field this watcher is attached to.
     */
    @Override
    public void afterTextChanged(Editable s) {
        setNextEnabled(isFormComplete());
    }

    /**
     * Checks city, then gender, then avatar, showing a toast for the first one missing, and
     * submits only when all pass.
     */
    final void onSubmit() {
        String pPath = picturePath;
        String location = locationView.getText().toString().trim();
        String gender = genderView.getText().toString().trim();
        if (TextUtils.isEmpty(location)) {
            ToastUtils.showToast(getActivity(), "别忘了选择城市哦！", Toast.LENGTH_SHORT);
        } else if (TextUtils.isEmpty(gender)) {
            ToastUtils.showToast(getActivity(), "别忘了选择性别哦！", Toast.LENGTH_SHORT);
        } else if (isWechatRegister) {
            // In this mode either a newly cropped local avatar or the picPath the user already has
            // is enough.
            if (TextUtils.isEmpty(pPath) &&
                    TextUtils.isEmpty(user.picPath))
            {
                ToastUtils.showToast(getActivity(), "别忘了上传头像哦！", Toast.LENGTH_SHORT);
            } else if (!TextUtils.isEmpty(location) && !TextUtils.isEmpty(gender) &&
                    (!TextUtils.isEmpty(pPath) || !TextUtils.isEmpty(user.picPath)))
            {
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setMessage("正在注册，请稍等...");
                progressDialog.show();
                // The local name refers to the same object as the field, so the city, gender and
                // picPath set here modify this.user.
                User user = this.user;
                user.city = location;
                // Any gender text other than the male label maps to 2; the dialog only offers the
                // two labels.
                user.gender = gender.equals("男") ? 1 : 2;
                // With a local avatar, the server must get the remote path. If the upload is
                // complete it submits now; if it is uploading the callback is attached; in any
                // other state the upload is restarted with the callback.
                if (!TextUtils.isEmpty(pPath) && uploadTask != null) {
                    if (uploadTask.getState() == UploadState.COMPLETE) {
                        user.picPath = uploadTask.remotePath;
                        submitRegister(user);
                    } else {
                        UploadCallback callback = new UploadCallback(this, user);
                        if (uploadTask.getState() == UploadState.UPLOADING) {
                            uploadTask.setListener(callback);
                        } else {
                            uploadTask.upload(callback);
                        }
                    }
                } else {
                    // With no local avatar, the user's existing picPath is submitted unchanged.
                    submitRegister(user);
                }
            }
        } else if (TextUtils.isEmpty(pPath)) {
            ToastUtils.showToast(getActivity(), "别忘了上传头像哦！", Toast.LENGTH_SHORT);
        } else if (!TextUtils.isEmpty(location) &&
                !TextUtils.isEmpty(pPath) && !TextUtils.isEmpty(gender))
        {
            // In normal registration the local file path is stored instead of a remote one,
            // because no upload has run in this mode, and the flow continues to the phone
            // fragment.
            RegisterUser registerUser = RegisterUser.getInstance();
            registerUser.city = location;
            registerUser.picPath = pPath;
            registerUser.gender = gender.equals("男") ? 1 : 2;
            LoginActivity.start(getActivity(), LoginActivity.registerPhoneFragmentName);
        }
    }

    void submitRegister(User user) {
        // RegisterCallback receives this fragment so it can act on the result of the update
        // request.
        ApiRequestManager.updateUserInfo(user, new RegisterCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.uploadimage:
                startCamera();
                break;
            case R.id.location:
                selectCity();
                break;
            case R.id.gender:
                showGenderDialog();
                break;
        }
    }

    private void showGenderDialog() {
        // GenderDialogListener gets the tapped index among the male label, the female label and a
        // cancel item.
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setItems(new String[]{"男", "女", "取消"}, new GenderDialogListener(this)).create();
        dialog.show();
    }

    /**
     * Requires a city, a gender and an avatar, where a wechat user's existing picPath can stand in
     * for a local one; the name field is not checked.
     */
    final boolean isFormComplete() {
        String personImgPath = picturePath;
        String location = locationView.getText().toString().trim();
        String gender = genderView.getText().toString().trim();
        if (TextUtils.isEmpty(personImgPath) && !isWechatRegister) {
            return false;
        }
        if (TextUtils.isEmpty(personImgPath) && isWechatRegister
                && TextUtils.isEmpty(user.picPath))
        {
            return false;
        }
        if (TextUtils.isEmpty(location)) {
            return false;
        }
        if (TextUtils.isEmpty(gender)) {
            return false;
        }
        return true;
    }

}
