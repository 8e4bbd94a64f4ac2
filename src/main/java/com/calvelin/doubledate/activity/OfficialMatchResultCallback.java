/*
 * Picks the match screen's fragment from the result count. A positive count, or profile
 * completeness below 60, shows OfficialActivityMatchFragmentInfo; otherwise
 * OfficialActivityMatchFragmentMatching is shown. Either fragment gets the scene id and hint as
 * arguments and replaces the content of fragment_container. A failure changes nothing.
 */
package com.calvelin.doubledate.activity;

import android.app.Fragment;
import android.os.Bundle;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.manager.ResultCallback;
import com.calvelin.doubledate.utils.AppUtils;

class OfficialMatchResultCallback implements ResultCallback<Integer> {
    final OfficialActivityMatchActivity activity;

    OfficialMatchResultCallback(OfficialActivityMatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Integer numOfResults) {
        Bundle args = new Bundle();
        args.putString("extra_official_activity", activity.sceneId);
        args.putString("extra_hint", activity.hint);
        Fragment fragment = null;
        // For example, 0 results with completeness 80 shows the matching fragment, while 0 results
        // with completeness 50 shows the info fragment.
        if (numOfResults > 0 || AppUtils.getProfileCompleteness() < 60) {
            fragment = Fragment.instantiate(activity, OfficialActivityMatchFragmentInfo.class
                    .getName(), args);
        } else {
            fragment = Fragment.instantiate(activity, OfficialActivityMatchFragmentMatching.class
                    .getName(), args);
        }
        activity.getFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }

    @Override
    public void onFailure(Object... errorMsg) {
    }
}
