package com.calvelin.doubledate.api;

/**
 * Entry to the services of the older screens, which take Retrofit callbacks; each call goes
 * through ApiRequestManager. a(), c() and d() are the names the activity detail and impression
 * screens use for getInstance(), the activity service and the double service.
 */
public class ApiClient {

    private static ApiClient instance = null;

    private final PhotoService photoService = new PhotoService();
    private final DoubleService doubleService = new DoubleService();
    private final ActivityService activityService = new ActivityService();

    private ApiClient() {
    }

    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public static ApiClient a() {
        return getInstance();
    }

    public PhotoService getPhotoService() {
        return photoService;
    }

    public DoubleService getDoubleService() {
        return doubleService;
    }

    public ActivityService c() {
        return activityService;
    }

    public DoubleService d() {
        return doubleService;
    }
}
