/*
 * Shows the matching checklist for one activity: a profile-completeness row and a question row.
 * The activity id comes from the arguments bundle in onActivityCreated, where the views are also
 * bound. onStart refreshes the rows and requests the unread count with MatchProgressCallback,
 * passing along the remaining completeness.
 */
package com.calvelin.doubledate.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.manager.ApiRequestManager;
import com.calvelin.doubledate.utils.AppUtils;

public class OfficialActivityMatchFragmentInfo extends OfficialActivityMatchFragmentBase {
    protected String activityId;

    private ImageView fillIcon;
    ImageView questionIcon;

    private TextView fillHint;
    TextView questionHint;

    private View fillUserInfoView;
    View questionView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout_* attributes are ignored.
        return inflater.inflate(R.layout.fragment_official_match_info, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The arguments bundle must be set before attachment, or this call throws.
        activityId = getArguments().getString(OfficialActivityMatchActivity.EXTRA_OFFICIAL_ACTIVITY);

        if (getView() == null) {
            throw new RuntimeException("view is null!");
        }

        fillIcon = (ImageView) getView().findViewById(R.id.fill_icon);
        questionIcon = (ImageView) getView().findViewById(R.id.question_icon);

        fillHint = (TextView) getView().findViewById(R.id.fill_hint);
        questionHint = (TextView) getView().findViewById(R.id.question_hint);

        fillUserInfoView = getView().findViewById(R.id.fill_user_info);
        questionView = getView().findViewById(R.id.question);
    }

    @Override
    public void onStart() {
        super.onStart();
        updateFillProgress();
    }

    private void updateFillProgress() {
        // Percentage still needed to reach 60: a completeness of 45 gives 15 and a hint containing
        // 15%; at 60 or more the value is zero or negative and the row shows as done.
        int completeness = 60 - AppUtils.getProfileCompleteness();
        // setOnClickListener makes the view clickable again, so it must run before
        // setClickable(false) below or a completed row would stay tappable.
        fillUserInfoView.setOnClickListener(new MatchInfoSettingsClick(this));
        if (completeness > 0) {
            fillHint.setText(String.format("还需要补充%d%%资料", completeness));
        } else {
            fillIcon.setImageResource(R.drawable.icon_match_done);
            fillHint.setText("已完成");

            fillUserInfoView.setClickable(false);
        }

        questionView.setOnClickListener(new MatchInfoQuestionClick(this));

        // completeness may be zero or negative here and is passed on unchanged.
        ApiRequestManager.fetchUnreadCount(activityId, new MatchProgressCallback(this, completeness));
    }

    /**
     * No-op: this fragment ignores the activity's loading and percentage notifications.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void showPercentage() {

    }
}
