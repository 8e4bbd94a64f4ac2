/*
 * Disk tier for users backed by the ModelStore from DaoProvider, read and deleted by key.
 */
package com.calvelin.doubledate.cache.impl;

import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.cache.base.LocalStore;
import com.calvelin.doubledate.city.DaoProvider;
import com.calvelin.doubledate.city.ModelStore;

class UserLocalStore implements LocalStore {

    final UserCache cache;

    final ModelStore<User> userStore;

    UserLocalStore(final UserCache cache) {
        this.cache = cache;
        userStore = DaoProvider.getUserCache();
    }

    @Override
    public Object get(String key) {
        return getUser(key);
    }

    /**
     * Implements the raw LocalStore, so values arrive as Object; anything other than a User fails
     * here with ClassCastException.
     */
    @Override
    public Object put(String key, Object value) {
        return putUser(key, (User) value);
    }

    public User getUser(String key) {
        return userStore.loadModel(key);
    }

    /**
     * The key is not passed to saveModel, so the model store decides where the user is kept.
     */
    public User putUser(String key, User user) {
        userStore.saveModel(user);
        return user;
    }

    @Override
    public User delete(String key) {
        User user = userStore.loadModel(key);
        userStore.delete(key);
        return user;
    }
}
