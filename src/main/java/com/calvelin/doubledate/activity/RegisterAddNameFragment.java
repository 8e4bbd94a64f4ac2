/*
 * Collects a nickname as the first registration step. The clear icon and the shared next button
 * follow whether the trimmed text is non-empty. On the next step the trimmed name goes onto the
 * RegisterUser object and LoginActivity is asked for the add-info screen.
 */
package com.calvelin.doubledate.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.RegisterUser;
import com.calvelin.doubledate.utils.KeyboardUtils;

public class RegisterAddNameFragment extends LoginRegisterBaseFragment implements TextWatcher, View.OnClickListener {

	private EditText nameInput;
	private ImageView clearButton;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.register_add_name_fragment, null);
		return root;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		nameInput = (EditText) view.findViewById(R.id.nickname);
		clearButton = (ImageView) view.findViewById(R.id.clear);
		clearButton.setOnClickListener(this);
		// The next button belongs to the base class; its click listener is given this fragment.
		getNextButton().setVisibility(View.VISIBLE);
		getNextButton().setOnClickListener(new RegisterAddNameClickListener(this));
		setNextText("(1/3)下一步");
		nameInput.addTextChangedListener(this);
		// Runs once at setup so the clear icon and next state match the field's starting text
		// before any edit fires afterTextChanged.
		updateClearButton();
	}

	private void updateClearButton() {
		// Whitespace-only input such as "   " counts as no name, so it hides the icon and disables
		// next.
		clearButton.setVisibility(hasName() ? View.VISIBLE : View.GONE);
		setNextEnabled(hasName());
	}

	/**
	 * Checks the trimmed name itself instead of relying on the button state; on empty it only
	 * moves focus to the field.
	 */
	final void goNext() {
		String name = nameInput.getText().toString().trim();
		if (TextUtils.isEmpty(name)) {
			nameInput.requestFocus();
		} else {
			KeyboardUtils.hideKeyboard(getActivity(), nameInput);
			RegisterUser.newInstance().nickName = name;
			LoginActivity.start(getActivity(), LoginActivity.registerAddInfoFragmentName);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.clear: {
				// Setting empty text fires afterTextChanged, which then hides the icon and
				// disables next.
				nameInput.setText("");
			}
			break;
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		updateClearButton();
	}

	private boolean hasName() {
		return !TextUtils.isEmpty(nameInput.getText().toString().trim());
	}
}
