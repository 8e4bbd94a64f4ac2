/*
 * Gson TypeToken subclass; subclassing fixes the type argument so that getType returns
 * ArrayList<RelationUser> at runtime.
 */
package com.calvelin.doubledate.cache.impl;

import com.google.gson.reflect.TypeToken;
import com.calvelin.doubledate.beans.relationuser.RelationUser;

import java.util.ArrayList;

class RelationUserListTypeToken extends TypeToken<ArrayList<RelationUser>> {

    final RelationUserListCache owner;
    RelationUserListTypeToken(RelationUserListCache owner) {
        this.owner = owner;
    }
}
