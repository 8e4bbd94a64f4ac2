/*
 * Base fragment for the activity-creation screens: it slides fragments in from the bottom when
 * they enter and out to the bottom when they leave, and it gives subclasses the HomeActivity held
 * by the host.
 */
package com.calvelin.doubledate.activity;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.app.Activity;
import android.app.Fragment;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.homeactivity.HomeActivity;

public class CreateActivityBaseFragment extends Fragment {

    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        // Only enter chooses the animator; transit and nextAnim are not consulted.
        return enter ? AnimatorInflater.loadAnimator(getActivity(),
                R.animator.slide_in_from_bottom_new) : AnimatorInflater.loadAnimator(getActivity(), R.animator.slide_out_to_bottom_new);
    }

    /**
     * Only works when hosted by CreateActivityActivity; any other host throws ClassCastException.
     */
    protected HomeActivity getHomeActivity() {
        Activity createRoom2Activity = getActivity();
        return ((CreateActivityActivity) createRoom2Activity).getHomeActivity();
    }
}
