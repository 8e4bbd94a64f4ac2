/*
 * Sets a user's birthday, identity and university on the backend, logs the app in as that user and
 * opens Me → edit, checking that those values are loaded. It then changes the signature on its own
 * screen and a tag on the choice screen, each returned by pressing back. Finally it types a new
 * nickname and saves with the title bar's right button. After the success toast, it reads the
 * profile back through Profiles.show and compares the three edited fields.
 */
package com.calvelin.doubledate;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.calvelin.doubledate.activity.ChooseStringActivity;
import com.calvelin.doubledate.activity.EditPersonSignatureActivity;
import com.calvelin.doubledate.activity.MainActivity;
import com.calvelin.doubledate.activity.SettingsChangeBasicInfoActivity;
import com.calvelin.doubledate.views.TopTitleBarView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class EditProfileTest {

    /**
     * Me → edit; a new nickname, a signature written on its own screen and a tag picked from the
     * app config's list, saved.
     */
    @Test
    public void editedNicknameAndSignatureAreSaved() throws Exception {
        String phone = Accounts.register("小新");
        JsonObject me = Profiles.user(phone);
        // These are stored before the app starts, so the edit screen has to load them from the
        // backend.
        Accounts.post("/v3/userInfo/update", "user_token", Profiles.token(me), "birthday", "1995-05-05",
                "identity", "1", "university", "北京大学");
        Host host = new Host();
        MainActivity main = Accounts.main(host, phone);
        main.findViewById(R.id.btn_me).performClick();
        host.run(1000);
        main.findViewById(R.id.edit).performClick();
        host.run(300);
        Activity edit = host.top();
        // The message of the assertion is the top screen, so a failure shows which screen came up
        // instead.
        assertTrue(String.valueOf(edit), edit instanceof SettingsChangeBasicInfoActivity);
        // The university arrives asynchronously, so it is waited for; the birthday is then
        // asserted directly, on the assumption that both come in the same answer.
        Ui.until(host, () -> ((TextView) edit.findViewById(R.id.university)).getText().toString().equals("北京大学"));
        assertEquals("1995-05-05", ((TextView) edit.findViewById(R.id.birthday)).getText().toString());

        edit.findViewById(R.id.signature_layout).performClick();
        Activity signature = host.run(300);
        assertTrue(signature instanceof EditPersonSignatureActivity);
        ((EditText) signature.findViewById(R.id.edit)).setText("爱旅行");
        // No save button is used here: back returns the signature, and the edit screen must show
        // it after 300 ms.
        signature.onBackPressed();
        host.run(300);
        assertEquals("爱旅行", ((TextView) edit.findViewById(R.id.signature)).getText().toString());
        edit.findViewById(R.id.hobby_layout).performClick();
        Activity tags = host.run(300);
        assertTrue(tags instanceof ChooseStringActivity);
        // The tag list comes from the app config, which must offer at least the header text and
        // these two tags.
        assertTrue(Host.texts(tags).containsAll(Arrays.asList("个性标签", "电影", "摄影")));
        Profiles.click(tags, "摄影");
        tags.onBackPressed();
        host.run(300);
        ((EditText) edit.findViewById(R.id.nickname)).setText("小新新");
        ((TopTitleBarView) edit.findViewById(R.id.top_bar)).getRightBtn().performClick();
        Ui.until(host, () -> "保存成功!".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject stored = Profiles.show(me);
        assertEquals("小新新", stored.get("nickname").getAsString());
        assertEquals("爱旅行", stored.get("signature").getAsString());
        // The picked tag is stored as plain text in hobbies.
        assertEquals("摄影", stored.get("hobbies").getAsString());
    }
}
