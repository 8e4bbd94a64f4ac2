/*
 * Shows a chat room's details: its four member cards and the activity the room belongs to.
 * onCreate looks up the room by the id passed in EXTRA_CHAT_ROOM and fills the member cards from
 * cached users. It then shows the activity either from the cache or after an asynchronous load.
 * While the screen is alive it is published in the static instance field, which onDestroy clears.
 * Both back paths return RESULT_OK.
 */
package com.calvelin.doubledate.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.api.ApiCallback;
import com.calvelin.doubledate.api.ApiException;
import com.calvelin.doubledate.api.DemoModel;
import com.calvelin.doubledate.beans.ChatRoom4;
import com.calvelin.doubledate.beans.homeactivity.HomeActivity;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.db.ChatRoomRepository;
import com.calvelin.doubledate.utils.ZodiacUtils;
import com.calvelin.doubledate.utils.ImageSize;
import com.calvelin.doubledate.utils.ImageUtils;
import com.calvelin.doubledate.utils.CacheUtils;
import com.calvelin.doubledate.views.ActivityInfoView;

/**
 * 群详情
 */
public class GroupDetailsActivity extends BaseActivity implements View.OnClickListener{
	
	/**
	 * The value under this key is the chat room id string that is looked up in ChatRoomRepository.
	 */
	public static final String EXTRA_CHAT_ROOM = "chatRoom4";

	private ActivityInfoView activityInfoView;
	
	private static final String TAG = "GroupDetailsActivity";
	
	/** 聊天室数据信息 */
	ChatRoom4 chatRoom;
	
	/** 活动数据信息 */
	HomeActivity activity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_group_details);
		
		// Set before the views are filled so other screens can reach this one while it is open.
		instance = this;
		
		String chatRoomId = getIntent().getStringExtra(EXTRA_CHAT_ROOM);

		// The code below reads chatRoom fields directly, so the id passed in must be one the
		// repository holds.
		chatRoom  = ChatRoomRepository.getInstance().getChatRoom(chatRoomId);
		activityInfoView = (ActivityInfoView) findViewById(R.id.activity_info_view);
		
		loadData();
		
		showMemberFaces();
		
		// The cached activity from CacheUtils is used when present. Otherwise it is loaded through
		// the chat manager and shown from the callback. A failed load leaves the info view unset.
		activity = CacheUtils.getHomeActivity(chatRoom.aid);
		if(activity == null){
			DemoModel.getInstance().getChatManager().loadActivity(chatRoom.aid, new ApiCallback() {

				@Override
				public void success(Object... result) {
					activity = (HomeActivity) result[0];
					updateActivityInfo();
				}

				@Override
				public void failure(ApiException e) {
				}
			});
		}else{
			updateActivityInfo();
		}

	}
	
	/**
	 * Called both from the cache path and from the load callback. It does nothing while activity
	 * is null, for example after a failed load.
	 */
	final void updateActivityInfo(){
		if(activity != null){
			activityInfoView.setData(activity);
		}
	}
	
	/**
	 * 显示四位成员
	 */
	private void showMemberFaces(){
		// Members are numbered 1 to 4, and the number picks the layout card whose id name is user1
		// to user4. A user missing from the cache leaves that card untouched.
		bindMember(1,CacheUtils.getUser(chatRoom.uid1));
		bindMember(2,CacheUtils.getUser(chatRoom.uid2));
		bindMember(3,CacheUtils.getUser(chatRoom.uid3));
		bindMember(4,CacheUtils.getUser(chatRoom.uid4));
	}
	
	private void bindMember(int member,final User u){
		if(u != null){
			String userId = "user" + member;
			// The view id is resolved by name at runtime, e.g. member 3 looks up the id resource
			// named "user3" in this package.
			@IdRes int userViewId  = getResources().getIdentifier(userId,"id",getPackageName());
			View userView = findViewById(userViewId);
			
			
			SimpleDraweeView faceImage =  (SimpleDraweeView) userView.findViewById(R.id.face);
			ImageView sex =  (ImageView) userView.findViewById(R.id.sex);
			TextView nameText =  (TextView) userView.findViewById(R.id.name);
			TextView schoolText =  (TextView) userView.findViewById(R.id.school);
			TextView birthdayText =  (TextView) userView.findViewById(R.id.birthday);
			
			ImageUtils.loadImage(faceImage, u.picPath, ImageSize.SIZE_MIDDLE,false);
			nameText.setText(u.nickName);
			// Gender 0 shows the boy icon; every other value shows the girl icon.
			sex.setImageResource(u.gender == 0 ? R.drawable.boy_icon_new : R.drawable.girl_icon_new);
			schoolText.setText(u.university);
			// Characters 2 and 3 of the birthday are shown as a short year, e.g. a birthday
			// starting "1995" shows "95年". The line is set only when ZodiacUtils returns a
			// value.
			if(u.birthday != null){
				String birthdayString = u.birthday;
				String c = ZodiacUtils.getZodiac(birthdayString);
				if(c != null){
					birthdayText.setText(birthdayString.substring(2,4) + "年  " + c);
				}
			}
			
			// The listener captures the final User, so a tap opens the profile of this card's
			// member.
			userView.setOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View arg0) {
	                PersonalProfileActivity.launch(GroupDetailsActivity.this, u, PersonalProfileActivity.TYPE_OTHER);
	            }
	        });
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		}
		
	}
	
	/**
	 * 在后台线程加载数据
	 */
	protected void loadData(){
		new Thread(new Runnable() {
            public void run() {

            }
        }).start();
	}
	
	/**
	 * The back button and the system back key both report RESULT_OK to the caller before
	 * finishing.
	 */
	@Override
	public void back(View view) {
		setResult(RESULT_OK);
	    finish();
	}
	
	@Override
	public void onBackPressed() {
		setResult(RESULT_OK);
	    finish();
	}

	public static GroupDetailsActivity instance;
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clearing the static reference shows other screens that this one is gone and stops them
		// reaching a destroyed activity.
		instance = null;
	}
	
}
