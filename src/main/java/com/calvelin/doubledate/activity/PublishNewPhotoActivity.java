/*
 * Lets the user caption a chosen local photo and publish it. The upload starts as soon as the
 * screen opens. The photo path, draft text and an item id and type arrive as extras.
 * computePhotoRatio measures the image and starts the upload. publish checks the input and then
 * either posts at once or sets postAfterUpload, and postPhoto sends the caption, ratio, address
 * and item to the server. On success, finishWithPhoto returns RESULT_OK, adding the photo data,
 * the user's gender and a 100x100 snapshot when the moments toggle is on. Back returns
 * RESULT_CANCELED with the draft text.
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
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.analytics.UmengEvent;
import com.calvelin.doubledate.analytics.EventLogger;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.manager.ApiRequestManager;
import com.calvelin.doubledate.utils.AppUtils;
import com.calvelin.doubledate.utils.BitmapUtils;
import com.calvelin.doubledate.utils.CacheUtils;
import com.calvelin.doubledate.utils.ClickThrottle;
import com.calvelin.doubledate.utils.IdGenerator;
import com.calvelin.doubledate.utils.KeyboardUtils;
import com.calvelin.doubledate.utils.ToastUtils;

import java.io.File;

/**
 * 发布新照片
 */
public class PublishNewPhotoActivity extends BaseActivity implements View.OnClickListener{
    /**
     * intent extra
     */
    public static final String EXTRA_PUBLISH_TEXT = "publish_photo_text";
    /**
     * Keys added to the result intent that is returned to the caller.
     */
    public static final String EXTRA_PHOTO_BEAN = "extra_photo_bean";
    public static final String EXTRA_GENDER = "extra_gender";
    public static final String EXTRA_PHOTO_BITMAP = "extra_photo_bitmap";
    /**
     * UI
     */
    EditText contentEdit;
    TextView publishButton, wordsCountView;
    private SimpleDraweeView photoView;
    private ImageView momentButton;
    /**
     * 数据
     */
    private String selectedPhotoPath;
    private Uri photoUri;
    private float photoRatio;
    private boolean shareToMoment;
    /**
     * Nothing in this class assigns userId. publish posts directly only when it is non-empty.
     */
    String userId;
    private String itemId, itemType;
    boolean postAfterUpload = false, photoChanged = false;
    ProgressDialog uploadDialog;

    /**上次上传的图片**/
    private String uploadedPhotoPath = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_new_photo);

        String contentText = null;
        if(getIntent() != null){
            selectedPhotoPath = getIntent().getStringExtra("select_photo_path");
            contentText = getIntent().getStringExtra("new_photo_text");
            itemId = getIntent().getStringExtra("item_id");
            itemType = getIntent().getStringExtra("item_type");
        }
        computePhotoRatio();
        ImageButton closeButton = (ImageButton) findViewById(R.id.back_im);
        closeButton.setOnClickListener(this);
        publishButton = (TextView) findViewById(R.id.publish);
        publishButton.setOnClickListener(this);
        contentEdit = (EditText) findViewById(R.id.edittext);
        wordsCountView = (TextView) findViewById(R.id.words_count);
        int contentLen = 0;
        if(!TextUtils.isEmpty(contentText)){
            contentEdit.setText(contentText);
            contentLen = contentText.length();
            contentEdit.setSelection(contentText.length());
        }
        contentEdit.addTextChangedListener(new WordsCountWatcher(this));
        // Remaining-character counter out of 140. For example, a prefilled 20-character draft
        // shows 120.
        wordsCountView.setText(String.valueOf(140-contentLen));
        photoView = (SimpleDraweeView) findViewById(R.id.photo);
        if(!TextUtils.isEmpty(selectedPhotoPath)){
            photoUri = Uri.fromFile(new File(selectedPhotoPath));
            if(photoUri != null){
                photoView.setImageURI(photoUri);
                photoView.setOnClickListener(this);
            }
        }
        momentButton = (ImageView) findViewById(R.id.moment);
        momentButton.setOnClickListener(this);
        // Sharing to moments starts switched on, so finishWithPhoto adds the extras unless the
        // user turns it off.
        shareToMoment = true;

        KeyboardUtils.showKeyboard(this, contentEdit);
    }

    private void computePhotoRatio(){
        if(!TextUtils.isEmpty(selectedPhotoPath)) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // inJustDecodeBounds reads only the width and height without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(selectedPhotoPath, options);
            // Width over height. For example, a 1200x800 photo gives 1.5.
            photoRatio = ((float) options.outWidth) / options.outHeight;
            // The upload starts as soon as a non-empty path is measured, before the user presses
            // publish.
            uploadPhoto();
        }
    }

    private void publish(){
        if(TextUtils.isEmpty(selectedPhotoPath)){
            ToastUtils.show(this, "还没有选择照片哦!", Toast.LENGTH_SHORT);
        }else if(TextUtils.isEmpty(contentEdit.getText().toString().trim())){
            ToastUtils.show(this, "说点什么吧!", Toast.LENGTH_SHORT);
        }else {
            new UmengEvent("createpicture_finish_click").send();
            uploadDialog = new ProgressDialog(this);
            uploadDialog.setMessage("正在上传图片...");
            uploadDialog.setCancelable(false);
            uploadDialog.show();
            // Posts immediately only when userId is set and the uploaded path matches the selected
            // one. Otherwise it sets postAfterUpload, and it starts a new upload only if
            // photoChanged.
            if(TextUtils.isEmpty(userId) || !selectedPhotoPath.equals(uploadedPhotoPath)){
                postAfterUpload = true;
                if(photoChanged){
                    uploadPhoto();
                }
            }else{
                postPhoto();
            }
        }
    }

    private void uploadPhoto(){
        // Skips the upload when this same path has already been sent and photoChanged is false.
        // Otherwise it records the path and clears the flag before starting.
        if(uploadedPhotoPath == null || !uploadedPhotoPath.equals(selectedPhotoPath) || photoChanged){
            uploadedPhotoPath = selectedPhotoPath;
            photoChanged = false;
            // The generated name is also passed to the upload callback.
            String photoName = IdGenerator.generateDoubleId(DemoApplication.getCurrentUserId());
            DemoApplication.activityTracker.uploadFileWithMode(selectedPhotoPath, photoName, false, new PublishPhotoUploadCallback(this, photoName));
        }
    }

    final void postPhoto(){
        // The address from AppUtils is sent along with the caption, ratio and item.
        String address = AppUtils.getAddress();
        ApiRequestManager.publishPhoto(userId, contentEdit.getText().toString().trim(),
                itemId, itemType, photoRatio, address, new PublishPhotoSubmitCallback(this));
    }

    /**
     * A static hook that package helpers use to end the screen once the post is done.
     */
    static void onPostComplete(PublishNewPhotoActivity activity, String photoBean) {
        activity.finishWithPhoto(photoBean);
    }

    private void finishWithPhoto(String photoBean){
        // With the toggle on, the result carries the gender, the photo data string and a 100x100
        // snapshot of the photo view.
        if(shareToMoment){
            Bitmap bitmap = BitmapUtils.getViewBitmap(photoView, 100, 100);
            EventLogger.logEvent("picture_directsharepost_click");
            Intent intent = getIntent();
            User user = CacheUtils.getUser(DemoApplication.getCurrentUserId());
            intent.putExtra(EXTRA_GENDER, user.gender);
            intent.putExtra(EXTRA_PHOTO_BEAN, photoBean);
            intent.putExtra(EXTRA_PHOTO_BITMAP, bitmap);
            setResult(Activity.RESULT_OK, intent);
            finish();
            bitmap.recycle();
        }else {
            setResult(Activity.RESULT_OK, getIntent());
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = getIntent();
        // Returns the current text with RESULT_CANCELED so the caller can keep the draft.
        intent.putExtra(EXTRA_PUBLISH_TEXT, contentEdit.getText().toString());
        setResult(Activity.RESULT_CANCELED, intent);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_im:
                onBackPressed();
                break;
            case R.id.publish:
                if(!ClickThrottle.isDoubleClick()) {
                    publish();
                }
                break;
            // The photo click listener is attached only when a path was given, and it opens the
            // full-screen viewer on the same file uri.
            case R.id.photo:{
                Intent intent = new Intent(this, PhotoBigViewActivity.class);
                intent.setData(photoUri);
                startActivity(intent);
                break;
            }
            case R.id.moment:
                // The icon is chosen from the state before the flip. A tap while the toggle is on
                // shows the normal icon and then turns it off.
                if(shareToMoment){
                    momentButton.setImageResource(R.drawable.icon_moment_normal);
                }else{
                    momentButton.setImageResource(R.drawable.icon_moment_selected);
                }
                shareToMoment = !shareToMoment;
                break;
        }
    }
}
