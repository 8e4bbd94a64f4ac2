/*
 * A Runnable that the queue posts to the main thread; it asks that queue to start its next task.
 */
package com.calvelin.doubledate.activity.guide2;

class QueueDrainTask implements Runnable {

    final TaskQueue queue;

    QueueDrainTask(TaskQueue queue) {
        this.queue = queue;
    }

    @Override
    public void run() {
        queue.runNext();
    }

}
