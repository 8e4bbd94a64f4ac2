/*
 * Small menu screen for one chat message. The "type" extra is compared against EMMessage.Type
 * ordinals to pick a layout. Each action method finishes with its own result code and echoes back
 * the message position. A touch that reaches the activity closes it without setting a result.
 */
package com.calvelin.doubledate.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.easemob.chat.EMMessage;
import com.calvelin.doubledate.R;

public class ContextMenu extends BaseActivity {
	private int position;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		EMMessage.Type.TXT.ordinal();
		// The default -1 matches no type, so a missing or unknown type leaves the screen with no
		// layout set.
		int type = getIntent().getIntExtra("type", -1);
		if (type == EMMessage.Type.TXT.ordinal()) {
			setContentView(R.layout.context_menu_for_text);
		} else if (type == EMMessage.Type.LOCATION.ordinal()) {
			setContentView(R.layout.context_menu_for_location);
		} else if (type == EMMessage.Type.IMAGE.ordinal()) {
			setContentView(R.layout.context_menu_for_image);
		} else if (type == EMMessage.Type.VOICE.ordinal()) {
			setContentView(R.layout.context_menu_for_voice);
		} else if (type == EMMessage.Type.VIDEO.ordinal()) {
			setContentView(R.layout.context_menu_for_video);
		}

		// Kept only to send back, so the caller knows which message the chosen action applies to.
		position = getIntent().getIntExtra("position", -1);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		finish();
		return true;
	}

	/**
	 * Result codes are copy 1, delete 2, open 4, download 5 and cloud 6. The caller tells the
	 * action apart by the code, and each Intent carries the same position.
	 */
	public void copy(View view) {
		setResult(1, new Intent().putExtra("position", position));
		finish();
	}

	public void delete(View view) {
		setResult(2, new Intent().putExtra("position", position));
		finish();
	}

	public void open(View view) {
		setResult(4, new Intent().putExtra("position", position));
		finish();
	}

	public void download(View view) {
		setResult(5, new Intent().putExtra("position", position));
		finish();
	}

	public void toCloud(View view){
		setResult(6, new Intent().putExtra("position", position));
		finish();
	}
}
