/*
 * Collects where a registering user studies or works and saves it to the server. A radio group
 * sets the identity; a student fills one university field, and the other identity fills a
 * university plus a profession. Each field is filled by opening SelectUniversityActivity for a
 * result, which onActivityResult writes back into the matching TextView. After each result,
 * canSubmit() decides whether the Next button is enabled; that button's clicks go to
 * SubmitClickListener. submitInfo() copies the choices into the User from the arguments and sends
 * it through GroupRoomLoader.updateUser behind a non-cancelable progress dialog, while back
 * presses are intercepted with a confirmation dialog.
 */
package com.calvelin.doubledate.activity;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.User;

public class RegisterAddUniversityInfoFragment extends LoginRegisterBaseFragment implements
        TextWatcher,
        View.OnClickListener {

    public static final String KEY_USER = "key_user";
    /**
     * Request codes passed to startActivityForResult; onActivityResult matches them to decide
     * which TextView receives the returned text, and startSelectActivity adds the profession extra
     * only for REQUEST_PROFESSION.
     */
    private static final int REQUEST_UNIVERSITY = 1;
    private static final int REQUEST_UNIVERSITY_OTHER = 2;
    /**
     * Values stored into user.identity; canSubmit and submitInfo branch on them.
     */
    private static final int IDENTITY_STUDENT = 1;
    private static final int IDENTITY_OTHER = 2;
    private static final int REQUEST_PROFESSION = 3;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.register_add_university_info_fragment, null);
        return v;
    }

    private TextView universityText;
    private TextView universityTextOther;
    private TextView professionText;
    private RadioGroup identityGroup;
    User user;

    View studentLayout;
    View otherLayout;

    private Animator slideInAnimator;
    Animator slideOutAnimator;
    /**
     * Starts at 0, which is neither IDENTITY_STUDENT nor IDENTITY_OTHER, so canSubmit() returns
     * false until it becomes 1 or 2.
     */
    int identity = 0;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        com.calvelin.doubledate.logic.PageTracker.track();
        // The User comes from the fragment arguments under KEY_USER, and submitInfo writes into
        // this same object before sending it.
        if (getArguments() != null) {
            user = getArguments().getParcelable(KEY_USER);
        }
        if (user == null) {
        }
        universityText = (TextView) view.findViewById(R.id.university_text);
        universityTextOther = (TextView) view.findViewById(R.id.university_text_other);
        professionText = (TextView) view.findViewById(R.id.profession_text);
        identityGroup = (RadioGroup) view.findViewById(R.id.identity_rg);
        studentLayout = view.findViewById(R.id.student_layout);
        otherLayout = view.findViewById(R.id.other_layout);
        universityText.setOnClickListener(this);
        universityTextOther.setOnClickListener(this);
        professionText.setOnClickListener(this);
        identityGroup.setOnCheckedChangeListener(new UniversityIdentityListener(this));
        slideInAnimator = AnimatorInflater.loadAnimator(getActivity(), R.animator.slide_in_from_right_new);
        slideOutAnimator = AnimatorInflater.loadAnimator(getActivity(), R.animator.slide_out_to_left_new);
        getNextButton().setText("进入");
        // Evaluated before any selection, so with identity still 0 the button starts disabled.
        setNextEnabled(canSubmit());
        getNextButton().setOnClickListener(new SubmitClickListener(this));
        InputMethodManager imm = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Closes any soft keyboard still open for this window when the page appears.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled selection leaves the text unchanged, yet the button state below is still
        // refreshed.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_UNIVERSITY) {
                if (data != null) {
                    String select = data.getStringExtra("select_university_result");
                    universityText.setText(select);
                }
            } else if (requestCode == REQUEST_UNIVERSITY_OTHER) {
                if (data != null) {
                    String select = data.getStringExtra("select_university_result");
                    universityTextOther.setText(select);
                }
            } else if (requestCode == REQUEST_PROFESSION) {
                if (data != null) {
                    String select = data.getStringExtra("select_profession_result");
                    professionText.setText(select);
                }
            }
        }
        setNextEnabled(canSubmit());
    }

    /**
     * A student needs only a university; the other identity needs both university and profession.
     * For example, identity 2 with a university but an empty profession gives false, while
     * identity 1 ignores the second pair of fields entirely.
     */
    final boolean canSubmit() {
        return (identity == IDENTITY_STUDENT && !TextUtils.isEmpty(universityText.getText())) ||
                (identity == IDENTITY_OTHER
                        && !TextUtils.isEmpty(universityTextOther.getText())
                        && !TextUtils.isEmpty(professionText.getText())
                );
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        setNextEnabled(canSubmit());
    }

    /**
     * Any identity other than 1 takes the else branch and fills both university and profession
     * from the second pair of fields; the student branch leaves user.profession as it was. The
     * dialog is handed to SubmitResultCallback, since setCancelable(false) leaves the user no way
     * to close it.
     */
    final void submitInfo() {
        user.identity = identity;
        if (identity == 1) {//on campus
            user.university = universityText.getText().toString();
        } else {
            user.university = universityTextOther.getText().toString();
            user.profession = professionText.getText().toString();
        }
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("正在更新信息...");
        dialog.setCancelable(false);
        dialog.show();
        com.calvelin.doubledate.logic.GroupRoomLoader.updateUser(user, new SubmitResultCallback(this, dialog));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.university_text:
                startSelectActivity(REQUEST_UNIVERSITY);
                break;
            case R.id.university_text_other:
                startSelectActivity(REQUEST_UNIVERSITY_OTHER);
                break;
            case R.id.profession_text:
                startSelectActivity(REQUEST_PROFESSION);
                break;
        }
    }

    /**
     * Universities and professions share one selection screen: extra_type 3 is added only for
     * professions, and style_type 2 is sent for all three. The requestCode given here is what
     * onActivityResult later switches on.
     */
    private void startSelectActivity(int requestCode) {
        Intent intent = new Intent(getActivity(), SelectUniversityActivity.class);
        if (requestCode == REQUEST_PROFESSION) {
            intent.putExtra("extra_type", 3);
        }
        intent.putExtra("style_type", 2);
        startActivityForResult(intent, requestCode);

    }

    void showView(View v) {
        // Only a GONE view is slid in. The single shared slideInAnimator can drive one target, so
        // a call while it is still running is ignored and that view stays GONE.
        if (v != null && v.getVisibility() == View.GONE && !slideInAnimator.isRunning()) {
            v.setVisibility(View.VISIBLE);
            slideInAnimator.setTarget(v);
            slideInAnimator.start();
        }
    }

    void hideView(View v) {
        // The view stays VISIBLE while it slides out; HideAnimationListener receives it for when
        // the animation events fire. Calls are ignored while slideOutAnimator is already running
        // or the view is not VISIBLE.
        if (v != null && v.getVisibility() == View.VISIBLE && !slideOutAnimator.isRunning()) {
            slideOutAnimator.setTarget(v);
            slideOutAnimator.start();
            slideOutAnimator.addListener(new HideAnimationListener(this, v));
        }
    }

    /**
     * Always shows a two-button confirmation dialog and returns true; what each button does is
     * decided by LeaveConfirmListener.
     */
    @Override
    boolean consumeBackPress() {
        DDAlertDialog dialog = new DDAlertDialog(getActivity());
        dialog.setOnButtonClickListener(new LeaveConfirmListener(this, dialog));
        dialog.setTitleText("悄悄告诉你");
        dialog.setMessageText("返回后将退出登录哦，你确定要退出登录吗？");
        dialog.setTitleBackground(R.drawable.register_get_verify_code_dialog_title_bg_shape);
        dialog.setButtons("取消", "确定");
        dialog.show();
        return true;
    }

}
