/*
 * Lets a logged-in user write an evaluation of a partner whose id comes in through the intent.
 * Both start methods put the id under EXTRA_PARTNER_ID, and setup reads it back, closing at once
 * if it is missing. A submit tap trims the text and rejects an empty one with a toast. Otherwise
 * it shows a DDAlertDialog whose PartnerCommentDialogCallback holds the text. submitComment posts
 * the Comment and closes the page with RESULT_OK on success.
 */
package com.calvelin.doubledate.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.comment.Comment;
import com.calvelin.doubledate.manager.ApiRequestManager;
import com.calvelin.doubledate.manager.ResultCallback;
import com.calvelin.doubledate.utils.ToastUtils;

/**
 * 评价玩伴: writes an evaluation (a comment with item_type "user") of a partner.
 */
public class AddPartnerCommentActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent key shared by both start methods and setup; renaming it in one place alone makes
     * setup find no id and close the page.
     */
    private static final String EXTRA_PARTNER_ID = "extra_partner_id";

    String partnerId;
    EditText commentEdit;

    public static void start(Activity activity, String partnerId) {
        Intent intent = new Intent(activity, AddPartnerCommentActivity.class);
        intent.putExtra(EXTRA_PARTNER_ID, partnerId);
        activity.startActivity(intent);
    }

    /**
     * Use this variant when the caller needs RESULT_OK to learn that an evaluation was posted;
     * plain start drops the result.
     */
    public static void startForResult(Activity activity, String partnerId, int requestCode) {
        Intent intent = new Intent(activity, AddPartnerCommentActivity.class);
        intent.putExtra(EXTRA_PARTNER_ID, partnerId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected boolean requiresLogin() {
        return true;
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_partner_comment);
        partnerId = getIntent().getStringExtra(EXTRA_PARTNER_ID);
        // With no partner id there is nothing to evaluate, so the page closes. The return keeps
        // the edit text and click listeners from being bound.
        if (TextUtils.isEmpty(partnerId)) {
            finish();
            return;
        }
        commentEdit = (EditText) findViewById(R.id.edit_text);
        findViewById(R.id.back_im).setOnClickListener(this);
        findViewById(R.id.right_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only back_im and right_btn get this listener: back closes, and any other click is the
        // submit button.
        if (v.getId() == R.id.back_im) {
            finish();
            return;
        }
        // Trimmed so a comment of only spaces counts as empty; for example "  " becomes "" and
        // gets the toast.
        String comment = commentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(comment)) {
            ToastUtils.showToast(this, "写点什么吧", Toast.LENGTH_SHORT);
            return;
        }
        DDAlertDialog dialog = new DDAlertDialog(this);
        dialog.setTitleText("提交评价");
        dialog.setContentText("评价提交后将展示在Ta的主页，确定提交吗？");
        dialog.setButtonTexts("取消", "确定");
        // The listener receives the already trimmed text, so the confirmed text is the one that
        // gets posted.
        dialog.setListener(new PartnerCommentDialogCallback(this, dialog, comment));
        dialog.show();
    }

    void submitComment(String content) {
        Comment comment = new Comment();
        // "user" marks the item as a person, with itemId naming the partner being evaluated.
        comment.itemType = "user";
        comment.itemId = partnerId;
        comment.content = content;
        ApiRequestManager.postComment(comment, new ResultCallback<Comment>() {
            @Override
            public void onSuccess(Comment result) {
                // A reply after the page has started closing is ignored, so setResult and finish
                // are not run on a finishing activity.
                if (isFinishing()) {
                    return;
                }
                ToastUtils.showToast(AddPartnerCommentActivity.this, "评价成功", Toast.LENGTH_SHORT);
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(Object... error) {
                ToastUtils.showToast(AddPartnerCommentActivity.this, "评价失败", Toast.LENGTH_SHORT);
            }
        });
    }
}
