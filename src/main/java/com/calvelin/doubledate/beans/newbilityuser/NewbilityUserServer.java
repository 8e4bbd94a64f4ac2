/*
 * Server-side form of the scored user, holding a full User object rather than a string.
 */
package com.calvelin.doubledate.beans.newbilityuser;

import com.calvelin.doubledate.beans.User;

public class NewbilityUserServer extends NewbilityUserBasic {
    public User user;
}
