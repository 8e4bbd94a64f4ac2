/*
 * Base for the fragments placed in the matching screen's container: every subclass gets the same
 * slide-in and slide-out animators and must implement the two state hooks the activity calls.
 */
package com.calvelin.doubledate.activity;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.app.Fragment;

import com.calvelin.doubledate.R;

public abstract class OfficialActivityMatchFragmentBase extends Fragment {
    protected String sceneId;

    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        // Ignores transit and nextAnim; only enter chooses the animator.
        if (enter) {
            return AnimatorInflater.loadAnimator(getActivity(), R.animator.slide_in_from_right_new);
        } else {
            return AnimatorInflater.loadAnimator(getActivity(), R.animator.slide_out_to_left_new);
        }
    }

    public abstract void showLoading();

    public abstract void showPercentage();

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }
}
