/*
 * Backs a list of home-feed rows, each stored as a string: either the marker "recommend_partner"
 * or activity data that UserUtils.parseHomeActivity turns into a HomeActivity. getItemViewType
 * sorts rows into three types. getView either hands back the one RecommendUserView built in the
 * constructor or binds a card row, parsing the row's string again on each bind. setItems replaces
 * the list, setData appends to a copy of it, and two flags set before binding hide the tag view
 * and the double view.
 */
package com.calvelin.doubledate.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvelin.doubledate.R;
import com.google.gson.Gson;
import com.calvelin.doubledate.beans.homeactivity.HomeActivity;
import com.calvelin.doubledate.utils.CacheUtils;
import com.calvelin.doubledate.utils.DateUtils2;
import com.calvelin.doubledate.utils.DDLog;
import com.calvelin.doubledate.utils.UserUtils;
import com.calvelin.doubledate.views.ActivityInfoView;
import com.calvelin.doubledate.views.DoubleView;
import com.calvelin.doubledate.views.HomeActivityLayout;
import com.calvelin.doubledate.views.RecommendUserView;
import com.calvelin.doubledate.views.like.CardLikeView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HomeLoadImageAdapter extends BaseAdapter {


    /**
     * Used in getView to get the LayoutInflater system service, and the context the recommendation
     * view is inflated from.
     */
    Activity context;
    private List<String> items;
    private boolean showTagView = false;
    private boolean showDoubleView = true;
    /**
     * A single shared row, created and told to load once in the constructor, then returned for
     * every recommend_partner position.
     */
    public RecommendUserView recommendUserView;

    /**
     * ListView needs every value getItemViewType returns to lie between 0 and this count minus
     * one; types 0, 1 and 2 are used, so a new type means raising this number.
     */
    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // 2 for the recommend_partner marker, 1 when the parsed title is a substring of the fixed
        // text below (so a title holding only part of that text also counts), 0 otherwise.
        int type = 0;
        try {
            String json = (String) getItem(position);
            HomeActivity history = null;
            if ("recommend_partner".equals(json)) {
                type = 2;
            } else {
                history = UserUtils.parseHomeActivity(json);
                // getView applies the same title test to decide whether the tag view stays
                // visible.
                if (history.title != null && "就想线上聊聊天 两只小白求结伴，求勾搭".contains(history.title)) {
                    type = 1;
                }
            }

        } catch (NullPointerException e) {
            // unparseable entries fall back to the default view type
        }

        return type;
    }

    public void setShowTagView(boolean show) {
        showTagView = show;
    }

    public void setShowDoubleView(boolean show) {
        showDoubleView = show;
    }

    public HomeLoadImageAdapter(Activity context, List<String> history) {
        this.context = context;
        this.items = history;
        // Built and started once per adapter, so every recommend row shows this same view and
        // whatever it has loaded.
        recommendUserView = RecommendUserView.inflateFrom(context);
        recommendUserView.loadRecommendations();
    }

    /**
     * A null list is ignored. The list is kept by reference and notifyDataSetChanged is not sent,
     * so the caller must send it.
     */
    public void setItems(List<String> items) {
        if (null != items)
            this.items = items;
    }

    /**
     * Adds the given activities (of the older bean form) after the rows shown: a cached activity
     * becomes a row holding its id (the row reads the full activity from the cache), any other
     * one a row holding it as JSON. A null list is ignored.
     */
    public void setData(List<com.calvelin.doubledate.beans.HomeActivity> activities) {
        if (activities == null) {
            return;
        }
        // Copying leaves the list given to the constructor or setItems unchanged. Example: rows
        // ["a"] plus a cached activity with aid "42" and an uncached one give ["a", "42", that
        // activity's JSON].
        List<String> rows = new ArrayList<String>(items);
        Gson gson = new Gson();
        for (com.calvelin.doubledate.beans.HomeActivity activity : activities) {
            rows.add(CacheUtils.getHomeActivity(activity.aid) != null ? activity.aid : gson.toJson(activity));
        }
        this.items = rows;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {

        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the position and not the activity when
        // the list changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // ListView hands back only a view of the same type, so a non-null view here is the shared
        // recommend view itself.
        if (getItemViewType(position) == 2) {
            if(view == null) {
                view = recommendUserView;
            }
            return view;
        }

        ActivityViewHolder viewHolder;
        // A view without a holder tag is not treated as a card, so a fresh card row is inflated
        // instead.
        if (view != null && view.getTag() != null) {
            viewHolder = (ActivityViewHolder) view.getTag();
        } else {
            viewHolder = new ActivityViewHolder();
            view = inflater.inflate(R.layout.row_home_chatroom_new,
                    parent, false);
            viewHolder.infoView = (ActivityInfoView)view.findViewById(R.id.activity_info_view);
            viewHolder.doubleView = (DoubleView) view.findViewById(R.id.double_view);
            viewHolder.browseLayout = view.findViewById(R.id.browse_ll);
            viewHolder.likeView = (CardLikeView<HomeActivity>) view.findViewById(R.id.like);
            viewHolder.commentView = view.findViewById(R.id.comment);
            viewHolder.browseCountView = (TextView) view.findViewById(R.id.browse_count);
            viewHolder.commentCountView = (TextView) view.findViewById(R.id.comment_count);
            viewHolder.timeView = (TextView) view.findViewById(R.id.time);

            view.setTag(viewHolder);
        }

        // Every bind parses the JSON again.
        final HomeActivity history = UserUtils.parseHomeActivity(items.get(position));
        viewHolder.infoView.setData(history);
        viewHolder.commentCountView.setText("" + history.commentNum);
        viewHolder.browseCountView.setText("" + history.browseNum);
        viewHolder.doubleView.setData(history.relation());

        // When the date can't be parsed, the text is cleared so a recycled row does not keep the
        // previous card's time.
        Date createdAt = DateUtils2.parseDateTime(history.createdAt);
        if (createdAt != null) {
            Long historyTime = createdAt.getTime();
            Long currentTime = System.currentTimeMillis();

            String sTime = DateUtils2
                    .formatRelativeTime(historyTime, currentTime);
            viewHolder.timeView.setText(sTime + "发布");
        } else {
            viewHolder.timeView.setText("");
        }

        viewHolder.likeView.setData(history);
        // Listeners are made anew on every bind, so each one holds this row's activity and not the
        // one from the view's earlier use.
        viewHolder.likeView.setOnLikeListener(new LikeClickListener(this, history));

        DDLog.debug("dev","Pos:"+position);

        // Only when the inflated root is a HomeActivityLayout: it is sized to the list's current
        // height and reset on each bind.
        if (view instanceof HomeActivityLayout) {
            ((HomeActivityLayout) view).setSize(0, parent.getHeight());
            ((HomeActivityLayout) view).reset();
        }

        // The comment button and the whole card both use CardClickListener; the extra true
        // argument is the only difference between the two.
        viewHolder.commentView.setOnClickListener(new CardClickListener(this, history, position, true));

        view.findViewById(R.id.card).setOnClickListener(new CardClickListener(this,history,position));

        viewHolder.doubleView.setOnClickListener(new DoubleClickListener(this, history));

        // The tag view is hidden unless setShowTagView(true) was called or the title passes the
        // same test as view type 1.
        if (!showTagView && !(history.title != null && "就想线上聊聊天 两只小白求结伴，求勾搭".contains(history.title))) {
            viewHolder.infoView.findViewById(R.id.tag_view).setVisibility(View.GONE);
        }
        if (!showDoubleView) {
            view.findViewById(R.id.double_view).setVisibility(View.GONE);
        }
        return view;
    }

}
