/*
 * Runs the matching screen for one official activity scene. It resolves a scene id and finishes at
 * once if none is found; otherwise it plays a staggered carousel animation across six avatar
 * views. onCreate binds the views, builds every animator up front, loads the cached current user
 * and requests avatar URLs. onStart replays the animators, puts the fragment in
 * R.id.fragment_container into its loading state and posts avatarCycleTask on the main handler.
 * onStop removes the posted tasks and cancels the running animators. The task and callback objects
 * are each given this activity when they are created.
 */
package com.calvelin.doubledate.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.animation.OvershootInterpolator;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.manager.ApiRequestManager;
import com.calvelin.doubledate.utils.AppUtils;
import com.calvelin.doubledate.utils.CacheUtils;
import com.calvelin.doubledate.utils.DensityUtils;
import com.calvelin.doubledate.utils.ImageLoader;
import com.calvelin.doubledate.utils.ImageSize;
import com.calvelin.doubledate.utils.MainHandler;
import com.calvelin.doubledate.views.BolderSimpleDraweeView;

import java.util.List;

public class OfficialActivityMatchActivity extends BaseActivity {
    /**
     * Intent extra key for the scene id; the info fragment also reads its activity id from its
     * arguments under this key, and the matching fragment reads its hint under EXTRA_HINT.
     */
    public static final String EXTRA_OFFICIAL_ACTIVITY = "extra_official_activity";
    public static final String EXTRA_HINT = "extra_hint";

    /**
     * Every animator runs 1000 ms, and animator i waits STAGGER_DELAY * i before starting, so view
     * 5 starts 250 ms after view 0; POST_DELAY is the wait before avatarCycleTask runs.
     */
    private static final long ANIMATION_DURATION = 1000;
    private static final long POST_DELAY = 1000;
    private static final long STAGGER_DELAY = 50;
    /**
     * Makes each animated value pass its target slightly and settle back, with less overshoot than
     * the interpolator's default tension of 2.0.
     */
    private static final float OVERSHOOT_TENSION = 1.2f;

    /**
     * Set in onCreate from the extra or the data Uri; onCreate finishes the activity when it stays
     * empty.
     */
    String sceneId;

    /**
     * The six avatar views in left-to-right slot order; the array is created as
     * BolderSimpleDraweeView[], so storing any other SimpleDraweeView in it throws
     * ArrayStoreException.
     */
    SimpleDraweeView[] headViews;
    /**
     * One animator per view and property, built once in initAnimators and given its target in
     * startAnimations; index i always drives headViews[i].
     */
    private ObjectAnimator[] translationAnimators;
    private ObjectAnimator[] scaleXAnimators;
    private ObjectAnimator[] scaleYAnimators;
    private ObjectAnimator[] alphaAnimators;
    /**
     * Allocated only on API 21 and above and null otherwise; every use in this class sits behind
     * the same SDK check.
     */
    private ObjectAnimator[] elevationAnimators;
    /**
     * Animates the property named bolderWidth, which ObjectAnimator resolves to a
     * setBolderWidth(float) method on the target view.
     */
    private ObjectAnimator[] bolderWidthAnimators;

    User currentUser;
    String hint;
    List<String> avatarUrls;

    /**
     * Posted by startAnimations and removed in onStop together with stopTask, so neither queued
     * run fires after the screen stops.
     */
    private Runnable avatarCycleTask = new OfficialMatchRotateTask(this);

    Runnable stopTask = new OfficialMatchRefreshTask(this);

    int avatarIndex = 0;


    /**
     * The intent built here has no data Uri, so a null or empty sceneId leaves onCreate no
     * fallback and the new activity finishes at once.
     */
    public static void start(Activity activity, String sceneId) {
        Intent matchingIntent = new Intent(activity, OfficialActivityMatchActivity.class);
        matchingIntent.putExtra(EXTRA_OFFICIAL_ACTIVITY, sceneId);
        activity.startActivity(matchingIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent() != null) {
            sceneId = getIntent().getStringExtra(EXTRA_OFFICIAL_ACTIVITY);
        }

        if (TextUtils.isEmpty(sceneId)) {
            // Only reached when the extra is absent or empty; an intent without a data Uri leaves
            // the id empty.
            if (getIntent().getData() != null) {
                sceneId = getIntent().getData().getQueryParameter("scene_id");
            }
        }

        // On this path no layout is set and none of the view or animator fields are filled.
        if (TextUtils.isEmpty(sceneId)) {
            finish();
        } else {
            setContentView(R.layout.activity_official_match);

            AppUtils.setStatusBarPadding(this, findViewById(R.id.status_bar_margin));

            headViews = new BolderSimpleDraweeView[6];
            headViews[0] = (BolderSimpleDraweeView) findViewById(R.id.head1);
            headViews[1] = (BolderSimpleDraweeView) findViewById(R.id.head2);
            headViews[2] = (BolderSimpleDraweeView) findViewById(R.id.head3);
            headViews[3] = (BolderSimpleDraweeView) findViewById(R.id.head4);
            headViews[4] = (BolderSimpleDraweeView) findViewById(R.id.head5);
            headViews[5] = (BolderSimpleDraweeView) findViewById(R.id.head6);

            translationAnimators = new ObjectAnimator[6];
            scaleXAnimators = new ObjectAnimator[6];
            scaleYAnimators = new ObjectAnimator[6];
            alphaAnimators = new ObjectAnimator[6];
            bolderWidthAnimators = new ObjectAnimator[6];

            if(Build.VERSION.SDK_INT >= 21) {
                elevationAnimators = new ObjectAnimator[6];
            }

            // Must run after the arrays above are allocated, since it fills them by index.
            initAnimators();

            currentUser = CacheUtils.getUser(DemoApplication.getCurrentUserId());
            fetchAvatarUrls();
        }
    }

    /**
     * Uses the sceneId resolved in onCreate, so it is only meaningful after onCreate has kept the
     * activity open.
     */
    final void fetchMatchInfo() {
        ApiRequestManager.fetchUnreadCount(sceneId, new OfficialMatchResultCallback(this));
    }

    private void initAnimators() {
        // Slot geometry in pixels: regular avatars are 60dp and the centre avatar 105dp, and diff
        // is the equal gap left when three regular avatars and the centre one share the screen
        // width over four gaps.
        int avatarSize = DensityUtils.dpToPx(60.0f);
        int topAvatarSize = DensityUtils.dpToPx(105.0f);

        final int screenWidth = DensityUtils.getScreenWidth();
        final int diff = (screenWidth - avatarSize * 3 - topAvatarSize) / 4;

        final int[] endPos = new int[6];
        final int[] startPos = new int[6];

        // translationX values for slots 0 to 5, left to right: view 0 half off the left edge, view
        // 2 in the centre slot, view 5 past the right edge. Example: if dpToPx gives 180 and 315
        // on a 1080 px screen, diff is 56 and the values are -90, 146, 449, 754, 990, 1226.
        endPos[0] = -(avatarSize / 2);
        endPos[1] = diff + avatarSize / 2;
        endPos[2] = diff * 2 + avatarSize / 2 + avatarSize + (topAvatarSize - avatarSize) / 2;
        endPos[3] = screenWidth - avatarSize - diff - avatarSize / 2;
        endPos[4] = screenWidth - avatarSize / 2;
        endPos[5] = screenWidth + avatarSize / 2 + diff;

        // Each start value is the previous slot's end value, so every view's destination is one
        // slot to the left; view 0 goes a further avatarSize + diff left, -326 in the example
        // above.
        startPos[0] = -(avatarSize / 2) - avatarSize - diff;
        for (int i = 1; i < 6; i++) {
            startPos[i] = endPos[i - 1];
        }


        final float[] endScale = new float[6];
        final float[] startScale = new float[6];

        endScale[0] = 1.0f;
        endScale[1] = 1.0f;
        // Only the centre slot is enlarged, by 315 / 180 = 1.75 in the example above.
        endScale[2] = topAvatarSize / (float) avatarSize;
        endScale[3] = 1.0f;
        endScale[4] = 1.0f;
        endScale[5] = 1.0f;

        startScale[0] = 1.0f;
        // Same one-slot shift as the positions; because the animators below run from the end value
        // to the start value, view 3 grows from 1.0 to 1.75 as it moves into the centre while view
        // 2 shrinks from 1.75 to 1.0.
        for (int i = 1; i < 6; i ++) {
            startScale[i] = endScale[i - 1];
        }

        final float[] endAlpha = new float[6];
        final float[] startAlpha = new float[6];

        endAlpha[0] = 0.7f;
        endAlpha[1] = 0.7f;
        endAlpha[2] = 1.0f;
        endAlpha[3] = 0.7f;
        endAlpha[4] = 0.7f;
        endAlpha[5] = 0.7f;

        // View 0 becomes fully opaque as it slides off the left; view 2 fades from 1.0 to 0.7 and
        // view 3 brightens from 0.7 to 1.0.
        startAlpha[0] = 1.0f;
        for (int i = 1; i < 6; i++) {
            startAlpha[i] = endAlpha[i - 1];
        }

        final float[] endElevation = new float[6];
        final float[] startElevation = new float[6];

        // Only the centre slot has 4dp elevation; through the shift view 3 gains it and view 2
        // loses it.
        endElevation[0] = 0;
        endElevation[1] = 0;
        endElevation[2] = DensityUtils.dpToPx(4.0f);
        endElevation[3] = 0;
        endElevation[4] = 0;
        endElevation[5] = 0;

        startElevation[0] = 0;
        for (int i = 1; i < 6; i++) {
            startElevation[i] = endElevation[i - 1];
        }

        final float[] endBolderWidth = new float[6];
        final float[] startBolderWidth = new float[6];

        // Only the centre slot has a 1.5dp border; it passes from view 2 to view 3 the same way.
        endBolderWidth[0] = 0;
        endBolderWidth[1] = 0;
        endBolderWidth[2] = DensityUtils.dpToPx(1.5f);
        endBolderWidth[3] = 0;
        endBolderWidth[4] = 0;
        endBolderWidth[5] = 0;

        startBolderWidth[0] = 0;
        for (int i = 1; i < 6; i++) {
            startBolderWidth[i] = endBolderWidth[i - 1];
        }

        // setFloatValues takes the from value first, so each animator runs from the end value to
        // the start value and every view finishes one slot left of where it began.
        for (int i = 0; i < 6; i++) {
            ObjectAnimator animX = new ObjectAnimator();
            animX.setPropertyName("translationX");
            animX.setFloatValues(endPos[i], startPos[i]);
            animX.setDuration(ANIMATION_DURATION);
            animX.setStartDelay(STAGGER_DELAY * i);
            animX.setInterpolator(new OvershootInterpolator(OVERSHOOT_TENSION));
            translationAnimators[i] = animX;

            ObjectAnimator scaleXAnim = new ObjectAnimator();
            scaleXAnim.setPropertyName("scaleX");
            scaleXAnim.setFloatValues(endScale[i], startScale[i]);
            scaleXAnim.setDuration(ANIMATION_DURATION);
            scaleXAnim.setStartDelay(STAGGER_DELAY * i);
            scaleXAnim.setInterpolator(new OvershootInterpolator(OVERSHOOT_TENSION));
            scaleXAnimators[i] = scaleXAnim;

            ObjectAnimator scaleYAnim = new ObjectAnimator();
            scaleYAnim.setPropertyName("scaleY");
            scaleYAnim.setFloatValues(endScale[i], startScale[i]);
            scaleYAnim.setDuration(ANIMATION_DURATION);
            scaleYAnim.setStartDelay(STAGGER_DELAY * i);
            scaleYAnim.setInterpolator(new OvershootInterpolator(OVERSHOOT_TENSION));
            scaleYAnimators[i] = scaleYAnim;

            ObjectAnimator alphaAnim = new ObjectAnimator();
            alphaAnim.setPropertyName("alpha");
            alphaAnim.setFloatValues(endAlpha[i], startAlpha[i]);
            alphaAnim.setDuration(ANIMATION_DURATION);
            alphaAnim.setStartDelay(STAGGER_DELAY * i);
            alphaAnim.setInterpolator(new OvershootInterpolator(OVERSHOOT_TENSION));
            alphaAnimators[i] = alphaAnim;

            ObjectAnimator bolderWidthAnim = new ObjectAnimator();
            bolderWidthAnim.setPropertyName("bolderWidth");
            bolderWidthAnim.setFloatValues(endBolderWidth[i], startBolderWidth[i]);
            bolderWidthAnim.setDuration(ANIMATION_DURATION);
            bolderWidthAnim.setStartDelay(STAGGER_DELAY * i);
            bolderWidthAnim.setInterpolator(new OvershootInterpolator(OVERSHOOT_TENSION));
            bolderWidthAnimators[i] = bolderWidthAnim;

            if(Build.VERSION.SDK_INT >= 21) {
                ObjectAnimator elevationAnim = new ObjectAnimator();
                elevationAnim.setPropertyName("elevation");
                elevationAnim.setFloatValues(endElevation[i], startElevation[i]);
                elevationAnim.setDuration(ANIMATION_DURATION);
                elevationAnim.setStartDelay(STAGGER_DELAY * i);
                elevationAnim.setInterpolator(new OvershootInterpolator(OVERSHOOT_TENSION));
                elevationAnimators[i] = elevationAnim;
            }
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart; the animators have explicit from values, so each replay begins
        // again from the slot layout.
        startAnimations();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Both runnables are removed first so nothing queued runs once the screen is hidden;
        // cancel() then stops each animator at its current value.
        MainHandler.getHandler().removeCallbacks(avatarCycleTask);
        MainHandler.getHandler().removeCallbacks(stopTask);
        for (int i = 0; i < 6; i ++) {
            translationAnimators[i].cancel();
            scaleXAnimators[i].cancel();
            scaleYAnimators[i].cancel();
            alphaAnimators[i].cancel();
        }
    }

    /**
     * Binds each prebuilt animator to its view and starts it after its stagger delay, then
     * switches the fragment to loading and schedules avatarCycleTask POST_DELAY later.
     */
    final void startAnimations() {
        for (int i = 0; i < 6; i ++) {
            translationAnimators[i].setTarget(headViews[i]);
            translationAnimators[i].start();

            scaleXAnimators[i].setTarget(headViews[i]);
            scaleXAnimators[i].start();

            scaleYAnimators[i].setTarget(headViews[i]);
            scaleYAnimators[i].start();

            alphaAnimators[i].setTarget(headViews[i]);
            alphaAnimators[i].start();

            bolderWidthAnimators[i].setTarget(headViews[i]);
            bolderWidthAnimators[i].start();

            if(Build.VERSION.SDK_INT >= 21) {
                elevationAnimators[i].setTarget(headViews[i]);
                elevationAnimators[i].start();
            }
        }

        notifyFragmentStart();

        MainHandler.getHandler().postDelayed(avatarCycleTask, POST_DELAY);
    }

    /**
     * Does nothing when the container is empty or holds a fragment of another type.
     */
    private void notifyFragmentStart() {
        Fragment fragment = getFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment != null && fragment instanceof OfficialActivityMatchFragmentBase) {
            OfficialActivityMatchFragmentBase matchFragment = (OfficialActivityMatchFragmentBase) fragment;
            matchFragment.showLoading();
        }
    }

    /**
     * Counterpart of notifyFragmentStart that switches the fragment to its percentage state; not
     * called within this class.
     */
    final void notifyFragmentFinished() {
        Fragment fragment = getFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment != null && fragment instanceof OfficialActivityMatchFragmentBase) {
            OfficialActivityMatchFragmentBase matchFragment = (OfficialActivityMatchFragmentBase) fragment;
            matchFragment.showPercentage();
        }
    }

    /**
     * Wraps index around the URL list: with 3 URLs, index 7 shows URL 1. A null or empty list
     * leaves the view unchanged.
     */
    void showAvatar(int index, SimpleDraweeView view) {
        if (avatarUrls == null || avatarUrls.size() <= 0) {
            return;
        }
        int i = index % avatarUrls.size();
        ImageLoader.display(view, avatarUrls.get(i), ImageSize.SIZE_MIDDLE);
    }

    private void fetchAvatarUrls() {
        ApiRequestManager.fetchMatchHeads(new MatchHeadCallback(this));
    }
}
