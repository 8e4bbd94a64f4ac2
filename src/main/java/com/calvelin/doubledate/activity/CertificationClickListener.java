/*
 * Click listener on the settings fragment that logs an analytics event and then opens the info
 * verification screen.
 */
package com.calvelin.doubledate.activity;

import android.content.Intent;
import android.view.View;

import com.calvelin.doubledate.analytics.UmengEventV2;

class CertificationClickListener implements View.OnClickListener {
    final SettingsFragment fragment;

    CertificationClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        new UmengEventV2("me_certification_click").send();
        Intent intent = new Intent(fragment.getActivity(), InfoVerifyActivity.class);
        // The screen is started from the fragment, not its activity, so the result for request
        // code 333 returns to the fragment.
        fragment.startActivityForResult(intent, 333);
    }
}
