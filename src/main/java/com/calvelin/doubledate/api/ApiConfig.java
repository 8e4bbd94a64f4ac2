/*
 * Shared request settings: the host every call is sent to, plus the separator, empty path and
 * version prefix that the *Api classes build on.
 */
package com.calvelin.doubledate.api;

import com.calvelin.doubledate.Constants;

public class ApiConfig {
    private static final boolean debugMode = Constants.DEBUG_ENABLED;
    /**
     * The "doubledate.api" system property overrides the host; without it, debug builds use the
     * test host and others the production host.
     */
    public static final String baseUrl = System.getProperty("doubledate.api", debugMode ? "http://test.backend.example" : "http://api.backend.example");
    public static final String separator = "/";
    public static final String emptyPath = "";

    /**
     * This is a constant, so every *Api path inlines "/v3" when it is compiled.
     */
    public static final String apiVersionPath = "/v3";
}
