/*
 * A lazy singleton for the whole process. The first getInstance call creates it, and its three
 * services are built once along with it, so every caller shares the same service objects.
 */
package com.calvelin.doubledate.api;

/**
 * Entry to the services of the older screens, which take Retrofit callbacks; each call goes
 * through ApiRequestManager.
 */
public class ApiClient {

    private static ApiClient instance = null;

    private final PhotoService photoService = new PhotoService();
    private final DoubleService doubleService = new DoubleService();
    private final ActivityService activityService = new ActivityService();

    private ApiClient() {
    }

    /**
     * The method is synchronized so that two threads calling it at the same moment cannot create
     * two clients.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public PhotoService getPhotoService() {
        return photoService;
    }

    public DoubleService getDoubleService() {
        return doubleService;
    }

    public ActivityService getActivityService() {
        return activityService;
    }
}
