/*
 * Shows official activity cards in a single view type. Each card has a cover image on a video
 * view, up to eight participant avatars drawn from a comma-separated picPaths string, a count of
 * people still matching, and a title. Rows come from inflateItemView, which stores a holder as the
 * tag, and getView reuses any view that carries a tag. A tap on a card goes to a listener given
 * this adapter and the activity.
 */
package com.calvelin.doubledate.adapter;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.OfficialActivity;
import com.calvelin.doubledate.utils.ImageLoader;
import com.calvelin.doubledate.utils.ImageSize;
import com.calvelin.doubledate.views.DDVideoView;

import java.util.List;

/**
 * Description : 首页官方活动卡片adapter
 */
public class HomeOfficialActivityAdapter extends BaseAdapter{

    Activity activity;
    private List<OfficialActivity> activities;

    public HomeOfficialActivityAdapter(Activity activity, List<OfficialActivity> activities){
        this.activity = activity;
        this.activities = activities;
    }

    /**
     * Null is ignored and the previous list stays. The caller must notify to redraw.
     */
    public void setActivities(List<OfficialActivity> activities){
        if(activities!=null)
            this.activities = activities;
    }

    @Override
    public int getViewTypeCount(){
        return 1;
    }

    @Override
    public int getItemViewType(int position){
        return 0;
    }
    @Override
    public int getCount(){
        return activities.size();
    }

    @Override
    public Object getItem(int position){
        return getActivity(position);
    }

    public OfficialActivity getActivity(int position){
        // Returns null when there is no list at all.
        return activities == null ? null : activities.get(position);
    }

    @Override
    public long getItemId(int position){
        return position;
    }

    @Override
    public View getView(int position,View convertView,ViewGroup parent){
        // A view without a tag is inflated again, because the holder only ever comes from
        // inflateItemView.
        if(convertView == null || convertView.getTag() == null){
            convertView = inflateItemView(R.layout.item_home_list_video);
        }
        VideoViewHolder holder = (VideoViewHolder) convertView.getTag();
        OfficialActivity officialActivity = activities.get(position);
        // picPaths is a comma-separated list meant for eight avatar slots. If there are fewer
        // entries, the exception stops at the first missing index, so the remaining slots stay
        // empty after being cleared here.
        String[] photoStrings = officialActivity.picPaths.split(",");
        for(SimpleDraweeView photo : new SimpleDraweeView[]{holder.photo1,holder.photo2,holder.photo3,holder.photo4,holder.photo5,holder.photo6,holder.photo7,holder.photo8}){
            photo.setImageURI((Uri) null);
        }
        try{
            // Example: "a,b,c" loads slots 1 to 3, then index 3 throws and slots 4 to 8 stay
            // cleared. A null picPaths throws before this point, at split.
            ImageLoader.loadImage(holder.photo1,photoStrings[0],ImageSize.SIZE_LITTLE);
            ImageLoader.loadImage(holder.photo2,photoStrings[1],ImageSize.SIZE_LITTLE);
            ImageLoader.loadImage(holder.photo3,photoStrings[2],ImageSize.SIZE_LITTLE);
            ImageLoader.loadImage(holder.photo4,photoStrings[3],ImageSize.SIZE_LITTLE);
            ImageLoader.loadImage(holder.photo5,photoStrings[4],ImageSize.SIZE_LITTLE);
            ImageLoader.loadImage(holder.photo6,photoStrings[5],ImageSize.SIZE_LITTLE);
            ImageLoader.loadImage(holder.photo7,photoStrings[6],ImageSize.SIZE_LITTLE);
            ImageLoader.loadImage(holder.photo8,photoStrings[7],ImageSize.SIZE_LITTLE);
        }catch(Exception e){

        }
        // Example: 10 joined and 4 matched shows "6人正在匹配玩伴".
        holder.titleView.setText((officialActivity.joinNum - officialActivity.matchNum) + "人正在匹配玩伴");
        holder.descView.setText(officialActivity.title);

        holder.videoView.setImagePath(officialActivity.picPath);

        // A new listener is attached on every bind, so a recycled card opens the activity it
        // currently shows.
        convertView.setOnClickListener(new OfficialActivityClickListener(this,officialActivity));
        return convertView;
    }

    private View inflateItemView(int resId){
        // Inflated with no parent, and the holder is attached as the tag before the view is
        // returned.
        View itemView = View.inflate(activity,resId,null);
        VideoViewHolder holder = new VideoViewHolder();
        holder.videoView = (DDVideoView) itemView.findViewById(R.id.video);
        holder.photo1 = (SimpleDraweeView) itemView.findViewById(R.id.head1);
        holder.photo2 = (SimpleDraweeView) itemView.findViewById(R.id.head2);
        holder.photo3 = (SimpleDraweeView) itemView.findViewById(R.id.head3);
        holder.photo4 = (SimpleDraweeView) itemView.findViewById(R.id.head4);
        holder.photo5 = (SimpleDraweeView) itemView.findViewById(R.id.head5);
        holder.photo6 = (SimpleDraweeView) itemView.findViewById(R.id.head6);
        holder.photo7 = (SimpleDraweeView) itemView.findViewById(R.id.head7);
        holder.photo8 = (SimpleDraweeView) itemView.findViewById(R.id.head8);
        holder.titleView = (TextView) itemView.findViewById(R.id.match_people_text);
        holder.descView = (TextView) itemView.findViewById(R.id.title);
        itemView.setTag(holder);
        return itemView;
    }

}
