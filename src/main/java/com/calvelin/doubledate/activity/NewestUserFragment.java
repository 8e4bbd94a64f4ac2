/*
 * Shows a two-column grid of newest users for one category tab, with swipe-to-refresh and a scroll
 * listener. When the activity is created, it restores its category and uses the current city as
 * the location for the local tab. It then wires the list and sends the first id request for that
 * location, handled by NewestUserListCallback. The refresh, span, decoration and scroll helpers
 * are handed the fragment, whose package-private fields adapter, location, recyclerView, isLoading
 * and currentUser they can reach.
 */
package com.calvelin.doubledate.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.manager.ApiRequestManager;
import com.calvelin.doubledate.utils.AppUtils;
import com.calvelin.doubledate.utils.CacheUtils;

public class NewestUserFragment extends Fragment {

  private static final String FOOTER_TAG = "footer_view";
  private static final String CATEGORY_KEY = "category";

  NewestUserAdapter adapter;
  private String category;
  String location;
  RecyclerView recyclerView;
  boolean isLoading;
  User currentUser;

  /**
   * Must be called before onActivityCreated unless saved state supplies the category.
   * onActivityCreated calls category.equals, so a null category with no saved state throws a
   * NullPointerException.
   */
  public void setCategory(String category) {
    this.category = category;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Saved because a fragment the system recreates comes back through its no-argument constructor
    // and loses the value set by setCategory.
    outState.putString(CATEGORY_KEY, category);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.newest_user_fragment, container, false);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    if (category == null && savedInstanceState != null) {
      category = savedInstanceState.getString(CATEGORY_KEY);
    }
    // For the all tab, location stays null, and the same fetch is made with that null location.
    if (category.equals(NewestUserActivity.TAB_LOCAL)) {
      location = AppUtils.getCurrentCity();
    }

    recyclerView = (RecyclerView) getView().findViewById(R.id.list);

    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) getView().findViewById(R.id.refresh);
    swipeRefreshLayout.setOnRefreshListener(new NewestUserRefreshListener(this, swipeRefreshLayout));

    adapter = new NewestUserAdapter(this, null);
    GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
    // The lookup decides, per position, how many of the 2 columns an item spans.
    layoutManager.setSpanSizeLookup(new NewestUserSpanSizeLookup(this));
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(adapter);
    recyclerView.addItemDecoration(new NewestUserItemDecoration(this));
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    recyclerView.setOnScrollListener(new NewestUserScrollListener(this, layoutManager));
    // The request is sent only after adapter and recyclerView are assigned, so the callback finds
    // them set.
    ApiRequestManager.fetchIdListByCity(0, 20, location, new NewestUserListCallback(this));

    currentUser = CacheUtils.getUser(DemoApplication.getCurrentUserId());
  }


}
