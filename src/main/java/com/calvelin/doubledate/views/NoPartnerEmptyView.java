/*
 * Builds an empty-state panel that inflates its own layout, wires the add-partner button and sets
 * its own visibility once, inside the constructor. It reads the cached contact list and the cached
 * current user. It shows itself only when a user is cached and the contact list is null or empty,
 * and is gone in every other case. Nothing in this class recomputes visibility later, so contacts
 * cached after construction do not change it.
 */
package com.calvelin.doubledate.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.beans.relationuser.RelationUser;
import com.calvelin.doubledate.utils.CacheUtils;

import java.util.ArrayList;
import java.util.List;

public class NoPartnerEmptyView extends RelativeLayout{
    final Context context;

    public NoPartnerEmptyView(Context context) {
        this(context, null);
    }

    public NoPartnerEmptyView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public NoPartnerEmptyView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        this.context = context;

        // Inflated with a null root, so the layout params are set by hand. MATCH_PARENT makes the
        // inner layout fill this RelativeLayout.
        View view = View.inflate(this.context, R.layout.no_partner_empty_view, null);
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(view);

        // Hide it if there are contacts
        List<RelationUser> contactList = CacheUtils.getContactList();
        // A null list counts as empty, so totalContactSize becomes 0 and the panel can still show.
        if (contactList == null) {
            contactList = new ArrayList<>();
        }
        int totalContactSize = contactList.size();

        findViewById(R.id.add_partner_btn).setOnClickListener(new AddPartnerClickListener(this));

        User user = CacheUtils.getUser(DemoApplication.getCurrentUserId());
        // A gender value of exactly 1 selects the first message text; any other value, including
        // 0, selects the second.
        if (user != null) {
            ((TextView)findViewById(R.id.empty_tv)).setText(user.gender ==  1 ? "你还没有玩伴哦\n快去拉个哥们做你玩伴吧" : "你还没有玩伴哦\n快去拉个闺蜜做你玩伴吧");

            if (totalContactSize <= 0) {
                setVisibility(VISIBLE);
            }
            else {
                setVisibility(GONE);
            }
        }
        else {
            // Without a cached user the panel stays hidden, however many contacts there are.
            setVisibility(GONE);
        }
    }
}
