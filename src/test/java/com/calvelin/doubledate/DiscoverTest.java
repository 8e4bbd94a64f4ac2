/*
 * Drives the logged-out app through the Discover tab and the doubles timeline with Robolectric.
 * Each test first puts data on the backend through Accounts, Photos and Doubles, such as users, a
 * liked photo or a double, and only then builds a fresh Host. Each test waits on texts and screen
 * classes through Ui.until rather than on fixed times, because the lists load asynchronously.
 * openDiscover is the shared start for the hub tests, and liked gives a user something the ranking
 * and the channel feed can list.
 */
package com.calvelin.doubledate;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.calvelin.doubledate.activity.FindChannelActivity;
import com.calvelin.doubledate.activity.FindChannelListActivity;
import com.calvelin.doubledate.activity.FindHotChannelListActivity;
import com.calvelin.doubledate.activity.FindPhotoActivity;
import com.calvelin.doubledate.activity.NewestUserActivity;
import com.calvelin.doubledate.activity.PersonalProfileActivity;
import com.calvelin.doubledate.activity.UserRankActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

/** The Discover tab (the hub and what it leads to), the doubles timeline and a photo channel's feed; no login. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {

    /** Starts the app logged out and opens the Discover tab once its counts have come. */
    private static Activity openDiscover(Host host) throws Exception {
        // The Discover tab switches in place inside the main screen, so every later lookup still
        // goes through main.
        Activity main = Ui.startMain(host);
        Ui.tap(main, R.id.btn_find);
        // people_new can be missing until the tab's views exist, so it is null-checked before
        // isShown.
        Ui.until(host, () -> main.findViewById(R.id.people_new) != null && main.findViewById(R.id.people_new).isShown());
        return main;
    }

    /** A user whose photo another user likes this week (the ranking counts it). */
    private static String liked(String nickname) throws Exception {
        String phone = Accounts.register(nickname);
        // The photo's caption is the nickname plus a fixed suffix, which is how the channel test
        // finds it later.
        String photo = Photos.storePhoto(Photos.token(phone), nickname + "的照片");
        // The like comes from a second, newly registered user, so the owner never likes their own
        // photo.
        Accounts.post("/v3/like/store", "user_token", Photos.token(Accounts.register("粉丝")), "item_type", "photo", "item_id", photo);
        return phone;
    }

    @Test
    public void hubShowsNewCountsAndRankingAvatarsAndLeadsToThePhotoChannels() throws Exception {
        // The data is stored before the Host starts, so the hub's first load can already count it.
        liked("头像榜上的人");
        Host host = new Host();
        Activity main = openDiscover(host);
        // The count must be a plus sign and a number without a leading zero, such as "+3"; "+0" or
        // an empty text fails, so at least one new user must have been counted.
        assertTrue(((TextView) main.findViewById(R.id.people_new)).getText().toString().matches("\\+[1-9]\\d*"));
        Ui.until(host, () -> main.findViewById(R.id.channel_new).isShown() && main.findViewById(R.id.head1).isShown());

        // The click is repeated on every poll while main is on top, because taps before the
        // channels load are ignored; once another screen is on top, only the condition is checked.
        Activity hot = Ui.until(host, () -> {
            if (host.top() == main) {
                main.findViewById(R.id.channels).performClick(); // ignored until the hub's channels have loaded, so the user taps again
            }
            return host.top() instanceof FindHotChannelListActivity && Host.texts(host.top()).contains("晒照");
        });
        // The hot list leads to the full channel list, which must also contain 晒照.
        Ui.tap(hot, R.id.more_channels);
        Activity all = Ui.until(host, () -> host.top() instanceof FindChannelListActivity && Host.texts(host.top()).contains("晒照"));
        ((ListView) all.findViewById(R.id.find_lv)).getChildAt(0).performClick();
        // The test relies on row 0 of the full list opening the channel that holds the photo.
        Activity channel = Ui.until(host, () -> host.top() instanceof FindChannelActivity);
        // 全部 widens the feed to all photos, where the liked user's photo caption must appear.
        Taps.click(channel, "全部");
        Ui.until(host, () -> Host.texts(channel).contains("头像榜上的人的照片"));
    }

    @Test
    public void newestUsersListsTheNewUserAndOpensTheProfile() throws Exception {
        Accounts.register("最新的人");
        Host host = new Host();
        Activity main = openDiscover(host);
        Ui.tap(main, R.id.newest);
        // The user registered just before must be listed; row 0 is then taken to be that user.
        Activity newest = Ui.until(host, () -> host.top() instanceof NewestUserActivity && Host.texts(host.top()).contains("最新的人"));
        RecyclerView list = newest.findViewById(R.id.list);
        list.getChildAt(0).performClick();
        Ui.until(host, () -> host.top() instanceof PersonalProfileActivity && Host.texts(host.top()).contains("最新的人"));
    }

    @Test
    public void rankingListsTheMostLikedUser() throws Exception {
        liked("男神");
        Host host = new Host();
        Activity main = openDiscover(host);
        // newbility opens the ranking screen, which is read on its boy tab.
        Ui.tap(main, R.id.newbility);
        Activity rank = Ui.until(host, () -> host.top() instanceof UserRankActivity);
        Ui.tap(rank, R.id.boy);
        // One like from liked is enough for 男神 to appear in that ranking.
        Ui.until(host, () -> Host.texts(rank).contains("男神"));
        Taps.click(rank, "男神");
        Ui.until(host, () -> host.top() instanceof PersonalProfileActivity && Host.texts(host.top()).contains("男神"));
    }

    @Test
    public void aChannelLinkShowsItsPhotoFeed() throws Exception {
        Photos.storePhoto(Photos.token(Accounts.register("拍照的人")), "频道里的照片");
        Host host = new Host();
        Ui.startMain(host);
        // The channel_id and the percent-encoded title are passed as they stand to whatever screen
        // handles the link.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("doubledate://api.app/photo/channel?channel_id=3&title=%E6%99%92%E7%85%A7"));
        // The link is resolved through the package manager as the system would, so the manifest's
        // intent filter must map it to a screen.
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo;
        // setClassName makes the Intent explicit, because Host.start loads the Activity class from
        // the Intent's component.
        Activity feed = host.start(link.setClassName(info.packageName, info.name));
        Ui.until(host, () -> host.top() instanceof FindPhotoActivity && Host.texts(feed).contains("频道里的照片"));
    }

    @Test
    public void theHomeDoublesTabListsANewDoubleWithItsTime() throws Exception {
        // The double is made on the backend before the app starts, so the timeline's first load
        // includes it.
        Doubles.pair(Doubles.user(Accounts.register("阿左")), Doubles.user(Accounts.register("阿右")));
        Host host = new Host();
        Activity main = Ui.startMain(host);
        Ui.tap(main, R.id.tab_double);
        // 刚刚 is the relative time the timeline must show for the double just made.
        Ui.until(host, () -> Host.texts(main).contains("阿左") && Host.texts(main).contains("刚刚"));
    }
}
