/*
 * Base class for the fragments LoginActivity hosts. It gives subclasses the activity's shared next
 * button and back image, plus the fragment LoginActivity currently shows. It also provides the
 * hooks LoginActivity calls during switches: animation on or off, merging new arguments into an
 * already active fragment, and a chance to consume back presses. Each lifecycle callback is logged
 * with the subclass name, and onResume and onPause report page start and end to MobclickAgent
 * under the full class name. Entering and leaving use slide animators unless animation was turned
 * off.
 */
package com.calvelin.doubledate.activity;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.utils.DDLog;

/**
 * 登陆注册Fragment基类
 * 1. 可以获取到下一步按钮
 * 2. 获取退出按钮
 */

public class LoginRegisterBaseFragment extends android.app.Fragment {

     /**
      * On by default. LoginActivity turns it off for the first fragment it shows, so the first
      * screen appears without sliding in.
      */
     protected boolean animationEnabled = true;

    /**
     * Resolved through getActivity on every call, so it only works while the fragment is attached.
     * The view belongs to the activity, so text, visibility and enabled state set by one fragment
     * carry over to the next. LoginActivity resets only the click listener.
     */
    protected TextView getNextButton() {
        return (TextView) getActivity().findViewById(R.id.next_btn);
    }


    protected ImageView getBackImage() {
        return (ImageView) getActivity().findViewById(R.id.back_image);
    }

    /**
     * Returns null instead of throwing when the host activity is not a LoginActivity.
     */
    protected Fragment getLoginActivityFragment() {
        Fragment current = null;
        try {
            current = ((LoginActivity) getActivity()).getCurrentFragment();
        } catch (ClassCastException ignore) {
            //not LoginActivity
        }
        return current;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DDLog.debug("xiaoyu_fragment", "onCreate:" + getClass().getSimpleName());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DDLog.debug("xiaoyu_fragment", "onCreateView:" + getClass().getSimpleName());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DDLog.debug("xiaoyu_fragment", "onViewCreated:" + getClass().getSimpleName());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        DDLog.debug("xiaoyu_fragment", "onAttach:" + getClass().getSimpleName());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        DDLog.debug("xiaoyu_fragment", "onActivityCreated:" + getClass().getSimpleName());
    }

    @Override
    public void onStart() {
        super.onStart();
        DDLog.debug("xiaoyu_fragment", "onStart:" + getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same full class name, so each visible stretch
        // is reported as one page.
        MobclickAgent.onPageStart(getClass().getName());
        DDLog.debug("xiaoyu_fragment", "onResume:" + getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getName());
        DDLog.debug("xiaoyu_fragment", "onPause:" + getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        super.onStop();
        DDLog.debug("xiaoyu_fragment", "onStop:" + getClass().getSimpleName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DDLog.debug("xiaoyu_fragment", "onDestroy:" + getClass().getSimpleName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        DDLog.debug("xiaoyu_fragment", "onDestroyView:" + getClass().getSimpleName());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        DDLog.debug("xiaoyu_fragment", "onDetach:" + getClass().getSimpleName());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        DDLog.debug("xiaoyu_fragment", "onHiddenChanged:" + hidden + getClass().getSimpleName());
    }

    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        // When animation is off, null is returned, so neither slide animator runs for this
        // fragment.
        if (!animationEnabled) {
            return null;
        }
        // Example: switching from A to B with animation on, B is asked with enter true and slides
        // in from the right, while A gets enter false and slides out to the left. A back pop
        // reuses the same animators, since only enter is checked.
        if (enter) {
            // 进入
            return AnimatorInflater.loadAnimator(getActivity(), R.animator.slide_in_from_right_new);
        } else {
            return AnimatorInflater.loadAnimator(getActivity(), R.animator.slide_out_to_left_new);
        }
    }

    /**
     * 消费后退事件，默认Fragment不消费
     *
     * @return
     */
    boolean consumeBackPress() {
        // Subclasses return true to stop LoginActivity from popping the back stack or closing.
        return false;
    }

    /**
     * 设置右边按钮的可用状态
     */
    protected void setNextEnabled(boolean enabled) {
        getNextButton().setEnabled(enabled);
    }

    protected void setNextText(String text) {
        getNextButton().setText(text);
    }

    void setAnimationEnabled(boolean enabled) {
        // onCreateAnimator reads this later, so it must be set before the transaction runs;
        // LoginActivity sets it before commit.
        animationEnabled = enabled;
    }

    /**
     * 将arguments应用到Fragment中
     *
     * @param args
     */
    void applyArguments(Bundle args) {
        // 合并参数
        if (getArguments() != null && args != null) {
            // Bundles merge only when both exist, and keys in args overwrite matching keys. With
            // no existing arguments, the new values are not stored; they are only passed to
            // onArgumentsApplied.
            getArguments().putAll(args);
        }
        // Called even when args is null, so overrides must handle null.
        onArgumentsApplied(args);
    }

    /**
     * 参数已经应用到Fragment中
     *
     * @param args
     */
    protected void onArgumentsApplied(Bundle args) {
        // 子类可覆盖以应用新的arguments
    }

}
