/*
 * Route string for scene questions; unansweredNumPath is "/v3/sceneQuestion/unansweredNum".
 */
package com.calvelin.doubledate.api;

public class SceneQuestionApi {
    private static final String basePath = ApiConfig.apiVersionPath + "/sceneQuestion";

    public static final String unansweredNumPath = basePath + "/unansweredNum";
}
