/*
 * A two-tab pager of newest users: "同城" for the local city and "全部" for all, each tab a
 * NewestUserFragment given its category. onCreate binds the pager adapter and indicator first.
 * setupTabs then fills the package-private fragments list and titles, and notifies both. The pager
 * adapter is handed this activity, so it can reach those fields.
 */
package com.calvelin.doubledate.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.widget.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class NewestUserActivity extends BaseActivity {

    public static final String TAB_LOCAL = "同城";
    public static final String TAB_ALL = "全部";
    private NewestUserFragment localFragment;
    private NewestUserFragment allFragment;
    private ViewPager viewPager;
    private TabPageIndicator tabIndicator;
    private NewestUserPagerAdapter pagerAdapter;

    List<Fragment> fragments = new ArrayList<>();
    String[] titles = {TAB_LOCAL, TAB_ALL};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newest_user_activity);
        viewPager = (ViewPager) findViewById(R.id.pager);
        tabIndicator = (TabPageIndicator) findViewById(R.id.indicator);

        pagerAdapter = new NewestUserPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Keeps one page on each side alive, so with two tabs both fragments stay created.
        viewPager.setOffscreenPageLimit(1);
        tabIndicator.setViewPager(viewPager);

        setupTabs();
    }

    private void setupTabs() {
        localFragment = new NewestUserFragment();
        localFragment.setCategory(TAB_LOCAL);

        allFragment = new NewestUserFragment();
        allFragment.setCategory(TAB_ALL);

        // Clearing first keeps a repeated call from adding duplicate fragments.
        fragments.clear();
        fragments.add(localFragment);
        fragments.add(allFragment);

        titles = new String[]{TAB_LOCAL, TAB_ALL};

        // Both notifications are needed: the adapter for the pages, the indicator for the tab
        // labels.
        pagerAdapter.notifyDataSetChanged();
        tabIndicator.notifyDataSetChanged();
    }
}
