/*
 * "Me" tab that shows the current user's profile summary and links to profile, wallet,
 * recommendations, feedback and settings. The root view is inflated once and kept, and
 * onActivityCreated looks up each child view only while its field is still null. bindUser fills
 * those views from a User, so it must run after they are looked up. onResume reloads the stored
 * poke-count baseline, binds the cached user when tab 3 is active, and fetches extra info. Results
 * from the edit and settings screens come back through onActivityResult, which either refreshes
 * the user or logs out. The poke badge depends on a per-user baseline that the poke click saves.
 */
package com.calvelin.doubledate.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.cache.CacheManager;
import com.calvelin.doubledate.analytics.UmengEventV2;
import com.calvelin.doubledate.config.AppPreferences;
import com.calvelin.doubledate.utils.CacheUtils;
import com.calvelin.doubledate.utils.ImageLoader;
import com.calvelin.doubledate.utils.ImageSize;
import com.calvelin.doubledate.utils.LoginChecker;
import com.calvelin.doubledate.utils.StringFormatUtils;
import com.calvelin.doubledate.views.SettingsPageItemView;
import com.calvelin.doubledate.webview.WebViewActivity;

import java.lang.reflect.Field;

public class SettingsFragment extends BaseFragment implements View.OnClickListener{

	View warningView, rootView;
	private View editView, myDoubleDateView;
	SettingsPageItemView walletView;
	private SettingsPageItemView recommendView;
    private View settingView, feedbackView, browseLayout, pokeLayout, personInfoView, matchPeopleView;
	private TextView nicknameText;
	TextView warningText;
    private ImageView verifyIcon;
    private TextView doubleIdText;
    private SimpleDraweeView headPic;
    private TextView pokeCountText, newPokeCountText;
    private SettingsPageItemView verifyView;
    private LinearLayout browseUsersLayout;
    private TextView browseCountText;
    private int lastPokeCount;
    private int currentPokeCount;
    int walletNumber;

    /**
     * Request codes for startActivityForResult; onActivityResult branches on them, and
     * REQUEST_EXTRA is handled the same as REQUEST_EDIT_PROFILE.
     */
    public static final int REQUEST_SETTINGS = 1119;
    public static final int REQUEST_EDIT_PROFILE = 1127;
    public static final int REQUEST_EXTRA = 333;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The same root view is returned each time the view is recreated, so the child lookups
		// below are done once per fragment instance.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.settings_profile_content_view_new, container, false);
		}
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// After a restore flagged as an account conflict, it returns before any view is looked up
		// or wired.
		if(savedInstanceState != null && savedInstanceState.getBoolean("isConflict", false))
			return;
		if(editView == null) {
            editView = rootView.findViewById(R.id.edit);
        }
        editView.setOnClickListener(this);

        if(myDoubleDateView == null) {
            myDoubleDateView = (SettingsPageItemView) rootView.findViewById(R.id.my_double_date);
        }
        myDoubleDateView.setOnClickListener(this);

        if (walletView == null) {
            walletView = (SettingsPageItemView) rootView.findViewById(R.id.my_wallet);
        }
        walletView.setOnClickListener(this);

        // The "new" badge is set only on the first lookup, and only while the preference is still
        // false.
        if(recommendView == null) {
            recommendView = (SettingsPageItemView) rootView.findViewById(R.id.my_recommend);
            boolean hintShowed = AppPreferences.getInstance(getActivity()).getBoolean("recommend_hint_showed", false);
            if (!hintShowed) {
                recommendView.setRightIconResource(R.drawable.icon_new);
            }
        }
        recommendView.setOnClickListener(this);

        if(settingView == null) {
            settingView = rootView.findViewById(R.id.setting);
        }
        settingView.setOnClickListener(this);

        if(feedbackView == null) {
            feedbackView = rootView.findViewById(R.id.feedback);
        }
        feedbackView.setOnClickListener(this);

        if (browseLayout == null) {
            browseLayout = rootView.findViewById(R.id.browse_layout);
        }
        browseLayout.setOnClickListener(this);

        if (pokeLayout == null) {
            pokeLayout = rootView.findViewById(R.id.poke_layout);
        }
        pokeLayout.setOnClickListener(this);

        if (personInfoView == null) {
            personInfoView = rootView.findViewById(R.id.person_info);
        }
        personInfoView.setOnClickListener(this);

        if (matchPeopleView == null) {
            matchPeopleView = rootView.findViewById(R.id.match_people);
        }
        matchPeopleView.setOnClickListener(this);

        if (browseUsersLayout == null) {
            browseUsersLayout = (LinearLayout) rootView.findViewById(R.id.browse_users);
        }

        if (browseCountText == null) {
            browseCountText = (TextView) rootView.findViewById(R.id.browse_count_tv);
        }

        if (warningView == null) {
            warningView = rootView.findViewById(R.id.warning_view);
        }

        if (warningText == null) {
            warningText = (TextView) rootView.findViewById(R.id.warning_tv);
        }

        if (nicknameText == null) {
            nicknameText = (TextView) rootView.findViewById(R.id.nickname_text);
        }

        if (verifyIcon == null) {
            verifyIcon = (ImageView) rootView.findViewById(R.id.verify_iv);
        }

        if (doubleIdText == null) {
            doubleIdText = (TextView) rootView.findViewById(R.id.double_id_text);
        }

        if (headPic == null) {
            headPic = (SimpleDraweeView) rootView.findViewById(R.id.head_pic);
        }

        if (pokeCountText == null) {
            pokeCountText = (TextView) rootView.findViewById(R.id.poke_count_tv);
        }

        if (newPokeCountText == null) {
            newPokeCountText = (TextView) rootView.findViewById(R.id.new_poke_count);
        }

        if (verifyView == null) {
            verifyView = (SettingsPageItemView) rootView.findViewById(R.id.verify);
        }
	}
    
    /**
     * Uses reflection to null the support Fragment's private mChildFragmentManager after detach,
     * so the old child manager is not kept on this instance. If the field cannot be found or set,
     * the failure is rethrown unchecked.
     */
    @Override
        public void onDetach() {
            super.onDetach();
            try {
                Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
                childFragmentManager.setAccessible(true);
                childFragmentManager.set(this, null);

            } catch (NoSuchFieldException e) {
                throw new RuntimeException(e);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
	
	/**
	 * Fetches the user asynchronously only when an id exists and the user is logged in; the result
	 * arrives through UserInfoLoadCallback.
	 */
	public void refreshUser() {
        String id = DemoApplication.getCurrentUserId();
        if (!TextUtils.isEmpty(id) && LoginChecker.isLoggedIn())
            CacheManager.getInstance().getUserCache().fetch(id, new UserInfoLoadCallback(this));
	}

	/**
	 * Returns early on a null user or before the view exists. Otherwise it relies on the child
	 * views already found in onActivityCreated.
	 */
	final void bindUser(User user) {
        if (user == null || rootView == null) {
            return;
        }

        nicknameText.setText(user.nickname);

        // A schoolVerify value of 2 means verified, and it shows the badge.
        if (user.schoolVerify == 2) {
            verifyIcon.setVisibility(View.VISIBLE);
        } else {
            verifyIcon.setVisibility(View.GONE);
        }

        doubleIdText.setText(user.ddId);
        ImageLoader.display(headPic, user.picPath, ImageSize.SIZE_MIDDLE);


        pokeCountText.setText(String.valueOf(user.pokeNum));
        // New pokes are the current total minus the baseline loaded in onResume. For example, a
        // stored baseline of 5 and pokeNum of 8 shows "+3".
        int newPokeCount = user.pokeNum - lastPokeCount;
        // The total is kept so that a click on the poke row can save it as the next baseline.
        currentPokeCount = user.pokeNum;
        newPokeCountText.setText("+" + newPokeCount);

        // The badge is hidden only when the difference is exactly zero.
        if (newPokeCount == 0) {
            newPokeCountText.setVisibility(View.GONE);
        } else {
            newPokeCountText.setVisibility(View.VISIBLE);
        }


        // Three states: 2 shows the verified label with no arrow and no click; 1 shows the
        // in-review label; any other value shows the unverified label. The last two both open
        // certification on click.
        if (user.schoolVerify == 2) {
            verifyView.setNumberText("已认证");
            verifyView.setOnClickListener(null);
            verifyView.setClickable(false);
            verifyView.setShowRightArrow(false);
        } else {
            verifyView.setClickable(true);
            verifyView.setShowRightArrow(true);
            verifyView.setNumberText(user.schoolVerify == 1 ? "认证中" : "未认证");
            verifyView.setOnClickListener(new CertificationClickListener(this));
        }

        browseCountText.setText(StringFormatUtils.formatCount(user.browseNum));
	}

	@Override
	public void onClick(View view) {
    	switch (view.getId()) {
		case R.id.edit:
            new UmengEventV2("me_compile_click").send();
            startActivityForResult(new Intent(getActivity(), SettingsChangeBasicInfoActivity.class), REQUEST_EDIT_PROFILE);
			break;

        case R.id.person_info:
           PersonalProfileActivity.launchByUid(getActivity(), DemoApplication.getCurrentUserId(),0);
            break;

        case R.id.browse_layout:
            new UmengEventV2("me_see_click").send();
            LikeUsersActivity.startWithItem(getActivity(), "user", DemoApplication.getCurrentUserId());
            break;

        case R.id.poke_layout:
            // Saving the current total under the user id plus "last_poke_count" moves the
            // baseline, so the next onResume shows no new pokes. A zero total is never written, so
            // it cannot overwrite an earlier baseline.
            if (currentPokeCount != 0) {
                AppPreferences.getInstance(getActivity()).putInt(DemoApplication.getCurrentUserId() + "last_poke_count", currentPokeCount);
            }
            new UmengEventV2("me_pock_click").send();
            Intent intent = new Intent(getActivity(), PokeUsersActivity.class);
            getActivity().startActivity(intent);
            break;

        case R.id.match_people:
            startActivity(new Intent(getActivity(), MatchedPeopleActivity.class));
            break;

        case R.id.my_double_date:
            intent = new Intent(getActivity(), MyDoubleDateActivity.class);
            getActivity().startActivity(intent);
            break;

		case R.id.my_wallet:
            intent = new Intent(getActivity(), MyWalletActivity.class);
            getActivity().startActivity(intent);
            // Stores whatever walletNumber currently holds under a per-user key when the wallet is
            // opened.
            String key = DemoApplication.getCurrentUserId() + "_wallet_number";
            AppPreferences.getInstance(getContext()).putInt(key, walletNumber);
			break;


        case R.id.my_recommend:
            // Clears the "new" badge and persists that it was seen, so onActivityCreated will not
            // set it again.
            recommendView.setRightIconResource(0);
            AppPreferences.getInstance(getActivity()).putBoolean("recommend_hint_showed", true);
            WebViewActivity.start(getActivity(), "http://www.app-host.example/client/invite", null, null);
            new UmengEventV2("me_recommend_click").send();
            break;
            
		case R.id.feedback:
            new UmengEventV2("me_feedback_click").send();
            ChatActivity.startWithOptions(getActivity(), "feedbackadmin", true, null);
			break;
            
		case R.id.setting:
            Intent i = new Intent(getActivity(), SettingActivity.class);
            // Started for a result so that a "logout" reply from SettingActivity can be acted on.
            startActivityForResult(i, REQUEST_SETTINGS);
			break;
		default:
			break;
		}
	}
    
    //退出登录
    void logoutUser() {
        // The dialog cannot be closed by touching outside, and it is passed to
        // ProgressSuccessCallback along with the fragment once the asynchronous logout finishes.
        final ProgressDialog pd = new ProgressDialog(getActivity());
        String st = getResources().getString(R.string.Are_logged_out);
        pd.setMessage(st);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        // 异步登出
        DemoApplication.getInstance().logout(new ProgressSuccessCallback(this, pd));
    }

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK replies are handled; a canceled return changes nothing.
		if(resultCode == Activity.RESULT_OK){
			switch (requestCode) {
				case REQUEST_SETTINGS:
					// Only a "logout" result triggers sign-out; "back" falls through and does
					// nothing.
					if (data != null && data.getStringExtra("result").equals("logout"))
						logoutUser();
					break;
				case REQUEST_EDIT_PROFILE:
				case REQUEST_EXTRA:
					refreshUser();
					break;
			}
		}
	}

	 @Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// 保存账号冲突或账号被移除的状态
		if(((MainActivity)getActivity()).conflictOccurred){
			outState.putBoolean("isConflict", true);
		}else if(((MainActivity)getActivity()).isAccountRemoved()){
			outState.putBoolean("account_removed", true);
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();

        // Nothing is refreshed when logged out. The baseline is reread each time so that a save
        // made by the poke click takes effect.
        if (LoginChecker.isLoggedIn()) {
            int lastPokeCount = AppPreferences.getInstance(getActivity()).getInt(DemoApplication.getCurrentUserId() + "last_poke_count", 0);
            this.lastPokeCount = lastPokeCount;
            // The cached user is bound only when tab 3 is active, but the extra-info fetch below
            // runs on every logged-in resume.
            if (MainActivity.activeTab == 3) {
                User user = CacheUtils.getUser(DemoApplication.getCurrentUserId());
                bindUser(user);
            }

            CacheManager.getInstance().getMyExtraInfoCache().fetch(DemoApplication.getCurrentUserId(), new SettingsWalletBalanceCallback(this));
        }
	}

}
