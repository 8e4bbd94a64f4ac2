/*
 * Recommendation fields with the recommended user held as a full User object.
 */
package com.calvelin.doubledate.beans.recommenduser;

import com.calvelin.doubledate.beans.User;

public class RecommendUserServer extends RecommendUserBasic {
    public User user;
}
