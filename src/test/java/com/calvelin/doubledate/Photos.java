package com.calvelin.doubledate;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.calvelin.doubledate.activity.FindChannelActivity;
import com.calvelin.doubledate.activity.FindChannelListActivity;
import com.calvelin.doubledate.activity.FindFragment;
import com.calvelin.doubledate.activity.FindHotChannelListActivity;
import com.calvelin.doubledate.activity.NewestUserActivity;
import com.calvelin.doubledate.activity.PersonalProfileActivity;
import com.calvelin.doubledate.activity.UserRankActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Photos and the Discover tab for the tests: tokens, stored photos, the Discover tab opened. */
final class Photos {

    /** The session token of a registered user (the backend's login answer). */
    static String token(String phone) throws Exception {
        return Accounts.post("/v3/user/login", "phone_num", phone).getAsJsonObject("data").get("userToken").getAsString();
    }

    static String userId(String phone) throws Exception {
        return Accounts.post("/v3/user/login", "phone_num", phone).getAsJsonObject("data").get("id").getAsString();
    }

    /** Stores a photo of the user in the photo channel 晒照 (id 3) as the app's publish does; returns its id. */
    static String storePhoto(String token, String content) throws Exception {
        JsonObject answer = Accounts.post("/v3/photo/store", "user_token", token, "pic_path", "photo/p.jpg",
                "content", content, "item_id", "3", "item_type", "channel", "ratio", "1");
        return answer.getAsJsonObject("data").get("id").getAsString();
    }

    /** Starts the app logged out and opens the Discover tab once its counts have come. */
    static Activity openDiscover(Host host) throws Exception {
        Activity main = Ui.startMain(host);
        main.findViewById(R.id.btn_find).performClick();
        Ui.until(host, () -> main.findViewById(R.id.people_new) != null && ((TextView) main.findViewById(R.id.people_new)).length() > 0);
        return main;
    }

    public void newestUsersListsTheNewUserAndOpensTheProfile() throws Exception {
        Accounts.register("最新的人");
        Host host = new Host();
        Activity main = openDiscover(host);
        main.findViewById(R.id.newest).performClick();
        Activity newest = Ui.until(host, () -> host.top() instanceof NewestUserActivity && Host.texts(host.top()).contains("最新的人"));
        RecyclerView list = newest.findViewById(R.id.list);
        list.getChildAt(0).performClick();
        Ui.until(host, () -> host.top() instanceof PersonalProfileActivity && Host.texts(host.top()).contains("最新的人"));
    }

    public void rankingListsTheMostLikedUser() throws Exception {
        String liked = Accounts.register("男神");
        String photo = storePhoto(token(liked), "看我");
        Accounts.post("/v3/like/store", "user_token", token(Accounts.register("粉丝")), "item_type", "photo", "item_id", photo);
        Host host = new Host();
        Activity main = openDiscover(host);
        main.findViewById(R.id.newbility).performClick();
        Activity rank = Ui.until(host, () -> host.top() instanceof UserRankActivity);
        rank.findViewById(R.id.boy).performClick();
        Ui.until(host, () -> Host.texts(rank).contains("男神"));
        assertTrue(Host.texts(rank).contains("本周收获1个喜欢"));
        Taps.click(rank, "男神");
        Ui.until(host, () -> host.top() instanceof PersonalProfileActivity && Host.texts(host.top()).contains("男神"));
    }
}
