/*
 * Posted by LoadImagesTask once its query ends, it hides the loading dialog, hands the collected
 * photo paths to the adapter and redraws the list.
 */
package com.calvelin.doubledate.activity;

class LoadImagesDoneTask implements Runnable {
    final LoadImagesTask task;

    LoadImagesDoneTask(LoadImagesTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.loadingDialog.dismiss();
        task.activity.photoAdapter.setItems(task.activity.photos);
        task.activity.photoAdapter.notifyDataSetChanged();
    }
}
