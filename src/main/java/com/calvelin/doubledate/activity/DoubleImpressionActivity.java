/*
 * Shows the impressions recorded for one relation. It reads the relation id from the launch
 * intent, binds the cached relation to the header view, then fetches the impression strings and
 * hands them to the multi-text view. Tapping the header opens the double space screen, and tapping
 * add opens the add screen for a result. A RESULT_OK reply to that request reloads the list from
 * the server.
 */
package com.calvelin.doubledate.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.relation.Relation;
import com.calvelin.doubledate.manager.ActivityApi;
import com.calvelin.doubledate.utils.ClickThrottle;
import com.calvelin.doubledate.utils.CacheUtils;
import com.calvelin.doubledate.views.DoubleView;
import com.calvelin.doubledate.views.MultipleTextView;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class DoubleImpressionActivity extends BaseActivity implements View.OnClickListener {

    public static boolean isShowing = false;

    /**
     * Request code passed to the add screen and matched in onActivityResult; any other code is
     * ignored there.
     */
    private static final int REQUEST_ADD_IMPRESSION = 123;

    private String relationId;

    MultipleTextView impressionView;
    ArrayList<String> impressionList;
    LinearLayout impressionLayout;
    LinearLayout emptyView;
    private TextView addImpressionButton;

    public static void start(Activity activity, String rid) {
        Intent i = new Intent(activity, DoubleImpressionActivity.class);
        // The "rid" key must match the one onCreate reads back.
        i.putExtra("rid", rid);
        activity.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_double_impression);

        ((ImageButton) findViewById(R.id.back_im)).setOnClickListener(this);

        if (getIntent() != null) {
            relationId = getIntent().getStringExtra("rid");
        }

        // Returning here skips every other lookup and listener, so only the back button works and
        // impressionView and the other view fields stay null.
        if (TextUtils.isEmpty(relationId)) {
            return;
        }

        impressionLayout = (LinearLayout) findViewById(R.id.impression_ll);
        emptyView = (LinearLayout) findViewById(R.id.empty_view);
        DoubleView doubleSpaceView = (DoubleView) findViewById(R.id.double_view);
        doubleSpaceView.setOnClickListener(this);
        impressionView = (MultipleTextView) findViewById(R.id.impression_view);

        addImpressionButton = (TextView) findViewById(R.id.add_impression);
        addImpressionButton.setOnClickListener(this);

        // Loading runs only when the relation is in the local cache; otherwise the header stays
        // unbound and nothing is fetched.
        Relation relation = CacheUtils.getRelation(relationId);
        if (relation != null) {
            doubleSpaceView.setData(relation);
            impressionView.setEmptyText("暂无Double印象");
            loadImpressions();
        }
    }

    private void loadImpressions() {
        ActivityApi.getImpressions("double", relationId, new Callback() {
            @Override
            public void success(Object response, Response response2) {
                // The callback is untyped, so only an ArrayList response is taken as the list of
                // impression strings. Any other shape, or a failure, leaves the view as it was,
                // showing the empty text set in onCreate.
                if (response instanceof ArrayList) {
                    impressionList = (ArrayList<String>) response;
                    impressionView.setTexts(impressionList);
                }
            }

            @Override
            public void failure(RetrofitError error) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_im:
                finish();
                break;
            case R.id.double_view:
                DoubleSpaceActivity.start(this, relationId);
                break;
            case R.id.add_impression:
                // The throttle keeps a fast double tap from opening the add screen twice.
                if(!ClickThrottle.isDoubleClick()) {
                    AddDoubleImpressionActivity.startForResult(this, relationId, REQUEST_ADD_IMPRESSION);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled add, keeps the current list without
        // a reload.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ADD_IMPRESSION:
                    loadImpressions();
                    break;
            }
        }
    }
}
