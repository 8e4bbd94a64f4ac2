/*
 * Lets the signed-in user edit their basic profile. onCreate binds the form views and loads the
 * current user through the user cache. bindUser and bindPhotos then copy that user into the text
 * fields, the identity and interest lists, the avatar and the five photo slots. Each row opens a
 * picker activity, and onActivityResult routes every returned request code into the matching field
 * or list, or into a crop-and-compress chain that ends in an upload through
 * DemoApplication.activityTracker. saveProfile validates the form in a fixed order, writes the
 * values onto currentUser and sends it with ApiRequestManager.updateUserInfo. currentUser,
 * identityValue, singleValue and the interest lists are the state shared by binding, picking and
 * saving.
 */
package com.calvelin.doubledate.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.InterestTag;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.cache.CacheManager;
import com.calvelin.doubledate.manager.ApiRequestManager;
import com.calvelin.doubledate.utils.BitmapUtils;
import com.calvelin.doubledate.utils.DDLog;
import com.calvelin.doubledate.utils.IdGenerator;
import com.calvelin.doubledate.utils.ImageLoader;
import com.calvelin.doubledate.utils.ImageSize;
import com.calvelin.doubledate.utils.NetworkUtils;
import com.calvelin.doubledate.utils.ToastUtils;
import com.calvelin.doubledate.views.MultipleTextView;
import com.calvelin.doubledate.views.PersonalProfileItemView;
import com.calvelin.doubledate.views.TopTitleBarView;
import com.calvelin.doubledate.widget.CustomDraweeView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Registered in onCreate as the click listener for every profile row. The avatar, the photo slots
 * and the title bar buttons instead get their own listener objects, each constructed with this
 * activity.
 */
public class SettingsChangeBasicInfoActivity extends BaseActivity
        implements View.OnClickListener {

    /**
     * Request codes 1 to 21 are all distinct, so onActivityResult can branch on the code alone.
     * The interest and profession codes are public; the photo and picker codes are private.
     */
    public static final int REQUEST_HOBBY = 1;

    public static final int REQUEST_FOOTPRINT = 2;
    public static final int REQUEST_SPORT = 3;
    public static final int REQUEST_FOOD = 4;
    public static final int REQUEST_MOVIE = 5;
    public static final int REQUEST_WRITER = 6;
    public static final int REQUEST_CARTOON = 7;
    public static final int REQUEST_PROFESSION = 8;
    public static final int REQUEST_HOMETOWN = 9;

    /**
     * Camera flow: REQUEST_TAKE_PHOTO returns the shot at cameraUri, which is cropped under
     * REQUEST_CROP_CAMERA and then uploaded by uploadCapturedPhoto.
     */
    private static final int REQUEST_TAKE_PHOTO = 10;

    private static final int REQUEST_CROP_CAMERA = 11;

    /**
     * Chosen-picture flow of the same picker: REQUEST_PICK_PHOTO is cropped under
     * REQUEST_CROP_PICK and also ends in uploadCapturedPhoto.
     */
    private static final int REQUEST_PICK_PHOTO = 12;
    private static final int REQUEST_CROP_PICK = 13;
    private static final int REQUEST_CITY = 14;
    /**
     * Avatar and gallery flows: REQUEST_PICK_AVATAR crops under REQUEST_CROP_AVATAR, and
     * REQUEST_PICK_GALLERY crops under REQUEST_CROP_PHOTO. Both end in uploadPhoto, which receives
     * the crop code.
     */
    private static final int REQUEST_PICK_AVATAR = 15;
    private static final int REQUEST_PICK_GALLERY = 16;
    private static final int REQUEST_CROP_AVATAR = 17;
    private static final int REQUEST_CROP_PHOTO = 18;
    private static final int REQUEST_UNIVERSITY = 19;
    private static final int REQUEST_SIGNATURE = 20;
    private static final int REQUEST_TITLE = 21;
    /**
     * Dialog id for onCreateDialog. It shares the value 1 with REQUEST_HOBBY and IDENTITY_STUDENT,
     * which causes no clash because dialog ids, request codes and identity values are compared in
     * separate places.
     */
    private static final int DIALOG_BIRTHDAY = 1;
    /**
     * Values of User.identity. saveProfile rejects any other value, including the starting
     * identityValue of 0.
     */
    private static final int IDENTITY_STUDENT = 1;
    private static final int IDENTITY_WORKER = 2;
    /**
     * Static, so one index is shared by every instance of this activity. savePhotos removes the
     * entry at this position from photoArray, so it must be a valid index there when that runs.
     */
    static int selectedPhotoIndex = -1;
    private EditText nicknameView;
    private TextView universityView;
    private TextView cityView;
    private TextView birthdayView;
    private TextView signatureView;
    TextView identityView;
    /**
     * Date picker state. birthMonth is zero-based, as DatePickerDialog uses it, and
     * updateBirthdayText adds one when formatting.
     */
    int birthYear;
    int birthMonth;
    int birthDay;
    /**
     * Raw comma-separated photo names taken from the user by bindPhotos.
     */
    String photosText;
    /**
     * Holds full URLs for non-empty entries only, so its indices can differ from slot indices when
     * the stored list has gaps.
     */
    private List<String> photoUrls;
    /**
     * The split of photosText, with entries left unprefixed. savePhotos rebuilds the photos string
     * from it, so it must have been filled by bindPhotos first.
     */
    String[] photoArray;
    User currentUser;
    private MultipleTextView hobbyView;
    CustomDraweeView avatarView;
    /**
     * Exactly five photo slots, filled in onCreate. bindPhotos also loops up to 5, so both must
     * change together.
     */
    CustomDraweeView[] photoViews;
    private String tempDirectory;
    /**
     * cameraUri is where the camera writes its shot. cropUri is the crop output for the camera and
     * picked-photo flows, and cropOutUri is the crop output for the avatar and gallery flows.
     */
    private Uri cameraUri;
    private Uri cropUri;
    /**
     * Compressed file for the camera and picked-photo flows, read by uploadCapturedPhoto. It stays
     * null until such a crop finishes, and while null that upload does nothing.
     */
    private String cropOutPath;
    private TextView professionView;
    private Uri cropOutUri;
    private TextView hometownView;
    TextView singleView;
    private MultipleTextView footprintView;
    private MultipleTextView sportView;
    private MultipleTextView foodView;
    private MultipleTextView movieView;
    private MultipleTextView writerView;
    private MultipleTextView cartoonView;
    private PersonalProfileItemView birthdayItem;
    PersonalProfileItemView identityItem;
    private PersonalProfileItemView universityItem;
    PersonalProfileItemView professionItem;
    /**
     * Option labels for the identity and single dialogs. singleOptions is in the same order as the
     * single values 0, 1 and 2 that bindUser maps to text.
     */
    private String[] studentOptions = {"学生汪", "上班族"};
    String[] singleOptions = {"保密", "单身", "不单身"};
    private TopTitleBarView titleBar;
    /**
     * Profession and its optional title are kept apart. updateProfessionText joins them only for
     * display, and saveProfile sends them as separate fields.
     */
    private String professionName;
    private String professionTitle;

    /**
     * Created by saveProfile while a save is in flight; it cannot be cancelled by the user.
     */
    ProgressDialog progressDialog = null;
    private DatePickerDialog.OnDateSetListener dateSetListener = new BasicInfoDateSetListener(this);

    /**
     * Current selection for each interest row. onActivityResult may replace these references with
     * the lists returned by ChooseStringActivity, and saveProfile places whatever references are
     * current into an InterestTag.
     */
    private ArrayList<String> hobbies = new ArrayList<String>();
    private ArrayList<String> footprints = new ArrayList<String>();
    private ArrayList<String> sports = new ArrayList<String>();
    private ArrayList<String> foods = new ArrayList<String>();
    private ArrayList<String> movies = new ArrayList<String>();
    private ArrayList<String> writers = new ArrayList<String>();
    private ArrayList<String> cartoons = new ArrayList<String>();

    /**
     * 0 means no identity chosen yet. bindUser copies user.identity here, and saveProfile only
     * accepts 1 or 2.
     */
    int identityValue = 0;

    /**
     * Selected single status. 0, like any value other than 1 and 2, is shown with the first
     * singleOptions label.
     */
    int singleValue = 0;

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_basicinformation);
        titleBar = (TopTitleBarView) findViewById(R.id.top_bar);
        // The title bar's right and back buttons each get a listener object built with this
        // activity. The system back key goes through onBackPressed instead.
        titleBar.setOnRightBtnClickListener(new BasicInfoClickListener(this));
        titleBar.setOnBackBtnClickListener(new ConfirmCloseClickListener(this));
        nicknameView = (EditText) findViewById(R.id.nickname);
        birthdayView = (TextView) findViewById(R.id.birthday);
        cityView = (TextView) findViewById(R.id.city);
        hometownView = (TextView) findViewById(R.id.hometown);
        singleView = (TextView) findViewById(R.id.single);
        identityView = (TextView) findViewById(R.id.identity);
        universityView = (TextView) findViewById(R.id.university);
        professionView = (TextView) findViewById(R.id.profession);
        signatureView = (TextView) findViewById(R.id.signature);
        avatarView = (CustomDraweeView) findViewById(R.id.profile_cdv);
        avatarView.setOnClickListener(new BasicInfoActionClickListener(this));
        // Each PhotoSlotClickListener captures its slot index i, so the click handler receives
        // which of the five photos was tapped.
        photoViews = new CustomDraweeView[5];
        photoViews[0] = (CustomDraweeView) findViewById(R.id.photo_cdv_0);
        photoViews[1] = (CustomDraweeView) findViewById(R.id.photo_cdv_1);
        photoViews[2] = (CustomDraweeView) findViewById(R.id.photo_cdv_2);
        photoViews[3] = (CustomDraweeView) findViewById(R.id.photo_cdv_3);
        photoViews[4] = (CustomDraweeView) findViewById(R.id.photo_cdv_4);
        for (int i = 0; i < photoViews.length; i++) {
            photoViews[i].setOnClickListener(new PhotoSlotClickListener(this, i));
        }
        hobbyView = (MultipleTextView) findViewById(R.id.hobby);
        footprintView = (MultipleTextView) findViewById(R.id.footprint);
        sportView = (MultipleTextView) findViewById(R.id.sport);
        foodView = (MultipleTextView) findViewById(R.id.food);
        movieView = (MultipleTextView) findViewById(R.id.movie);
        writerView = (MultipleTextView) findViewById(R.id.writer);
        cartoonView = (MultipleTextView) findViewById(R.id.cartoon);
        // Default picker date is 1 January 1990, since month 0 is January for DatePickerDialog.
        birthYear = 1990;
        birthMonth = 0;
        birthDay = 1;
        birthdayItem = (PersonalProfileItemView) findViewById(R.id.birthday_layout);
        identityItem = (PersonalProfileItemView) findViewById(R.id.identity_layout);
        universityItem = (PersonalProfileItemView) findViewById(R.id.university_layout);
        professionItem = (PersonalProfileItemView) findViewById(R.id.profession_layout);
        // All of these rows route to onClick, which dispatches by view id.
        birthdayItem.setOnClickListener(this);
        findViewById(R.id.city_layout).setOnClickListener(this);
        findViewById(R.id.hometown_layout).setOnClickListener(this);
        findViewById(R.id.single_layout).setOnClickListener(this);
        identityItem.setOnClickListener(this);
        universityItem.setOnClickListener(this);
        professionItem.setOnClickListener(this);
        findViewById(R.id.hobby_layout).setOnClickListener(this);
        findViewById(R.id.signature_layout).setOnClickListener(this);
        findViewById(R.id.footprint_layout).setOnClickListener(this);
        findViewById(R.id.sport_layout).setOnClickListener(this);
        findViewById(R.id.food_layout).setOnClickListener(this);
        findViewById(R.id.movie_layout).setOnClickListener(this);
        findViewById(R.id.writer_layout).setOnClickListener(this);
        findViewById(R.id.cartoon_layout).setOnClickListener(this);
        // Temp directory shared by every crop and compress step. The fixed file names under it are
        // overwritten on each run.
        tempDirectory = NetworkUtils.getTempDir();
        // Loads the current user through the user cache. The three flags go unchanged to
        // UserLoadCallback, which also receives this activity.
        loadProfile(false, true, true);
        // Reminder toast shown only when MainActivity.previousTab is 0.
        if (MainActivity.previousTab == 0) {
            ToastUtils.showToast(SettingsChangeBasicInfoActivity.this, "请将头像更换为真实可看清脸的照片", Toast.LENGTH_SHORT);
        }
    }

    /**
     * Points the camera at temp.jpg in the temp directory, then opens the picker with both the
     * take and the pick codes, so either answer lands in onActivityResult. cameraUri must be set
     * before the picker opens, because the REQUEST_TAKE_PHOTO branch crops from it.
     */
    final void launchCamera() {
        cameraUri = Uri.fromFile(new File(tempDirectory + "/temp.jpg"));
        NetworkUtils.showPhotoPicker(this, REQUEST_TAKE_PHOTO,
                REQUEST_PICK_PHOTO, cameraUri);
    }

    /**
     * Asks the user cache for the signed-in user's record. The result goes to a UserLoadCallback
     * that holds this activity and the three flags unchanged.
     */
    final void loadProfile(boolean reload, boolean showDialog, boolean netOnly) {
        CacheManager.getInstance().getUserCache().load(
                DemoApplication.getCurrentUserId(), new UserLoadCallback(this, reload, showDialog, netOnly));
    }

    /**
     * Reuses SelectUniversityActivity with extra_type 2. The chosen name returns under
     * REQUEST_CITY as select_city_name_result.
     */
    private void pickCity() {
        Intent intent = new Intent(this, SelectUniversityActivity.class);
        intent.putExtra("extra_type", 2);
        startActivityForResult(intent, REQUEST_CITY);
    }

    /**
     * Launched right after a profession result. The extra named result in its answer becomes
     * professionTitle.
     */
    private void addTitle() {
        Intent intent = new Intent(this, AddTitleActivity.class);
        startActivityForResult(intent, REQUEST_TITLE);
    }

    /**
     * Two-choice dialog for a photo, with DialogChoiceListener receiving the choice and
     * DialogDismissListener attached to the cancel button.
     */
    final void showPhotoOptions() {
        String[] options = {"更换图片", "删除图片"};
        new AlertDialog.Builder(this)
                .setItems(options, new DialogChoiceListener(this))
                .setNegativeButton("取消", new DialogDismissListener(this)).create().show();
    }

    final void pickPhotoFromGallery() {
        NetworkUtils.openGallery(this, REQUEST_PICK_GALLERY);
    }

    /**
     * Copies photoArray, drops the entry at selectedPhotoIndex and rejoins the rest with commas.
     * For example, [a, b, c] with index 1 gives "a,c", and removing the only entry gives an empty
     * string. The result replaces currentUser.photos and is sent at once, with
     * ReloadAfterSaveCallback receiving the response.
     */
    final void savePhotos() {
        ArrayList<String> arrayList = new ArrayList<String>();
        Collections.addAll(arrayList, photoArray);
        // remove(int) removes by position rather than by value, because selectedPhotoIndex is an
        // int.
        arrayList.remove(selectedPhotoIndex);
        String text = "";
        if (arrayList.size() > 0) {
            text = arrayList.get(0);
            for (int i = 1; i < arrayList.size(); i++) {
                text += "," + arrayList.get(i);
            }
        }
        currentUser.photos = text;
        ApiRequestManager.updateUserInfo(currentUser,
                new ReloadAfterSaveCallback(this));
    }

    final void pickAvatar() {
        NetworkUtils.openGallery(this, REQUEST_PICK_AVATAR);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored entirely, so every branch below assumes the
        // picker or cropper succeeded.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_PICK_AVATAR) {
                // Crops the picked image into temp_crop.jpeg. The same cropOutUri is read back
                // when REQUEST_CROP_AVATAR returns.
                if (data != null) {
                    Uri pickUri = data.getData();
                    cropOutUri = Uri
                            .fromFile(new File(tempDirectory
                                    + "/temp_crop.jpeg"));
                    NetworkUtils.cropImage(this, REQUEST_CROP_AVATAR,
                            pickUri, cropOutUri);
                }
            } else if (requestCode == REQUEST_CROP_AVATAR) {
                // Compresses the crop with the value 750 into temp_crop_out.jpeg. uploadPhoto then
                // compresses that file again into its own photos_out.jpeg before uploading, and
                // the crop code is passed on to the upload callback.
                if (cropOutUri != null) {
                    String infile = NetworkUtils.getPathFromUri(cropOutUri, this);
                    String outfile = new File(tempDirectory
                            + "/temp_crop_out.jpeg").getAbsolutePath();
                    BitmapUtils.compress(infile, 750, outfile);
                    uploadPhoto(outfile, requestCode);
                }
            } else if (requestCode == REQUEST_PICK_GALLERY) {
                // Same crop step as for the avatar, but under REQUEST_CROP_PHOTO, so the later
                // upload carries that code instead of the avatar code.
                if (data != null) {
                    Uri pickUri = data.getData();
                    cropOutUri = Uri
                            .fromFile(new File(tempDirectory
                                    + "/temp_crop.jpeg"));
                    NetworkUtils.cropImage(this, REQUEST_CROP_PHOTO,
                            pickUri, cropOutUri);
                }
            } else if (requestCode == REQUEST_CROP_PHOTO) {
                if (cropOutUri != null) {
                    String infile = NetworkUtils.getPathFromUri(cropOutUri, this);
                    String outfile = new File(tempDirectory
                            + "/temp_crop_out.jpeg").getAbsolutePath();
                    BitmapUtils.compress(infile, 750, outfile);
                    uploadPhoto(outfile, requestCode);
                }
            } else if (requestCode == REQUEST_UNIVERSITY) {
                // An empty university name turns the row's warning icon on, and any other value
                // turns it off.
                if (data != null) {
                    String universityName = data
                            .getStringExtra("select_university_result");
                    universityView.setText(universityName);
                    if (TextUtils.isEmpty(universityName)) {
                    	universityItem.setIfShowWarningIcon(true);
                    } else {
                    	universityItem.setIfShowWarningIcon(false);
                    }
                }
            } else if (requestCode == REQUEST_CITY) {
                if (data != null) {
                    String city = data
                            .getStringExtra("select_city_name_result");
                    cityView.setText(city);
                }
            } else if (requestCode == REQUEST_PROFESSION) {
                // Stores the raw profession and refreshes the combined text. addTitle runs
                // afterwards even when data is null, so the title picker always follows a
                // successful profession result.
                if (data != null) {
                    professionName = data
                            .getStringExtra("select_profession_result");
                    updateProfessionText();
                    if (TextUtils.isEmpty(professionName)) {
                        professionItem.setIfShowWarningIcon(true);
                    } else {
                    	professionItem.setIfShowWarningIcon(false);
                    }
                }
                addTitle();
            } else if (requestCode == REQUEST_HOMETOWN) {
                if (data != null) {
                    String city = data
                            .getStringExtra("select_hometown_result");
                    hometownView.setText(city);
                }
            } else if (requestCode == REQUEST_HOBBY) {
                // Multi-select result. A non-empty list replaces the hobbies reference and is
                // shown; a null or empty one clears the current list and hides the row. The six
                // branches below follow the same pattern, each for its own list and view.
                if (data != null) {
                    ArrayList<String> selected = data
                            .getStringArrayListExtra("extra_selected");
                    if (selected != null && selected.size() > 0) {
                        // The returned list becomes the source both for the next save and for the
                        // next ChooseStringActivity launch of this row.
                        hobbies = selected;
                        hobbyView.setTextViews(hobbies, 0, null);
                        hobbyView.setVisibility(View.VISIBLE);
                    } else {
                        hobbies.clear();
                        hobbyView.setTextViews(null, 0, null);
                        hobbyView.setVisibility(View.GONE);
                    }
                }
            } else if (requestCode == REQUEST_FOOTPRINT) {
                if (data != null) {
                    ArrayList<String> selected = data
                            .getStringArrayListExtra("extra_selected");
                    if (selected != null && selected.size() > 0) {
                        footprints = selected;
                        footprintView.setTextViews(footprints, 0, null);
                        footprintView.setVisibility(View.VISIBLE);
                    } else {
                        footprints.clear();
                        footprintView.setTextViews(null, 0, null);
                        footprintView.setVisibility(View.GONE);
                    }
                }
            } else if (requestCode == REQUEST_SPORT) {
                if (data != null) {
                    ArrayList<String> selected = data
                            .getStringArrayListExtra("extra_selected");
                    if (selected != null && selected.size() > 0) {
                        sports = selected;
                        sportView.setTextViews(sports, 0, null);
                        sportView.setVisibility(View.VISIBLE);
                    } else {
                        sports.clear();
                        sportView.setTextViews(null, 0, null);
                        sportView.setVisibility(View.GONE);
                    }
                }
            } else if (requestCode == REQUEST_FOOD) {
                if (data != null) {
                    ArrayList<String> selected = data
                            .getStringArrayListExtra("extra_selected");
                    if (selected != null && selected.size() > 0) {
                        foods = selected;
                        foodView.setTextViews(foods, 0, null);
                        foodView.setVisibility(View.VISIBLE);
                    } else {
                        foods.clear();
                        foodView.setTextViews(null, 0, null);
                        foodView.setVisibility(View.GONE);
                    }
                }
            } else if (requestCode == REQUEST_MOVIE) {
                if (data != null) {
                    ArrayList<String> selected = data
                            .getStringArrayListExtra("extra_selected");
                    if (selected != null && selected.size() > 0) {
                        movies = selected;
                        movieView.setTextViews(movies, 0, null);
                        movieView.setVisibility(View.VISIBLE);
                    } else {
                        movies.clear();
                        movieView.setTextViews(null, 0, null);
                        movieView.setVisibility(View.GONE);
                    }
                }
            } else if (requestCode == REQUEST_WRITER) {
                if (data != null) {
                    ArrayList<String> selected = data
                            .getStringArrayListExtra("extra_selected");
                    if (selected != null && selected.size() > 0) {
                        writers = selected;
                        writerView.setTextViews(writers, 0, null);
                        writerView.setVisibility(View.VISIBLE);
                    } else {
                        writers.clear();
                        writerView.setTextViews(null, 0, null);
                        writerView.setVisibility(View.GONE);
                    }
                }
            } else if (requestCode == REQUEST_CARTOON) {
                if (data != null) {
                    ArrayList<String> selected = data
                            .getStringArrayListExtra("extra_selected");
                    if (selected != null && selected.size() > 0) {
                        cartoons = selected;
                        cartoonView.setTextViews(cartoons, 0, null);
                        cartoonView.setVisibility(View.VISIBLE);
                    } else {
                        cartoons.clear();
                        cartoonView.setTextViews(null, 0, null);
                        cartoonView.setVisibility(View.GONE);
                    }
                }
            } else if (requestCode == REQUEST_TAKE_PHOTO) {
                // If cameraUri is null no crop can start, so only a failure toast is shown.
                if (cameraUri != null) {
                    cropUri = Uri.fromFile(new File(tempDirectory
                            + "/temp_crop.jpg"));
                    NetworkUtils.cropImage(this, REQUEST_CROP_CAMERA, cameraUri,
                            cropUri);
                } else {
                    ToastUtils.showToast(SettingsChangeBasicInfoActivity.this, "拍照失败", Toast.LENGTH_SHORT);
                }
            } else if (requestCode == REQUEST_CROP_CAMERA) {
                // Compresses the camera crop into cropOutPath, the file that uploadCapturedPhoto
                // reads.
                if (cropUri != null) {
                    String infile = NetworkUtils.getPathFromUri(cropUri, this);
                    cropOutPath = new File(tempDirectory
                            + "/temp_crop_out.jpeg").getAbsolutePath();
                    BitmapUtils.compress(infile, 750, cropOutPath);
                    uploadCapturedPhoto();
                }
            } else if (requestCode == REQUEST_PICK_PHOTO) {
                if (data != null) {
                    // Resolves the picked content to a file path and wraps it as a file URI before
                    // cropping into temp_crop.jpeg.
                    String infile = NetworkUtils
                            .getPathFromUri(data.getData(), this);
                    Uri pickUri = Uri.fromFile(new File(infile));
                    cropUri = Uri.fromFile(new File(tempDirectory
                            + "/temp_crop.jpeg"));
                    NetworkUtils.cropImage(this, REQUEST_CROP_PICK, pickUri,
                            cropUri);
                }
            } else if (requestCode == REQUEST_CROP_PICK) {
                // Same compress-and-upload step as REQUEST_CROP_CAMERA, since both flows keep
                // their crop in cropUri.
                if (cropUri != null) {
                    String infile = NetworkUtils.getPathFromUri(cropUri, this);
                    cropOutPath = new File(tempDirectory
                            + "/temp_crop_out.jpeg").getAbsolutePath();
                    BitmapUtils.compress(infile, 750, cropOutPath);
                    uploadCapturedPhoto();
                }
            } else if (requestCode == REQUEST_SIGNATURE) {
                if (data != null) {
                    // The text is shown as returned. saveProfile later trims it and stores an
                    // empty string when nothing is left.
                    String signature = data.getStringExtra("extra_signature");
                    signatureView.setText(signature);
                }
            } else if (requestCode == REQUEST_TITLE) {
                // professionTitle stays unchanged when data is null, but the profession text is
                // refreshed in either case.
                if (data != null) {
                    professionTitle = data.getStringExtra("result");
                }
                updateProfessionText();
            }
        }
    }

    /**
     * Resolves a content URI to a file path and hands it to uploadPhoto together with the request
     * code.
     */
    private void uploadPhotoFromUri(Uri pickUri, int requestCode) {
        String infile = NetworkUtils.getPathFromUri(pickUri, this);
        uploadPhoto(infile, requestCode);
    }

    /**
     * Builds an id from the current user id and compresses the input into photos_out.jpeg with the
     * value 750. It then shows a progress dialog that a touch outside cannot close and starts the
     * upload. PhotoUploadCallback receives the dialog, the id and the request code.
     */
    private void uploadPhoto(String infile, final int requestCode) {
        try {
            final String uuid = IdGenerator
                    .generateHeadId(DemoApplication.getCurrentUserId());
            String outfile = new File(NetworkUtils.getTempDir() + "/photos_out.jpeg")
                    .getAbsolutePath();
            BitmapUtils.compress(infile, 750, outfile);
            final ProgressDialog dialog = new ProgressDialog(this);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage("正在上传图片");
            dialog.show();
            DemoApplication.activityTracker.uploadFile(
                    outfile, uuid, new PhotoUploadCallback(this, dialog, uuid, requestCode));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uploads the already compressed cropOutPath directly, without another compression pass. It
     * does nothing if no crop has produced a path yet. PicPathUploadCallback receives the id and
     * the dialog.
     */
    private void uploadCapturedPhoto() {
        if (cropOutPath != null) {
            try {
                final ProgressDialog dialog = new ProgressDialog(this);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setMessage("正在上传图片");
                dialog.show();
                final String uuid = IdGenerator
                        .generateHeadId(DemoApplication.getCurrentUserId());
                DemoApplication.activityTracker.uploadFile(
                        cropOutPath, uuid, new PicPathUploadCallback(this, uuid, dialog));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        this.setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Copies a loaded user into the form and keeps it as currentUser, the object that saveProfile
     * later changes and sends. A null user leaves both the form and currentUser untouched.
     */
    void bindUser(User user) {
        if (user != null) {
            currentUser = user;
            nicknameView.setText(user.nickname);
            birthdayView.setText(user.birthday);
            // With schoolVerify equal to 2 the birthday row is locked: it is disabled and shows
            // neither an arrow nor a warning. Otherwise the warning follows whether a birthday is
            // stored.
            if (currentUser.schoolVerify == 2) {
                // 已认证
                birthdayItem.setIfShowWarningIcon(false);
                birthdayItem.setEnabled(false);
                birthdayItem.setShowRightArrow(false);
            } else {
            	birthdayItem.setShowRightArrow(true);
                universityItem.setEnabled(true);
                if (!TextUtils.isEmpty(user.birthday)) {
                    birthdayItem.setIfShowWarningIcon(false);
                } else {
                    birthdayItem.setIfShowWarningIcon(true);
                }
            }
            cityView.setText(user.city);
            hometownView.setText(user.hometown);
            // Maps user.single to a label. 1 and 2 pick their own labels, and any other value,
            // including 0, falls back to the first label.
            String single = "保密";
            if (user.single == 1) {
                single = "单身";
            } else if (user.single == 2) {
                single = "不单身";
            }
            singleView.setText(single);
            singleValue = user.single;
            // Identity 1 hides the profession row and 2 shows it. For both, the row stays editable
            // only while schoolVerify is not 2. Any other identity shows the profession row, a
            // warning and an empty label.
            if (user.identity == IDENTITY_STUDENT) {
            	identityItem.setIfShowWarningIcon(false);
            	identityItem.setEnabled(currentUser.schoolVerify != 2);
            	identityItem.setShowRightArrow(currentUser.schoolVerify != 2);
                identityView.setText("学生汪");
                /**
                 * 隐藏职业
                 */
                professionItem.setVisibility(View.GONE);
            } else if (user.identity == IDENTITY_WORKER) {
            	identityItem.setIfShowWarningIcon(false);
            	identityItem.setEnabled(currentUser.schoolVerify != 2);
            	identityItem.setShowRightArrow(currentUser.schoolVerify != 2);
                identityView.setText("上班族");
                /**
                 * 显示职业
                 */
                professionItem.setVisibility(View.VISIBLE);
            } else {
            	identityItem.setEnabled(true);
            	identityItem.setIfShowWarningIcon(true);
                identityView.setText("");
                /**
                 * 显示职业
                 */
                professionItem.setVisibility(View.VISIBLE);
            }
            // identityValue must be set before updateUniversityLabel runs, because that method
            // reads it to choose the school row wording.
            identityValue = user.identity;
            updateUniversityLabel();
            universityView.setText(user.university);
            // The school row is locked only for a student whose schoolVerify is 2. Anyone else can
            // still change it, with the warning shown while it is empty.
            if (currentUser.schoolVerify == 2 && currentUser.identity == IDENTITY_STUDENT) {
            	universityItem.setIfShowWarningIcon(false); 
            	universityItem.setEnabled(false);
            	universityItem.setShowRightArrow(false);
            } else {
                universityItem.setEnabled(true);
                if (TextUtils.isEmpty(user.university)) {
                	universityItem.setIfShowWarningIcon(true);
                } else {
                	universityItem.setIfShowWarningIcon(false);
                }
            }
            // Profession and title are copied into the editing fields, so later picker results and
            // saveProfile start from the stored values.
            professionName = currentUser.profession;
            professionTitle = currentUser.professionTitle;
            updateProfessionText();
            if (currentUser.schoolVerify == 2) {
                professionItem.setIfShowWarningIcon(false);
                professionItem.setEnabled(false);
                professionItem.setShowRightArrow(false);
            } else {
                professionItem.setEnabled(true);
                if (TextUtils.isEmpty(user.profession)) {
                    professionItem.setIfShowWarningIcon(true);
                } else {
                    professionItem.setIfShowWarningIcon(false);
                }
            }
            signatureView.setText(user.signature);
            // Every interest row starts hidden and is shown only when its list has entries.
            // Hobbies come as a comma string, so "a,b" becomes [a, b]; String.split drops trailing
            // empty entries, so "a,b," gives the same two items.
            hobbyView.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(user.hobbies)) {
                hobbyView.setVisibility(View.VISIBLE);
                String[] _hobbies = user.hobbies.split(",");
                hobbies.clear();
                Collections.addAll(hobbies, _hobbies);
                hobbyView.setTextViews(hobbies, 0, null);
            }
            footprintView.setVisibility(View.GONE);
            sportView.setVisibility(View.GONE);
            foodView.setVisibility(View.GONE);
            movieView.setVisibility(View.GONE);
            writerView.setVisibility(View.GONE);
            cartoonView.setVisibility(View.GONE);
            // The other interests come from the interestTag string through InterestTag.fromJson. A
            // null result leaves all six rows hidden.
            if (!TextUtils.isEmpty(user.interestTag)) {
                InterestTag interestTag = InterestTag
                        .fromJson(user.interestTag);
                if (interestTag != null) {
                    // Each list is cleared and refilled in place rather than replaced, so the
                    // field keeps its own list object.
                    if (interestTag.footprint != null
                            && interestTag.footprint.size() > 0) {
                        footprintView.setVisibility(View.VISIBLE);
                        footprints.clear();
                        footprints.addAll(interestTag.footprint);
                        footprintView.setTextViews(footprints, 0, null);
                    }
                    if (interestTag.sport != null
                            && interestTag.sport.size() > 0) {
                        sportView.setVisibility(View.VISIBLE);
                        sports.clear();
                        sports.addAll(interestTag.sport);
                        sportView.setTextViews(sports, 0, null);
                    }
                    if (interestTag.food != null && interestTag.food.size() > 0) {
                        foodView.setVisibility(View.VISIBLE);
                        foods.clear();
                        foods.addAll(interestTag.food);
                        foodView.setTextViews(foods, 0, null);
                    }
                    if (interestTag.movie != null
                            && interestTag.movie.size() > 0) {
                        movieView.setVisibility(View.VISIBLE);
                        movies.clear();
                        movies.addAll(interestTag.movie);
                        movieView.setTextViews(movies, 0, null);
                    }
                    if (interestTag.writer != null
                            && interestTag.writer.size() > 0) {
                        writerView.setVisibility(View.VISIBLE);
                        writers.clear();
                        writers.addAll(interestTag.writer);
                        writerView.setTextViews(writers, 0, null);
                    }
                    if (interestTag.cartoon != null
                            && interestTag.cartoon.size() > 0) {
                        cartoonView.setVisibility(View.VISIBLE);
                        cartoons.clear();
                        cartoons.addAll(interestTag.cartoon);
                        cartoonView.setTextViews(cartoons, 0, null);
                    }
                }
            }
        }
    }

    /**
     * Shows the avatar and up to five photos. The avatar's path is stored as its view tag; with a
     * null picPath the avatar view keeps whatever it showed before.
     */
    final void bindPhotos(User user) {
        if (user != null) {
            if (photoUrls == null) {
                photoUrls = new ArrayList<String>();
            } else {
                photoUrls.clear();
            }
            if (user.picPath != null) {
                String picPath = user.picPath;
                ImageLoader.display(avatarView, picPath,
                        ImageSize.SIZE_MIDDLE);
                DDLog.debug("dev", "change fragment profile sdv" + picPath);
                avatarView.setTag(picPath);
            }
            // With no photos, every slot gets the transparent placeholder and a null tag, and
            // photosText becomes empty.
            if (user.photos == null || user.photos.equals("")) {
                photosText = "";
                for (CustomDraweeView customDraweeView : photoViews) {
                    ImageLoader.loadResource(customDraweeView,
                            R.drawable.transparent);
                    customDraweeView.setTag(null);
                }
            } else {
                // Slot i shows entry i when that entry exists and is non-empty, with
                // IdGenerator.addCustomPrefix building the URL from it and the user id. For
                // example, "x,,y" fills slots 0 and 2, blanks 1, 3 and 4, and leaves photoUrls
                // with two URLs. Entries past the fifth are not shown.
                photosText = user.photos;
                photoArray = photosText.split(",");
                for (int i = 0; i < 5; i++) {
                    if (i < photoArray.length && !TextUtils.isEmpty(photoArray[i])) {
                        String url = IdGenerator.addCustomPrefix(photoArray[i], user.id);
                        photoUrls.add(url);
                        ImageLoader.display(photoViews[i],
                                url, ImageSize.SIZE_MIDDLE);
                        DDLog.debug("dev", "change fragment photo sdv" + url);
                        // The tag holds the slot's URL, while a null tag marks an empty slot.
                        photoViews[i].setTag(url);
                    } else {
                        ImageLoader.loadResource(photoViews[i],
                                R.drawable.transparent);
                        photoViews[i].setTag(null);
                    }
                }
            }

        }
    }

    /**
     * Dispatches row clicks by view id; ids not listed here do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.birthday_layout:
                // Managed dialog: Activity calls onCreateDialog for DIALOG_BIRTHDAY only the first
                // time and reuses that dialog afterwards.
                showDialog(DIALOG_BIRTHDAY);
                break;
            case R.id.city_layout:
                pickCity();
                break;
            case R.id.hometown_layout:
                pickHometown();
                break;
            case R.id.single_layout:
                showSingleDialog();
                break;
            case R.id.identity_layout:
                showIdentityDialog();
                break;
            case R.id.university_layout:
                pickUniversity();
                break;
            case R.id.profession_layout:
                pickProfession();
                break;
            case R.id.hobby_layout:
                // Each interest row opens ChooseStringActivity with its request code, its current
                // list and two further numbers passed as given. The result returns to the matching
                // onActivityResult branch.
                ChooseStringActivity.start(SettingsChangeBasicInfoActivity.this, REQUEST_HOBBY, hobbies, 100, 5);
                break;
            case R.id.signature_layout:
                // The current signature text is passed in, and the edited text returns under
                // REQUEST_SIGNATURE.
                EditPersonSignatureActivity.start(SettingsChangeBasicInfoActivity.this,
                        signatureView.getText().toString(), REQUEST_SIGNATURE);
                break;
            case R.id.footprint_layout:
                ChooseStringActivity.start(SettingsChangeBasicInfoActivity.this, REQUEST_FOOTPRINT, footprints, 100, 6);
                break;
            case R.id.sport_layout:
                ChooseStringActivity.start(SettingsChangeBasicInfoActivity.this, REQUEST_SPORT, sports, 100, 7);
                break;
            case R.id.food_layout:
                ChooseStringActivity.start(SettingsChangeBasicInfoActivity.this, REQUEST_FOOD, foods, 100, 8);
                break;
            case R.id.movie_layout:
                ChooseStringActivity.start(SettingsChangeBasicInfoActivity.this, REQUEST_MOVIE, movies, 100, 9);
                break;
            case R.id.writer_layout:
                ChooseStringActivity.start(SettingsChangeBasicInfoActivity.this, REQUEST_WRITER, writers, 100, 10);
                break;
            case R.id.cartoon_layout:
                ChooseStringActivity.start(SettingsChangeBasicInfoActivity.this, REQUEST_CARTOON, cartoons, 100, 11);
                break;
        }
    }

    /**
     * Offers the two studentOptions labels, with JobTypeDialogListener receiving the choice.
     */
    private void showIdentityDialog() {
        new AlertDialog.Builder(this)
                .setItems(studentOptions,
                        new JobTypeDialogListener(this)).create().show();
    }

    /**
     * Students see wording for their current school. Everyone else, including identity 0, sees
     * wording for the school they graduated from.
     */
    final void updateUniversityLabel() {
        if (identityValue == IDENTITY_STUDENT) {
            universityItem.setTitleText("就读学校");
            universityView.setHint("选择你就读的学校");
        } else {
            universityItem.setTitleText("毕业学校");
            universityView.setHint("选择你毕业的学校");
        }
    }

    /**
     * Offers the three singleOptions labels, with ChoiceDialogListener receiving the choice.
     */
    private void showSingleDialog() {
        new AlertDialog.Builder(this)
                .setItems(singleOptions,
                        new ChoiceDialogListener(this))
                .create().show();
    }

    /**
     * SelectUniversityActivity with extra_type 3 returns select_profession_result under
     * REQUEST_PROFESSION.
     */
    private void pickProfession() {
        Intent intent = new Intent(this, SelectUniversityActivity.class);
        intent.putExtra("extra_type", 3);
        startActivityForResult(intent, REQUEST_PROFESSION);
    }

    /**
     * The extra_type 4 variant; the chosen name returns as select_hometown_result.
     */
    private void pickHometown() {
        Intent intent = new Intent(this, SelectUniversityActivity.class);
        intent.putExtra("extra_type", 4);
        startActivityForResult(intent, REQUEST_HOMETOWN);
    }

    /**
     * No extra_type is set here, and the school name returns as select_university_result.
     */
    private void pickUniversity() {
        Intent intent = new Intent(this, SelectUniversityActivity.class);
        startActivityForResult(intent, REQUEST_UNIVERSITY);
    }

    /**
     * Reads the form and checks required fields in a fixed order, stopping at the first failure
     * with a toast. The order is nickname, birthday, city, identity being 1 or 2, university, then
     * profession for workers only. On success it writes every value onto currentUser, shows a
     * non-cancelable progress dialog and sends the update. With a null currentUser nothing is sent
     * and no message appears.
     */
    final void saveProfile() {

        String nickname = nicknameView.getText().toString().trim();
        String birthday = birthdayView.getText().toString().trim();
        String city = cityView.getText().toString().trim();
        String hometown = hometownView.getText().toString().trim();// 家乡
        String single = singleView.getText().toString().trim();
        String university = universityView.getText().toString().trim();
        // Profession and title come from fields rather than views, because professionView shows
        // them joined together.
        String profession = professionName;
        String title = professionTitle;
        // Joins trimmed hobbies with commas, so [" a", "b "] gives "a,b"; an empty list leaves the
        // builder empty.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < hobbies.size(); i++) {
            if (i == 0) {
                sb.append(hobbies.get(i).trim());
            } else {
                sb.append(",");
                sb.append(hobbies.get(i).trim());
            }
        }
        String signature = signatureView.getText().toString().trim();
        // The interest lists are placed on the tag by reference and turned into a string with its
        // toString before validation runs.
        InterestTag interestTag = new InterestTag();
        interestTag.footprint = footprints;
        interestTag.sport = sports;
        interestTag.food = foods;
        interestTag.movie = movies;
        interestTag.writer = writers;
        interestTag.cartoon = cartoons;
        String interestTagStr = interestTag.toString();

        if (TextUtils.isEmpty(nickname)) {
            ToastUtils.showToast(SettingsChangeBasicInfoActivity.this, "昵称不能为空哦！", Toast.LENGTH_SHORT);
            // Only the nickname failure moves focus, since the nickname is the only typed field on
            // the form.
            nicknameView.requestFocus();
        } else if (TextUtils.isEmpty(birthday)) {
            ToastUtils.showToast(SettingsChangeBasicInfoActivity.this, "生日不能为空哦！", Toast.LENGTH_SHORT);
        } else if (TextUtils.isEmpty(city)) {
            ToastUtils.showToast(SettingsChangeBasicInfoActivity.this, "所在地不能为空哦！", Toast.LENGTH_SHORT);
        } else if (identityValue != IDENTITY_STUDENT && identityValue != IDENTITY_WORKER) {
            ToastUtils.showToast(SettingsChangeBasicInfoActivity.this, "身份信息不能为空哦！", Toast.LENGTH_SHORT);
        } else if (TextUtils.isEmpty(university)) {
            ToastUtils.showToast(SettingsChangeBasicInfoActivity.this, "学校信息不能为空哦！", Toast.LENGTH_SHORT);
        } else if (identityValue == IDENTITY_WORKER && TextUtils.isEmpty(profession)) {
            ToastUtils.showToast(SettingsChangeBasicInfoActivity.this, "职业不能为空哦！", Toast.LENGTH_SHORT);
        } else {
            if (!TextUtils.isEmpty(nickname) && !TextUtils.isEmpty(university) && !TextUtils.isEmpty(city) && !TextUtils.isEmpty(birthday)) {
                if (currentUser != null) {
                    currentUser.nickname = nickname;
                    currentUser.birthday = birthday;
                    currentUser.city = city;
                    currentUser.hometown = hometown;
                    currentUser.single = singleValue;
                    currentUser.identity = identityValue;
                    currentUser.university = university;
                    // A student's profession is cleared to an empty string even if one was stored,
                    // while the title is still sent as held.
                    if (identityValue == IDENTITY_STUDENT) {
                        currentUser.profession = "";
                    } else {
                        currentUser.profession = profession;
                    }
                    if (TextUtils.isEmpty(sb)) {
                        currentUser.hobbies = "";
                    } else {
                        currentUser.hobbies = sb.toString();
                    }
                    if (TextUtils.isEmpty(signature)) {
                        currentUser.signature = "";
                    } else {
                        currentUser.signature = signature;
                    }
                    currentUser.interestTag = interestTagStr;
                    currentUser.professionTitle = title;
                    progressDialog = new ProgressDialog(SettingsChangeBasicInfoActivity.this);
                    progressDialog.setMessage("正在保存修改...");
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                    updateUser();
                }
            }
        }
    }

    /**
     * Formats the picker fields as year-month-day with two-digit month and day, adding one to the
     * zero-based month. birthYear 1990, birthMonth 0 and birthDay 5 give "1990-01-05"; birthMonth
     * 10 with birthDay 21 gives "1990-11-21".
     */
    final void updateBirthdayText() {
        birthdayView.setText(birthYear + "-"
                + (birthMonth + 1 < 10 ? ("0" + (birthMonth + 1)) : (birthMonth + 1)) + "-"
                + (birthDay < 10 ? ("0" + birthDay) : birthDay));
    }

    /**
     * Shows "name·title" only when both parts are non-empty. Name "A" without a title shows "A",
     * and an empty name shows no title even when one exists.
     */
    private void updateProfessionText() {
        String text = professionName;
        if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(professionTitle)) {
            text += "·" + professionTitle;
        }
        professionView.setText(text);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        switch (id) {
            case DIALOG_BIRTHDAY:
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, dateSetListener, birthYear,
                        birthMonth, birthDay);
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                dialog = datePickerDialog;
                break;
        }
        return dialog;
    }

    /**
     * Sends currentUser as changed by saveProfile. SaveInfoCallback receives this activity for the
     * response.
     */
    private void updateUser() {
        ApiRequestManager.updateUserInfo(currentUser,
                new SaveInfoCallback(this));
    }
}
