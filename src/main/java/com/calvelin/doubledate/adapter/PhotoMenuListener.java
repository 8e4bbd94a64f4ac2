/*
 * Dialog item listener for a photo's menu that looks up the tapped index in menuItems and acts on
 * the label text: one label opens the action dialog for type "photo", the other calls
 * adapter.reportPhoto.
 */
package com.calvelin.doubledate.adapter;

import android.content.DialogInterface;

import com.calvelin.doubledate.beans.photo.PhotoBean;
import com.calvelin.doubledate.utils.ActionDialogs;

class PhotoMenuListener implements DialogInterface.OnClickListener {

    final ChannelDataAdapter adapter;
    final String[] menuItems;
    final PhotoBean photo;
    final int position;

    PhotoMenuListener(ChannelDataAdapter adapter, String[] menuItems, PhotoBean photo, int position) {
        this.adapter = adapter;
        this.menuItems = menuItems;
        this.photo = photo;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which must be a valid index into menuItems; a label matching neither string does
        // nothing.
        if (menuItems[which].equals("举报")) {
            ActionDialogs.showActionDialog(adapter.activity, "photo", photo.id);
        } else if (menuItems[which].equals("删除")) {
            adapter.reportPhoto(position, photo);
        }
    }

}
