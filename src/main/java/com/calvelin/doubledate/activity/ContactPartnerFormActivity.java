/*
 * Requires a login and acts only as a redirect. With a non-empty "extra_anotherId" it launches
 * PersonalProfileActivity for that id. It always finishes itself at once.
 */
package com.calvelin.doubledate.activity;

import android.os.Bundle;
import android.text.TextUtils;

/**
 * Legacy contact entry ("extra_anotherId"): the contact is shown on the profile page, where the
 * partner actions are.
 */
public class ContactPartnerFormActivity extends BaseActivity {

    @Override
    protected boolean requiresLogin() {
        return true;
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        String anotherId = getIntent().getStringExtra("extra_anotherId");
        if (!TextUtils.isEmpty(anotherId)) {
            PersonalProfileActivity.launchByUid(this, anotherId, 5);
        }
        finish();
    }
}
