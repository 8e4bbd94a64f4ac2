// Stand-in for the Aliyun OSS Android SDK (com.aliyun.mbaas.oss) in this build: handle of a background transfer.
package com.aliyun.mbaas.oss.storage;

import java.util.concurrent.Future;

public class TaskHandler {

    private final Future<?> future;

    TaskHandler(Future<?> future) {
        this.future = future;
    }
}
