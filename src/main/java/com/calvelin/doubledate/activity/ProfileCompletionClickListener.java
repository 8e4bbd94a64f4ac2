/*
 * Click listener for the settings profile banner that opens the basic-info editing screen from the
 * fragment's host activity.
 */
package com.calvelin.doubledate.activity;

import android.content.Intent;
import android.view.View;

class ProfileCompletionClickListener implements View.OnClickListener {
    final UserInfoLoadCallback parent;

    ProfileCompletionClickListener(UserInfoLoadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(parent.fragment.getActivity(), SettingsChangeBasicInfoActivity.class);
        // The screen is started without asking for a result, unlike the certification screen.
        parent.fragment.getActivity().startActivity(intent);
    }
}
