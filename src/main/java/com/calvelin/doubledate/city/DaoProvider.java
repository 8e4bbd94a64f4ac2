/*
 * Hands out lazily created, shared instances of the user and home-activity model stores and of the
 * university and city DAOs. Each getter checks its field, then checks again inside a synchronized
 * block before constructing, so later calls get the cached object. Every instance is built from
 * the application context of DemoApplication.getInstance(), which must be ready before the first
 * call.
 */
package com.calvelin.doubledate.city;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.beans.homeactivity.HomeActivity;

public class DaoProvider {

    private static ModelStore<User> userCache = null;
    private static ModelStore<HomeActivity> homeActivityCache = null;
    private static UniversityDao universityDao = null;
    private static CityDao cityDao = null;

    public static ModelStore<User> getUserCache() {
        if (userCache == null) {
            synchronized (DaoProvider.class) {
                if (userCache == null) {
                    // The type token supplies the User Type, and TABLE_USER names the
                    // DatabaseHelper table handed to the store.
                    userCache = new ModelStore<>
                            (DemoApplication.getInstance().getApplicationContext(), new UserTypeToken().getType(),
                                    DatabaseHelper.TABLE_USER);
                }
            }
        }
        return userCache;
    }

    public static ModelStore<HomeActivity> getHomeActivityCache() {
        if (homeActivityCache == null) {
            synchronized (DaoProvider.class) {
                if (homeActivityCache == null) {
                    homeActivityCache = new ModelStore<>(DemoApplication.getInstance().getApplicationContext(),
                            new HomeActivityTypeToken().getType(), DatabaseHelper.TABLE_HOME_ACTIVITY);
                }
            }
        }
        return homeActivityCache;
    }

    public static UniversityDao getUniversityDao() {
        if (universityDao == null) {
            // This getter locks on UniversityDao.class and getCityDao locks on CityDao.class,
            // while the store getters lock on DaoProvider.class.
            synchronized (UniversityDao.class) {
                if (universityDao == null) {
                    universityDao = new UniversityDao(DemoApplication.getInstance().getApplicationContext());
                }
            }
        }
        return universityDao;
    }

    public static CityDao getCityDao() {
        if (cityDao == null) {
            synchronized (CityDao.class) {
                if (cityDao == null) {
                    cityDao = new CityDao(DemoApplication.getInstance().getApplicationContext());
                }
            }
        }
        return cityDao;
    }
}
