/*
 * Request adapter for a refreshed browse-users list. The response data is cast to
 * BrowseUsersServer, converted by the base conversion and cast to BrowseUsers for the callback.
 */
package com.calvelin.doubledate.manager;

import com.calvelin.doubledate.beans.browse.BrowseUsers;
import com.calvelin.doubledate.beans.browse.BrowseUsersServer;

final class BrowseUsersRefreshRequest extends BaseRequest {
    BrowseUsersRefreshRequest(ResultCallback callback) {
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
