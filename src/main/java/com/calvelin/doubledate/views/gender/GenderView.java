/*
 * Common contract for views that render a gender value and return themselves as a View.
 */
package com.calvelin.doubledate.views.gender;

import android.view.View;

/**
 * 用于显示用户性别的View
 * <p/>
 */
public interface GenderView {
    public void setGender(int gender);

    public View getView();
}
