/*
 * A login-only list of related users read from CacheUtils, with a search box, in one of two modes
 * chosen by the intent. Show mode adds a header with an add-contact entry; choose mode is opened
 * with startActivityForResult. Each resume reloads the list from the cache and registers a local
 * broadcast receiver for "notify_contact_changed", and each pause unregisters it, so changes
 * arrive only while the screen is in front. The search watcher, clear button, item click and touch
 * listeners are all handed this activity and can reach its package-private fields.
 */
package com.calvelin.doubledate.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.adapter.ContactAdapter;
import com.calvelin.doubledate.beans.relationuser.RelationUser;
import com.calvelin.doubledate.utils.CacheUtils;
import com.calvelin.doubledate.views.TopTitleBarView;

import java.util.ArrayList;
import java.util.List;

public class MyDoublesActivity extends BaseActivity {

  /**
   * Values for EXTRA_TYPE. A missing or empty type falls back to TYPE_SHOW in setup.
   */
  public static final String TYPE_SHOW = "show";
  public static final String TYPE_CHOOSE = "choose";

  public static final String EXTRA_TYPE = "type";
  public static final String EXTRA_TITLE = "title";
  public static final String EXTRA_USER = "user";

  EditText queryEdit;
  ImageButton clearButton;
  // The contact list data.
  private List<RelationUser> relationUsers;
  private ListView listView;
  ContactAdapter adapter;
  private LinearLayout addContactView;
  private InputMethodManager inputMethodManager;

  String type;
  /**
   * Set in setup to true only when the type equals TYPE_SHOW. It decides whether the add-contact
   * header is added to the list.
   */
  boolean showMode = true;

  /**
   * One instance is created with the activity, so the same object is registered in onResume and
   * unregistered in onPause. LocalBroadcastManager needs that same object to unregister.
   */
  private BroadcastReceiver contactChangedReceiver = new ContactChangedReceiver(this);

  @Override protected boolean requiresLogin() {
    return true;
  }

  /**
   * r is the request code passed to startActivityForResult, so the chosen result returns to the
   * caller's onActivityResult with that code.
   */
  public static void start(Activity activity, String type, String title, int r) {
    Intent i = new Intent(activity, MyDoublesActivity.class);
    i.putExtra(EXTRA_TYPE, type);
    i.putExtra(EXTRA_TITLE, title);
    activity.startActivityForResult(i, r);
  }

  /**
   * Opens in show mode with a null title, so setup uses the default title. It uses request code 0.
   */
  public static void start(Activity activity) {
    start(activity, TYPE_SHOW, null, 0);
  }

  @Override protected void setup(Bundle savedInstanceState) {
    setContentView(R.layout.contact_drawer);
    type = getIntent().getStringExtra(EXTRA_TYPE);
    if (TextUtils.isEmpty(type)) {
      type = TYPE_SHOW;
    }

    String title = getIntent().getStringExtra(EXTRA_TITLE);
    title = TextUtils.isEmpty(title) ? "我的玩伴" : title;
    // For example, type "choose" gives showMode false, so no header is added, and the back button
    // style is changed below.
    showMode = TYPE_SHOW.equals(type);

    TopTitleBarView topBar = (TopTitleBarView) findViewById(R.id.top_bar);
    topBar.setTitle(title);
    if (TYPE_CHOOSE.equals(type)) {
      topBar.setBackBtnStyle(0);
    }

    listView = (ListView) findViewById(R.id.list);
    queryEdit = (EditText) findViewById(R.id.query);
    clearButton = (ImageButton) findViewById(R.id.search_clear);

    queryEdit.addTextChangedListener(new SearchTextWatcher(this));

    clearButton.setOnClickListener(new ClearSearchClickListener(this));

    inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

    if (showMode) {
      View headerView =
          LayoutInflater.from(this).inflate(R.layout.contact_header, null);
      addContactView = (LinearLayout) headerView.findViewById(R.id.add_contact);
      addContactView.setOnClickListener(new FriendAddClickListener(this));
      // The header is added here, before refreshContacts first sets the adapter in onResume. Older
      // ListView versions require addHeaderView to come before setAdapter.
      listView.addHeaderView(headerView);
    }
    listView.setOnItemClickListener(new DoublesItemClickListener(this));
    // Touches on the list go through a listener that has access to hideKeyboard.
    listView.setOnTouchListener(new DismissKeyboardTouchListener(this));
  }

  /**
   * Re-reads the cache on every call. The first call creates the adapter, and later calls hand it
   * the new list and notify it. An empty list shows the guide view and wires its add button; a
   * non-empty list hides the guide view.
   */
  public void refreshContacts() {
    loadContacts();
    if (adapter == null) {
      adapter = new ContactAdapter(this, R.layout.item_contact, relationUsers);
      listView.setAdapter(adapter);
    } else {
      adapter.setData(relationUsers);
      adapter.notifyDataSetChanged();
    }
    if (relationUsers != null && relationUsers.size() > 0) {
      findViewById(R.id.guide_view).setVisibility(View.GONE);
    } else {
      findViewById(R.id.guide_view).setVisibility(View.VISIBLE);
      findViewById(R.id.guide_add_content).setOnClickListener(new AddContactClickListener(this));
    }
  }

  /**
   * relationUsers is never left null, so the adapter and the size check always get a list.
   */
  private void loadContacts() {
    relationUsers = CacheUtils.getContactList();
    if (relationUsers == null) {
      relationUsers = new ArrayList<>();
    }
  }

  /**
   * Hides the keyboard only when the window's soft input mode is not already the hidden state and
   * some view has focus. The hide call needs that view's window token.
   */
  final void hideKeyboard() {
    if (getWindow().getAttributes().softInputMode !=
        WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
      if (getCurrentFocus() != null)
        inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

  }

  @Override
  public void onResume() {
    super.onResume();
    // The list is reloaded before the receiver is registered, so changes made while the screen was
    // paused are still picked up.
    refreshContacts();

    LocalBroadcastManager.getInstance(this)
        .registerReceiver(contactChangedReceiver, new IntentFilter("notify_contact_changed"));
  }

  @Override
  public void onPause() {
    super.onPause();
    LocalBroadcastManager.getInstance(this).unregisterReceiver(contactChangedReceiver);
  }

}
