/*
 * Screen that sets its layout in setup, wires each control to a small listener class and starts
 * loading phone contacts through ContactLoader. A Double-number search goes from the editor
 * listener to searchContact, which checks the text, hides the keyboard and sends the request;
 * showSearchResult then fills in or hides the result row. Sharing to WeChat goes through
 * shareWithType, and the activity's own onClick handles only the back button.
 */
package com.calvelin.doubledate.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.adapter.RegisteredContactAdapter;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.manager.ApiRequestManager;
import com.calvelin.doubledate.manager.ContactLoader;
import com.calvelin.doubledate.manager.UserContact;
import com.calvelin.doubledate.utils.ImageLoader;
import com.calvelin.doubledate.utils.ImageSize;
import com.calvelin.doubledate.utils.ToastUtils;
import com.calvelin.doubledate.utils.ShareUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加玩伴: find a user by Double number, see the phone contacts already registered, invite phone
 * contacts or WeChat friends.
 */
public class AddContactActivity extends BaseActivity implements View.OnClickListener {

    EditText searchEdit;
    View searchResultLayout;
    User searchedUser;
    View contactsContainer;
    ListView contactListView;
    TextView contactTitleView;
    List<UserContact> contacts;
    RegisteredContactAdapter contactAdapter;
    ArrayList<ContactLoader.Item> contactItems;
    /** Phone contacts not yet on the app, to invite by SMS. */
    ArrayList<ContactLoader.Item> partnerInfo = new ArrayList<ContactLoader.Item>();

    /** Shares the app: type 0 to a WeChat friend, 1 to the WeChat moments. */
    static void shareWithType(AddContactActivity activity, int type) {
        // Any type other than 1, not only 0, shares to a WeChat friend.
        if (type == 1) {
            ShareUtils.getInstance().shareToFriendCircle();
        } else {
            ShareUtils.getInstance().shareToWechat();
        }
    }

    @Override
    protected boolean requiresLogin() {
        return true;
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_contact);
        findViewById(R.id.back_im).setOnClickListener(this);
        searchEdit = (EditText) findViewById(R.id.search_double_number_et);
        searchEdit.setOnEditorActionListener(new AddContactEditorListener(this));
        searchResultLayout = findViewById(R.id.search_result_rl);
        // The result row stays hidden until a search finds a user.
        searchResultLayout.setVisibility(View.GONE);
        contactsContainer = findViewById(R.id.registered_user_view);
        contactListView = (ListView) findViewById(R.id.registered_lv);
        contactTitleView = (TextView) findViewById(R.id.registered_user_card_title);
        findViewById(R.id.invite_item_btn).setOnClickListener(new InviteClickListener(this));
        findViewById(R.id.wechat_add).setOnClickListener(new AddContactWechatShareListener(this));
        // Contacts start loading as soon as the screen is set up; ContactLoadCallback receives the
        // result.
        ContactLoader.getInstance().load(new ContactLoadCallback(this));
    }

    void searchContact() {
        // The input is trimmed, so "  123 " is searched as "123", and input made only of spaces
        // counts as empty.
        String key = searchEdit.getText().toString().trim();
        if (TextUtils.isEmpty(key)) {
            ToastUtils.showToast(this, "请输入Double号", Toast.LENGTH_SHORT);
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden before the request, so the result row is not covered when it
        // appears.
        imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
        // The trimmed text is sent with ApiRequestManager.fetchTagIds; AddContactCallback receives
        // the answer.
        ApiRequestManager.fetchTagIds(key, new AddContactCallback(this));
    }

    void showSearchResult(User user) {
        // A null user hides any earlier result and shows a toast saying no such user exists.
        if (user == null) {
            searchResultLayout.setVisibility(View.GONE);
            ToastUtils.showToast(this, "没有该用户哦！", Toast.LENGTH_SHORT);
            return;
        }
        searchResultLayout.setVisibility(View.VISIBLE);
        View avatar = searchResultLayout.findViewById(R.id.avatar);
        // The avatar and the name are filled in only when the layout's views have the expected
        // types; otherwise they are skipped.
        if (avatar instanceof SimpleDraweeView) {
            ImageLoader.display((SimpleDraweeView) avatar, user.picPath, ImageSize.SIZE_LITTLE);
        }
        View name = searchResultLayout.findViewById(R.id.nickname);
        if (name instanceof TextView) {
            ((TextView) name).setText(user.nickname);
        }
        // Each result replaces the row's listener, so a tap always opens the latest user.
        searchResultLayout.setOnClickListener(new AddContactProfileClickListener(this, user));
    }

    /** The WeChat friend option of the share dialog (type 0). */
    void onShareResult(int type) {
        // Any type is forwarded unchanged to shareWithType.
        shareWithType(this, type);
    }

    @Override
    public void onClick(View v) {
        // Only the back button uses this listener; the other controls have listeners of their own.
        if (v.getId() == R.id.back_im) {
            finish();
        }
    }

}
