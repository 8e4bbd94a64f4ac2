/*
 * Keeps tasks ordered by priority and runs them one at a time on the main thread. addTask inserts
 * a task and posts a drain step. runNext starts the head task only when no task is running. A
 * task's finish call comes back through finishTask, which stops that task and immediately starts
 * the next one.
 */
package com.calvelin.doubledate.activity.guide2;

import android.app.Activity;

import com.calvelin.doubledate.utils.MainHandler;

import java.util.ArrayList;
import java.util.List;

public class TaskQueue {

    public static final int MAX_QUEUE_SIZE = 8;
    public static final int DEFAULT_PRIORITY = 5;
    public static final int LOW_PRIORITY = DEFAULT_PRIORITY - 2;
    private Activity activity;
    private List<Task> queue;
    private Task current;

    public TaskQueue(Activity activity) {
        this.activity = activity;
        queue = new ArrayList<>();
    }

    public void addTask(Task task) {
        if (task != null) {
            // re orders queue
            int priority = task.getPriority();
            int idx = 0;
            // Walks past every task whose priority is greater or equal, so equal priorities keep
            // insertion order. With priorities [7,5,5], a new 5 lands at index 3 and a new 6 at
            // index 1.
            while (queue.size() > idx && queue.get(idx).getPriority() >= priority) {
                idx++;
            }
            queue.add(idx, task);

            // post a drain task in main thread
            MainHandler.getHandler().post(new QueueDrainTask(this));
        }
    }

    final void runNext() {
        if (current == null || !current.isRunning()) {
            if (queue.size() > 0) {
                Task task = queue.remove(0);
                if (task != null) {
                    current = task;
                    // The queue is attached before start, so a task that calls finish from inside
                    // onStart already reaches this queue.
                    task.attachQueue(this);
                    task.start();
                }
            }
        }
    }

    void finishTask(Task task) {
        // A finish from a task that is not current, or has already stopped, is ignored, so a
        // repeated finish call does nothing.
        if (current == task && task.isRunning()) {
            finishCurrent();
        }
    }

    private void finishCurrent() {
        if (current != null && !current.isRunning()) {
        }
        current.stop();
        current = null;

        // Runs the next queued task within the same call.
        runNext();
    }
}
