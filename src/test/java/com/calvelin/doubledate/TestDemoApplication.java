/*
 * Prepares the JVM before the application's own setup runs, then lets DemoApplication.onCreate
 * continue as usual.
 */
package com.calvelin.doubledate;

import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.soloader.SoLoader;

import java.io.IOException;

import backend.Backend;

/**
 * The Application Robolectric creates for the tests and the start: DemoApplication with what the
 * JVM host needs (Fresco in test mode without native code) and the backend replacement started
 * on 127.0.0.1 once per JVM (each test class gets its own JVM), with the app pointed at it.
 */
public class TestDemoApplication extends DemoApplication {

    private static int port;

    @Override
    public void onCreate() {
        // The static port is set only by the first onCreate; later ones reuse that backend while
        // the class stays loaded.
        if (port == 0) {
            try {
                // Port 0 lets the backend pick a free port, and the chosen port is what it
                // returns.
                port = Backend.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("doubledate.api", "http://127.0.0.1:" + port);
        SoLoader.setInTestMode();
        super.onCreate();
    }

    @Override
    protected ImagePipelineConfig frescoConfig() {
        return ImagePipelineConfig.newBuilder(this).experiment().setNativeCodeDisabled(true).build();
    }
}
