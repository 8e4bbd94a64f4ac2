/*
 * Acts on the option picked from a photo's menu by its label text rather than its position.
 */
package com.calvelin.doubledate.activity;

import android.content.DialogInterface;

import com.calvelin.doubledate.beans.photo.PhotoBean;
import com.calvelin.doubledate.utils.ActionDialogs;

class PhotoMoreOptionsListener implements DialogInterface.OnClickListener {
    final FindChannelActivity activity;
    final String[] options;
    final PhotoBean bean;

    PhotoMoreOptionsListener(FindChannelActivity activity, String[] options, PhotoBean bean) {
        this.activity = activity;
        this.options = options;
        this.bean = bean;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int position) {
        // The "举报" label opens the action dialog with type "photo" and the photo id, "删除" asks the
        // host screen to delete the photo, and other labels do nothing.
        if (options[position].equals("举报")) {
            ActionDialogs.showActionDialog(activity, "photo", bean.id);
        } else if (options[position].equals("删除")) {
            activity.deletePhoto(bean);
        }
    }
}
