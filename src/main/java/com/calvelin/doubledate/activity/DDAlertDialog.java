/*
 * Themed dialog with a title, a message and either one button or a left/right pair. The setters
 * only store values, and onCreate copies them into the views when the dialog is first created.
 * Label or custom-view changes made after that never reach the dialog. Each click goes to one
 * receiver only, chosen in this order: the raw button listener, then Callback, then
 * DialogActionListener. show is skipped for a finishing Activity, and dismiss does nothing unless
 * the context is a non-finishing Activity.
 */
package com.calvelin.doubledate.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvelin.doubledate.R;

/**
 * 提示信息Dialog，支持单按钮或双按钮
 */
public class DDAlertDialog extends Dialog implements View.OnClickListener {

    // data
    private String title;
    private String content;
    private String leftLabel;
    /**
     * The left/right pair and singleLabel exclude each other. Each setter clears the other side,
     * so whichever setter runs last picks the button style.
     */
    private String rightLabel;
    private String singleLabel;
    
    /**
     * Used only for the finishing checks in show and dismiss.
     */
    private Context context;

    // view
    private TextView titleText;
    private TextView contentText;
    private TextView leftButton;
    private TextView rightButton;
    private TextView singleButton;
    
    private LinearLayout doubleButtonLayout;
    private LinearLayout singleButtonLayout;
    
    /**
     * Three possible click receivers. onClick uses the first one that is set, in the order
     * buttonClickListener, callback, listener.
     */
    private DialogActionListener listener = null;
    private Callback callback = null;
    private View.OnClickListener buttonClickListener = null;
    /**
     * A value of 0 keeps the layout's own title background.
     */
    private int titleBackground = 0;
    /**
     * The default layout inflated by setCustomView, with the caller's views added to its frame.
     */
    private View customView;

    /** Two-button listener: left and right button. */
    public interface Callback {
        void onLeftBtnClicked();

        void onRightBtnClicked();
    }

    /** A DialogActionListener told as right (confirm) and left (cancel) button clicks. */
    public static abstract class AlertDialogUser implements DialogActionListener {
        public abstract void onClickRight();

        public abstract void onClickLeft();

        /**
         * With AlertDialogUser, both the single button and the right button end in onClickRight,
         * and the left button ends in onClickLeft.
         */
        @Override
        public void onNeutral() {
            onClickRight();
        }

        @Override
        public void onConfirm() {
            onClickRight();
        }

        @Override
        public void dismissDialog() {
            onClickLeft();
        }
    }

    private DDAlertDialog(Context context, int theme) {
        super(context, theme);
    }

    public DDAlertDialog(Context context) {
        this(context, R.style.DDDialogStyle);
        this.context = context;
    }

    /**
     * Set the title text of dialog
     */
    public void setTitleText(String title) {
        this.title = title;
    }

    /**
     * Set the content text of dialog
     */
    public void setContentText(String content) {
        this.content = content;
    }

    /**
     * Set the button text of dialog
     */
    public void setButtonTexts(String left, String right) {
        this.leftLabel = left;
        this.rightLabel = right;
        this.singleLabel = null;
    }

    /**
     * Set listener
     */
    public void setListener(DialogActionListener listener) {
        this.listener = listener;
    }
    
    /**
     * The methods from here to setContent are aliases that forward to the main setters.
     */
    public void setMessageText(String content) {
        setContentText(content);
    }

    public void setMessage(String content) {
        setContentText(content);
    }

    public void setButtons(String left, String right) {
        setButtonTexts(left, right);
    }

    public void setButtonText(String left, String right) {
        setButtonTexts(left, right);
    }

    public void setOnDialogClickListener(DialogActionListener listener) {
        setListener(listener);
    }

    /** Single confirm button. */
    public void setConfirmText(String text) {
        setSingleButtonText(text);
    }

    public void setSingleButton(String text) {
        setSingleButtonText(text);
    }

    public void setContent(View view) {
        setCustomView(view);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** The listener gets the clicked button, with id dialog_left_btn or dialog_right_btn. */
    public void setOnButtonClickListener(View.OnClickListener listener) {
        this.buttonClickListener = listener;
    }

    public void setTitleBackground(int resId) {
        this.titleBackground = resId;
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // Keeps the stored title in step with the platform title, so the layout's title view shows
        // it. A null or empty title hides that view.
        this.title = title == null ? null : title.toString();
    }

    /**
     * Set the single button text of dialog
     */
    public void setSingleButtonText(String text) {
        this.singleLabel = text;
        this.leftLabel = null;
        this.rightLabel = null;
    }

    @Override
    public void dismiss() {
        // With any context other than a non-finishing Activity, this call does nothing, even if
        // the dialog is showing.
        if (isShowing() && (context instanceof Activity) && !((Activity)context).isFinishing()) {
            super.dismiss();
        }
    }

    @Override
    public void show() {
        // A dialog on a finishing Activity is never shown. Other contexts show normally.
        if ((context instanceof Activity) && ((Activity)context).isFinishing()) {
            return;
        }
        super.show();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A custom view is itself the inflated default layout, so the lookups below find the same
        // ids either way.
        if (customView != null) {
            setContentView(customView);
        } else {
            setContentView(R.layout.dd_dialog_layout);
        }

        doubleButtonLayout = (LinearLayout) findViewById(R.id.double_btn_Ll);
        singleButtonLayout = (LinearLayout) findViewById(R.id.single_btn_Ll);
        
        titleText = (TextView) findViewById(R.id.title_tv);
        contentText = (TextView) findViewById(R.id.content_tv);
        leftButton = (TextView) findViewById(R.id.left_btn_tv);
        rightButton = (TextView) findViewById(R.id.right_btn_tv);
        singleButton = (TextView) findViewById(R.id.single_btn_tv);
        
        if (titleBackground != 0) {
            titleText.setBackgroundResource(titleBackground);
        }
        if (buttonClickListener != null) {
            // The new ids let the raw listener tell the left and right buttons apart with getId.
            // The single button keeps its layout id.
            leftButton.setId(R.id.dialog_left_btn);
            rightButton.setId(R.id.dialog_right_btn);
        }
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        } else {
            titleText.setVisibility(View.GONE);
        }
        if (content != null) {
            contentText.setText(content);
        }
        // At most one of the two branches below can run, because the setters clear the other
        // labels. With no labels set, both layouts keep their layout visibility and no button gets
        // a listener.
        if (singleLabel != null) {
            doubleButtonLayout.setVisibility(View.GONE);
            singleButtonLayout.setVisibility(View.VISIBLE);
            
            singleButton.setText(singleLabel);
            singleButton.setOnClickListener(this);
            leftButton.setOnClickListener(null);
            rightButton.setOnClickListener(null);
        }
        if (leftLabel != null && rightLabel != null) {
            doubleButtonLayout.setVisibility(View.VISIBLE);
            singleButtonLayout.setVisibility(View.GONE);
            
            leftButton.setText(leftLabel);
            rightButton.setText(rightLabel);

            leftButton.setOnClickListener(this);
            rightButton.setOnClickListener(this);

            singleButton.setOnClickListener(null);
        }
    }

    @Override
    public void onClick(View v) {
        if (buttonClickListener != null) {
            buttonClickListener.onClick(v);
            return;
        }
        if (callback != null) {
            // With a Callback, the left button dismisses before notifying. The right and single
            // buttons notify without dismissing.
            if (v == leftButton) {
                dismiss();
                callback.onLeftBtnClicked();
            } else {
                callback.onRightBtnClicked();
            }
            return;
        }
        // Last fallback: the DialogActionListener gets dismissDialog for the left button,
        // onConfirm for the right button and onNeutral for the single button.
        if (v == leftButton) {
            listener.dismissDialog();
        } else if (v == rightButton) {
            listener.onConfirm();
        } else if (v == singleButton) {
            listener.onNeutral();
        }
    }
    
    public void setCustomView(View customView) {
        if (customView != null) {
            // The base layout is inflated only once, and later calls add more views into the same
            // frame. Calls must happen before the first show, because onCreate picks the content
            // view only then.
            if (this.customView == null) {
                this.customView = getLayoutInflater().inflate(R.layout.dd_dialog_layout, null);
            }
            FrameLayout frame = ((FrameLayout)this.customView.findViewById(R.id.dd_frame));
            frame.addView(customView);
        }
    }
}
