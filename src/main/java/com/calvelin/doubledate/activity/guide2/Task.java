/*
 * A unit of work that a TaskQueue runs one at a time. The queue attaches itself, then calls start
 * and later stop. The task calls finish to hand control back so the next task can begin.
 */
package com.calvelin.doubledate.activity.guide2;

public abstract class Task {

    private boolean running;

    private TaskQueue taskQueue;

    protected abstract void onStart();

    protected abstract void onStop();

    /**
     * Higher values run earlier; 5 equals TaskQueue.DEFAULT_PRIORITY.
     */
    public int getPriority() {
        return 5;
    }

    public boolean isRunning() {
        return running;
    }

    public void finish() {
        // Does nothing unless the task is running and has been attached to a queue.
        if (running) {
            if (taskQueue != null) {
                taskQueue.finishTask(this);
            }
        }
    }

    void start() {
        running = true;
        onStart();
    }


    void stop() {
        running = false;
        onStop();
    }

    void attachQueue(TaskQueue taskQueue) {
        this.taskQueue = taskQueue;
    }
}
