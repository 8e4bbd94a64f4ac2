package com.calvelin.doubledate.video.util;

import android.os.AsyncTask;

/**
 * A task that runs one command off the UI thread; the command and its arguments are the
 * execute() parameters.
 */
public abstract class CommandTask extends AsyncTask<Object, Void, Object>
{
}
