/*
 * Animator listener that hides its view when the slide-out ends.
 */
package com.calvelin.doubledate.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Hides the view once the slide-out has ended, then detaches itself from the shared animator.
 */
class HideAnimationListener extends AnimatorListenerAdapter {

    final RegisterAddUniversityInfoFragment fragment;
    final View view;

    HideAnimationListener(RegisterAddUniversityInfoFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setVisibility(View.GONE);
        // Removing itself keeps the shared animator from hiding this view again the next time it
        // runs for another view.
        animation.removeListener(this);
    }
}
