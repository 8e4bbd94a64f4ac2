/*
 * Shows a successful official match for one group. It resolves group and match ids and finishes if
 * the group id is missing; otherwise it binds the two avatars, texts and buttons, then requests
 * the match group by group id and the match-join data by match id, each with its own callback. The
 * share button gets MatchSuccessDismissClick, and activity results go to the SignUpHelper.
 */
package com.calvelin.doubledate.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.match.group.MatchGroup;
import com.calvelin.doubledate.beans.match.join.MatchJoin;
import com.calvelin.doubledate.signup.SignUpHelper;
import com.calvelin.doubledate.manager.ApiRequestManager;

public class OfficialActivityMatchSuccessActivity extends BaseActivity {
    public static final String EXTRA_GROUP_ID = "group_id";
    public static final String EXTRA_MATCH_ID = "match_id";

    private String groupId;
    private String matchId;

    SimpleDraweeView head1View;
    SimpleDraweeView head2View;
    TextView percentageText;
    TextView reasonText;

    View taskCardButton;
    View continueButton;
    private View shareButton;

    MatchGroup matchGroup;
    MatchJoin matchJoin;

    SignUpHelper resultHandler;

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);

        setContentView(R.layout.activity_official_match_success);

        //group_id=1111&match_id=2222
        groupId = getIntent().getStringExtra(EXTRA_GROUP_ID);
        matchId = getIntent().getStringExtra(EXTRA_MATCH_ID);

        // When the group extra is empty, both ids come from the Uri, replacing any match id extra.
        if (TextUtils.isEmpty(groupId)) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                groupId = uri.getQueryParameter("group_id");
                matchId = uri.getQueryParameter("match_id");
            }
        }

        // Only groupId is required; matchId may still be null or empty and is passed on as it is.
        if (TextUtils.isEmpty(groupId)) {
            finish();
        } else {
            head1View = (SimpleDraweeView) findViewById(R.id.head1);
            head2View = (SimpleDraweeView) findViewById(R.id.head2);
            percentageText = (TextView) findViewById(R.id.percentage);
            reasonText = (TextView) findViewById(R.id.reason);

            taskCardButton = findViewById(R.id.task_card_btn);
            continueButton = findViewById(R.id.continue_btn);
            shareButton = findViewById(R.id.share);

            loadGroupData();

            shareButton.setOnClickListener(new MatchSuccessDismissClick(this));

            // Created only on the path that keeps the activity open; onActivityResult relies on
            // it.
            resultHandler = new SignUpHelper(this);
        }
    }

    private void loadGroupData() {
        ApiRequestManager.fetchMatchGroup(groupId, new MatchGroupCallback(this));
        ApiRequestManager.fetchMatchJoin(matchId, new MatchJoinSuccessCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Hands resultCode before requestCode to SignUpHelper, the same order the fail screen
        // uses.
        resultHandler.onActivityResult(resultCode, requestCode, data);
    }
}
