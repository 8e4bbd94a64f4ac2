package com.calvelin.doubledate.adapter;

import android.view.View;

import java.util.ArrayList;

/**
 * Shows all impressions of a row, or back only three lines of them; the row remembers its state.
 */
class ImpressionMoreClickListener implements View.OnClickListener {
    private static final int COLLAPSED_ROWS = 3;

    final DoubleImpressionAdapter adapter;
    final int position;
    final DoubleImpressionHolder holder;
    final ArrayList<String> impressions;

    ImpressionMoreClickListener(DoubleImpressionAdapter adapter, int position, DoubleImpressionHolder holder,
                                ArrayList<String> impressions) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.impressions = impressions;
    }

    @Override
    public void onClick(View view) {
        boolean expand = !adapter.expanded[position];
        adapter.expanded[position] = expand;
        show(holder, impressions, expand);
    }

    /**
     * Fills the row with all impressions or only three lines of them, with the button to match.
     */
    static void show(DoubleImpressionHolder holder, ArrayList<String> impressions, boolean expand) {
        holder.impressionView.setTextViews(impressions, expand ? impressions.size() : COLLAPSED_ROWS, null);
        holder.impressionMoreTv.setText(expand ? "收起" : "更多");
        holder.impressionMoreIcon.setRotation(expand ? 180f : 0f);
    }
}
