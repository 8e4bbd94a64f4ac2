/*
 * Keeps the single text view of a plain text row.
 */
package com.calvelin.doubledate.adapter;

import android.widget.TextView;

class TextHolder {
    TextView textView;
}
