/*
 * Base holder for join-list rows. bind stores the join and shows contentView only when the join
 * has text. It shows actionView unless the adapter's activity has a negative actionState, then
 * passes the join to the subclass's bindJoin. refresh is left to subclasses.
 */
package com.calvelin.doubledate.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.calvelin.doubledate.beans.activityjoin.ActivityJoinBase;
import com.calvelin.doubledate.views.BaseModelView;

/**
 * 活动加入的Holder的基类
 */
abstract class ActivityJoinHolder<T extends BaseModelView, TT extends ActivityJoinBase> {
    final JoinListAdapter host;

    public T modelView;
    public TextView contentView;
    public View actionView;

    public TT join;

    ActivityJoinHolder(JoinListAdapter adapter) {
        host = adapter;
    }

    /**
     * contentView must be set before the first bind because it is used without a null check;
     * actionView may stay null.
     */
    public void bind(TT join) {
        this.join = join;
        if (!TextUtils.isEmpty(this.join.content)) {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(this.join.content);
        } else {
            contentView.setVisibility(View.GONE);
        }
        if (actionView != null) {
            // For example, an actionState of -1 hides the action view in every row, and 0 shows
            // it.
            if (host.activity.actionState < 0) {
                actionView.setVisibility(View.GONE);
            } else {
                actionView.setVisibility(View.VISIBLE);
            }
        }
        // Runs last, after this.join is assigned, so a subclass can read join from its own
        // listeners.
        bindJoin(join);
    }

    public abstract void refresh();

    protected abstract void bindJoin(TT join);
}
