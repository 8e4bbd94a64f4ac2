/*
 * Listener for the not-registered prompt that ChangePasswordRequestCallback shows; it reaches the
 * fragment through parent.parent. Confirm opens LoginActivity at the add-name register screen and
 * then closes the prompt.
 */
package com.calvelin.doubledate.activity;

class RegisterPromptCallback implements DialogActionListener {

    final ChangePasswordRequestCallback parent;
    final DDAlertDialog dialog;

    RegisterPromptCallback(ChangePasswordRequestCallback parent, DDAlertDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void dismissDialog() {
        // Does not dismiss when the prompt is hidden or the host activity is finishing.
        if (dialog.isShowing() && !parent.parent.fragment.getActivity().isFinishing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onNeutral() { }

    @Override
    public void onConfirm() {
        // Started before the prompt is dismissed, using the fragment's activity as the launching
        // context.
        LoginActivity.start(parent.parent.fragment.getActivity(), LoginActivity.registerAddNameFragmentName);

        if (dialog.isShowing() && !parent.parent.fragment.getActivity().isFinishing()) {
            dialog.dismiss();
        }
    }
}
