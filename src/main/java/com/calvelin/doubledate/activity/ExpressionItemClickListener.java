/*
 * Handles taps on ChatActivity's emoji grid. A normal emoji name is looked up by reflection as a
 * static String field of SmileUtils, whose value is turned into smiley text and appended to the
 * message box. The delete entry removes the token or character just before the cursor. Taps do
 * nothing while keyboardModeButton is visible, and any exception is swallowed.
 */
package com.calvelin.doubledate.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.calvelin.doubledate.adapter.ExpressionAdapter;
import com.calvelin.doubledate.utils.SmileUtils;

import java.lang.reflect.Field;

class ExpressionItemClickListener implements AdapterView.OnItemClickListener {

    final ChatActivity chatActivity;
    final ExpressionAdapter expressionAdapter;

    ExpressionItemClickListener(ChatActivity chatActivity, ExpressionAdapter expressionAdapter) {
        this.chatActivity = chatActivity;
        this.expressionAdapter = expressionAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String emotion = expressionAdapter.getItem(position);

        try {
            if (chatActivity.keyboardModeButton.getVisibility() != View.VISIBLE) { // 正常输入
                if (emotion != "delete_expression") { // 不是删除键，显示表情
                    Class<?> clz = Class.forName("com.calvelin.doubledate.utils.SmileUtils");
                    // getField needs the emotion name to match a public field of SmileUtils
                    // exactly; an unknown name throws and the outer catch silently drops the tap.
                    Field field = clz.getField(emotion);
                    chatActivity.messageEditText.append(SmileUtils.getSmiledText(chatActivity, (String) field.get(null)));
                } else { // 删除文字或者表情
                    if (!TextUtils.isEmpty(chatActivity.messageEditText.getText())) {

                        int selectionStart = chatActivity.messageEditText.getSelectionStart();
                        // A cursor at position 0 has nothing before it, so nothing is deleted.
                        if (selectionStart > 0) {
                            String body = chatActivity.messageEditText.getText().toString();
                            String tempStr = body.substring(0, selectionStart);
                            // Deletion looks back from the cursor to the last '['. If the text
                            // from there to the cursor is a known smiley key, the whole token
                            // goes; otherwise only one character does. For example, "hi[a]" with
                            // the cursor at 5 gives i = 2 and cs = "[a]", and if SmileUtils knows
                            // that key, characters 2 to 5 are deleted.
                            int i = tempStr.lastIndexOf("[");// 获取最后一个表情的位置
                            if (i != -1) {
                                String cs = tempStr.substring(i, selectionStart);
                                if (SmileUtils.containsKey(cs.toString())) {
                                    chatActivity.messageEditText.getEditableText().delete(i, selectionStart);
                                } else {
                                    chatActivity.messageEditText.getEditableText().delete(selectionStart - 1, selectionStart);
                                }
                            } else {
                                chatActivity.messageEditText.getEditableText().delete(selectionStart - 1, selectionStart);
                            }
                        }
                    }

                }
            }

        } catch (Exception e) {
        }
    }
}
