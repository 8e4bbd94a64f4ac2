/*
 * Cache for the list of related users, persisted as JSON under the "contact_list" store name.
 */
package com.calvelin.doubledate.cache.impl;

import com.calvelin.doubledate.beans.relationuser.RelationUser;
import com.calvelin.doubledate.cache.CacheStore;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class RelationUserListCache extends CacheStore<ArrayList<RelationUser>> {

    public static final String CONTACT_LIST_KEY = "contact_list";

    public RelationUserListCache() {
        super();
        // A TypeToken subclass supplies the parameterized type ArrayList<RelationUser>, which a
        // class literal cannot express, to the disk store.
        Type type = (new RelationUserListTypeToken(this)) .getType();
        setDiskStore(new DiskStore<ArrayList<RelationUser>>(type, CONTACT_LIST_KEY));
        setRemoteStore(new RelationUserListRemoteSource(this));
    }
}
