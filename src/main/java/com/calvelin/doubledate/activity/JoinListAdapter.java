/*
 * Adapts JoinListActivity.joinList, a mix of double joins (ActivityJoinBasic) and single joins
 * (ActivitySingleJoin), to list rows of six view types. getItemViewType picks a type from the
 * join's class, its status and, for status 1, the cached relation. getView inflates the matching
 * layout and holder subclass only once per row view, wires the shared child views, calls refresh,
 * and on every call rebinds the holder to the item at that position. The adapter reads joinList
 * directly, so notifyDataSetChanged must follow any change to it.
 */
package com.calvelin.doubledate.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.activityjoin.ActivityJoinBase;
import com.calvelin.doubledate.beans.activityjoin.ActivityJoinBasic;
import com.calvelin.doubledate.beans.activityjoin.ActivitySingleJoin;
import com.calvelin.doubledate.utils.CacheUtils;
import com.calvelin.doubledate.views.BaseModelView;

class JoinListAdapter extends BaseAdapter {
    /**
     * Names for the view-type numbers. getItemViewType and getView use the bare numbers 0 to 5
     * instead.
     */
    private static final int TYPE_FAIL = 2;
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_SINGLE_FAIL = 5;
    private static final int TYPE_SINGLE_NORMAL = 3;
    private static final int TYPE_SINGLE_SUCCESS = 4;
    private static final int TYPE_SUCCESS = 1;
    final JoinListActivity activity;

    JoinListAdapter(JoinListActivity paramJoinListActivity) {
        this.activity = paramJoinListActivity;
    }

    @Override
    public int getCount() {
        return this.activity.joinList.size();
    }

    @Override
    public Object getItem(int paramInt) {
        return this.activity.joinList.get(paramInt);
    }

    @Override
    public long getItemId(int paramInt) {
        // Double joins use their numeric id and single joins its negation, so a double and a
        // single both with id "42" get 42 and -42. A non-numeric id, or any other item, falls back
        // to the position.
        try {
            Object item = getItem(paramInt);
            if ((item != null) && ((item instanceof ActivityJoinBasic)))
                return Long.parseLong(((ActivityJoinBasic) item).id);
            if ((item != null) && ((item instanceof ActivitySingleJoin))) {
                // single joins use negative ids to stay apart from double joins
                return -Long.parseLong(((ActivitySingleJoin) item).id);
            }
        } catch (NumberFormatException e) {
        }
        return paramInt;
    }

    @Override
    public int getItemViewType(int paramInt) {
        // Single joins always map to 3. A double join maps to its status, except that status 1
        // becomes 1 or 4 depending on the relation's isVirtual flag. The result must stay within
        // 0..5 because getViewTypeCount returns 6.
        int type = 0;
        Object item = getItem(paramInt);
        if ((item != null) && ((item instanceof ActivityJoinBasic))) {
            type = ((ActivityJoinBasic) item).status;
            if (type == 1) {
                // The relation is dereferenced without a null check, so it must already be cached
                // for this doubleId.
                if (CacheUtils.getRelation(((ActivityJoinBasic) item).doubleId).isVirtual == 0)
                    type = 1;
                else
                    type = 4;
            }
        } else if ((item != null) && ((item instanceof ActivitySingleJoin))) {
            type = 3;
        }
        return type;
    }

    @Override
    public int getViewTypeCount() {
        return 6;
    }

    @Override
    public View getView(int paramInt,
                        View paramView, ViewGroup paramViewGroup) {
        int viewType = getItemViewType(paramInt);
        ActivityJoinHolder holder;
        // ListView recycles views only within the same type, so a tagged view already holds the
        // matching holder. A view without a tag is rebuilt.
        if ((paramView != null) && (paramView.getTag() != null)) {
            holder = (ActivityJoinHolder) paramView.getTag();
        } else {
            View itemView;
            switch (viewType) {
                // Types 1 and 4 share one holder class and differ only in layout.
                case 1:
                case 4: {
                    int layoutId = viewType == 1 ? R.layout.activity_join_list_item_success
                            : R.layout.activity_join_list_item_single_success;
                    itemView = View.inflate(this.activity, layoutId, null);
                    GroupActionHolder groupActionHolder = new GroupActionHolder(this);
                    groupActionHolder.chatButton = itemView.findViewById(R.id.phone_btn);
                    groupActionHolder.phoneButton = itemView.findViewById(R.id.enter_group_btn);
                    holder = groupActionHolder;
                    break;
                }
                case 2: {
                    itemView = View.inflate(this.activity, R.layout.activity_join_list_item_fail, null);
                    GroupChatHolder groupChatHolder = new GroupChatHolder(this);
                    groupChatHolder.button = itemView.findViewById(R.id.reply_btn);
                    holder = groupChatHolder;
                    break;
                }
                case 3: {
                    itemView = View.inflate(this.activity, R.layout.activity_join_list_item_single_normal, null);
                    SingleNormalHolder singleNormalHolder = new SingleNormalHolder(this);
                    holder = singleNormalHolder;
                    singleNormalHolder.replyButton = ((TextView) itemView.findViewById(R.id.reply_btn));
                    singleNormalHolder.agreeButton = ((TextView) itemView.findViewById(R.id.agree_btn));
                    break;
                }
                case 5: {
                    itemView = View.inflate(this.activity, R.layout.activity_join_list_item_single_fail, null);
                    SingleFailHolder singleFailHolder = new SingleFailHolder(this);
                    holder = singleFailHolder;
                    singleFailHolder.replyButton = ((TextView) itemView.findViewById(R.id.reply_btn));
                    break;
                }
                // Type 0, and any type not listed above, gets the normal layout with reply and
                // agree buttons.
                default: {
                    itemView = View.inflate(this.activity, R.layout.activity_join_list_item_normal, null);
                    AgreeActivityHolder agreeActivityHolder = new AgreeActivityHolder(this);
                    agreeActivityHolder.button = itemView.findViewById(R.id.reply_btn);
                    agreeActivityHolder.joinButton = itemView.findViewById(R.id.agree_btn);
                    holder = agreeActivityHolder;
                    break;
                }
            }
            // These three ids are looked up in every layout, whichever holder was built.
            holder.modelView = ((BaseModelView) itemView.findViewById(R.id.double_view));
            holder.contentView = ((TextView) itemView.findViewById(R.id.content));
            holder.actionView = itemView.findViewById(R.id.mask);
            // refresh must run after the buttons are assigned above. SingleFailHolder and
            // SingleNormalHolder skip a null button in refresh, so calling it earlier would leave
            // the buttons without listeners.
            holder.refresh();
            itemView.setTag(holder);
            paramView = itemView;
        }
        // Every call rebinds the holder, whether the view was recycled or not. A null entry leaves
        // the old content in place.
        ActivityJoinBase item = (ActivityJoinBase) getItem(paramInt);
        if (item != null)
            holder.bind(item);
        return paramView;
    }
}
