/*
 * Opens UserRankActivity with request code 3 through the fragment's own startActivityForResult, so
 * the result is delivered to FindFragment's onActivityResult.
 */
package com.calvelin.doubledate.activity;

import android.content.Intent;
import android.view.View;

class FindRankClickListener implements View.OnClickListener {
    final FindFragment fragment;

    FindRankClickListener(FindFragment findFragment) {
        this.fragment = findFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Intent intent = new Intent(this.fragment.getActivity(), UserRankActivity.class);
        FindFragment findFragment = this.fragment;
        findFragment.startActivityForResult(intent, 3);
    }
}
