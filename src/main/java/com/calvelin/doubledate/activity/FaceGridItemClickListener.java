/*
 * Item click listener for the face grid under the comment box of ActivityInfoActivity; each grid
 * item is a name, either the delete key or a face.
 */
package com.calvelin.doubledate.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.calvelin.doubledate.adapter.ExpressionAdapter;
import com.calvelin.doubledate.utils.SmileUtils;

import java.lang.reflect.Field;

/**
 * Emoji grid of the comment box: appends the chosen face, or deletes backwards (a whole face tag
 * at once) on the delete key.
 */
class FaceGridItemClickListener implements AdapterView.OnItemClickListener {

    final ActivityInfoActivity activity;
    final ExpressionAdapter expressionAdapter;

    FaceGridItemClickListener(ActivityInfoActivity activity, ExpressionAdapter expressionAdapter) {
        this.activity = activity;
        this.expressionAdapter = expressionAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter item is the name of a public static String field in SmileUtils, and that
        // field's value is the face's tag text.
        String filename = expressionAdapter.getItem(position);
        try {
            if (!"delete_expression".equals(filename)) {
                // The field is found by reflection; a name with no matching field throws, the
                // exception is swallowed below, and the tap does nothing.
                Class<?> clz = Class.forName("com.calvelin.doubledate.utils.SmileUtils");
                Field field = clz.getField(filename);
                // SmileUtils turns the tag into displayable text, and the face is appended at the
                // end of the text, not at the cursor.
                activity.commentEdit.append(SmileUtils.getSmiledText(activity, (String) field.get(null)));
            } else if (!TextUtils.isEmpty(activity.commentEdit.getText())) {
                int selectionStart = activity.commentEdit.getSelectionStart();
                // With the cursor at position 0 there is nothing before it, so nothing is deleted.
                if (selectionStart > 0) {
                    String body = activity.commentEdit.getText().toString();
                    String tempStr = body.substring(0, selectionStart);
                    // Looks back for the nearest '[' before the cursor. For the text "ab[x]" with
                    // the cursor at 5, i is 2 and "[x]" is tested as a face key: if SmileUtils
                    // knows it, chars 2 to 5 are deleted at once, otherwise only char 4.
                    int i = tempStr.lastIndexOf("[");
                    if (i != -1 && SmileUtils.containsKey(tempStr.substring(i, selectionStart))) {
                        activity.commentEdit.getEditableText().delete(i, selectionStart);
                    } else {
                        activity.commentEdit.getEditableText().delete(selectionStart - 1, selectionStart);
                    }
                }
            }
        } catch (Exception e) {
        }
    }
}
