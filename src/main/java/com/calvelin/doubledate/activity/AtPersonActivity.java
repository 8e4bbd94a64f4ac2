/*
 * Lets the user pick a person from the members of the relations whose ids arrive in the launching
 * intent. Each resume clears the shared userIds list and rebuilds it. A relation found in
 * CacheUtils adds its two user ids, and the ids missing from the cache are joined into one
 * comma-separated string for a single ApiRequestManager.fetchRelations call, answered by
 * AtPersonRelationCallback. The adapter is bound to the same list, so every rebuild ends with
 * notifyDataSetChanged. Search typing, the clear button, item clicks, list touches and the cancel
 * button each get a listener object that is given this activity.
 */
package com.calvelin.doubledate.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.adapter.AtPersonAdapter;
import com.calvelin.doubledate.beans.relation.Relation;
import com.calvelin.doubledate.manager.ApiRequestManager;
import com.calvelin.doubledate.utils.CacheUtils;

import java.util.ArrayList;
import java.util.List;

public class AtPersonActivity extends BaseActivity {
    public static final String EXTRA_NAME                = "extra_name";
    private static final String EXTRA_DOUBLE_IDS_LIST    = "extra_double_ids_list";
    /**
     * Same list instance the adapter is built on; it holds two entries per cached relation, in the
     * order the relation ids were passed.
     */
    List<String>                userIds;
    EditText                    queryInput;
    ImageButton                 clearButton;
    InputMethodManager          inputMethodManager;
    AtPersonAdapter             adapter;
    private List<String>        doubleIds;
    private ListView            listView;

    /**
     * Starts the picker for a result, so the caller receives it in onActivityResult under
     * requestCode.
     */
    public static void start(Activity activity, ArrayList<String> doubleIds, int requestCode) {
        Intent intent = new Intent(activity, AtPersonActivity.class);
        intent.putStringArrayListExtra(EXTRA_DOUBLE_IDS_LIST, doubleIds);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_at_person);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getIntent() != null) {
            // If the extra is missing, doubleIds stays null and loadDoubleUsers adds nothing.
            doubleIds = getIntent().getStringArrayListExtra(EXTRA_DOUBLE_IDS_LIST);
        }
        listView = (ListView) findViewById(R.id.list);
        queryInput = (EditText) findViewById(R.id.query);
        clearButton = (ImageButton) findViewById(R.id.search_clear);

        queryInput.addTextChangedListener(new AtPersonSearchTextWatcher(this));
        clearButton.setOnClickListener(new AtPersonClearSearchClickListener(this));

        userIds = new ArrayList<String>();
        adapter = new AtPersonAdapter(this, R.layout.item_at_person, userIds);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new SearchItemClickListener(this));
        listView.setOnTouchListener(new AtPersonHideKeyboardListener(this));
        findViewById(R.id.cancel).setOnClickListener(new AtPersonBackClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume; userIds is cleared first and the list is rebuilt each time.
        userIds.clear();
        loadDoubleUsers();
    }

    /**
     * Example: ids [r1, r2] with only r1 cached give userIds [r1.userId1, r1.userId2] and the
     * request string "r2,", with its trailing comma kept.
     */
    private void loadDoubleUsers() {
        StringBuilder builder = new StringBuilder();
        if (this.doubleIds != null) {
            for (String doubleId : doubleIds) {
                Relation relation = CacheUtils.getRelation(doubleId);
                if (relation != null) {
                    userIds.add(relation.userId1);
                    userIds.add(relation.userId2);
                } else {
                    builder.append(doubleId).append(",");
                }
            }
            // relations missing from the cache are fetched in one request
            String relationIds = builder.toString();
            if (relationIds.length() > 0) {
                ApiRequestManager.fetchRelations(relationIds, new AtPersonRelationCallback(this));
            }
            // Only cached members are shown at this point; relations fetched over the network
            // reach the list through the callback.
            adapter.setNames(userIds);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Skips hiding when the window's whole softInputMode value equals SOFT_INPUT_STATE_HIDDEN, and
     * needs a focused view to supply the window token.
     */
    final void hideKeyboard() {
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null) inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                                                                      InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
