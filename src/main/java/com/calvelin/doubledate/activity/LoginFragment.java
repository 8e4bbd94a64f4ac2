/*
 * Phone and password login screen hosted in LoginActivity. On view creation it first checks for an
 * existing session: a remembered user who passes LoginChecker goes straight to MainActivity and
 * the host closes, while one who fails is logged out and the form is shown. Building the form
 * wires the text watchers, the forgotten-password link and the shared next button, which is
 * relabelled and given a LoginClickListener. doLogin validates the input, shows a progress dialog
 * and passes phone, password and dialog to ApiRequestManager.loginWithPassword with a
 * LoginResultCallback built from this fragment.
 */
package com.calvelin.doubledate.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.EMCallBack;
import com.calvelin.doubledate.ChatHelper;
import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.manager.ApiRequestManager;
import com.calvelin.doubledate.utils.LoginChecker;
import com.calvelin.doubledate.utils.NetworkUtils;
import com.calvelin.doubledate.utils.ToastUtils;

public class LoginFragment extends LoginRegisterBaseFragment implements View.OnClickListener {

  EditText phoneEdit, passwordEdit;
  private String phone, password;
  private TextView forgetPwdView;
  /**
   * Raised in doLogin before the dialog and request start.
   */
  boolean loggingIn;
  /**
   * Set when the view skips straight to MainActivity because a valid session exists.
   */
  private boolean autoLoginStarted = false;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.login_fragment, null);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if (ChatHelper.getInstance().hasLoggedInUser()) {
      if (LoginChecker.isLoggedIn()) {
        // 已登录，直接跳转到主界面
        autoLoginStarted = true;
        Bundle bundle = new Bundle();
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);

        // Returning here leaves phoneEdit and passwordEdit null, and the host activity is already
        // finishing.
        getActivity().finish();
        return;
      }else {
        // The remembered user is logged out with no callback, and the form is then built as for a
        // fresh login.
        DemoApplication.getInstance().logout((EMCallBack) null);
      }
    }
    // 初始化
    phoneEdit = (EditText) view.findViewById(R.id.phone_number_et);
    passwordEdit = (EditText) view.findViewById(R.id.password);

    phoneEdit.addTextChangedListener(new LoginTextWatcher(this));
    passwordEdit.addTextChangedListener(new PasswordTextWatcher(this));

    // Looked up in the activity's layout rather than this fragment's view.
    forgetPwdView = (TextView) getActivity().findViewById(R.id.forget_pwd);
    forgetPwdView.setOnClickListener(this);

    // The next button is shared with the other screens, so its enabled state, visibility, text and
    // listener are all set again each time this view is created.
    setNextEnabled(false);
    getNextButton().setVisibility(View.VISIBLE);
    getNextButton().setText("登录");
    getNextButton().setOnClickListener(new LoginClickListener(this));
  }

  /**
   * Checks run in order (network, then phone, then password), and each one stops with a toast.
   * Values are trimmed before checking, so a password of only spaces counts as empty.
   */
  public void doLogin(View view) {
    if (!NetworkUtils.isNetworkAvailable(getActivity())) {
      ToastUtils.showToast(getActivity(), R.string.network_isnot_available, Toast.LENGTH_SHORT);
      return;
    }
    phone = phoneEdit.getText().toString().trim();
    password = passwordEdit.getText().toString().trim();
    if (TextUtils.isEmpty(phone)) {
      ToastUtils.showToast(getActivity(), R.string.User_name_cannot_be_empty, Toast.LENGTH_SHORT);
      return;
    }
    if (TextUtils.isEmpty(password)) {
      ToastUtils.showToast(getActivity(), R.string.Password_cannot_be_empty, Toast.LENGTH_SHORT);
      return;
    }
    loggingIn = true;
    ProgressDialog dialog = new ProgressDialog(getActivity());
    // Touches outside cannot dismiss the dialog, while a cancel by other means still reaches
    // LoginCancelListener.
    dialog.setCanceledOnTouchOutside(false);
    dialog.setOnCancelListener(new LoginCancelListener(this));
    dialog.setMessage(getString(R.string.Is_landing));
    dialog.show();
    ApiRequestManager.loginWithPassword(phone, password, new LoginResultCallback(this, dialog));
  }


  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.forget_pwd:
        // The typed phone number goes into the shared static field instead of an args bundle, and
        // the password change screen opens with no arguments.
        DemoApplication.currentUserId = phoneEdit.getText().toString().trim();
        LoginActivity.start(getActivity(), LoginActivity.changePasswordFragmentName);
        break;
    }
  }
}
