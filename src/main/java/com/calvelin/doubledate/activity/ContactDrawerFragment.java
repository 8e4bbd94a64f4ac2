package com.calvelin.doubledate.activity;

import android.support.v4.app.Fragment;
import android.widget.AdapterView;

import com.calvelin.doubledate.beans.relationuser.RelationUser;

import java.util.List;

/**
 * Every method here is empty and getRelationUsers always returns null, so callers must handle a
 * null list.
 */
public class ContactDrawerFragment extends Fragment {

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {

    }

    public void setSelectable(boolean selectable) {

    }

    public void setEditable(boolean editable) {

    }

    public List<RelationUser> getRelationUsers() {
        return null;
    }
}
