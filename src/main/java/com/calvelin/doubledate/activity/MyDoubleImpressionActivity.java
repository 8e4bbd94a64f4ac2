/*
 * Loads the current user's double impressions through ActivityApi into a ListView and switches
 * between that list and an empty view once results arrive. The content view starts hidden, so
 * nothing shows until showEmptyState is called. The two fit-height methods size the ListView to
 * the summed heights of its rows: one builds a row for every adapter position, the other measures
 * only the children already laid out. Both need adapter to be set before they run.
 */
package com.calvelin.doubledate.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.adapter.DoubleImpressionAdapter;
import com.calvelin.doubledate.manager.ActivityApi;

public class MyDoubleImpressionActivity extends BaseActivity {

    ListView listView;
    DoubleImpressionAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_double_impression);

        ImageButton backButton = (ImageButton) findViewById(R.id.back_im);
        backButton.setOnClickListener(new ImpressionBackClickListener(this));

        listView = (ListView) findViewById(R.id.double_impression_list_view);
        // The list area starts hidden; showEmptyState later shows either it or the empty view,
        // always hiding the other.
        findViewById(R.id.my_double_impression_content_view).setVisibility(View.GONE);
        loadImpressions();
    }

    public void showEmptyState(boolean show) {
        if (show) {
            findViewById(R.id.my_double_impression_content_view).setVisibility(View.GONE);
            findViewById(R.id.my_double_impression_empty_view).setVisibility(View.VISIBLE);
        }
        else {
            findViewById(R.id.my_double_impression_content_view).setVisibility(View.VISIBLE);
            findViewById(R.id.my_double_impression_empty_view).setVisibility(View.GONE);
        }
    }

    public void fitListHeight() {
        int totalHeight = 0;
        // Precondition: adapter must already be assigned, since it is not set in onCreate.
        int n = adapter.getCount();
        for(int i = 0; i < n; i++) {
            // A null convertView makes the adapter build a fresh row for each position, separate
            // from the rows the list itself shows.
            View child = adapter.getView(i, null, listView);
            // A MeasureSpec of 0 is UNSPECIFIED, so each row reports its natural height; rows of
            // 120, 80 and 120 px give a list height of 320.
            child.measure(0, 0);
            totalHeight += child.getMeasuredHeight();
        }
        ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
        // Width fills the parent while height becomes the fixed pixel sum, so the list no longer
        // scrolls on its own.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = totalHeight;
        listView.setLayoutParams(layoutParams);
    }

    public void fitListHeightToChildren() {
        int totalHeight = 0;
        int n = adapter.getCount();
        // The loop runs to the adapter count, but the heights come from the list's laid-out
        // children.
        for(int i = 0; i < n; i++) {
            View child = listView.getChildAt(i);
            // Children not laid out yet: leave the height unchanged
            if (child == null) {
                return;
            }
            child.measure(0, 0);
            totalHeight += child.getMeasuredHeight();
        }
        ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = totalHeight;
        listView.setLayoutParams(layoutParams);
    }

    private void loadImpressions() {
        // The callback is given this activity so it can reach the list and views above.
        ActivityApi.loadImpressions(DemoApplication.getAppContext(), 1, new ImpressionLoadCallback(this));
    }
}
