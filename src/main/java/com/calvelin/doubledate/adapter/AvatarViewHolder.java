/*
 * Holds the lone avatar image view of one row.
 */
package com.calvelin.doubledate.adapter;

import com.facebook.drawee.view.SimpleDraweeView;

class AvatarViewHolder {
    SimpleDraweeView avatar;
}
