/*
 * Holds one shared thread pool, built once when the class loads.
 */
package com.calvelin.doubledate.video.util;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Executor for background tasks that must not wait behind the app's other AsyncTasks: up to four
 * threads, idle ones end after 30 seconds.
 */
public final class BackgroundTask
{
	public static final Executor EXECUTOR = newExecutor();

	private BackgroundTask() {
	}

	private static ExecutorService newExecutor() {
		// Core and maximum size are both 4 and the queue is unbounded. So at most four tasks run
		// at once, and later tasks wait in the queue instead of being rejected.
		ThreadPoolExecutor executor = new ThreadPoolExecutor(4, 4, 30, TimeUnit.SECONDS,
				new LinkedBlockingQueue<Runnable>());
		// Without this the four core threads would stay alive. With it the pool shrinks to no
		// threads after 30 s idle.
		executor.allowCoreThreadTimeOut(true);
		return executor;
	}
}
