package com.calvelin.doubledate.activity;

import android.support.v4.app.Fragment;

/**
 * Base of the main tab fragments (messages, contacts, settings).
 */
public class BaseFragment extends Fragment {

    /**
     * Asks the fragment to show fresh data; fragments that show data override it.
     */
    public void refresh() {
    }
}
