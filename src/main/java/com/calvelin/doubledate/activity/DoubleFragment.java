/*
 * Shows a DoubleTimeLineView and passes its parent's calls on to it. The context comes from the
 * parent fragment's activity, so this fragment must be nested inside another fragment. Each method
 * checks for the view first, since it exists only after onCreateView.
 */
package com.calvelin.doubledate.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.views.DoubleTimeLineView;

public class DoubleFragment extends Fragment {

    private Context context;

    private DoubleTimeLineView timeLineView;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getParentFragment().getActivity();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        timeLineView = (DoubleTimeLineView) inflater.inflate(R.layout.view_double_time_line,container,false);
        return timeLineView;
    }


    @Override
    public void onResume() {
        super.onResume();
        if (timeLineView != null) {
            // Each resume refreshes the view's adapter.
            timeLineView.refreshAdapter();
        }
    }


    public void refreshTimeLine() {
        if (timeLineView != null) {
            // Reloads the timeline, passing false to loadTimeLines.
            timeLineView.loadTimeLines(false);
        }
    }

    /**
     * pauseTimeLine starts the view's auto-scroll, and releaseTimeLine below stops it.
     */
    public void pauseTimeLine() {
        if (timeLineView != null) {
            timeLineView.startAutoScroll();
        }
    }
    public void releaseTimeLine() {
        if (timeLineView != null) {
            timeLineView.stopAutoScroll();
        }
    }
}
