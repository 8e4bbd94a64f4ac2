/*
 * Hosts the login, registration and password screens as fragments in one container, sharing a back
 * image and a next button that each fragment rewires. Callers go through start with a fragment
 * class name, which travels as the "fragment" extra with an optional "args" bundle. handleIntent
 * runs from both onCreate and onNewIntent: it looks the fragment up using that name as its tag,
 * reuses or creates it, and replaces the container. currentFragment records the screen last
 * committed and receives back presses and activity results, and every switch after the first goes
 * on the back stack.
 */
package com.calvelin.doubledate.activity;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvelin.doubledate.R;

/**
 * 登陆页面
 *
 */
public class LoginActivity extends BaseActivity {

  private TextView nextButton;
  private ImageView backImage;

  /**
   * Each constant is a fragment's fully qualified class name, and it serves three roles: the
   * "fragment" extra, the name passed to Fragment.instantiate, and the fragment manager tag.
   */
  public static final String loginFragmentName = LoginFragment.class.getName();

  public static final String changePasswordFragmentName = ChangePasswordFragment.class.getName();

  public static final String setNewPasswordFragmentName = SetNewPasswordFragment.class.getName();

  public static final String registerAddNameFragmentName = RegisterAddNameFragment.class.getName();

  public static final String registerAddInfoFragmentName = RegisterAddInfoFragment.class.getName();

  public static final String registerPhoneFragmentName = RegisterPhoneFragment.class.getName();

  public static final String registerVerifyCodeFragmentName =
          RegisterVerifyCodeFragment.class.getName();

  /**
   * 启动登录页面
   *
   * @param fragmentName
   * @see #loginFragmentName
   * @see #changePasswordFragmentName
   * @see #setNewPasswordFragmentName
   * @see #registerAddNameFragmentName
   * @see #registerAddInfoFragmentName
   * @see #registerPhoneFragmentName
   * @see #registerVerifyCodeFragmentName
   */
  public static void start(Activity context, String fragmentName) {
    // Delegates with a null args bundle.
    start(context, fragmentName, null);
  }

  /**
   * 启动登陆页面
   *
   * @param fragmentName
   * @see #loginFragmentName
   * @see #changePasswordFragmentName
   * @see #setNewPasswordFragmentName
   * @see #registerAddNameFragmentName
   * @see #registerAddInfoFragmentName
   * @see #registerPhoneFragmentName
   * @see #registerVerifyCodeFragmentName
   */
  public static void start(Activity context, String fragmentName, Bundle args) {
    // handleIntent reads the fragment name and args back under these same extra keys, whether the
    // intent arrives in onCreate or onNewIntent.
    Intent intent = new Intent(context, LoginActivity.class);
    intent.putExtra("fragment", fragmentName);
    intent.putExtra("args", args);
    context.startActivity(intent);
  }

  /**
   * The fragment last committed by handleIntent. It stays null until the first switch, which is
   * how handleIntent tells the first screen (no animation, no back stack entry) from later ones.
   */
  private Fragment currentFragment = null;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_login);
    nextButton = (TextView) findViewById(R.id.next_btn);
    backImage = (ImageView) findViewById(R.id.back_image);

    // This default back listener is set again by resetBackListeners on every switch, so a
    // fragment's override lasts only while it is shown.
    backImage.setOnClickListener(backClickListener);
    handleIntent(getIntent());
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    handleIntent(intent);
  }

  /**
   * Each failure path finishes the activity: a null intent, an empty fragment name, or a name that
   * instantiates to null.
   */
  private void handleIntent(Intent intent) {
    if (intent != null) {
      String fragmentCode = intent.getStringExtra("fragment");
      // 不允许为空
      if (TextUtils.isEmpty(fragmentCode)) {
        finishWithError("fragment code cannot be null");
        return;
      }

      Bundle args = intent.getBundleExtra("args");
      // 按tag查找已有的Fragment
      Fragment fragment = getFragmentManager().findFragmentByTag(fragmentCode);
      if (fragment == null) {
        // 新的Fragment,尝试实例化一次
        fragment = Fragment.instantiate(this, fragmentCode, args);
      } else {
        // 页面相同不刷新
        if (fragment == currentFragment) {
          return;
        }
        // setArguments throws IllegalStateException when the fragment is already active. In that
        // case a LoginRegisterBaseFragment merges the new bundle through applyArguments, and any
        // other fragment keeps its old arguments.
        try {
          fragment.setArguments(args);
        } catch (IllegalStateException e) {
          if (fragment instanceof LoginRegisterBaseFragment) {
            ((LoginRegisterBaseFragment) fragment).applyArguments(args);
          }
        }
      }
      if (fragment == null) {
        finishWithError("cannot instance fragment:" + fragmentCode);
        return;
      }

      // Listeners are reset before each switch so a previous fragment's handlers on the shared
      // back and next buttons never leak into the new one. The same fragment keeps its own.
      resetBackListeners();
      FragmentTransaction transaction = getFragmentManager().beginTransaction();
      // Example: with screen A shown, switching to B pushes this replace, so one back press pops
      // back to A. A itself was committed without a back stack entry, so the next back press finds
      // nothing to pop and closes the activity. Both fragments get animation enabled here, so B
      // slides in while A slides out.
      if (currentFragment != null) {
        // 有之前的Fragment，设置动画
        transaction.addToBackStack(null);
        if (fragment instanceof LoginRegisterBaseFragment) {
          ((LoginRegisterBaseFragment) fragment).setAnimationEnabled(true);
        }
        if (currentFragment instanceof LoginRegisterBaseFragment) {
          ((LoginRegisterBaseFragment) currentFragment).setAnimationEnabled(true);
        }
      } else {
        // 第一个Fragment,关闭动画
        if (fragment instanceof LoginRegisterBaseFragment) {
          ((LoginRegisterBaseFragment) fragment).setAnimationEnabled(false);
        }
      }
      // Using fragmentCode as the tag is what lets the findFragmentByTag lookup above find this
      // instance on a later intent.
      transaction.replace(R.id.content_fragment, fragment, fragmentCode);
      transaction.commit();
      // This is set at once even though commit runs asynchronously, so an intent arriving before
      // the transaction executes still sees this fragment as current.
      currentFragment = fragment;
    } else {
      finishWithError("intent cannot be null");
    }
  }

  private void resetBackListeners() {
    // 恢复默认的返回监听
    backImage.setOnClickListener(backClickListener);
    // 默认无动作
    nextButton.setOnClickListener(null);
  }

  /**
   * Initialized with the other instance fields before onCreate runs, so it is ready when onCreate
   * and resetBackListeners attach it.
   */
  private View.OnClickListener backClickListener = new LoginBackClickListener(this);

  @Override
  protected void onResume() {
    super.onResume();
  }

  private void finishWithError(String error) {
    finish();
  }

  /**
   * Fragments read this through LoginRegisterBaseFragment.getLoginActivityFragment.
   */
  public Fragment getCurrentFragment() {
    return currentFragment;
  }

  @Override
  public void onBackPressed() {
    // The current fragment gets the first chance to handle back, then the fragment back stack is
    // popped, and only when nothing can be popped does the activity close.
    if (currentFragment != null
            && currentFragment instanceof LoginRegisterBaseFragment
            && ((LoginRegisterBaseFragment) currentFragment).consumeBackPress()) {
      // fragment消费了回退事件
      return;
    }
    // fragment没有消费回退事件，尝试出栈
    if (!getFragmentManager().popBackStackImmediate()) {
      // 不能pop了，关闭页面
      supportFinishAfterTransition();
    }
  }


  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Results go only to the current fragment; when none has been shown they are dropped.
    if (currentFragment != null) {
      // 转发到子Fragment
      currentFragment.onActivityResult(requestCode, resultCode, data);
    }
  }
}
