/*
 * Selects which request family toggleLike uses for the bound model: activity or photo.
 */
package com.calvelin.doubledate.views.like;

enum LikeType {
    ACTIVITY, PHOTO
}
