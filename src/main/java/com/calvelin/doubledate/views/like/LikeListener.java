/*
 * Hooks a caller can register to hear when a like or unlike starts and when its request succeeds.
 */
package com.calvelin.doubledate.views.like;

public interface LikeListener {
    public void onLikeStart();

    public void onUnlikeStart();

    public void onLikeSucceeded();

    public void onUnlikeSucceeded();
}
