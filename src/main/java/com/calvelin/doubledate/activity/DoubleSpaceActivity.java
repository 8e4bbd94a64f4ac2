/*
 * Shows the space page of a pair of users. It reads a double id from a deep-link URI or from
 * intent extras, requests the double's detail and records a browse. bindData needs relation to be
 * set: it builds the list header, the sticky header and the invite bar, then starts the header
 * picture, browse, impression and relation loads. A member of the pair can tap the header picture
 * to take or pick a photo, which is cropped, compressed and uploaded; on success picPath becomes
 * the uploaded name and the header reloads from it. Inviting first checks the cached contact list
 * for a partner.
 */
package com.calvelin.doubledate.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.adapter.HomeLoadImageAdapter;
import com.calvelin.doubledate.analytics.EventLogger;
import com.calvelin.doubledate.api.ApiClient;
import com.calvelin.doubledate.beans.relation.Relation;
import com.calvelin.doubledate.beans.relationuser.RelationUser;
import com.calvelin.doubledate.customview.sticky.StickyHeaderBuilder;
import com.calvelin.doubledate.customview.sticky.effect.BlurHelper;
import com.calvelin.doubledate.manager.ActivityApi;
import com.calvelin.doubledate.utils.BitmapUtils;
import com.calvelin.doubledate.utils.DensityUtils;
import com.calvelin.doubledate.utils.ImageLoader;
import com.calvelin.doubledate.utils.MainHandler;
import com.calvelin.doubledate.utils.PhotoUtils;
import com.calvelin.doubledate.utils.IdGenerator;
import com.calvelin.doubledate.utils.ToastUtils;
import com.calvelin.doubledate.utils.CacheUtils;
import com.calvelin.doubledate.views.DoubleView;
import com.calvelin.doubledate.views.MultipleTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class DoubleSpaceActivity extends BaseActivity implements View.OnClickListener {

	public static final int SOURCE_DEFAULT = 0;
	/**
	 * SOURCE_LIST and SOURCE_DEFAULT are the same value, 0, so a caller can't tell them apart by
	 * value.
	 */
	public static final int SOURCE_LIST = SOURCE_DEFAULT;
	public static final int SOURCE_NOTIFY = 1;

	public static void start(Context c, String rid) {
		start(c, rid, SOURCE_DEFAULT);
	}
	/**
	 * The source goes out as a string extra, so SOURCE_NOTIFY arrives as "1".
	 * FLAG_ACTIVITY_NEW_TASK lets a non-Activity Context, such as a service, start this screen.
	 */
	public static void start(Context c, String rid, int from) {
		Intent intent = new Intent(c, DoubleSpaceActivity.class);
		intent.putExtra("from", "" + from);
		intent.putExtra("rid", rid);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		c.startActivity(intent);
	}

	/**
	 * This overload sends the showBtn flag, but not the source. onCreate reads showBtn only when
	 * the intent has no data URI; it defaults to true.
	 */
	public static void start(Activity c, String rid, boolean showInviteButton) {
		Intent intent = new Intent(c, DoubleSpaceActivity.class);
		intent.putExtra("showBtn", showInviteButton);
		intent.putExtra("rid", rid);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		c.startActivity(intent);
	}

	View.OnClickListener inviteClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			inviteDouble();
		}
	};

	TextView browseCountText;

	private ListView listView;

	View headerView;
	DoubleView doubleView;
	Relation relation;
	private TextView inviteText;
	private ArrayList<String> listItems;
	HomeLoadImageAdapter listAdapter;
	private View stickyHeaderView;

	private String doubleId;
	String picPath;

	private SimpleDraweeView headerPic;
	BlurHelper headerBlurHelper;
	ImageView headerPicMask;
	private String saveDir;
	/**
	 * It stays 0 below KitKat, where the window does not draw under the status bar.
	 */
	private int statusBarHeight = 0;
	private boolean showInviteButton = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_double_space);
		// Below KitKat the status bar is not drawn over, so statusBarHeight stays 0.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// On Lollipop and later the layout runs full screen under a transparent status bar;
			// KitKat gets the same look from the translucent-status flag.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				getWindow().getDecorView().setSystemUiVisibility(View
						.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
				getWindow().setStatusBarColor(Color.TRANSPARENT);
			} else {
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			}
			statusBarHeight = DensityUtils.getStatusBarHeight();
			// This spacer view is given the status bar's height so the page content starts below
			// the bar.
			View statusMargin = findViewById(R.id.status_bar_margin);
			statusMargin.setMinimumHeight(statusBarHeight);
		}
		if (getIntent() != null) {
			// A data URI wins over extras. A deep link can supply both double_id and picPath,
			// while an intent launch supplies only rid and showBtn, so picPath stays null and the
			// default header picture is used.
			Uri uri = getIntent().getData();
			if (uri != null) {
				doubleId = uri.getQueryParameter("double_id");
				picPath = uri.getQueryParameter("picPath");
			} else {
				doubleId = getIntent().getStringExtra("rid");
				showInviteButton = getIntent().getBooleanExtra("showBtn", true);
			}
		}
		// With an empty id nothing is requested and no browse is recorded.
		if (!TextUtils.isEmpty(doubleId)) {
			ApiClient.getInstance().getDoubleService().getDouble(doubleId,
					new DoubleDetailCallback(this));
			ActivityApi.recordBrowse("double",doubleId,null);
		}
		findViewById(R.id.back_im).setOnClickListener(this);
	}

	/**
	 * The order matters. listView and headerView must exist before initStickyHeader uses them, and
	 * doubleView is found inside stickyHeaderView, which initStickyHeader assigns.
	 */
	private void initViews() {
		headerView = LayoutInflater.from(this).inflate(R.layout.double_space_header, null);
		browseCountText = (TextView) headerView.findViewById(R.id.browse_count);
		headerView.findViewById(R.id.browse_layout).setOnClickListener(this);
		impressionView = (MultipleTextView) headerView.findViewById(R.id.impression_view);
		this.listView = (ListView) this.findViewById(R.id.listview);
		initStickyHeader();
		doubleView = (DoubleView) stickyHeaderView.findViewById(R.id.double_view);
		// The header is added before setAdapter, which ListView required before API 19.
		listView.addHeaderView(headerView);

		listItems = new ArrayList<>();
		listAdapter = new HomeLoadImageAdapter(this, listItems);
		listView.setAdapter(listAdapter);
		// The list rows here hide the double view and the tag view that this adapter can also
		// show.
		listAdapter.setShowDoubleView(false);
		listAdapter.setShowTagView(false);
		inviteText = (TextView) this.findViewById(R.id.invite_double_text);
		inviteText.setOnClickListener(inviteClickListener);

		doubleView.setOnUser1clickListener(new UserOneProfileListener(this));

		doubleView.setOnUser2clickListener(new UserTwoProfileListener(this));
	}

	private void initStickyHeader() {
		headerBlurHelper = new BlurHelper();
		headerBlurHelper.bind(findViewById(R.id.header_pic_mask), 1.0f);

		stickyHeaderView = findViewById(R.id.sticky_header);
		// The header sticks after 120dp of scroll, the cover's height: the list and the header lie
		// under the title bar and the status bar's margin, so the pair below the cover stays whole.
		StickyHeaderBuilder.of(listView)
				.offset(DensityUtils.dipToPx(120.0f))
				.stickyView(stickyHeaderView)
				.scrollListener(new StickyHeaderScrollListener(this))
				.build();
		// The sticky header lies over the list: the list's header begins with a blank as tall as it.
		final View stickySpace = headerView.findViewById(R.id.sticky_header_space);
		// This keeps the blank at the top of the list header as tall as the sticky header. For
		// example, a header laid out from top 0 to bottom 180 gives the blank a minimum height of
		// 180. It only sets the height when the value changes, so it doesn't set the same height
		// on every layout pass.
		stickyHeaderView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
			@Override
			public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft,
					int oldTop, int oldRight, int oldBottom) {
				if (stickySpace.getMinimumHeight() != bottom - top) {
					stickySpace.setMinimumHeight(bottom - top);
				}
			}
		});
	}

	// 绑定double数据
	final void bindData() {

		// The views are built only here, so every field set by initViews stays null until bindData
		// runs.
		initViews();
		// The viewer counts as a member of the pair only when the current user id is non-empty and
		// equals userId1 or userId2. Members get the first-person section titles.
		if ((!TextUtils.isEmpty(relation.userId1) && !TextUtils.isEmpty(DemoApplication.getCurrentUserId())
				&& relation.userId1.equals(DemoApplication.getCurrentUserId())) || (!TextUtils
				.isEmpty(relation.userId2) && !TextUtils.isEmpty(DemoApplication.getCurrentUserId())
				&& relation.userId2.equals(DemoApplication.getCurrentUserId()))) {
			TextView commentTitle = (TextView) findViewById(R.id.comment_title);
			TextView activityTitle = (TextView) findViewById(R.id.activity_title);
			TextView browseTitle = (TextView) findViewById(R.id.browse_title);
			TextView sendTitle = (TextView) findViewById(R.id.impression_title);
			commentTitle.setText("我俩的相互评价");
			activityTitle.setText("我俩的活动");
			browseTitle.setText("谁看过我俩");
			sendTitle.setText("小伙伴对我俩的印象");
		}
		impressionView.setEmptyText("暂无Double印象");
		impressionView.setEmptyClickListener(new EmptyClickListener(this));
		doubleView.setData(relation);
		// 自己的Space不显示邀请按钮
		if ((relation.userId1 == null || !relation.userId1.equals(DemoApplication.getCurrentUserId()))
				&& (relation.userId2 == null || !relation.userId2.equals(DemoApplication.getCurrentUserId()))
				&& showInviteButton) {
			// The invite bar shows only when the viewer is in neither slot and showInviteButton is
			// true. The 45dp blank footer lets the last row scroll above the bar.
			findViewById(R.id.double_space_btn_ll).setVisibility(View.VISIBLE);
			View view = new View(this);
			view.setMinimumHeight(DensityUtils.dipToPx(45));
			listView.addFooterView(view);
		}else{
			findViewById(R.id.double_space_btn_ll).setVisibility(View.GONE);
		}

		// saveDir must be set before startCapture and onActivityResult build their temp file paths
		// from it.
		saveDir = PhotoUtils.getSaveDir();

		headerPic = (SimpleDraweeView) findViewById(R.id.header_pic);
		headerPicMask = (ImageView) findViewById(R.id.header_pic_mask);

		headerPic.setOnClickListener(this);
		// loadHeaderPic needs headerPic from the line above, and loadBrowseCount writes into
		// browseCountText from initViews.
		loadHeaderPic();
		loadBrowseRecords();
		loadBrowseCount();
		loadImpressions();
		loadRelation();
	}
	final void loadHeaderPic() {
		if (TextUtils.isEmpty(picPath)) {
			int pic = R.drawable.header_boy;
			if (relation.gender == 1) {
				pic = R.drawable.header_boy;
			}
			ImageLoader.loadImage(headerPic, "res:///" + pic, new DefaultHeaderCallback(this));
		} else {
			ImageLoader.loadImage(headerPic, picPath, new HeaderPicLoadCallback(this), null);
		}
	}
	/*
		设置头像
	 */
	private final static int REQUEST_CAPTURE_PHOTO = 123;
	/**
	 * The four codes are distinct, so onActivityResult can tell the capture, pick and two crop
	 * steps apart.
	 */
	private final static int REQUEST_CROP_CAMERA_PHOTO = 124;
	private final static int REQUEST_PICK_PHOTO = 125;
	private final static int REQUEST_CROP_PICKED_PHOTO = 126;

	private void startCapture() {
		// The camera writes to temp.jpg in saveDir. The pick code is passed as well, so the same
		// entry can lead to the picking branch.
		cameraUri = Uri.fromFile(new File(saveDir + "/temp.jpg"));
		PhotoUtils.takePhoto(this, REQUEST_CAPTURE_PHOTO, REQUEST_PICK_PHOTO, cameraUri);
	}

	private String croppedPicPath;

	private Uri cameraUri;
	private Uri cropUri;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result other than RESULT_OK is dropped silently. The flows are capture, crop,
		// compress, upload, and pick, crop, compress, upload.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				case REQUEST_CAPTURE_PHOTO:
					if (cameraUri != null) {
						cropUri = Uri.fromFile(new File(saveDir + "/temp_crop.jpg"));
						PhotoUtils.cropPhoto(this, REQUEST_CROP_CAMERA_PHOTO, cameraUri, cropUri, 2,
								750, 320);
					} else {
						ToastUtils.show(this, "拍照失败", Toast.LENGTH_SHORT);
					}
					break;
				case REQUEST_CROP_CAMERA_PHOTO:
					if (cropUri != null) {
						String path = PhotoUtils.getPathFromUri(cropUri, this);
						// Both crop branches compress into the same temp_crop_out.jpeg, so each
						// upload overwrites the previous output.
						croppedPicPath = new File(saveDir + "/temp_crop_out.jpeg").getAbsolutePath();
						BitmapUtils.compressImage(path, 750, croppedPicPath);
						uploadPhoto();
					}
					break;
				case REQUEST_PICK_PHOTO:
					if (data != null) {
						Uri originUri = data.getData();
						// The picked content URI is turned into a file path and wrapped back as a
						// file URI before it is cropped.
						String path = PhotoUtils.getPathFromUri(originUri, this);
						Uri originFileUri = Uri.fromFile(new File(path));
						cropUri = Uri.fromFile(new File(saveDir + "/temp_crop.jpeg"));
						PhotoUtils.cropPhoto(this, REQUEST_CROP_PICKED_PHOTO, originFileUri,
								cropUri, 2, 750, 320);
					}
					break;
				case REQUEST_CROP_PICKED_PHOTO:
					if (cropUri != null) {
						String path = PhotoUtils.getPathFromUri(cropUri, this);
						croppedPicPath = new File(saveDir + "/temp_crop_out.jpeg").getAbsolutePath();
						BitmapUtils.compressImage(path, 750, croppedPicPath);
						uploadPhoto();
					}
					break;
			}
		}
	}

	private void uploadPhoto() {
		if (croppedPicPath != null) {
			try {
				final ProgressDialog dialog = new ProgressDialog(this);

				// Touching outside does not close the dialog; it closes only in the success or
				// failure callback.
				dialog.setCanceledOnTouchOutside(false);
				dialog.setMessage("正在上传图片");
				dialog.show();

				// The generated id is the remote name of the upload, and on success it becomes
				// picPath.
				final String dir = IdGenerator.generateDoubleId(DemoApplication.getCurrentUserId());
				DemoApplication.uploadManager.uploadFile(croppedPicPath, dir, new UploadListener() {
					@Override
					public void onSuccess() {
						// The upload listener posts its work through runOnUiThread before touching
						// the dialog and views.
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								dialog.dismiss();
								picPath = dir;
								loadHeaderPic();
							}
						});
					}

					@Override
					public void onFailure() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								dialog.dismiss();
								ToastUtils.show(DoubleSpaceActivity.this, "上传失败", Toast.LENGTH_SHORT);
							}
						});
					}

					@Override
					public void onProgress() {
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	void showBlurredBitmap(Bitmap bitmap, ImageView mask) {
		long time = System.currentTimeMillis();
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();

		// The bitmap is shrunk to one eighth on each side before blurring, so 800x600 becomes
		// 100x75. This cuts the blur's cost, and the mask does not need the detail.
		Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width / 8, height / 8, false);
		Bitmap blurBitmap = BitmapUtils.blurBitmap(scaled);
		Log.d("bingbing_blur", "" + (System.currentTimeMillis() - time));

		// The blurred result is posted to the main handler, so this method may run off the main
		// thread.
		MainHandler.getInstance().post(new BlurCallback(this, mask, blurBitmap));
	}

	private void loadRelation() {
		ActivityApi.getRelation(relation.id, new DoubleRelationCallback(this));
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Impressions are reloaded on resume only while DoublePhotoActivity.isShowing is set.
		if (DoublePhotoActivity.isShowing) {
			loadImpressions();
		}
	}

	final void inviteDouble() {
		// Nothing happens until relation has loaded.
		if (relation != null) {
			// 发出邀请前判断是否有搭档
			EventLogger.logRelationEvent("doubledetail_invite_click", relation);
			List<RelationUser> partners = CacheUtils.getContactList();
			// A null cached contact list counts as empty, which leads to the add-partner dialog
			// instead of sending an invite.
			if (partners == null) {
				partners = new ArrayList<>();
			}
			if (partners.size() <= 0) {
				final DDAlertDialog dialog = new DDAlertDialog(this);
				dialog.setOnDialogClickListener(new AddProfileListener(this, dialog));
				dialog.setTitleText("悄悄告诉你");
				dialog.setContentText("需要先添加搭档才能邀请哦!");
				dialog.setConfirmText("去添加搭档");
				dialog.show();
			} else {
				// The same flag goes to both the cancel listener and the invite callback, so a
				// reply that arrives after the user cancels can be told apart.
				final AtomicBoolean cancelled = new AtomicBoolean(false);
				final ProgressDialog dialog = new ProgressDialog(this);
				dialog.setMessage("正在发送邀请...");
				dialog.setCanceledOnTouchOutside(true);
				dialog.setOnCancelListener(new InviteCancelListener(this, cancelled));
				dialog.show();
				ActivityApi.sendInvite(DemoApplication.getCurrentUserId(),
						new InviteCallback(this, cancelled, dialog));
			}
		}
	}

	/**
	 * Estimates the scroll distance: the header's height for position 0, plus the measured height
	 * of each child before the first visible position, minus the first child's top. For example,
	 * with position 0 first and its top at -30, the result is 30.
	 */
	private int getListScrollOffset() {
		View c = listView.getChildAt(0);
		if (c != null) {
			int firstVisiblePosition = listView.getFirstVisiblePosition();
			int top = c.getTop();
			int list_top = 0;
			for (int i = 0; i < firstVisiblePosition; i++) {
				if (i == 0) {
					list_top = list_top + headerView.getMeasuredHeight();
				} else {
					if (listView.getChildAt(i - 1) != null) {
						list_top = list_top + listView.getChildAt(i - 1).getMeasuredHeight();
					}
				}
			}
			return -top + list_top;
		}
		return 0;
	}

	MultipleTextView impressionView;

	private void loadImpressions() {
		ActivityApi.getImpressions(doubleId, 0, 100, new ImpressionsCallback(this));
	}

	private void loadBrowseRecords() {
		ActivityApi.getBrowseRecords("double", doubleId, new BrowseRecordsCallback(this));
	}

	private void loadBrowseCount() {
		// The stored browse count shows at once, before the request for the list of viewers
		// returns.
		browseCountText.setText("" + relation.browseNum);

		ActivityApi.getBrowseCount("double", doubleId, 9, 0, new BrowseCountCallback(this));
	}

	final void showNoActivityDialog() {
		final DDAlertDialog dialog = new DDAlertDialog(this);
		dialog.setOnDialogClickListener(new CreateActivityListener(this, dialog));
		dialog.setTitleText("悄悄告诉你");
		dialog.setContentText("你没有进行中的活动!");
		dialog.setConfirmText("去创建活动");
		dialog.show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back_im:
				finish();
				break;
			case R.id.browse_layout:
				BrowseUsersActivity.startByItem(this, "double", doubleId);
				break;
			case R.id.header_pic:
				// Only a member of the pair can change the header picture.
				if (relation.userId1.equals(DemoApplication.getCurrentUserId()) || relation.userId2.equals(
						DemoApplication.getCurrentUserId())) {
					startCapture();
				}
				break;
		}
	}
}
