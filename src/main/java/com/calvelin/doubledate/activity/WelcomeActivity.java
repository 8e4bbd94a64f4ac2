/*
 * First-run guide that loads a bundled HTML page in a WebView with JavaScript on and a
 * JavaScriptObject exposed to the page as myObj. It times how long the guide stays open and
 * reports that in whole seconds when destroyed. Page start, end, resume and pause are also
 * reported to Umeng.
 */
package com.calvelin.doubledate.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.umeng.analytics.MobclickAgent;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.analytics.UmengValueEvent;
import com.calvelin.doubledate.js.JavaScriptObject;

public class WelcomeActivity extends Activity {
	
	private WebView webView;

	private long startTime;
	
	@SuppressLint({ "JavascriptInterface", "SetJavaScriptEnabled" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_welcome);
		
		webView = (WebView) findViewById(R.id.welcome_webview);
        webView.getSettings().setDefaultTextEncodingName("utf-8");//设置编码utf-8
        
        webView.getSettings().setJavaScriptEnabled(true);//设置可以支持js
        webView.addJavascriptInterface(new JavaScriptObject(this), "myObj");//添加js监听 这样html就能调用客户端  
        
        webView.loadUrl("file:///android_asset/app.html");
        
        // Taken after the page starts loading, so the reported time begins there.
        startTime = System.currentTimeMillis();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Elapsed ms divided by 1000 truncates, e.g. 4800 ms reports 4.
		new UmengValueEvent("guidpage_time", false, "1.5").setValue((int) ((System.currentTimeMillis() - startTime) / 1000)).send();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		com.calvelin.doubledate.blacklist.ChatHelper.activityResumed2();
		
		MobclickAgent.onPageStart(getClass().getName());
		MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		
		MobclickAgent.onPageEnd(getClass().getName());
		MobclickAgent.onPause(this);
	}
}
