/*
 * Shows two users of a Relation in two UserView children, plus each side's newest comment text.
 * Data comes directly through setData, or is loaded by id from the relation cache or the
 * home-activity cache through callbacks holding this view. When the relation lacks full user
 * objects, only the user ids are handed to the children. Click listeners are kept in fields and
 * attached to the user children through wrapper listeners.
 */
package com.calvelin.doubledate.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.beans.relation.Relation;
import com.calvelin.doubledate.cache.CacheManager;

public class DoubleView extends BaseModelView<Relation> {
    private static final int MODE_DEFAULT = 0;
    private static final int MODE_ALT = 1;
    private UserView user1View;
    private UserView user2View;
    SimpleClickListener user1ClickListener;
    SimpleClickListener user2ClickListener;
    private Relation relation;

    public DoubleView(Context context) {
        this(context, null, 0);
    }

    public DoubleView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public DoubleView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
    }

    @Override
    public void setData(Relation data) {
        if (data != null) {
            relation = data;
            if (relation.user1() != null && relation.user2() != null) {
                bindUsers(relation.user1(), relation.user2());
            } else {
                setData(relation.userId1, relation.userId2);
            }
            bindComments();
        }
    }

    public void setData(String userId1, String userId2) {
        // Children are looked up on every call rather than cached, so either binding path can run
        // first. A null id leaves that side's current content unchanged.
        user1View = (UserView) findViewById(R.id.user1);
        user2View = (UserView) findViewById(R.id.user2);

        if (userId1 != null) {
            user1View.setData(userId1);
        }
        if (userId2 != null) {
            user2View.setData(userId2);
        }
    }

    final void bindUsers(User user1, User user2) {
        user1View = (UserView) findViewById(R.id.user1);
        user2View = (UserView) findViewById(R.id.user2);

        if (user1 != null) {
            user1View.setData(user1);
        }
        if (user2 != null) {
            user2View.setData(user2);
        }
    }

    /**
     * Relies on relation having been set by setData(Relation). Each comment view is shown only
     * when its comment exists with non-empty content; otherwise it is hidden.
     */
    private void bindComments() {
        TextView comment1View = (TextView) findViewById(R.id.comment1);
        TextView comment2View = (TextView) findViewById(R.id.comment2);

        if (comment1View != null) {
            if (relation.newComment1 != null && !TextUtils.isEmpty(relation.newComment1.content)) {
                comment1View.setVisibility(VISIBLE);
                comment1View.setText(relation.newComment1.content);
            } else {
                comment1View.setVisibility(GONE);
            }
        }
        if (comment2View != null) {
            if (relation.newComment2 != null && !TextUtils.isEmpty(relation.newComment2.content)) {
                comment2View.setVisibility(VISIBLE);
                comment2View.setText(relation.newComment2.content);
            } else {
                comment2View.setVisibility(GONE);
            }
        }
    }

    /**
     * The wrapper is attached to the first user child only for a non-null listener. The listener
     * itself stays in user1ClickListener on this view.
     */
    public void setOnUser1clickListener(SimpleClickListener listener) {
        this.user1ClickListener = listener;
        if (listener != null) {
            findViewById(R.id.user1).setOnClickListener(new DoubleViewFirstClickListener(this));
        }
    }

    public void setOnUser2clickListener(SimpleClickListener listener) {
        this.user2ClickListener = listener;
        if (listener != null) {
            findViewById(R.id.user2).setOnClickListener(new DoubleViewSecondClickListener(this));
        }
    }

    /**
     * The listener goes straight to the child with id user1, which must be a UserView or this cast
     * throws.
     */
    public void setU1ProfileOnClickListener(final ProfileOnClickListener onClickListener) {
        ((UserView) findViewById(R.id.user1)).setProfileOnclickListener(onClickListener);
    }

    public void setU2ProfileOnClickListener(final ProfileOnClickListener onClickListener) {
        ((UserView) findViewById(R.id.user2)).setProfileOnclickListener(onClickListener);
    }

    public void setDataByRid(String rid) {
        // A null or empty id does nothing. Otherwise the cache loads the relation and hands it to
        // the callback, possibly after this method returns.
        if (!TextUtils.isEmpty(rid)) {
            CacheManager.getInstance().getRelationCache().load(rid, new RelationCallback(this));
        }
    }

    public void setDataByAid(String aid) {
        if (!TextUtils.isEmpty(aid)) {
            CacheManager.getInstance().getHomeActivityCache().load(aid, new HomeActivityCallback(this));
        }
    }
}
