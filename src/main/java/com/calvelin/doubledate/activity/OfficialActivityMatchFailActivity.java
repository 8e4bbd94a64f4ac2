/*
 * Shows the options offered after a failed official match for one group. It resolves the group id
 * and finishes if there is none; otherwise it binds its prompt views and requests both the
 * activity detail and the match-join data, each with its own callback. On every onStart it hides
 * the profile prompt once completeness reaches 100 and the verification prompt once the cached
 * user's schoolVerify equals 2, and otherwise attaches click handlers. Activity results go to the
 * SignUpHelper created in setup.
 */
package com.calvelin.doubledate.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.match.join.MatchJoin;
import com.calvelin.doubledate.signup.SignUpHelper;
import com.calvelin.doubledate.manager.ApiRequestManager;
import com.calvelin.doubledate.utils.AppUtils;
import com.calvelin.doubledate.utils.CacheUtils;

public class OfficialActivityMatchFailActivity extends BaseActivity {
    public static final String EXTRA_GROUP_ID = "group_id";
    private String groupId;

    private View fillInfoView;
    private View verifyInfoView;

    View payJoinView;
    private TextView infoHint;

    SignUpHelper resultHandler;

    MatchJoin matchJoin;

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);

        setContentView(R.layout.activity_official_match_fail);
        groupId = getIntent().getStringExtra(EXTRA_GROUP_ID);
        // The Uri fallback reads the match_id query parameter, not group_id, into groupId.
        if (TextUtils.isEmpty(groupId)) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                groupId = uri.getQueryParameter("match_id");
            }
        }
        if (TextUtils.isEmpty(groupId)) {
            finish();
        } else {
            resultHandler = new SignUpHelper(this);

            fillInfoView = findViewById(R.id.fill_user_info);
            verifyInfoView = findViewById(R.id.verify_info);
            payJoinView = findViewById(R.id.pay_join);
            infoHint = (TextView) findViewById(R.id.info_hint);
            loadMatchData();
        }
    }

    private void loadMatchData() {
        ApiRequestManager.fetchOfficialActivityDetail(groupId, new OfficialMatchFailCallback(this));
        ApiRequestManager.fetchMatchJoin(groupId, new MatchJoinCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        resultHandler.onActivityResult(resultCode, requestCode, data);
    }

    @Override
    protected void onStart() {
        super.onStart();
        int completeness = AppUtils.getProfileCompleteness();
        if (completeness >= 100) {
            fillInfoView.setVisibility(View.GONE);
        } else {
            // Shows the label followed by the bare number with no percent sign, so 75 appears as
            // the label then 75.
            infoHint.setText("当前资料完成度" + completeness);
            fillInfoView.setOnClickListener(new FailActivityProfileClick(this));
        }

        // Only schoolVerify equal to 2 hides the prompt; any other value keeps it visible and
        // clickable.
        boolean info = CacheUtils.getUser(DemoApplication.getCurrentUserId()).schoolVerify == 2;
        if (info) {
            verifyInfoView.setVisibility(View.GONE);
        } else {
            verifyInfoView.setOnClickListener(new FailActivityVerifyClick(this));
        }
    }
}
