/*
 * Shows the user's cached partners as a plain list in a drawer and reports the tapped partner
 * through Callback. onCreateView reads the cached contact list once and maps each partner to a
 * display name. It keeps the partner list so that a tapped row's position maps back to its
 * RelationUser.
 */
package com.calvelin.doubledate.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.beans.relationuser.RelationUser;
import com.calvelin.doubledate.utils.CacheUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Partner list of a drawer. The item-click, selectable and editable setters are empty and
 * getRelationUsers always returns null, so callers must handle a null list.
 */
public class ContactDrawerFragment extends Fragment {

    /** Told which contact was picked in the drawer. */
    public interface Callback {
        void onContactSelected(RelationUser user);
    }

    /**
     * Read when a row is tapped, so it can be set before or after the view is created. While it is
     * null, taps are ignored.
     */
    private Callback callback;
    private boolean multiSelect;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    /**
     * The drawer lists the user's partners by nickname; a tap tells the callback.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getActivity());
        List<RelationUser> partners = CacheUtils.getContactList();
        // A null cache becomes an empty list, so the view shows no rows instead of failing.
        final List<RelationUser> users = partners != null ? partners : new ArrayList<RelationUser>();
        List<String> names = new ArrayList<String>();
        // Names are added in the same order as users, so a row position indexes both lists the
        // same way.
        for (RelationUser partner : users) {
            User user = CacheUtils.getUser(partner.userId);
            // Falls back to the partner's userId when there is no cached user or the user has no
            // nickname.
            names.add(user != null && user.nickname != null ? user.nickname : partner.userId);
        }
        listView.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (callback != null) {
                    callback.onContactSelected(users.get(position));
                }
            }
        });
        return listView;
    }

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
