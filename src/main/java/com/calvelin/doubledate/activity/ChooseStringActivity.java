/*
 * Lets the user pick strings from one of several option lists in the remote config, chosen by a
 * type code, and add new entries. It then returns the selection to the caller. start copies the
 * current selection into the launch intent together with the type and a maximum. onCreate resolves
 * the option list, merges in selected items missing from it, and hands the data to
 * ChooseStringAdapter. Added strings come back through onActivityResult, and leaving goes through
 * setResultAndFinish.
 */
package com.calvelin.doubledate.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.calvelin.doubledate.ConfigManager;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.ConfigBean;

import java.util.ArrayList;

public class ChooseStringActivity extends BaseActivity {

    /**
     * Request code this screen uses when it starts another screen for an added string.
     * onActivityResult accepts results only under this code.
     */
    public static final int requestCode = 520;

    public static final String extraTypeKey = "extra_type";

    public static final int typeNone = 0;

    /**
     * Type codes 5 to 11 pick the config list and the title in onCreate. typeNone leaves only a
     * working back button, and any other unlisted code shows an empty list.
     */
    public static final int typePersonality = 5;

    public static final int typeFootprint = 6;

    public static final int typeSport = 7;

    public static final int typeFood = 8;

    public static final int typeMovie = 9;

    public static final int typeWriter = 10;

    public static final int typeCartoon = 11;

    public static final String selectedKey = "extra_selected";

    public static final String maxSelectedKey = "extra_max_selected_num";

    /**
     * Used when the caller passes no maximum.
     */
    private static final int defaultMaxSelected = 3;

    private TextView titleView;

    private ListView listView;

    private int type;

    ArrayList<String> selected;

    ArrayList<String> options;

    int maxSelected;

    private ChooseStringAdapter adapter;

    private ConfigBean config;

    /**
     * selected must not be null, because addAll throws on null.
     */
    public static void start(Activity activity, int requestCode, ArrayList<String> selected, int maxSelected, int type) {

        Intent intent = new Intent(activity, ChooseStringActivity.class);

        intent.putExtra(extraTypeKey, type);

        ArrayList<String> copy = new ArrayList<String>();
        copy.addAll(selected);

        intent.putStringArrayListExtra(selectedKey, copy);
        intent.putExtra(maxSelectedKey, maxSelected);

        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * True only once a config and a type other than typeNone were found and the list was built.
     */
    boolean hasConfig = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.choose_strings_activity);

        config = ConfigManager.getInstance().getConfig();

        type = getIntent().getIntExtra(extraTypeKey, typeNone);
        selected = getIntent().getStringArrayListExtra(selectedKey);
        maxSelected = getIntent().getIntExtra(maxSelectedKey, defaultMaxSelected);

        // Without a config, or with typeNone, only the back button is wired, and the list, title
        // and adapter stay null.
        if (config == null || type == typeNone) {
            findViewById(R.id.back_im).setOnClickListener(new ChooseStringCancelListener(this));

            return;
        }

        titleView = (TextView) findViewById(R.id.title);
        listView = (ListView) findViewById(R.id.list);

        if (selected == null) {
            selected = new ArrayList<String>();
        }

        hasConfig = true;

        // options is the config's own list, not a copy, so the prepends below and any added string
        // also change that shared list.
        switch (type) {
        case typePersonality:
            titleView.setText("个性标签");
            options = config.personalHobby; // 个性标签
            break;
        case typeFootprint:
            titleView.setText("旅行足迹");
            options = config.interestTag.footprint; // 目的地足迹
            break;
        case typeSport:
            titleView.setText("喜欢的运动");
            options = config.interestTag.sport; // 喜欢的运动
            break;
        case typeFood:
            titleView.setText("喜欢的食物");
            options = config.interestTag.food; // 喜欢的食物
            break;
        case typeMovie:
            titleView.setText("喜欢的电影");
            options = config.interestTag.movie; // 喜欢的电影
            break;
        case typeWriter:
            titleView.setText("喜欢的作家");
            options = config.interestTag.writer; // 喜欢的作家
            break;
        case typeCartoon:
            titleView.setText("喜欢的动漫");
            options = config.interestTag.cartoon; // 喜欢的动漫
            break;
        default:
            break;
        }

        if (options == null) {
            options = new ArrayList<String>();
        }

        // Each selected item missing from the options is put at the front. With options [A, B],
        // selection [C] gives [C, A, B], and selection [C, D] gives [D, C, A, B].
        if (selected.size() > 0) {
            for (String selectedItem : selected) {
                if (!options.contains(selectedItem)) {
                    options.add(0, selectedItem); // 附加到options里面
                }
            }
        }

        // addView
        View addView = View.inflate(this, R.layout.choose_strings_add_item, null);
        addView.setOnClickListener(new ChooseStringAddListener(this));

        // The add row is a header, so ListView positions are offset by one from adapter positions.
        // It is added before setAdapter, as older ListView versions require.
        listView.addHeaderView(addView);

        adapter = new ChooseStringAdapter(this, this);
        listView.setAdapter(adapter);

        findViewById(R.id.back_im).setOnClickListener(new ChooseStringBackListener(this));

    }

    @Override
    public void onBackPressed() {
        // Back always returns RESULT_OK with the current selection, even on the no-config path.
        setResultAndFinish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == ChooseStringActivity.requestCode && data != null) {
            // A non-empty returned string goes to the front of the options. It is not added to
            // selected here.
            String addtional = data.getStringExtra("extra_STRING");

            if (!TextUtils.isEmpty(addtional)) {
                options.add(0, addtional);

                if (adapter != null)
                    adapter.notifyDataSetChanged();
            }
        }
    }

    final void setResultAndFinish() {
        // Returns the selection on the launch intent, under the same key it arrived with.
        getIntent().putStringArrayListExtra(selectedKey, selected);

        setResult(RESULT_OK, getIntent());
        finish();
    }

}
