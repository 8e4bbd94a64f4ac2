/*
 * Lists match-join records in a RecyclerView for logged-in users and fetches them again on every
 * start. setup inflates the layout and attaches a MatchAdapter bound to this activity.
 * loadMatchData shows a blocking progress dialog and passes it to MatchLoadCallback along with the
 * ApiRequestManager request. formatDate converts server timestamps to a short date for display.
 */
package com.calvelin.doubledate.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.match.join.MatchJoin;
import com.calvelin.doubledate.manager.ApiRequestManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class MatchedPeopleActivity extends BaseActivity {
    public static final int STATUS_LOADING =0;
    public static final int STATUS_DONE = 1;
    RecyclerView recyclerView;
    ArrayList<MatchJoin> matchList;

    @Override
    protected boolean requiresLogin() {
        return true;
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        setContentView(R.layout.match_people_activity);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is attached before any data arrives.
        recyclerView.setAdapter(new MatchAdapter(this));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Running on every start means returning to the screen reloads the list and shows the
        // progress dialog again.
        loadMatchData();
    }

    private void loadMatchData() {
        // The dialog is not cancelable, so back cannot close it; it goes to MatchLoadCallback
        // together with the request.
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("正在加载数据...");
        dialog.setCancelable(false);
        dialog.show();
        ApiRequestManager.fetchMatchJoins(100, 0, new MatchLoadCallback(this, dialog));
    }

    /**
     * Converts a date string formatted as "yyyy-MM-dd hh:mm:ss" to "yyyy/MM/dd".
     *
     * @param created the date string to convert
     * @return the formatted date, or an empty string if it cannot be parsed
     */
    String formatDate(String created) {
        // Fresh formatters on each call keep instances out of shared use, since SimpleDateFormat
        // is not thread-safe. Both use the default locale and time zone, and only year, month and
        // day reach the output.
        SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");

        SimpleDateFormat output = new SimpleDateFormat("yyyy/MM/dd");
        Date d = null;
        try {
            // An unparsable string prints the stack trace and leaves d null, which yields an empty
            // string.
            d = input.parse(created);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return d != null ? output.format(d) : "";
    }
}
