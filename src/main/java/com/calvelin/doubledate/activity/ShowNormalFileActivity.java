/*
 * Shows a chat file message by downloading it to the local path carried in its message body. The
 * "msgbody" extra supplies the FileMessageBody. A share-secret header is added when the body has a
 * secret, and FileDownloadTask does the work on a new thread with this activity and the progress
 * bar available to it.
 */
package com.calvelin.doubledate.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ProgressBar;

import com.easemob.chat.FileMessageBody;
import com.calvelin.doubledate.R;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ShowNormalFileActivity extends BaseActivity {

    ProgressBar progressBar;

    File localFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_file);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        FileMessageBody fileMessageBody = (FileMessageBody) getIntent().getParcelableExtra("msgbody");
        // The target file is the message body's local URL, kept in a field for use after the
        // download.
        localFile = new File(fileMessageBody.getLocalUrl());
        Map<String, String> maps = new HashMap<String, String>();
        // An empty or missing secret sends no header.
        if (!TextUtils.isEmpty(fileMessageBody.getSecret())){
            maps.put("share-secret", fileMessageBody.getSecret());
        }
        new Thread(new FileDownloadTask(this, fileMessageBody, maps)).start();
    }

}
