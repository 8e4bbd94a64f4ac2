/*
 * Pairs each message direction with its base row layout and the styler that colors that row;
 * ChatRowBuilder reads both. Each constant holds one styler instance that all its rows share.
 */
package com.calvelin.doubledate.adapter;

import com.calvelin.doubledate.R;

public enum MessageDirection {
    SEND(R.layout.row_sent_base, new SentRowStyle()), RECEIVE(R.layout.row_received_base, new ReceivedRowStyle());
    private int layoutRes;
    private ViewStyler styler;

    private MessageDirection(int layoutRes, ViewStyler styler) {
        this.layoutRes = layoutRes;
        this.styler = styler;
    }

    public int getLayoutRes() {
        return layoutRes;
    }

    public ViewStyler getStyler() {
        return styler;
    }
}
