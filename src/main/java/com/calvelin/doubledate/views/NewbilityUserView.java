/*
 * Shows a horizontal list of users with a week-range label and click targets for "more" and an
 * empty state. inflateFrom builds the view from a layout resource. setup then binds the child
 * views once, attaches the listeners and adapter, and starts a fetch whose callback holds this
 * view.
 */
package com.calvelin.doubledate.views;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.manager.ApiRequestManager;
import com.calvelin.doubledate.utils.DateUtils2;

import java.util.ArrayList;

public class NewbilityUserView extends LinearLayout {

    private TextView weekdayView = null;
    private TextView moreView = null;
    RecyclerView userList = null;
    View emptyView = null;
    NewbilityUserAdapter adapter = null;

    public NewbilityUserView(Context context) {
        super(context);
    }

    public NewbilityUserView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewbilityUserView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NewbilityUserView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    /**
     * The root element of the inflated layout must be this class or the cast throws
     * ClassCastException; with a null parent, attaching the returned view is left to the caller.
     */
    public static NewbilityUserView inflateFrom(Activity activity) {
        NewbilityUserView retval = (NewbilityUserView) View.inflate(activity, R.layout.find_newbility_user_view, null);
        return retval;
    }

    public void setup() {
        // Each lookup is guarded by a null check, so repeated setup calls neither rebind listeners
        // nor create a second adapter; it also means the week label is set only on the first call.
        if (weekdayView == null) {
            weekdayView = (TextView) findViewById(R.id.weekday);
            weekdayView.setText(DateUtils2.getWeekRange());
        }

        if (moreView == null) {
            moreView = (TextView) findViewById(R.id.recommend_user_more);
            moreView.setOnClickListener(new MoreClickListener(this));
        }

        if (userList == null) {
            userList = (RecyclerView) findViewById(R.id.recommend_user_list);
        }

        if (emptyView == null) {
            emptyView = findViewById(R.id.recommend_user_empty);
            emptyView.setOnClickListener(new EmptyClickListener(this));
        }

        // This block reads userList, so it must stay after the list lookup above; the adapter
        // starts with an empty list that the fetch callback can fill.
        if (adapter == null) {
            adapter = new NewbilityUserAdapter(NewbilityUserView.this, new ArrayList<>());
            userList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            userList.setAdapter(adapter);
        }

        // Unlike the one-time bindings above, the fetch runs on every setup call, with the view
        // passed to its callback.
        ApiRequestManager.fetchNewbilityUsers(5, 0, 0, new RecommendUsersCallback(NewbilityUserView.this));
    }

}
