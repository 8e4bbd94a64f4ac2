/*
 * Drives the whole create flow from a channel. The + button leads through the partner list into
 * CreateActivityActivity, where the test records a voice invite with a gallery cover, picks two
 * days, enters a place and a description, and publishes. It then checks the backend's first
 * activity in channel 1 and the first row of the channel's list. hold and tapDay send raw touch
 * events, because the record button needs a timed press and the calendar needs a position.
 */
package com.calvelin.doubledate;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.calvelin.doubledate.activity.ChooseDateActivity;
import com.calvelin.doubledate.activity.CreateActivityActivity;
import com.calvelin.doubledate.activity.CreateActivityLocationActivity;
import com.calvelin.doubledate.activity.FindChannelActivity;
import com.calvelin.doubledate.activity.MyDoublesActivity;
import com.calvelin.doubledate.activity.RecordVoiceActivity;
import com.calvelin.doubledate.views.TopTitleBarView;
import com.easemob.util.PathUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Browse a channel, create an activity there with its voice invite and cover. */
@RunWith(RobolectricTestRunner.class)
public class ActivityCreateTest {

    @Test
    public void channelPlusPublishesAnActivityShownFirstInTheSameCityTab() throws Exception {
        String a = Accounts.register("小红"), b = Accounts.register("小蓝");
        // The existing activity gives the channel list content to wait for before creation starts.
        Activities.publish(a, Activities.pair(a, b), "周末一起吃火锅");
        Host host = new Host();
        Accounts.startLoggedIn(host, a);
        Activity channel = host.start(new Intent(RuntimeEnvironment.getApplication(), FindChannelActivity.class)
                .putExtra("channel_id", "1").putExtra("title", "约饭").putExtra("channel_type", "activity"));
        Ui.until(host, () -> Host.texts(channel).containsAll(java.util.List.of("同城", "周末一起吃火锅")));

        // "+" -> the partner
        Ui.tap(channel, R.id.add);
        // The wait covers the partner list loading from the backend, not just the screen
        // appearing.
        Activity doubles = Ui.until(host, () -> host.top() instanceof MyDoublesActivity
                && ((ListView) host.top().findViewById(R.id.list)).getAdapter().getCount() > 0);
        ListView partners = doubles.findViewById(R.id.list);
        // Row 0 is b, the only partner pair made for a.
        partners.performItemClick(null, 0, 0);
        CreateActivityActivity create = (CreateActivityActivity) Ui.until(host, () -> host.top() instanceof CreateActivityActivity);

        // the voice invite: a cover from the gallery, a recording held over a second, saved
        Ui.tap(create, R.id.voice_invite_iv);
        Activity record = Ui.until(host, () -> host.top() instanceof RecordVoiceActivity);
        Ui.tap(record, R.id.photo);
        Ui.pick(1); // 从相册选择
        Ui.answerPicture(record); // the gallery
        Ui.answerPicture(record); // the crop
        // hold blocks the test thread for 1.5 s of real time.
        hold(record.findViewById(R.id.record_btn));
        Ui.tap(record, R.id.save);
        // The voice view becomes visible only after the saved recording and its cover reach the
        // create screen.
        Ui.until(host, () -> host.top() == create && create.findViewById(R.id.voice_view).getVisibility() == View.VISIBLE);

        // the dates: two days of next month
        Ui.tap(create, R.id.time_layout);
        Activity dates = Ui.until(host, () -> host.top() instanceof ChooseDateActivity);
        ViewGroup months = dates.findViewById(R.id.pick_date_view);
        // Child 1 is the month view being tapped, so at least two months must be laid out first.
        Ui.until(host, () -> months.getChildCount() > 1);
        // Both taps use the same column in week rows 3 and 4, so the two days are seven days
        // apart.
        tapDay(months.getChildAt(1), 3);
        tapDay(months.getChildAt(1), 4);
        // Choosing the second day closes the date screen without another tap.
        Ui.until(host, () -> host.top() == create);

        // the place, then the description
        Ui.tap(create, R.id.address_layout);
        Activity place = Ui.until(host, () -> host.top() instanceof CreateActivityLocationActivity);
        Ui.type(place, R.id.create_activity_location_address_et, "三里屯");
        Ui.tap(place, R.id.create_activity_location_finish_tv);
        Ui.until(host, () -> host.top() == create);
        Ui.type(create, R.id.additional_et, "周五晚上去吃烤鸭");

        ((TopTitleBarView) create.findViewById(R.id.top_bar)).getRightBtn().performClick();
        Ui.until(host, () -> host.top() == channel && Host.texts(channel).contains("周五晚上去吃烤鸭"));
        // The index is queried for the same channel and city that publish uses, and element 0 is
        // expected to be the new activity.
        JsonObject made = Accounts.post("/v3/activity/index", "channel_id", "1", "city", "北京市")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("周五晚上去吃烤鸭", made.get("detail").getAsString());
        JsonObject voice = made.getAsJsonObject("media"); // the recording, with the gallery picture as its cover
        // The whole activity JSON is the failure message, so a failing run shows what the backend
        // stored.
        assertTrue(made.toString(), !voice.get("mediaPath").getAsString().isEmpty() && !voice.get("coverPath").getAsString().isEmpty());
        // The channel list is nested: the pager, then the ptr_lv list, then its inner
        // android.R.id.list.
        ListView list = (ListView) channel.findViewById(R.id.pager).findViewById(R.id.ptr_lv).findViewById(android.R.id.list);
        // The first row after the headers must be the new activity.
        assertTrue(Host.texts(list.getChildAt(list.getHeaderViewsCount())).contains("周五晚上去吃烤鸭"));
    }

    /** Holds the record button for over a second while the microphone fills the recorder's file. */
    private static void hold(View button) throws Exception {
        // the recorder names its file "record" and the second it starts; Robolectric's recorder writes none
        long now = System.currentTimeMillis();
        for (long t = now; t < now + 5000; t += 1000) { // the next seconds, should the machine be slow
            // One name per second from now, with the same pattern the recorder uses, so the file
            // is there whichever second recording starts in.
            String name = "record" + new SimpleDateFormat("yyyyMMdd'T'HHmmss", Locale.US).format(new Date(t)) + ".amr";
            Files.write(new File(PathUtil.getInstance().getVoicePath(), name).toPath(), new byte[]{'#', '!', 'A', 'M', 'R', '\n', 1, 2});
        }
        long down = SystemClock.uptimeMillis();
        // Both events share the same down time; the up event is stamped 1500 ms later to match the
        // sleep.
        button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Sleeping blocks the thread, so the press lasts over a second on the real clock.
        Thread.sleep(1500);
        button.dispatchTouchEvent(MotionEvent.obtain(down, down + 1500, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    /** Taps the day in the given week row (0 = the first) and the middle column of a month view. */
    private static void tapDay(View month, int week) {
        float row = 44 * month.getResources().getDisplayMetrics().density; // a week row is 44dp high
        // The first week row sits two rows down, and y is the centre of the chosen row: with
        // density 1 and week 3, y = 44 * 5 + 22 = 242 px.
        float y = row * (2 + week) + row / 2, x = month.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        month.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Releasing 50 ms after the press makes the gesture a tap.
        month.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
