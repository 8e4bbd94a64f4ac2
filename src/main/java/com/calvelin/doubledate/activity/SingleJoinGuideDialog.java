/*
 * Shows the guide layout in a dialog using the app's dialog style and wires its call button to a
 * GuideDismissListener built with this dialog.
 */
package com.calvelin.doubledate.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.calvelin.doubledate.R;

public class SingleJoinGuideDialog extends Dialog{

	private String phoneNumber;
	
	public SingleJoinGuideDialog(Context context) {
		super(context, R.style.DDDialogStyle);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.first_single_join_list_guide);
		
		findViewById(R.id.call_btn).setOnClickListener(new GuideDismissListener(this));
	}
	    
}
