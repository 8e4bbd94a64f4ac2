/*
 * Handles the single "save image" choice from the long-press dialog. It saves the parent's image
 * URI through ImageLoader and shows a success or failure toast.
 */
package com.calvelin.doubledate.activity;

import android.content.DialogInterface;
import android.widget.Toast;

import com.calvelin.doubledate.utils.ImageLoader;
import com.calvelin.doubledate.utils.ToastUtils;

class PhotoSaveDialogClickListener implements DialogInterface.OnClickListener {
    final PhotoSaveLongClickListener parent;

    PhotoSaveDialogClickListener(PhotoSaveLongClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is ignored because the dialog built in PhotoSaveLongClickListener has only one
        // item.
        boolean saved = ImageLoader.saveImage(this.parent.imageUri);
        String message;
        int toastType;
        if(saved) {
            message = "保存成功!";
            // The success toast uses type 2 and the failure toast uses type 1, as the other save
            // and upload toasts in this package do.
            toastType = 2;
        } else {
            message = "保存失败!";
            toastType = 1;
        }

        ToastUtils.showToast(this.parent.activity, message, Toast.LENGTH_SHORT, toastType);
    }
}
