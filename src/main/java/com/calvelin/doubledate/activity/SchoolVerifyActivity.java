/*
 * Uploads proof of school status: both sides of a student card in student mode, or one photo in
 * graduate mode, chosen by two tabs. Tapping a photo area opens a picker that can answer through a
 * capture or a pick request code. Each result is compressed into a fixed temp_N.jpeg under
 * photoDir, previewed, and uploaded at once under a key built from the user id and a type number
 * 1, 2 or 3. The upload button runs submitVerify, which either sends the known URLs of the current
 * mode to GroupRoomLoader.submitSchoolVerify or starts uploads for photos whose URL is still null.
 * Upload results arrive in callback objects that can reach the package-private fields and the
 * final helpers, which hop onto the UI thread.
 */
package com.calvelin.doubledate.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.logic.GroupRoomLoader;
import com.calvelin.doubledate.utils.BitmapUtils;
import com.calvelin.doubledate.utils.Md5Helper;
import com.calvelin.doubledate.utils.MessageTextUtils;
import com.calvelin.doubledate.utils.ToastUtils;

import java.io.File;

public class SchoolVerifyActivity extends BaseActivity implements View.OnClickListener{

    private ImageButton backButton;
    private TextView uploadButton;
    private TextView studentTab;
    private TextView graduateTab;

    private LinearLayout frontLayout;
    private LinearLayout backLayout;
    private LinearLayout graduateLayout;

    private LinearLayout studentMainLayout;
    private LinearLayout graduateMainLayout;

    private ImageView frontAddImage;
    private ImageView backAddImage;
    private ImageView graduateAddImage;

    private ImageView frontPicImage;
    private ImageView backPicImage;
    private ImageView graduatePicImage;

    /**
     * Only changes which layout is shown; photos and URLs from the other mode are kept, but
     * submitVerify() uses only the selected mode.
     */
    private boolean isStudentMode;

    /**
     * Output Uris for camera captures; they are saved in onSaveInstanceState so the capture file
     * can still be located if the activity is recreated while the camera is in front.
     */
    private Uri frontUri;
    private Uri backUri;
    private Uri graduateUri;

    /**
     * Absolute paths of the compressed temp_N.jpeg copies; a non-null value is what submitVerify
     * takes to mean a photo was chosen for that slot.
     */
    private String frontPath;
    String backPath;
    private String graduatePath;

    /**
     * Remote addresses of uploaded photos. Each new photo for a slot resets its URL to null, and
     * submitVerify sends URLs only when every one needed by the current mode is non-null.
     */
    String frontUrl;
    String backUrl;
    String graduateUrl;

    /**
     * Holds both the camera output files (temp1.jpg to temp3.jpg) and the compressed copies
     * (temp_1.jpeg to temp_3.jpeg).
     */
    private String photoDir;

    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.school_verify_activity);
        backButton = (ImageButton) findViewById(R.id.back_im);
        uploadButton = (TextView) findViewById(R.id.school_verify_upload_tv);
        studentTab = (TextView) findViewById(R.id.verify_student_tv);
        graduateTab = (TextView) findViewById(R.id.verify_graduate_tv);
        frontLayout = (LinearLayout) findViewById(R.id.school_verify_front_side_ll);
        backLayout = (LinearLayout) findViewById(R.id.school_verify_back_side_ll);
        graduateLayout = (LinearLayout) findViewById(R.id.school_verify_graduate_ll);
        studentMainLayout = (LinearLayout) findViewById(R.id.school_verify_student_main_ll);
        graduateMainLayout = (LinearLayout) findViewById(R.id.school_verify_graduate_main_ll);
        frontAddImage = (ImageView) findViewById(R.id.student_front_add_iv);
        backAddImage = (ImageView) findViewById(R.id.student_back_add_iv);
        graduateAddImage = (ImageView) findViewById(R.id.graduate_add_iv);
        frontPicImage = (ImageView) findViewById(R.id.student_front_pic_iv);
        backPicImage = (ImageView) findViewById(R.id.student_back_pic_iv);
        graduatePicImage = (ImageView) findViewById(R.id.graduate_pic_iv);
        backButton.setOnClickListener(this);
        uploadButton.setOnClickListener(this);
        studentTab.setOnClickListener(this);
        graduateTab.setOnClickListener(this);
        frontLayout.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        graduateLayout.setOnClickListener(this);
        // Every creation, including one from saved state, starts in student mode; only the three
        // capture Uris are restored below.
        isStudentMode = true;
        updateTabs();
        photoDir = MessageTextUtils.getImageDir();
        if (savedInstanceState != null) {
            frontUri = savedInstanceState.getParcelable("frontUri");
            backUri = savedInstanceState.getParcelable("backUri");
            graduateUri = savedInstanceState.getParcelable("graduateUri");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("frontUri", frontUri);
        outState.putParcelable("backUri", backUri);
        outState.putParcelable("graduateUri", graduateUri);
    }

    /**
     * Gives the selected tab a red background with white text, the other tab the reverse, and
     * shows only the selected mode's photo area.
     */
    private void updateTabs() {
        if (isStudentMode) {
            studentTab.setBackgroundResource(R.drawable.home_hot_filter_btn_red_shape);
            graduateTab.setBackgroundResource(R.drawable.home_time_filter_btn_white_shape);
            studentTab.setTextColor(getResources().getColor(android.R.color.white));
            graduateTab.setTextColor(getResources().getColor(R.color.normal_text_red));
            studentMainLayout.setVisibility(View.VISIBLE);
            graduateMainLayout.setVisibility(View.GONE);
        } else {
            studentTab.setBackgroundResource(R.drawable.home_hot_filter_btn_white_shape);
            graduateTab.setBackgroundResource(R.drawable.home_time_filter_btn_red_shape);
            studentTab.setTextColor(getResources().getColor(R.color.normal_text_red));
            graduateTab.setTextColor(getResources().getColor(android.R.color.white));
            studentMainLayout.setVisibility(View.GONE);
            graduateMainLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Capture request codes; the PICK_ codes below serve gallery results. Both sets go to
     * showPhotoPicker together and must stay distinct, because onActivityResult tells slot and
     * source apart by the code alone.
     */
    private static final int REQUEST_FRONT_PHOTO = 3820;
    private static final int REQUEST_BACK_PHOTO = 3821;
    private static final int REQUEST_GRADUATE_PHOTO = 3822;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_im:
                finish();
                break;
            case R.id.school_verify_upload_tv:
                submitVerify();
                break;
            case R.id.verify_student_tv:
                // Tapping the tab that is already active does nothing.
                if (!isStudentMode) {
                    isStudentMode = true;
                    updateTabs();
                }
                break;
            case R.id.verify_graduate_tv:
                if (isStudentMode) {
                    isStudentMode = false;
                    updateTabs();
                }
                break;
            case R.id.school_verify_front_side_ll:
                takeFrontPhoto();
                break;
            case R.id.school_verify_back_side_ll:
                takeBackPhoto();
                break;
            case R.id.school_verify_graduate_ll:
                takeGraduatePhoto();
                break;
        }
    }

    private static final int PICK_FRONT_PHOTO = 0x2025;
    private static final int PICK_BACK_PHOTO = 0x2026;
    private static final int PICK_GRADUATE_PHOTO = 0x2027;

    /**
     * Each take method points its slot's capture Uri at a fixed file, so a new capture for a slot
     * overwrites the previous one.
     */
    private void takeGraduatePhoto() {
        graduateUri = Uri.fromFile(new File(photoDir + "/temp3.jpg"));
        MessageTextUtils.showPhotoPicker(this, REQUEST_GRADUATE_PHOTO, PICK_GRADUATE_PHOTO, graduateUri);
    }

    private void takeBackPhoto() {
        backUri = Uri.fromFile(new File(photoDir + "/temp2.jpg"));
        MessageTextUtils.showPhotoPicker(this, REQUEST_BACK_PHOTO, PICK_BACK_PHOTO, backUri);
    }

    private void takeFrontPhoto() {
        frontUri = Uri.fromFile(new File(photoDir + "/temp1.jpg"));
        MessageTextUtils.showPhotoPicker(this, REQUEST_FRONT_PHOTO, PICK_FRONT_PHOTO, frontUri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap bitmap;
        // Results other than RESULT_OK, such as a cancelled picker, leave previews, paths and URLs
        // untouched.
        if(resultCode == RESULT_OK) {
            switch (requestCode) {
                // A capture writes to frontUri, so data is not read here; getPath turns that Uri
                // into a file path, which BitmapUtils.compress receives with 600 and 350 and
                // writes to temp_1.jpeg.
                case REQUEST_FRONT_PHOTO:
                    String filePath = MessageTextUtils.getPath(frontUri, this);
                    File frontTmpFile = new File(photoDir + "/temp_1.jpeg");
                    // frontPath is set whether or not the compressed file ends up existing, so
                    // submitVerify's photo check passes after any OK result for this slot.
                    frontPath = frontTmpFile.getAbsolutePath();
                    BitmapUtils.compress(filePath, 600, 350, frontPath);
                    boolean frontExist = frontTmpFile.exists();
                    // Only an existing file is decoded and previewed, and only then is the old URL
                    // cleared; the preview is made visible and the upload started in either case.
                    if(frontExist) {
                        bitmap = BitmapUtils.decode(frontTmpFile.getAbsolutePath(), true);
                        frontPicImage.setImageBitmap(bitmap);
                        frontUrl = null;
                    }
                    frontPicImage.setVisibility(View.VISIBLE);
                    frontAddImage.setVisibility(View.GONE);
                    // Uploading right away lets a later submitVerify send URLs directly, provided
                    // frontUrl has been filled in by then.
                    checkAndUpload(frontPath, 1);
                    break;
                case REQUEST_BACK_PHOTO:
                    String backFilePath = MessageTextUtils.getPath(backUri, this);
                    File backTmpFile = new File(photoDir + "/temp_2.jpeg");
                    backPath = backTmpFile.getAbsolutePath();
                    BitmapUtils.compress(backFilePath, 600, 350, backPath);
                    boolean backExist = backTmpFile.exists();
                    if(backExist) {
                        bitmap = BitmapUtils.decode(backTmpFile.getAbsolutePath(), true);
                        backPicImage.setImageBitmap(bitmap);
                        backUrl = null;
                    }
                    backPicImage.setVisibility(View.VISIBLE);
                    backAddImage.setVisibility(View.GONE);
                    checkAndUpload(backPath, 2);
                    break;
                case REQUEST_GRADUATE_PHOTO:
                    String graduateFilePath = MessageTextUtils.getPath(graduateUri,this);
                    File graduateTmpFile = new File(photoDir + "/temp_3.jpeg");
                    graduatePath = graduateTmpFile.getAbsolutePath();
                    BitmapUtils.compress(graduateFilePath, 600, 350, graduatePath);
                    boolean graduateExist = graduateTmpFile.exists();
                    if(graduateExist) {
                        bitmap = BitmapUtils.decode(graduateTmpFile.getAbsolutePath(), true);
                        graduatePicImage.setImageBitmap(bitmap);
                        graduateUrl = null;
                    }
                    graduatePicImage.setVisibility(View.VISIBLE);
                    graduateAddImage.setVisibility(View.GONE);
                    checkAndUpload(graduatePath, 3);
                    break;
                // Gallery results carry the chosen image's Uri in data, so a null data is skipped;
                // otherwise the steps match the capture case and write the same temp_1.jpeg.
                case PICK_FRONT_PHOTO:
                    if(data != null) {
                        String path = MessageTextUtils.getPath(data.getData(), this);
                        File tmpFile = new File(photoDir + "/temp_1.jpeg");
                        frontPath = tmpFile.getAbsolutePath();
                        BitmapUtils.compress(path, 600, 350, frontPath);
                        boolean exits = tmpFile.exists();
                        if(exits) {
                            bitmap = BitmapUtils.decode(tmpFile.getAbsolutePath(), true);
                            frontPicImage.setImageBitmap(bitmap);
                            frontUrl = null;
                        }
                        frontPicImage.setVisibility(View.VISIBLE);
                        frontAddImage.setVisibility(View.GONE);
                        checkAndUpload(frontPath, 1);
                    }
                    break;
                case PICK_BACK_PHOTO:
                    if(data != null) {
                        String path = MessageTextUtils.getPath(data.getData(), this);
                        File tmpFile = new File(photoDir + "/temp_2.jpeg");
                        backPath = tmpFile.getAbsolutePath();
                        BitmapUtils.compress(path, 600, 350, backPath);
                        boolean exits = tmpFile.exists();
                        if(exits) {
                            bitmap = BitmapUtils.decode(tmpFile.getAbsolutePath(), true);
                            backPicImage.setImageBitmap(bitmap);
                            backUrl = null;
                        }
                        backPicImage.setVisibility(View.VISIBLE);
                        backAddImage.setVisibility(View.GONE);
                        checkAndUpload(backPath, 2);
                    }
                    break;
                case PICK_GRADUATE_PHOTO:
                    if(data != null) {
                        String path = MessageTextUtils.getPath(data.getData(), this);
                        File tmpFile = new File(photoDir + "/temp_3.jpeg");
                        graduatePath = tmpFile.getAbsolutePath();
                        BitmapUtils.compress(path, 600, 350, graduatePath);
                        boolean exits = tmpFile.exists();
                        if(exits) {
                            bitmap = BitmapUtils.decode(tmpFile.getAbsolutePath(), true);
                            graduatePicImage.setImageBitmap(bitmap);
                            graduateUrl = null;
                        }
                        graduatePicImage.setVisibility(View.VISIBLE);
                        graduateAddImage.setVisibility(View.GONE);
                        checkAndUpload(graduatePath, 3);
                    }
                    break;
            }
        }
    }

    /**
     * Called right after each photo result with type 1 for the front side, 2 for the back side and
     * 3 for the graduate photo.
     */
    private void checkAndUpload(String path, int type) {
        if(path == null) {
            ToastUtils.show(this, "请重新选择照片后再上传哦", Toast.LENGTH_SHORT);
        }
        uploadImage(path, type);
    }

    /**
     * One-button notice; show() is skipped once isFinishing() is true, so a late callback does not
     * raise a dialog over a closing activity.
     */
    final void showPendingDialog() {
        DDAlertDialog dialog = new DDAlertDialog(this);
        dialog.setOnButtonClickListener(new PendingDialogListener(this));
        dialog.setTitleText("认证通知");
        dialog.setMessageText("你的认证信息已经上传，审核通过后，系统会自动更新你的学校认证");
        dialog.setSingleButton("确定");
        if (!isFinishing()) {
            dialog.show();
        }
    }

    private void submitVerify() {
        // Student mode needs both sides; graduate mode needs the graduate photo.
        if(isStudentMode ? (frontPath == null || backPath == null) : graduatePath == null) {
            ToastUtils.show(this, "请选择照片后再上传哦", Toast.LENGTH_SHORT);
            return;
        }
        progressDialog = new ProgressDialog(this);
        // setCanceledOnTouchOutside(false) blocks only taps outside the dialog; the back key can
        // still cancel it.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("正在上传中，请稍等...");
        progressDialog.show();
        // Only the URLs of the selected mode are submitted.
        if(isStudentMode ? (frontUrl != null && backUrl != null) : graduateUrl != null) {
            // photos already uploaded, submit their urls
            String urls;
            if(!isStudentMode) {
                urls = graduateUrl;
            } else {
                urls = frontUrl + "," + backUrl;
            }
            GroupRoomLoader.submitSchoolVerify(DemoApplication.getCurrentUserId(), urls, new SubmitUrlCallback(this));
        } else {
            // At least one URL of the current mode is missing, so only the missing photos are
            // uploaded, and the progress dialog stays up for their callbacks.
            if(isStudentMode && frontPath != null && backPath != null) {
                if(frontUrl == null) {
                    // The front and back uploads are tried independently; an exception on the
                    // front side calls onUploadFailed but still lets the back upload start.
                    try {
                        // Same value that uploadImage derives for type 1, so both routes use one
                        // key per slot.
                        String value = Md5Helper.md5(DemoApplication.getCurrentUserId() + "_school_" + "1");
                        DemoApplication.uploader.uploadFile(frontPath, value, new FrontUploadCallback(this, value));
                    } catch (Exception e) {
                        e.printStackTrace();
                        onUploadFailed();
                    }
                }
                if(backUrl == null) {
                    try {
                        String value = Md5Helper.md5(DemoApplication.getCurrentUserId() + "_school_" + "2");
                        DemoApplication.uploader.uploadFile(backPath, value, new BackUploadCallback(this, value));
                    } catch (Exception e) {
                        e.printStackTrace();
                        onUploadFailed();
                    }
                }
            }else if (!isStudentMode && graduatePath != null) {
                try {
                    // The graduate photo uses its own key suffix "3", separate from the front and
                    // back sides.
                    String value = Md5Helper.md5(DemoApplication.getCurrentUserId() + "_school_" + "3");
                    DemoApplication.uploader.uploadFile(graduatePath, value, new GraduateUploadCallback(this, value));
                } catch (Exception e) {
                    e.printStackTrace();
                    onUploadFailed();
                }
            }
        }
    }

    /**
     * Posts to the UI thread, so upload callbacks may call it from any thread.
     */
    final void dismissProgress() {
        this.runOnUiThread(new DismissProgressRunnable(this));
    }

    /**
     * Also posted to the UI thread, for failures reported from upload callbacks or from the catch
     * blocks in submitVerify.
     */
    final void onUploadFailed() {
        this.runOnUiThread(new UploadFailedRunnable(this));
    }

    /**
     * For types 1, 2 and 3 the key suffix equals the type; for example, user id 42 and type 2 hash
     * "42_school_2". Exceptions from hashing or starting the upload are only printed, and nothing
     * is shown to the user.
     */
    private void uploadImage(String path, final int type) {
        try {
            String value;
            // front side and graduate photo each use their own type as the upload key suffix
            if(type == 1 || type == 3) {
                value = Md5Helper.md5(DemoApplication.getCurrentUserId() + "_school_" + type);
            } else {
                value = Md5Helper.md5(DemoApplication.getCurrentUserId() + "_school_" + "2");
            }
            DemoApplication.uploader.uploadFile(path, value, new ImageUploadCallback(this, type, value));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands RESULT_OK with an empty Intent to the caller, then closes.
     */
    final void finishWithResult() {
        setResult(RESULT_OK, new Intent());
        finish();

    }
}
