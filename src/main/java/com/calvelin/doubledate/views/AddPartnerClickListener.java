/*
 * Opens AddContactActivity when the no-partner empty view is tapped, starting it from the owner's
 * stored context rather than from the clicked view's context.
 */
package com.calvelin.doubledate.views;

import android.content.Intent;
import android.view.View;

import com.calvelin.doubledate.activity.AddContactActivity;

class AddPartnerClickListener implements View.OnClickListener {

    final NoPartnerEmptyView owner;

    AddPartnerClickListener(NoPartnerEmptyView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.context, AddContactActivity.class);
        owner.context.startActivity(intent);
    }
}
