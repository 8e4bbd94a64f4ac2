/*
 * Binds one activity model to a list item. It shows the model's aid in the info view and sets the
 * go button's label, background, clickability and click listener from the model's status, or from
 * whether its gender equals the cached current user's. The layout holds at most one countdown,
 * which each rebind stops and clears before it may create a new one, and
 * startCountdown/stopCountdown let the host pause or resume it. enterChatGroup opens the
 * chat-preparation screen with both participants' ids and pictures.
 */
package com.calvelin.doubledate.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.activity.PrepareEnterChatGroupActivity;
import com.calvelin.doubledate.beans.HomeActivity;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.utils.CacheUtils;

public class DoubleActivityDetailItemLayout extends LinearLayout {

    private ActivityInfoView infoView;
    private View goButton;

    /**
     * Non-null only after a bind that reached status 3 with differing genders, and reset to null
     * at the start of every later bind.
     */
    private CountdownTimer countdown = null;

    /**
     * Set only by setActivity with a non-null model. updateButton and enterChatGroup dereference
     * it, so they must not run before a first successful bind.
     */
    HomeActivity activity;

    public DoubleActivityDetailItemLayout(Context context) {
        super(context);
    }

    public DoubleActivityDetailItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DoubleActivityDetailItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public DoubleActivityDetailItemLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children are looked up here, after inflation, so setActivity called before inflation
        // finishes would find infoView null.
        infoView = (ActivityInfoView) findViewById(R.id.activity_info_view);
        goButton = findViewById(R.id.go_btn);
    }

    public void setActivity(HomeActivity model) {
        // A null model is ignored and keeps the previous binding, including any running countdown.
        if(model != null){
            activity = model;
            infoView.setData(activity.aid);
            updateButton();
        }
    }

    private void updateButton() {
        TextView goText = (TextView) findViewById(R.id.go_text);
        TextView timeText = (TextView) findViewById(R.id.time_text);
        TextView enterText = (TextView) findViewById(R.id.enter_text);

        // Fresh listeners are built on each bind, each holding this layout, and at most one is
        // attached depending on the branch taken below.
        final JoinClickListener joinClickListener = new JoinClickListener(this);
        final EnterChatClickListener enterChatClickListener = new EnterChatClickListener(this);
        final SignupClickListener signupClickListener = new SignupClickListener(this);

        // Resets clickability, background and both extra texts before choosing a state, so a gray,
        // disabled or countdown look from an earlier model does not carry over when the same view
        // is rebound.
        goButton.setClickable(true);
        goButton.setBackgroundResource(R.drawable.activity_info_go_btn_bg_shape_girl);
        timeText.setVisibility(GONE);
        enterText.setVisibility(GONE);
        User user = CacheUtils.getUser(DemoApplication.getCurrentUserId());
        int status = activity.status;

        // Stops the old timer before a new state is chosen, so it cannot keep writing into
        // timeText for a model that no longer uses it.
        if(countdown != null){
            countdown.stop();
            countdown = null;
        }

        // The gender check wins over status: with equal genders, a model with status 2 still gets
        // the gray, non-clickable button.
        if (activity.gender == user.gender) {
            goText.setText("同性不约");
            goButton.setBackgroundResource(R.drawable.activity_info_go_btn_bg_shape_gray);
            goButton.setClickable(false);
        } else {
            switch (status) {
                // Status 1 changes nothing beyond the reset above.
                case 1:
                    break;
                case 2:
                    goText.setText("活动成功");
                    enterText.setVisibility(VISIBLE);
                    goButton.setOnClickListener(enterChatClickListener);
                    break;
                case 3:
                    goText.setText("已报名");
                    timeText.setVisibility(VISIBLE);
                    enterText.setVisibility(VISIBLE);
                    goButton.setOnClickListener(enterChatClickListener);
                    // The countdown writes into timeText and is kept in the field so later
                    // startCountdown or stopCountdown calls reach it.
                    countdown = new CountdownTimer(this, activity.gid, timeText);
                    countdown.start();
                    break;
                case 4:
                    // Status 4 keeps a gray background but stays clickable and attaches the signup
                    // listener.
                    goButton.setBackgroundResource(R.drawable.activity_info_go_btn_bg_shape_gray);
                    goText.setText("拉搭档报名");
                    goButton.setOnClickListener(signupClickListener);
                    break;
                // Every other status value, including 0 or negatives, attaches the join listener.
                default:
                    goText.setText("拉搭档报名");
                    goButton.setOnClickListener(joinClickListener);
                    break;
            }
        }
    }

    final void enterChatGroup() {
        // Reads uid1 and uid2 of the bound model, so both must be non-null when this runs.
        Intent intent = new Intent(getContext(), PrepareEnterChatGroupActivity.class);
        intent.putExtra("aid", activity.aid);
        intent.putExtra("uid1", activity.uid1.uid);
        intent.putExtra("uid2", activity.uid2.uid);
        intent.putExtra("u1pic", activity.uid1.picPath);
        intent.putExtra("u2pic", activity.uid2.picPath);
        intent.putExtra("category", activity.category);
        getContext().startActivity(intent);
    }


    /**
     * Does nothing when no countdown exists. Because stopCountdown keeps the reference, a stopped
     * timer can be resumed here.
     */
    public void startCountdown(){
        if(countdown != null){
            countdown.start();
        }
    }

    public void stopCountdown(){
        if(countdown != null){
            countdown.stop();
        }
    }
}
