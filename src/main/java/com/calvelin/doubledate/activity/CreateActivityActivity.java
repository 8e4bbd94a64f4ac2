/*
 * Screen for creating an invitation for a double. It gathers a voice recording, a text, a date
 * range and a place into one HomeActivity and publishes it. The double id and channel come from
 * the extras set by start. The voice, date and location steps are separate activities started for
 * a result, and onActivityResult copies each answer into homeActivity and the views. Each accepted
 * answer calls refreshSubmitButton, which only restyles the title bar's right button. submit
 * re-checks the same fields, shows a toast for the first missing one, and then calls
 * ApiRequestManager.publishActivity.
 */
package com.calvelin.doubledate.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.MediaFile;
import com.calvelin.doubledate.beans.RemoteFile;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.beans.homeactivity.HomeActivity;
import com.calvelin.doubledate.manager.ApiRequestManager;
import com.calvelin.doubledate.utils.CacheUtils;
import com.calvelin.doubledate.utils.ToastUtils;
import com.calvelin.doubledate.views.ActivityVoiceView;
import com.calvelin.doubledate.views.DoubleView;
import com.calvelin.doubledate.views.TopTitleBarView;

/**
 * 创建动态
 */
public class CreateActivityActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Both extras are required. onCreate stops before building the screen if either one is empty.
     */
    public static final String EXTRA_RID = "extra_rid";
    public static final String EXTRA_CHANNEL_ID = "extra_channel_id";
    // extra for result
    public static final String EXTRA_NEW_AID = "extra_new_aid";

    /**
     * Request codes for the three pickers. onActivityResult switches on them, so they must stay
     * distinct.
     */
    private static final int REQUEST_DATE = 342;
    private static final int REQUEST_LOCATION = 345;
    private static final int REQUEST_VOICE = 111;

    private String doubleRid;
    private String channelId;

    private TopTitleBarView titleBar;
    private ActivityVoiceView voiceView;
    private ImageView voiceInviteIcon;

    EditText additionalText;
    TextView countText;

    private ImageView timeIcon;
    private TextView timeText;

    private ImageView addressIcon;
    private TextView addressText;

    /**
     * Month and day numbers shown in the time text. parseDates fills them from firstDate and
     * lastDate.
     */
    private int startMonth;

    private int startDay;

    private int endMonth;

    private int endDay;

    /**
     * Raw date strings from the date picker. They are copied unchanged into homeActivity.beginDate
     * and endDate.
     */
    private String firstDate;

    private String lastDate;

    // data
    HomeActivity homeActivity;

    /**
     * Package-private accessor for the draft invitation being built.
     */
    HomeActivity getHomeActivity() {
        return homeActivity;
    }
    /**
     * Local description of the accepted recording. It is marked as downloaded and points at the
     * local audio path.
     */
    private RemoteFile voiceFile;
    private MediaFile mediaFile;
    /**
     * State of the last accepted recording. It is handed back to RecordVoiceActivity.launch each
     * time the recorder opens; before the first recording these are null and 0.
     */
    private String picPath;
    private String audioPath;
    private int audioLength = 0;

    /**
     * cityName goes into homeActivity.city. cityNickname is only shown and sent back to the
     * location picker.
     */
    private String cityName;
    private String cityNickname;
    private String cityAddress;

    // 供回调类调用
    static void deliverNewActivityId(CreateActivityActivity activity, String aid) {
        // Static so a separate callback class can route the new id into the package-private
        // returnActivityId, which ends this screen with RESULT_OK.
        activity.returnActivityId(aid);
    }

    public static void start(Activity context, String rid, String channelId, int requestCode) {
        Intent intent = new Intent(context, CreateActivityActivity.class);
        intent.putExtra(EXTRA_RID, rid);
        intent.putExtra(EXTRA_CHANNEL_ID, channelId);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent() != null) {
            doubleRid = getIntent().getStringExtra(EXTRA_RID);
            channelId = getIntent().getStringExtra(EXTRA_CHANNEL_ID);
        }

        // Without both ids the method returns before setContentView. The screen then stays empty
        // and every view field stays null.
        if (TextUtils.isEmpty(doubleRid) || TextUtils.isEmpty(channelId)) {
            return;
        }

        setContentView(R.layout.activity_create_activity);

        titleBar = (TopTitleBarView) findViewById(R.id.top_bar);
        titleBar.setOnRightBtnClickListener(new CreateActivitySubmitListener(this));
        titleBar.setOnBackBtnClickListener(new CreateActivityNextListener(this));

        // Seeds the draft with the two ids, so submit's first check passes whenever onCreate gets
        // this far.
        homeActivity = new HomeActivity();
        homeActivity.doubleId = doubleRid;
        homeActivity.channelId = channelId;

        DoubleView doubleView = (DoubleView) findViewById(R.id.double_view);
        doubleView.setDataByRid(doubleRid);

        voiceView = (ActivityVoiceView) findViewById(R.id.voice_view);
        voiceView.setOnClickListener(this);

        voiceInviteIcon = (ImageView) findViewById(R.id.voice_invite_iv);
        voiceInviteIcon.setOnClickListener(this);

        additionalText = (EditText) findViewById(R.id.additional_et);
        countText = (TextView) findViewById(R.id.count_text);
        additionalText.addTextChangedListener(new AdditionalTextWatcher(this));

        timeIcon = (ImageView) findViewById(R.id.create_activity_time_iv);
        timeText = (TextView) findViewById(R.id.time);
        LinearLayout timeLayout = (LinearLayout) findViewById(R.id.time_layout);
        timeLayout.setOnClickListener(this);

        addressIcon = (ImageView) findViewById(R.id.create_activity_address_iv);
        addressText = (TextView) findViewById(R.id.address);
        LinearLayout addressLayout = (LinearLayout) findViewById(R.id.address_layout);
        addressLayout.setOnClickListener(this);

        // The draft starts without voice, text, dates or place, so the right button first shows
        // its disabled style.
        refreshSubmitButton();
    }


    private void openLocationPicker() {
        Intent intent = new Intent(this, CreateActivityLocationActivity.class);
        intent.putExtra(CreateActivityLocationActivity.EXTRA_CITY_NAME, cityName);
        intent.putExtra(CreateActivityLocationActivity.EXTRA_CITY_NICKNAME, cityNickname);
        intent.putExtra(CreateActivityLocationActivity.EXTRA_CITY_ADDRESS, cityAddress);
        startActivityForResult(intent, REQUEST_LOCATION);
    }

    private boolean isSubmittable() {
        // Checks the same seven fields that submit checks. A field counts as missing when it is
        // null or empty.
        return !TextUtils.isEmpty(homeActivity.doubleId) && !TextUtils.isEmpty(homeActivity.mediaId) &&
                !TextUtils.isEmpty(homeActivity.detail) && !TextUtils.isEmpty(homeActivity.beginDate) &&
                !TextUtils.isEmpty(homeActivity.endDate) && !TextUtils.isEmpty(homeActivity.city) &&
                !TextUtils.isEmpty(homeActivity.address);
    }

    /**
     * Checks the fields in a fixed order and stops at the first gap with a single toast. The
     * button's disabled look does not block this call.
     */
    final void submit() {
        // 选择玩伴
        if (TextUtils.isEmpty(homeActivity.doubleId)) {
            ToastUtils.showToast(this, "别忘了选择玩伴哦～", Toast.LENGTH_SHORT);
            return;
        }

        // 添加语音描述
        if (TextUtils.isEmpty(homeActivity.mediaId)) {
            ToastUtils.showToast(this, "别忘了给你的邀约添加语音邀请哦～", Toast.LENGTH_SHORT);
            return;
        }

        // 添加文字描述
        if (TextUtils.isEmpty(homeActivity.detail)) {
            ToastUtils.showToast(this, "别忘了给你的邀约添加描述哦～", Toast.LENGTH_SHORT);
            return;
        }

        // 选择时间
        if (TextUtils.isEmpty(homeActivity.beginDate) || TextUtils.isEmpty(homeActivity.endDate)) {
            ToastUtils.showToast(this, "别忘了选择邀约时间哦～", Toast.LENGTH_SHORT);
            return;
        }

        // 填写城市和地点
        if (TextUtils.isEmpty(homeActivity.city) || TextUtils.isEmpty(homeActivity.address)) {
            ToastUtils.showToast(this, "别忘了填写邀约地点哦～", Toast.LENGTH_SHORT);
            return;
        }

        // The progress dialog is passed to the result callback together with this activity.
        ProgressDialog submitDialog = ProgressDialog.show(this, null, "正在创建邀约");
        ApiRequestManager.publishActivity(homeActivity, new CreateActivityResultCallback(this, submitDialog));
    }

    void returnActivityId(String aid) {
        // Reuses the launching intent, so the rid and channel extras go back too. The new id uses
        // the same key as EXTRA_NEW_AID.
        Intent intent = getIntent();
        intent.putExtra("extra_new_aid", aid);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void openVoiceRecorder() {
        // Passes the last accepted recording state and the channel to the recorder.
        RecordVoiceActivity.launch(this, mediaFile, picPath, audioPath, channelId, audioLength, REQUEST_VOICE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The voice view and the invite icon both open the recorder.
            case R.id.voice_view:
            case R.id.voice_invite_iv:
                openVoiceRecorder();
                break;

            case R.id.time_layout:
                openDatePicker();
                break;

            case R.id.address_layout:
                openLocationPicker();
                break;

            default:
                break;
        }
    }

    private void openDatePicker() {
        startActivityForResult(new Intent(this, ChooseDateActivity.class), REQUEST_DATE);
    }

    private void updateTimeText() {
        StringBuilder sb = new StringBuilder();
        // Months and days are not zero-padded. For example, 3, 7, 3 and 9 give "3.7-3.9".
        sb.append(startMonth).append(".").append(startDay);
        sb.append("-").append(endMonth).append(".").append(endDay);
        timeText.setText(sb);
    }

    private void parseDates() {
        // If either date is missing, the earlier numbers and time text stay as they were.
        if (TextUtils.isEmpty(firstDate) || TextUtils.isEmpty(lastDate)) {
            return;
        }

        // Assumes a yyyy-MM-dd layout, where characters 5-6 are the month and 8-9 the day. A month
        // field of "03" parses to 3. A shorter string, or non-digits in those places, throws.
        startMonth = Integer.parseInt(firstDate.substring(5, 7));
        startDay = Integer.parseInt(firstDate.substring(8, 10));
        endMonth = Integer.parseInt(lastDate.substring(5, 7));
        endDay = Integer.parseInt(lastDate.substring(8, 10));

        updateTimeText();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_VOICE:
                    if (data != null) {
                        mediaFile = data.getParcelableExtra("mediaFile");
                        picPath = data.getStringExtra("picPath");
                        audioPath = data.getStringExtra("audioPath");
                        audioLength = data.getIntExtra("audioLength", 0);
                        // A recording counts only if it has a media file, a non-empty audio path
                        // and a positive length. Otherwise the invite icon comes back, and
                        // homeActivity.mediaId keeps whatever it held before.
                        if (mediaFile != null && !TextUtils.isEmpty(audioPath) && audioLength > 0) {
                            voiceView.setVisibility(View.VISIBLE);
                            voiceInviteIcon.setVisibility(View.GONE);
                            // With no cover picture, the current user's own picture is used if
                            // that user is cached.
                            if (TextUtils.isEmpty(picPath)) {
                                User me = CacheUtils.getUser(DemoApplication.getCurrentUserId());
                                if (me != null) {
                                    voiceView.loadCoverUrl(me.picPath);
                                }
                            } else {
                                voiceView.loadCoverFile(picPath);
                            }
                            voiceFile = new RemoteFile();
                            voiceFile.downloaded = true;
                            voiceFile.localPath = audioPath;
                            voiceFile.remoteFile = mediaFile;

                            // Setting mediaId is what satisfies the voice requirement in submit
                            // and isSubmittable.
                            homeActivity.mediaId = mediaFile.id;
                        } else {
                            voiceView.setVisibility(View.GONE);
                            voiceInviteIcon.setVisibility(View.VISIBLE);
                        }
                        refreshSubmitButton();
                    }
                    break;

                case REQUEST_DATE:
                    if (data != null) {
                        firstDate = data.getStringExtra("first_date");
                        lastDate = data.getStringExtra("last_date");
                        parseDates();

                        // fill data
                        homeActivity.beginDate = firstDate;
                        homeActivity.endDate = lastDate;

                        // The red icon marks the date step as filled.
                        timeIcon.setImageResource(R.drawable.icon_create_activity_time_red);

                        refreshSubmitButton();
                    }
                    break;

                case REQUEST_LOCATION:
                    if (data != null) {
                        cityName = data.getStringExtra(CreateActivityLocationActivity.EXTRA_CITY_NAME);
                        cityNickname = data.getStringExtra(CreateActivityLocationActivity.EXTRA_CITY_NICKNAME);
                        cityAddress = data.getStringExtra(CreateActivityLocationActivity.EXTRA_CITY_ADDRESS);
                        // Shows the nickname and the address separated by a space.
                        // homeActivity.city receives the full city name, not the nickname.
                        addressText.setText(cityNickname + " " + cityAddress);

                        // fill data
                        homeActivity.city = cityName;
                        homeActivity.address = cityAddress;

                        addressIcon.setImageResource(R.drawable.icon_create_activity_address_red);
                        refreshSubmitButton();
                    }
                    break;

                default:
                    break;
            }
        }
    }

    final void confirmExit() {
        // Asks for confirmation before leaving. CreateActivityExitDialogListener decides what each
        // button does.
        DDAlertDialog alertDialog = new DDAlertDialog(this);
        alertDialog.setListener(new CreateActivityExitDialogListener(this, alertDialog));
        alertDialog.setTitleText("悄悄告诉你");
        alertDialog.setContentText("返回将退出发起邀约哦，确定退出吗？");
        alertDialog.setButtonTexts("取消", "确定");
        alertDialog.show();
    }

    public void refreshSubmitButton() {
        boolean submittable = isSubmittable();
        if (submittable) {
            titleBar.getRightBtn().setBackgroundResource(R.drawable.top_right_btn_bg);
            // Opaque white text on the enabled background and opaque light grey on the disabled
            // one. Only the look changes; the button itself is never disabled here.
            titleBar.getRightBtn().setTextColor(0xffffffff);
        } else {
            titleBar.getRightBtn().setBackgroundResource(R.drawable.top_right_btn_bg_disabled);
            titleBar.getRightBtn().setTextColor(0xffbfbfbf);
        }
    }
}
