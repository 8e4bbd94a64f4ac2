/*
 * Pairs one user with two partners on the backend, logs in as that user and starts the partner
 * list in choose mode. After both partners are shown, a name is typed into the search box, which
 * must narrow the list to one row. Tapping that row must finish the screen with RESULT_OK and the
 * chosen partner in the result intent.
 */
package com.calvelin.doubledate;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.calvelin.doubledate.activity.MainActivity;
import com.calvelin.doubledate.activity.MyDoublesActivity;
import com.calvelin.doubledate.beans.relationuser.RelationUser;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Pick a partner: 我的玩伴 in choose mode, filtered by the search box, returns the tapped partner. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // a tall screen, so that every row of the lists is laid out
public class PartnerChooseTest {

    @Test
    public void pickAPartnerFoundBySearch() throws Exception {
        String pa = Accounts.register("小明"), pb = Accounts.register("小红"), pc = Accounts.register("小刚");
        JsonObject a = Doubles.user(pa), c = Doubles.user(pc);
        Doubles.pair(a, Doubles.user(pb));
        // A second partner is added so the search filter has a row to remove.
        Doubles.pair(a, c);
        Host host = new Host();
        MainActivity main = Accounts.main(host, pa);

        MyDoublesActivity.start(main, MyDoublesActivity.TYPE_CHOOSE, "选择同行玩伴", 2);
        Activity doubles = Doubles.until(host, MyDoublesActivity.class);
        Doubles.untilShown(host, "小红");
        Doubles.untilShown(host, "小刚");
        ((EditText) doubles.findViewById(R.id.query)).setText("小刚");
        ListView list = doubles.findViewById(R.id.list);
        // Waits until the adapter holds only the match: with two partners, the count must fall
        // from 2 to 1.
        Ui.until(host, () -> list.getAdapter().getCount() == 1);
        // Clicks position 0, the only row left after filtering.
        list.performItemClick(list.getChildAt(0), 0, 0);
        host.run(300);
        // The result is read from the list screen's shadow once the host has run.
        assertEquals(Activity.RESULT_OK, shadowOf(doubles).getResultCode());
        Intent result = shadowOf(doubles).getResultIntent();
        // The result carries a RelationUser parcel, and its userId must be 小刚's id, not 小红's.
        assertEquals(Doubles.id(c), ((RelationUser) result.getParcelableExtra(MyDoublesActivity.EXTRA_USER)).userId);
    }
}
