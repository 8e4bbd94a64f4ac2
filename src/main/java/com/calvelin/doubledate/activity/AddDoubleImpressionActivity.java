/*
 * Lets the user add a text impression to a double record whose id arrives as the "rid" extra.
 * onCreate wires the views and loads existing impressions through ApiClient into
 * ImpressionsCallback. The add button submits the typed text, and addImpression posts it to
 * ActivityApi under the "double" item type. A user's first submission goes through a confirmation
 * dialog, and the flag recording that it was shown is kept in AppPreferences.
 */
package com.calvelin.doubledate.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.api.ApiClient;
import com.calvelin.doubledate.config.AppPreferences;
import com.calvelin.doubledate.manager.ActivityApi;
import com.calvelin.doubledate.views.ImpressionListener;
import com.calvelin.doubledate.views.MultipleTextView;

import java.util.ArrayList;

public class AddDoubleImpressionActivity extends BaseActivity implements
        View.OnClickListener {

    private String recordId;

    private TextView cancelView;
    private TextView addView;
    EditText commentEdit;
    ImageView clearButton;
    static final String[] IMPRESSION_TEXTS = {"两只美食家，又称吃货，俗称饭桶", "两只都爱运动", "两只可爱的逗比", "两只满满的摇滚风",
            "一只话痨，一只慢热", "两只冒险家", "两只满满的二次元", "两只半句不离创业的青年", "两只自拍控"};
    ArrayList<String> impressions;

    MultipleTextView impressionView;

    public static void start(Activity context, String recordId) {
        Intent intent = new Intent(context, AddDoubleImpressionActivity.class);
        intent.putExtra("rid", recordId);
        context.startActivity(intent);
    }

    public static void startForResult(Activity context, String recordId, int reqCode) {
        Intent intent = new Intent(context, AddDoubleImpressionActivity.class);
        intent.putExtra("rid", recordId);
        context.startActivityForResult(intent, reqCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_double_impression);

        if (getIntent() != null) {
            recordId = getIntent().getStringExtra("rid");
        }
        // Without a record id nothing is wired, so no views get listeners and nothing is loaded.
        if (recordId == null) {
            return;
        }

        cancelView = (TextView) findViewById(R.id.cancel);
        cancelView.setOnClickListener(this);

        addView = (TextView) findViewById(R.id.add);
        addView.setOnClickListener(this);

        commentEdit = (EditText) findViewById(R.id.add_comment_et);
        clearButton = (ImageView) findViewById(R.id.et_clear);
        clearButton.setOnClickListener(this);
        impressionView = (MultipleTextView) findViewById(R.id.add_impression_view);

        // Watches the text as it is typed; ImpressionTextWatcher holds this activity.
        commentEdit.addTextChangedListener(new ImpressionTextWatcher(this));

        impressions = new ArrayList<>();

        ApiClient.getInstance().getDoubleService().getImpressions(recordId, new ImpressionsCallback(this));
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity, then back() sets RESULT_CANCELED; the cancel button also
        // routes here, so both exits report cancelled.
        super.onBackPressed();
        back();
    }

    private void back() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                onBackPressed();
                break;
            case R.id.add:
                submitImpression();
                break;
            case R.id.et_clear:
                commentEdit.setText("");
                break;
            default:
                break;
        }
    }

    ImpressionListener impressionListener = new ImpressionListenerImpl(this);

    void addImpression(String imp) {
        // A null impression is ignored; the server result goes to AddImpressionCallback.
        if (imp == null) {
            return;
        }
        ActivityApi.addImpression("double", recordId, imp, new AddImpressionCallback(this));
    }

    private void submitImpression() {
        String imp = commentEdit.getText().toString().trim();
        // Input that is empty or only whitespace submits nothing.
        if (TextUtils.isEmpty(imp)) {
            return;
        }
        // The key includes the current user id, so each user sees the dialog once. The flag is
        // cleared before the dialog shows, so a cancelled dialog still counts as seen.
        if (AppPreferences.getInstance(this).getBoolean(
                "first_add_double_impression_" + DemoApplication.getCurrentUserId(), true)) {
            AppPreferences.getInstance(this).putBoolean("first_add_double_impression_" + DemoApplication.getCurrentUserId(), false);
            DDAlertDialog dialog = new DDAlertDialog(this);
            dialog.setListener(new AddImpressionDialogListener(this, dialog, imp));
            dialog.setTitleText("添加印象");
            dialog.setContentText("该印象将在Double动态中被所有小伙伴看到哦，确定添加吗？");
            dialog.setButtonTexts("取消", "确定");
            dialog.show();
        } else {
            addImpression(imp);
        }
    }
}
