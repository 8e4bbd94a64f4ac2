/*
 * Fetches a video message again in the background for LoadVideoImageTask, then on the UI thread
 * tells that task's list adapter to redraw so the refreshed message can show.
 */
package com.calvelin.doubledate.task;

import android.os.AsyncTask;

import com.calvelin.doubledate.blacklist.ChatFacade;

class ResendVideoTask extends AsyncTask {
    final LoadVideoImageTask task;

    ResendVideoTask(LoadVideoImageTask task) {
        this.task = task;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return resendVideo((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object o) {
        onResendFinished((Void) o);
    }

    protected Void resendVideo(Void... params) {
        ChatFacade.getInstance().asyncFetchMessage2(task.message);
        return null;
    }

    protected void onResendFinished(Void aVoid) {
        task.adapter.notifyDataSetChanged();
    }
}
