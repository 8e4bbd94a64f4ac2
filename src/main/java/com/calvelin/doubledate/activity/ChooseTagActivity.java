/*
 * Lets the user pick activity tags from a tag view and returns them as one space-joined string. A
 * caller passes the current selection and an optional title object through start. onCreate splits
 * the string into selectedTags, chooses where the tags come from, and checks the views whose text
 * is already selected. onBackPressed turns selectedTags back into a string and finishes with
 * RESULT_OK, or with RESULT_CANCELED when nothing is selected.
 */
package com.calvelin.doubledate.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;

import com.calvelin.doubledate.ConfigManager;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.ConfigBean;
import com.calvelin.doubledate.views.MultipleTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 选择标签界面
 */
public class ChooseTagActivity extends BaseActivity {

    private MultipleTextView tagView;

    private List<String> activityTags;
    public static final String TAG_STRING_EXTRA = "tag_string";
    /**
     * Package-private. onBackPressed builds the result only from this list, not from the checked
     * states of the views.
     */
    List<String> selectedTags;

    private String selectedTagString = null;


    /**
     * Both start methods put the same two extras. The title goes under the literal key
     * "activity_title", which onCreate reads back.
     */
    public static void start(Activity context, String selectedTagString, ConfigBean.ActivityTitle activityTitle,
                             int requestCode) {
        Intent intent = new Intent(context, ChooseTagActivity.class);
        intent.putExtra(TAG_STRING_EXTRA, selectedTagString);
        intent.putExtra("activity_title", activityTitle);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Works like the Activity overload, except that the fragment's onActivityResult receives the
     * result.
     */
    public static void start(Fragment fragment, String selectedTagString, ConfigBean.ActivityTitle activityTitle,
                             int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), ChooseTagActivity.class);
        intent.putExtra(TAG_STRING_EXTRA, selectedTagString);
        intent.putExtra("activity_title", activityTitle);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_tag);

        selectedTagString = getIntent().getStringExtra(TAG_STRING_EXTRA);
        selectedTags = new ArrayList<String>();
        if (!TextUtils.isEmpty(selectedTagString)) {
            // Splits on single spaces, so "a b" gives [a, b]. A double space adds an empty tag,
            // and split drops trailing empty parts.
            selectedTags.addAll(0, Arrays.asList(selectedTagString.split(" ")));
        }

        ConfigBean.ActivityTitle activityTitle = getIntent().getParcelableExtra("activity_title");
        // Tags from the title object take priority. Otherwise the global config is used, and
        // activityTags stays null when neither source is available.
        if (null != activityTitle && null != activityTitle.activityTag) {
            activityTags = activityTitle.activityTag;
        } else if (null != ConfigManager.getInstance().getConfig()) {
            activityTags = ConfigManager.getInstance().getConfig().activityTag;
        }
        tagView = (MultipleTextView) findViewById(R.id.tags);
        tagView.setTextViews(activityTags, 0, new ChooseTagItemClickListener(this));
        // Checks each CheckedTextView child whose text is in selectedTags and unchecks the rest,
        // so a reopened screen shows the earlier selection.
        for (int i = 0; i < tagView.getChildCount(); i++) {
            View mView = tagView.getChildAt(i);
            if (null != mView && mView instanceof CheckedTextView) {
                if (selectedTags.contains(((CheckedTextView) mView).getText().toString())) {
                    ((CheckedTextView) mView).setChecked(true);
                } else {
                    ((CheckedTextView) mView).setChecked(false);
                }
            }
        }

        findViewById(R.id.back_im).setOnClickListener(new ChooseTagBackListener(this));
        findViewById(R.id.ok).setOnClickListener(new ChooseTagNavListener(this));
    }


    @Override
    public void onBackPressed() {
        // Rebuilds the string from scratch. For selectedTags [a, b] the loop gives "a b ", and the
        // substring below cuts the trailing space to leave "a b".
        selectedTagString = "";
        if (selectedTags != null && selectedTags.size() > 0) {
            for (String str : selectedTags) {
                selectedTagString += str + " ";
            }
        }

        if (!TextUtils.isEmpty(selectedTagString)) {
            selectedTagString = selectedTagString.substring(0, selectedTagString.length() - 1);
            // The launching intent is reused as the result, with its tag extra overwritten by the
            // new string.
            getIntent().putExtra(TAG_STRING_EXTRA, selectedTagString);
            setResult(RESULT_OK, getIntent());
            finish();
        } else {
            // An empty selection is reported as cancelled and carries no intent.
            setResult(RESULT_CANCELED);
            finish();
        }

    }
}
