/*
 * Contact picker that returns one chosen contact to its caller and closes. A tap returns the
 * contact's username under "result" and its display name under "rid". Any OK result from a child
 * activity also closes this screen, returning the last picked username, or "" if none was picked.
 */
package com.calvelin.doubledate.activity;

import android.content.Intent;
import android.os.Bundle;

import com.calvelin.doubledate.domain.DDContact;

public class SelectDoublerActivity extends PickContactNoCheckboxActivity {

    private DDContact selectedContact;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onContactPicked(int position) {
        selectedContact = adapter.getContact(position);
        Intent intent = new Intent();
        intent.putExtra("result", selectedContact.getUsername());
        intent.putExtra("rid", selectedContact.getDisplayName());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so the list is refreshed whenever the user comes back to this
        // screen.
        loadContacts();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            Intent intent = new Intent();
            // No contact has been tapped yet, so an empty string is returned instead of a
            // username.
            if (selectedContact == null) {
                intent.putExtra("result", "");
            } else {
                intent.putExtra("result", selectedContact.getUsername());
            }
            setResult(RESULT_OK, intent);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
