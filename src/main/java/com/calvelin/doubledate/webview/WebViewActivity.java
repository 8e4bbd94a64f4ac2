/*
 * In-app browser screen. It can be started through start with extras or by a link whose query
 * carries url and title. setup reads the inputs, wires the back and share buttons, configures the
 * WebView and loads the page. Non-web schemes are handed to AppUtils.openUri, the back key goes
 * back in the page history first, and the WebView is destroyed with the activity.
 */
package com.calvelin.doubledate.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.activity.BaseActivity;
import com.calvelin.doubledate.activity.WechatShareActivity;
import com.calvelin.doubledate.utils.AppUtils;

/**
 * 内置浏览器. 有分享标题时右上角显示分享按钮, 分享当前页面到微信.
 */
public class WebViewActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Intent extra keys read by setup; they must match the keys written by start.
	 */
	public static final String EXTRA_URL = "extra_url";
	public static final String EXTRA_TITLE = "extra_title";
	public static final String EXTRA_SHARE_TITLE = "extra_share_title";
	public static final String EXTRA_SHARE_CONTENT = "extra_share_content";

	private WebView webView;
	private TextView titleView;
	private View progressBar;

	private String shareTitle;
	private String shareContent;

	/**
	 * 打开网页, title 同时作为页面标题和分享标题, detail 作为分享内容
	 */
	public static void start(Context context, String url, String title, String detail) {
		// The one title is used both as the page title and as the share title.
		start(context, url, title, title, detail);
	}

	/**
	 * Does nothing for a null context or an empty url, so no screen opens without an address.
	 */
	public static void start(Context context, String url, String title, String shareTitle, String shareContent) {
		if (context == null || TextUtils.isEmpty(url)) {
			return;
		}
		Intent intent = new Intent(context, WebViewActivity.class);
		intent.putExtra(EXTRA_URL, url);
		intent.putExtra(EXTRA_TITLE, title);
		intent.putExtra(EXTRA_SHARE_TITLE, shareTitle);
		intent.putExtra(EXTRA_SHARE_CONTENT, shareContent);
		context.startActivity(intent);
	}

	/**
	 * Same as the four-argument start.
	 */
	public static void open(Context context, String url, String title, String detail) {
		start(context, url, title, detail);
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void setup(Bundle savedInstanceState) {
		super.setup(savedInstanceState);
		setContentView(R.layout.banner_webview_activity);

		// Extras from start take precedence over the link's data.
		String url = getIntent().getStringExtra(EXTRA_URL);
		String title = getIntent().getStringExtra(EXTRA_TITLE);
		Uri link = getIntent().getData();
		// The link is read only when no url extra exists. Its title then replaces any title extra,
		// and a link without a url parameter leaves url null.
		if (url == null && link != null) {
			url = link.getQueryParameter("url");
			title = link.getQueryParameter("title");
		}
		// Share values come only from extras, so a page opened by link has no share button.
		shareTitle = getIntent().getStringExtra(EXTRA_SHARE_TITLE);
		shareContent = getIntent().getStringExtra(EXTRA_SHARE_CONTENT);

		findViewById(R.id.back_im).setOnClickListener(this);
		View shareButton = findViewById(R.id.right_btn);
		shareButton.setOnClickListener(this);
		// The share button shows only when a share title was given.
		shareButton.setVisibility(TextUtils.isEmpty(shareTitle) ? View.GONE : View.VISIBLE);

		titleView = (TextView) findViewById(R.id.title);
		if (!TextUtils.isEmpty(title)) {
			titleView.setText(title);
		}
		progressBar = findViewById(R.id.progress_bar);

		webView = (WebView) findViewById(R.id.webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setDefaultTextEncodingName("utf-8");
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String link) {
				Uri uri = Uri.parse(link);
				String scheme = uri.getScheme();
				// 非网页链接(应用内链接, 电话等)交给应用处理
				if (scheme != null && !"http".equals(scheme) && !"https".equals(scheme)) {
					AppUtils.openUri(WebViewActivity.this, uri);
					return true;
				}
				// http, https and links with no scheme stay in this WebView.
				return false;
			}

			@Override
			public void onPageFinished(WebView view, String link) {
				// The progress view is hidden when any page finishes, including ones reached
				// through in-page links.
				progressBar.setVisibility(View.GONE);
			}
		});
		// Decided once, so a title given at start is never replaced by the page's own title.
		final boolean fixedTitle = !TextUtils.isEmpty(title);
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onReceivedTitle(WebView view, String pageTitle) {
				// 没有指定标题时显示网页自己的标题
				if (!fixedTitle && pageTitle != null) {
					titleView.setText(pageTitle);
				}
			}
		});
		// Shown just before loading and hidden again by onPageFinished.
		progressBar.setVisibility(View.VISIBLE);
		webView.loadUrl(url);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_im:
			finish();
			break;
		case R.id.right_btn:
			Intent intent = new Intent(this, WechatShareActivity.class);
			// Shares the URL currently shown, which may differ from the one first loaded.
			intent.putExtra(WechatShareActivity.EXTRA_URL, webView.getUrl());
			intent.putExtra(WechatShareActivity.EXTRA_TITLE, shareTitle);
			intent.putExtra(WechatShareActivity.EXTRA_CONTENT, shareContent);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 返回键先在网页里后退
		if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		// The WebView is destroyed before super.onDestroy, and only if setup created it.
		if (webView != null) {
			webView.destroy();
		}
		super.onDestroy();
	}
}
