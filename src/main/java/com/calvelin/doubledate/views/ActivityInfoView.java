/*
 * Shows one home activity: its linked double, detail text with highlighted hashtags, a month.day
 * date range, the city name plus address, and either a voice item over a cover image or the first
 * user's avatar. setData(HomeActivity) fills each bound child view that the layout provides.
 * setData(String) loads the activity through the cache and hands it to a callback object built
 * with this view. While the view is attached, a local broadcast receiver listens for voice
 * completion. The static currentPlayingId, the shared click listener and the download callback
 * link the voice item to playback and download state outside this view.
 */
package com.calvelin.doubledate.views;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.MediaFile;
import com.calvelin.doubledate.beans.RemoteFile;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.beans.homeactivity.HomeActivity;
import com.calvelin.doubledate.cache.CacheManager;
import com.calvelin.doubledate.city.DaoProvider;
import com.calvelin.doubledate.media.FileCallback;
import com.calvelin.doubledate.media.RemoteFileCache;
import com.calvelin.doubledate.utils.DateUtils2;
import com.calvelin.doubledate.utils.StringFormatUtils;

import java.util.Date;

/**
 * <h1>活动信息视图</h1>
 */
public class ActivityInfoView extends BaseModelView<HomeActivity> {

    /**
     * <h2>正在播放的语音的id</h2>
     */
    @Nullable
    public static String currentPlayingId;
    private static final String CODE_1 = "1";
    private static final String CODE_2 = "2";
    private static final String CODE_3 = "3";
    private static final String CODE_4 = "4";
    private static final String CODE_5 = "5";
    private static final String CODE_6 = "6";
    private static final String CODE_7 = "7";

    private TextView categoryView;
    private TextView additionalView;
    private TextView addressView;
    ActivityVoiceView voiceView;
    HomeActivity activity;
    private DoubleView doubleView;
    /**
     * Registered on attach and unregistered on detach, so it receives broadcasts only while the
     * view is in a window.
     */
    private BroadcastReceiver voiceCompleteReceiver = new VoiceCompleteReceiver(this);
    private TextView beginDateLabel;
    private TextView endDateLabel;
    private TextView dateFromView;
    private TextView dateToView;
    private TextView timeView;

    public ActivityInfoView(Context context) {
        this(context, null, 0);
    }

    public ActivityInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActivityInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs after super because the base constructor inflates the layout these lookups search;
        // an id missing from that layout leaves its field null, and setData checks each field for
        // null before using it.
        bindViews();
    }

    private void bindViews() {
        categoryView = (TextView) findViewById(R.id.category_tv);
        additionalView = (TextView) findViewById(R.id.additional_tv);
        addressView = (TextView) findViewById(R.id.address_tv);
        voiceView = (ActivityVoiceView) findViewById(R.id.voice_view);
        doubleView = (DoubleView) findViewById(R.id.double_view);
        dateFromView = (TextView) findViewById(R.id.date_from_tv);
        beginDateLabel = null;
        dateToView = (TextView) findViewById(R.id.date_to_tv);
        endDateLabel = null;
        timeView = (TextView) findViewById(R.id.time);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only local broadcasts with exactly this action string reach the receiver.
        IntentFilter filter = new IntentFilter("action_voice_complete");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(voiceCompleteReceiver,
                filter);

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the registration in onAttachedToWindow, so a detached view receives no
        // further voice-complete broadcasts.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(voiceCompleteReceiver);
    }

    @Override
    public void setData(HomeActivity activity) {
        // A null activity keeps whatever the view showed before.
        if (activity == null) return;
        this.activity = activity;
        // Every block below guards on its own child view, so a layout that lacks some of these ids
        // still works.
        if (doubleView != null && this.activity.doubleId != null) {
            doubleView.setDataByRid(this.activity.doubleId);
        }
        if (additionalView != null && this.activity.detail != null) {
            additionalView.setText(Html.fromHtml(StringFormatUtils.highlightHashtags(this.activity
                    .detail)));
        }
        // All date sections run only when both the begin and end strings are present.
        if (this.activity.beginDate != null && this.activity.endDate != null) {
            if (beginDateLabel != null && endDateLabel != null) {
                // Weekday labels appear only for spans of seven days or fewer; a ten-day span
                // hides both labels.
                long days = DateUtils2.daysBetween(this.activity.beginDate, this.activity.endDate);
                if (days > 7) {
                    beginDateLabel.setVisibility(View.GONE);
                    endDateLabel.setVisibility(View.GONE);
                } else {
                    beginDateLabel.setVisibility(View.VISIBLE);
                    endDateLabel.setVisibility(View.VISIBLE);
                    Date beginDate = DateUtils2.parseDate(this.activity.beginDate);
                    Date endDate = DateUtils2.parseDate(this.activity.endDate);
                    if (beginDate != null && endDate != null) {
                        int beginDateWeek = DateUtils2.getDayOfWeek(beginDate);
                        int endDateWeek = DateUtils2.getDayOfWeek(endDate);
                        String beginName = DateUtils2.getWeekdayName(beginDateWeek);
                        String endName = DateUtils2.getWeekdayName(endDateWeek);
                        beginDateLabel.setText("(" + beginName + ")");
                        endDateLabel.setText("(" + endName + ")");
                    }
                }
            }

            if (dateFromView != null && dateToView != null) {
                String begin = this.activity.beginDate;
                // Dates are split on hyphens into three parts, and Integer.valueOf drops leading
                // zeros, so month 03 and day 05 become 3.5. A string that does not split into
                // exactly three parts leaves the text unchanged, and a non-numeric part throws
                // NumberFormatException.
                String beginDates[] = begin.split("-");
                String end = this.activity.endDate;
                String endDates[] = end.split("-");
                if (beginDates.length == 3 && endDates.length == 3) {
                    String formatBegin = Integer.valueOf(beginDates[1]) + "." + Integer
                            .valueOf(beginDates[2]);
                    String formatEnd = Integer.valueOf(endDates[1]) + "." + Integer.valueOf
                            (endDates[2]);
                    dateFromView.setText(formatBegin);
                    dateToView.setText(formatEnd);
                }
            }

            // Same month.day formatting as above, joined into one range such as 3.5-3.12.
            if (timeView != null) {
                String begin = this.activity.beginDate;
                String beginDates[] = begin.split("-");
                String end = this.activity.endDate;
                String endDates[] = end.split("-");
                if (beginDates.length == 3 && endDates.length == 3) {
                    String formatBegin = Integer.valueOf(beginDates[1]) + "." + Integer
                            .valueOf(beginDates[2]);
                    String formatEnd = Integer.valueOf(endDates[1]) + "." + Integer.valueOf
                            (endDates[2]);
                    timeView.setText(formatBegin + "-" + formatEnd);
                }
            }
        }

        // 无论是否有头像，都显示地址；有无voice决定是否显示voice
        if (addressView != null) {
            // Both the city and the address are needed; the city value is turned into a display
            // name through the city DAO, and without both fields the row is hidden.
            if (this.activity.city != null && this.activity.address != null) {
                addressView.setVisibility(View.VISIBLE);
                String cityName = DaoProvider.getCityDao().findNickName(this.activity
                        .city);
                addressView.setText(cityName + " " + this.activity.address);
            }else{
                addressView.setVisibility(View.GONE);
            }
        }

        if (voiceView != null) {
            MediaFile mediaFile = this.activity.media;
            // Without media, the voice overlay is hidden and the cover shows the first user's
            // avatar when that user exists.
            if (mediaFile == null) {
                // 没有语音时显示user1的头像
                User mine = this.activity.relation().user1();
                if (mine != null) {
                    String myAvatarUrl = mine.picPath;
                    voiceView.loadCoverUrl(myAvatarUrl);
                }
                voiceView.setVoiceViewVisibility(View.GONE);
                // Clears any voice click handler left by an earlier setData call, so tapping does
                // nothing for an activity without media.
                voiceView.setOnClickListener(null);
            } else {
                // 显示语音信息
                voiceView.setVoiceViewVisibility(View.VISIBLE);
                RemoteFile remoteFile = RemoteFile.getRemoteFileByMedia(mediaFile);
                // Play state comes from the static id shared by all instances; only the view whose
                // media id matches it shows as playing.
                if (currentPlayingId != null && currentPlayingId.equals(mediaFile.id)) {
                    // 播放中
                    voiceView.setPlay(true);
                } else {
                    // 没播放
                    voiceView.setPlay(false);
                }
                // While this file is still downloading, calling download with the listener is how
                // this view receives progress; otherwise the progress is reset to 0 and the
                // listener is detached, so no stale progress reaches the view.
                if (RemoteFileCache.getInstance().isDownloading(remoteFile)) {
                    // 回调接收进度
                    RemoteFileCache.getInstance().download(remoteFile, downloadListener);
                } else {
                    voiceView.setProgress(0);
                    // 取消回调
                    RemoteFileCache.getInstance().detachCallback(downloadListener);
                }
                voiceView.loadCoverUrl(mediaFile.coverPath);
                // 添加点击事件
                voiceView.setOnClickListener(voiceClickListener);
            }
        }
    }

    /**
     * One listener and one callback instance per view, reused across setData calls, so
     * detachCallback removes the same object that download was given.
     */
    private View.OnClickListener voiceClickListener = new MediaDownloadClickListener(this);
    FileCallback downloadListener = new OssDownloadCallback(this);

    /**
     * <h2>根据rid对视图进行数据设置</h2>
     * <p/>
     * 方法内部实现对HomeActivity的缓存。
     *
     * @param rid HomeActivity#rid
     */
    public void setData(String rid) {
        // The activity is delivered to a callback object that holds this view, not returned here.
        CacheManager.getInstance().getHomeActivityCache().load(rid, new ActivityInfoCallback(this));
    }

    @Override
    protected int getDefaultId() {
        // Layout that the base constructor inflates when the XML attributes name none.
        return R.layout.channel_activity_view;
    }
}
