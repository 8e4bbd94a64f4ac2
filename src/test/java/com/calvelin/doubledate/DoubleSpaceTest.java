package com.calvelin.doubledate;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.calvelin.doubledate.activity.AddDoubleImpressionActivity;
import com.calvelin.doubledate.activity.BrowseUsersActivity;
import com.calvelin.doubledate.activity.DoubleSpaceActivity;
import com.calvelin.doubledate.activity.MainActivity;
import com.calvelin.doubledate.activity.PersonalProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/** R11 open a double's space and see its visitors, R12 add an impression of the double (暂无Double印象 -> 添加印象). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // a tall screen, so that every row of the lists is laid out
public class DoubleSpaceTest {

    @Test
    public void addAnImpressionToADouble() throws Exception {
        String pa = Accounts.register("小明"), pb = Accounts.register("小红"), pc = Accounts.register("小刚");
        String rid = Doubles.pair(Doubles.user(pa), Doubles.user(pb));
        Host host = new Host();
        MainActivity main = Doubles.login(host, pc);

        DoubleSpaceActivity.start(main, rid);
        Doubles.until(host, DoubleSpaceActivity.class);
        Doubles.untilShown(host, "小红");
        Doubles.untilShown(host, "暂无Double印象");
        Doubles.click(host.top(), "暂无Double印象");
        Activity add = Doubles.until(host, AddDoubleImpressionActivity.class);
        ((EditText) add.findViewById(R.id.add_comment_et)).setText("两只都爱运动");
        add.findViewById(R.id.add).performClick();
        Doubles.clickInDialog("确定");
        Doubles.untilToast(host, "添加成功");
        assertEquals("两只都爱运动", Accounts.post("/v3/impression/index", "item_type", "double", "item_id", rid)
                .getAsJsonArray("data").get(0).getAsJsonObject().get("content").getAsString());

        // the space shows it when opened again
        host.top().finish();
        DoubleSpaceActivity.start(main, rid);
        Doubles.until(host, () -> host.top() instanceof DoubleSpaceActivity && Host.texts(host.top()).contains("两只都爱运动"));

        // A sees C among the visitors of their space
        main = Doubles.login(host, pa);
        DoubleSpaceActivity.start(main, rid);
        DoubleSpaceActivity space = Doubles.until(host, DoubleSpaceActivity.class);
        Doubles.untilShown(host, "谁看过我俩");
        space.findViewById(R.id.browse_layout).performClick();
        RecyclerView visitors = Doubles.until(host, BrowseUsersActivity.class).findViewById(R.id.recycler_view);
        Doubles.until(host, () -> visitors.getAdapter() != null && visitors.getChildCount() == 1);
        visitors.getChildAt(0).performClick();
        Doubles.until(host, PersonalProfileActivity.class);
        Doubles.untilShown(host, "小刚");
    }
}
