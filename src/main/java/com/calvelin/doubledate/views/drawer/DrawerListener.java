/*
 * Callbacks from DrawerView for each phase of opening and closing, plus the drawer's fractional
 * offset.
 */
package com.calvelin.doubledate.views.drawer;

/**
 * 抽屉状态监听器
 */
public interface DrawerListener {

    void onOpenStart();

    void onOpened();

    void onCloseStart();

    void onClosed();

    void onBeforeOpen();

    void onBeforeClose();

    void onOffsetChanged(float percentageOfDistance);

}
