/*
 * Splash screen shown at launch. It may redirect once to the welcome guide, starts location
 * tracking, fades the root view in, and may pick one banner ad to show at most once per day. While
 * resumed it listens for the update-check broadcast action and asks UpdateChecker to check for an
 * update. checkLoginAndNavigate posts SplashInitTask after 200 ms while the background service is
 * missing, then either syncs contacts for a ready, logged-in chat session or runs
 * SplashStartRunnable. scheduleJump and startMain then time and open MainActivity.
 */
package com.calvelin.doubledate.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.animation.AlphaAnimation;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvelin.doubledate.ChatHelper;
import com.calvelin.doubledate.ConfigManager;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.BannerBean;
import com.calvelin.doubledate.config.AppPreferences;
import com.calvelin.doubledate.manager.BaiduLocationManager;
import com.calvelin.doubledate.service.BackgroundServiceManager;
import com.calvelin.doubledate.utils.AppUtils;
import com.calvelin.doubledate.utils.ImageLoader;
import com.calvelin.doubledate.utils.LoginChecker;
import com.calvelin.doubledate.utils.LoginUtils;
import com.calvelin.doubledate.utils.MainHandler;
import com.calvelin.doubledate.utils.UpdateChecker;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class SplashActivity extends BaseActivity {

	/**
	 * Set to true by openUpdateApp and startMain; being static, the value outlives this activity
	 * instance.
	 */
	public static boolean checkingUpdate = false;
	
	public static final String EXTRA_INTENT = "extra_intent";
	
	/**
	 * Total splash time in ms; scheduleJump raises it to 4000 when an ad is shown.
	 */
	private int delayMillis = 2000;
	
	boolean launchPending = true;
	
	private UpdateCheckReceiver updateReceiver;
	
	boolean jumpRequested = false;

	long startTime;
	private boolean hasAd = false;
	
	private View adView;
	
	private SimpleDraweeView adImageView;
	private View adCloseView;
	private View jumpAreaView;
	
	private View rootView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The preference defaults to true, so only a launch where the flag is unset is redirected;
		// the flag is cleared before leaving so later launches skip the guide.
		if(AppPreferences.getInstance(this).getBoolean("first_welcome_2.0", true)) {
			
			Intent intent = new Intent(this, WelcomeActivity.class);
			
			AppPreferences.getInstance(this).putBoolean("first_welcome_2.0", false);
			
			startActivity(intent);
			// finish() does not end onCreate, so the splash layout, location start and ad lookup
			// below still run for this instance.
			finish();
		}
		
		setContentView(R.layout.activity_splash);
		rootView = findViewById(R.id.splash_root);
		
		BaiduLocationManager mgr = BaiduLocationManager.getInstance();
		mgr.init(getApplicationContext());
		mgr.start();
		
		AlphaAnimation animation = new AlphaAnimation(0.3f, 1.0f);
		animation.setDuration(1000);
		
		rootView.startAnimation(animation);
		
		startTime = System.currentTimeMillis();
		
		adView = findViewById(R.id.ad_view);
		adImageView = (SimpleDraweeView) findViewById(R.id.ad_img);
		adCloseView = findViewById(R.id.ad_close);
		jumpAreaView = findViewById(R.id.jump_area);
		
		showBannerAd();
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		initAppState();
		
		updateReceiver = new UpdateCheckReceiver(this);
		IntentFilter filter = new IntentFilter();
		
		filter.addAction("xhey.intent.action.CHECK_UPDATE");
		
		// Registered in onResume and unregistered in onPause, so each resume builds a fresh
		// receiver and the two calls stay paired.
		registerReceiver(updateReceiver, filter);
		
		UpdateChecker.checkUpdate(this, new ServerErrorCallback(this));
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		
		unregisterReceiver(updateReceiver);
	}
	
	final void openUpdateApp() {
		checkingUpdate = true;
		
		// Falls back to the fixed default when no update URL has been stored.
		String url = AppPreferences.getInstance(this).getString("check_update_app_url", "http://www.app.example");
		
		AppUtils.openUri(this, Uri.parse(url));
	}
	
	private void initAppState() {
		ConfigManager.getInstance();
	}
	
	final void checkLoginAndNavigate() {
		
		if(BackgroundServiceManager.getInstance().getService() == null) {
			// Retry shortly until the background service is available
			MainHandler.getInstance().postDelayed(new SplashInitTask(this), 200);
			return;
		}
		
		// The InitReceiver is registered before the sync starts, so a notify_contact_changed
		// broadcast sent while syncing is not missed.
		if (ChatHelper.getInstance().isReady() && LoginChecker.isLoggedIn()) {
    		IntentFilter filter = new IntentFilter("notify_contact_changed");
    		LocalBroadcastManager.getInstance(this).registerReceiver(new InitReceiver(this), filter);
    		
    		LoginUtils.syncContacts(true);

    	} else {
    		runOnUiThread(new SplashStartRunnable(this));
    	}
		
	}
	
	/**
	 * A single shared instance, so every call to scheduleJump posts the same runnable.
	 */
	Runnable jumpRunnable = new SplashNextRunnable(this);
	
	/**
	 * passMillis is time already spent on the splash; without an ad the jump fires after 2000
	 * minus it, e.g. 2000 - 600 = 1400 ms. With an ad the ad view is shown, the delay becomes 4000
	 * and elapsed time is ignored, so the jump comes 4000 ms after this call.
	 */
	void scheduleJump(long passMillis) {
		if(hasAd) {
			adView.setVisibility(View.VISIBLE);
			delayMillis = 4000;
			passMillis = 0;
		}
		
		MainHandler.getInstance().postDelayed(jumpRunnable, delayMillis - passMillis);
	}
	
	private void showBannerAd() {
		List<BannerBean> banners = AppUtils.findBannersByPosition(5);
		
		if(banners != null && banners.size() > 0) {
			
			// One banner is picked at random among those returned.
			BannerBean bean = banners.get(new Random().nextInt(banners.size()));
			
			// The key joins today's date and the banner id, e.g. id 12 gives
			// "<today>12_ad_showed"; it is stored before display, so each banner shows at most
			// once per day on this device.
			String key = new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + bean.id + "_ad_showed";

			if(AppPreferences.getInstance(this).getBoolean(key, false)) {
				return;
			}

			AppPreferences.getInstance(this).putBoolean(key, true);
			
			
			// hasAd makes scheduleJump reveal the ad view and lengthen the delay.
			hasAd = true;
			
			ImageLoader.display(adImageView, bean.picPath);
			
			adCloseView.setOnClickListener(new SkipClickListener(this));
			jumpAreaView.setOnClickListener(new SplashBannerClickListener(this, bean));
		}
	}
	
	final void goToMain() {
		startMain(null);
	}
	
	/**
	 * A null intent falls back to the EXTRA_INTENT parcelable this activity was started with,
	 * which may itself be null, and the result is forwarded to MainActivity under the same key.
	 * The isFinishing check stops a second call from starting MainActivity twice.
	 */
	void startMain(Intent intent) {
		if(isFinishing()) return;

		checkingUpdate = true;
		
		Intent mainIntent = new Intent(this, MainActivity.class);
		
		if(intent == null) {
			intent = getIntent().getParcelableExtra(EXTRA_INTENT);
		}
		
		mainIntent.putExtra(EXTRA_INTENT, intent);
		
		startActivity(mainIntent);
		
		finish();
	}
	
}
