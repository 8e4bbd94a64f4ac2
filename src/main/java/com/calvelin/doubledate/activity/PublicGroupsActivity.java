/*
 * Fetches the public group list from the chat server on a background thread and shows it in a
 * list. The progress bar is hidden after both success and failure. On failure no adapter is set,
 * so the list stays empty.
 */
package com.calvelin.doubledate.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.easemob.chat.EMGroupInfo;
import com.easemob.chat.EMGroupManager;
import com.easemob.exceptions.EaseMobException;
import com.calvelin.doubledate.R;

import java.util.List;

public class PublicGroupsActivity extends BaseActivity {
	ProgressBar progressBar;
	ListView listView;
	EditText searchEdit;
	ImageButton searchButton;
	
	PublicGroupsAdapter adapter;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_public_groups);
		
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		listView = (ListView) findViewById(R.id.list);
		
		new Thread(new Runnable() {
            public void run() {
				try {
					// Blocking network call, so it runs off the UI thread; the final list is
					// captured by the runnable that is posted back to the UI thread.
					final List<EMGroupInfo> groupsList = EMGroupManager.getInstance().getPublicGroupsFromServer();
					runOnUiThread(new Runnable() {
                        public void run() {
							// INVISIBLE hides the bar but keeps its layout space.
							progressBar.setVisibility(View.INVISIBLE);
							adapter = new PublicGroupsAdapter(PublicGroupsActivity.this,groupsList);
							listView.setAdapter(adapter);
							
						}
					});
				} catch (EaseMobException e) {
					
					runOnUiThread(new Runnable() {
                        public void run() {
							progressBar.setVisibility(View.INVISIBLE);
						}
					});
					
				}
			}
		}).start();
	}

	@Override
	public void back(View view) {
		finish();
	}
	
}
