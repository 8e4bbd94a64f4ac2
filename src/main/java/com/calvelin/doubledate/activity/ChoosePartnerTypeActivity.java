/*
 * Lets the user choose a partner gender from four checkable views and a partner type from a grid
 * filled from the remote config, then returns both strings to the caller. The current values
 * arrive as launch extras and are kept in the gender and type fields. onBackPressed asks for
 * confirmation while either is still empty; otherwise it returns both on the launch intent.
 */
package com.calvelin.doubledate.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.GridView;

import com.calvelin.doubledate.ConfigManager;
import com.calvelin.doubledate.R;

import java.util.ArrayList;
import java.util.List;

public class ChoosePartnerTypeActivity extends BaseActivity {

    public static final String genderKey = "gender_string";

    public static final String typeKey = "type_string";

    public static void start(Activity activity, String genderString, String typeString, int requestCode) {

        Intent intent = new Intent(activity, ChoosePartnerTypeActivity.class);

        intent.putExtra(genderKey, genderString);
        intent.putExtra(typeKey, typeString);

        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same extras as start, but the result goes to the fragment's onActivityResult instead of the
     * activity's.
     */
    public static void startFromFragment(Fragment fragment, String genderString, String typeString, int requestCode) {

        Intent intent = new Intent(fragment.getActivity(), ChoosePartnerTypeActivity.class);

        intent.putExtra(genderKey, genderString);
        intent.putExtra(typeKey, typeString);

        fragment.startActivityForResult(intent, requestCode);
    }



    List<CheckedTextView> typeViews;

    List<String> partnerTypes;

    GridView gridView;

    String gender = null;

    String type = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_partner_type);

        gender = getIntent().getStringExtra(genderKey);
        type = getIntent().getStringExtra(typeKey);

        // load gender in UI

        typeViews = new ArrayList<CheckedTextView>();
        // The order of this list is fixed: male-male, female-female, male-female, other.
        typeViews.add((CheckedTextView) findViewById(R.id.male_male));
        typeViews.add((CheckedTextView) findViewById(R.id.female_female));
        typeViews.add((CheckedTextView) findViewById(R.id.male_female));
        typeViews.add((CheckedTextView) findViewById(R.id.other));

        gridView = (GridView) findViewById(R.id.gridview);

        //gender binding and setup
        View.OnClickListener genderClickListener = new PartnerTypeClickListener(this);

        for (CheckedTextView view : typeViews)
            view.setOnClickListener(genderClickListener);

        // Called once directly with a null view after binding, so the listener must accept null.
        // The type listener below is invoked the same way.
        genderClickListener.onClick(null);

        // partner types

        if (ConfigManager.getInstance().getConfig() != null)
            partnerTypes = ConfigManager.getInstance().getConfig().activityFind;

        // With no config, partnerTypes stays null and the grid gets no adapter.
        if (partnerTypes != null) {
            View.OnClickListener typeClickListener = new PartnerTypeSyncClickListener(this);
            gridView.setAdapter(new PartnerTypeAdapter(this, typeClickListener));
            typeClickListener.onClick(null);
        }

        findViewById(R.id.back_im).setOnClickListener(new ChoosePartnerTypeBackListener(this));

        findViewById(R.id.ok).setOnClickListener(new ChoosePartnerTypeNavListener(this));
    }

    @Override
    public void onBackPressed() {

        // Leaving with either choice empty asks for confirmation first. The message names gender
        // when gender is empty, otherwise it names type.
        if (TextUtils.isEmpty(gender) || TextUtils.isEmpty(type)) {
            DDAlertDialog dialog = new DDAlertDialog(this);
            dialog.setListener(new ChoosePartnerTypeExitDialogListener(this, dialog));

            String contentText = TextUtils.isEmpty(gender) ? "还没有选择玩伴性别, 确定离开吗?" : "还没有选择玩伴类型, 确定离开吗?";

            dialog.setTitleText("悄悄告诉你");
            dialog.setContentText(contentText);
            dialog.setButtonTexts("取消", "确定");
            dialog.show();
            return;

        }

        // Both values go back on the launch intent under the same keys that carried them in.
        getIntent().putExtra(genderKey, gender);
        getIntent().putExtra(typeKey, type);

        setResult(RESULT_OK, getIntent());
        finish();
    }


}
