/*
 * Wraps the arguments of a failed relation-list request in a ResponseResultHandler, keeping the
 * RelationListCallback that received the failure.
 */
package com.calvelin.doubledate.utils;

import com.calvelin.doubledate.manager.ResponseResultHandler;

class ContactListRequest extends ResponseResultHandler {
    @SuppressWarnings({"boxing", "synthetic-access"})
    ContactListRequest(final RelationListCallback parent, final Object[] args) {
        super(args);
        this.parent = parent;
    }

    final RelationListCallback parent;
}
