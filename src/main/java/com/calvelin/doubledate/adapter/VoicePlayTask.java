/*
 * Fetches the listener's message in the background through ChatFacade, then tells the listener's
 * adapter to refresh its rows on the main thread. doInBackground and onPostExecute only delegate
 * to runInBackground and refreshList.
 */
package com.calvelin.doubledate.adapter;

import android.os.AsyncTask;

import com.calvelin.doubledate.blacklist.ChatFacade;

class VoicePlayTask extends AsyncTask<Void, Void, Void> {

    final VoicePlayClickListener listener;

    VoicePlayTask(VoicePlayClickListener listener) {
        this.listener = listener;
    }

    protected Void runInBackground(Void... params) {
        ChatFacade.getInstance().asyncFetchMessage2(this.listener.message);
        return null;
    }

    protected void refreshList(Void result) {
        super.onPostExecute(result);
        this.listener.adapter.notifyDataSetChanged();
    }

    @Override
    protected Void doInBackground(Void... params) {
        return runInBackground(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        refreshList(result);
    }

}
