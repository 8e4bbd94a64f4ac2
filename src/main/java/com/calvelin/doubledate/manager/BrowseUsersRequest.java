/*
 * Request adapter for the browse-users list. It casts the response data to BrowseUsersServer and
 * casts the base conversion's result to BrowseUsers before it reaches the callback.
 */
package com.calvelin.doubledate.manager;

import com.calvelin.doubledate.beans.browse.BrowseUsers;
import com.calvelin.doubledate.beans.browse.BrowseUsersServer;

final class BrowseUsersRequest extends BaseRequest {
    BrowseUsersRequest(ResultCallback callback) {
        super(callback);
    }

    @Override
    protected Object convert(java.lang.Object o) {
        return convertBrowseUsers((BrowseUsersServer) o);
    }

    protected BrowseUsers convertBrowseUsers(BrowseUsersServer data) {
        return (BrowseUsers) super.convert(data);
    }
}
