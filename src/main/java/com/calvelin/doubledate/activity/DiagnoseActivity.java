/*
 * Shows the app's version name and uploads the chat SDK's log on request. The version comes from
 * PackageManager for this package and is shown as 'V' plus the name, or as the Not_Set string when
 * the lookup fails or is empty. The upload button shows a progress dialog that can't be cancelled,
 * and EMChat.uploadLog reports through callbacks that switch to the UI thread before touching it.
 */
package com.calvelin.doubledate.activity;

import android.app.ProgressDialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChat;
import com.calvelin.doubledate.R;

public class DiagnoseActivity extends BaseActivity implements OnClickListener {
	private TextView versionText;
	private Button uploadLogButton;
	ProgressDialog progressDialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_diagnose);
		
		versionText = (TextView) findViewById(R.id.tv_version);
		uploadLogButton = (Button) findViewById(R.id.button_uploadlog);
		
		uploadLogButton.setOnClickListener(this);
		String versionName = "";
		// A failed lookup leaves versionName empty, which falls through to the Not_Set text.
		try {
			versionName = getVersionName();
		} catch (Exception e) {
		}
		if(!TextUtils.isEmpty(versionName)){
			versionText.setText("V" + versionName);
		}else{
			String str = getResources().getString(R.string.Not_Set);
			versionText.setText(str);
		}

	}

	@Override
	public void back(View view) {
		finish();
	}

	// 获取版本号
	private String getVersionName() throws PackageManager.NameNotFoundException {
		// 获取packagemanager的实例
		PackageManager packageManager = getPackageManager();
		PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
		String version = packInfo.versionName;
		return version;

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.button_uploadlog:
			uploadLog2();
			break;
		default:
			break;
		}

	}

	public void uploadLog2(){
		// The dialog is created once and reused for later uploads.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
		}
		String st = getResources().getString(R.string.Upload_the_log);
		progressDialog.setMessage(st);
		progressDialog.setCancelable(false);
		progressDialog.show();
		final String s1 = getResources().getString(R.string.Log_uploaded_successfully);
		
		
		EMChat.getInstance().uploadLog(new EMCallBack(){

			@Override
			public void onSuccess() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						progressDialog.dismiss();
						Toast.makeText(DiagnoseActivity.this, s1, Toast.LENGTH_SHORT).show();
					}
				});
			}

			@Override
			public void onError(int code, String message) {				
				// The error code and message are ignored; any failure shows the
				// network-unavailable text.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						progressDialog.dismiss();
						Toast.makeText(DiagnoseActivity.this, R.string.network_unavailable, Toast.LENGTH_SHORT).show();
					}
				});
			}

			@Override
			public void onProgress(int progress, String status) {
				
			}
			
		});
	}
}
