/*
 * Binds system-conversation messages to list rows and marks each shown message as read in
 * ChatGroupMsgAdapter.systemConversation when that is set. The row layout and click behaviour come
 * from the message's "category" string attribute. Its "version" attribute is compared with the
 * fixed threshold 2015102601. A version above that threshold, or one that does not parse as a
 * long, turns the row into an upgrade prompt instead of normal content. getItemViewType and
 * getView each re-read these attributes for every call, so the adapter keeps no per-message state
 * beyond its own copy of the message list.
 */
package com.calvelin.doubledate.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.exceptions.EaseMobException;
import com.easemob.util.DateUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.utils.ImageSize;
import com.calvelin.doubledate.utils.ImageUtils;
import com.calvelin.doubledate.utils.DDLog;
import com.calvelin.doubledate.utils.SmileUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ChatMsgAdapter extends BaseAdapter {
	Context context;
	/**
	 * Owned list whose contents setMessages replaces; the same list instance is kept for the
	 * adapter's lifetime.
	 */
	private List<EMMessage> messages;
	/**
	 * Keys of string attributes read from each EMMessage; a failed lookup throws EaseMobException,
	 * which is caught at every read below.
	 */
	private static final String categoryAttr = "category";
	private static final String versionAttr = "version";
	private static final String uriAttr = "uri";
	private static final String picPathAttr = "picPath";
	private static final String photoPathAttr = "photoPath";
	private static final String uidAttr = "uid";
	private static final String aidAttr = "aid";

	public ChatMsgAdapter(Context context, List<EMMessage> messages) {
		this.context = context;
		setMessages(messages);
	}

	/**
	 * Clears the existing list, or creates it on first call, then copies every message reference
	 * from the argument; a null argument makes addAll throw NullPointerException.
	 */
	public void setMessages(List<EMMessage> messages) {
		if (this.messages != null) {
			this.messages.clear();
		} else {
			this.messages = new ArrayList<EMMessage>();
		}
		this.messages.addAll(messages);
	}

	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return getMessage2(position);
	}

	public EMMessage getMessage2(int position) {
		// Direct index into the copied list, so a position outside 0..getCount()-1 throws
		// IndexOutOfBoundsException.
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is the ID, so IDs do not follow a message after setMessages reorders the
		// list.
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// Two types, matching the values 0 and 1 returned by getItemViewType.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		EMMessage message = getMessage2(position);
		// Both values stay "" when the attribute read throws.
		String category = "";
		String version = "";
		try {
			category = message.getStringAttribute(categoryAttr);
		} catch (EaseMobException e) {
		}
		try {
			version = message.getStringAttribute(versionAttr);
		} catch (EaseMobException e) {
		}
		// Any category other than "invitation", including an empty one, is type 1.
		if (!"invitation".equals(category))
			return 1;
		try {
			// Type 0 only for an empty version or one parsing to at most the threshold; for
			// example "2015102700" is larger and "abc" throws NumberFormatException, which is
			// caught, so both end as type 1.
			if (TextUtils.isEmpty(version) || Long.valueOf(version) <= Long.valueOf("2015102601"))
				return 0;
		} catch (Exception e) {
		}
		return 1;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final EMMessage message = getMessage2(position);
		// 标识取得此Item是否已读
		if (ChatGroupMsgAdapter.systemConversation != null)
			ChatGroupMsgAdapter.systemConversation.markMessageAsRead(getMessage2(position).getMsgId());

		// A failed or empty category read becomes "default", so the layout switch below always
		// runs.
		String category = "";
		try {
			category = message.getStringAttribute(categoryAttr);
		} catch (EaseMobException e1) {
			e1.printStackTrace();
			category = "default";
		}
		if (TextUtils.isEmpty(category))
			category = "default";
		// A missing version becomes "0", which parses and compares as not greater than the
		// threshold, so messages without a version are shown normally.
		String version = "";
		try {
			version = message.getStringAttribute(versionAttr);
		} catch (EaseMobException e1) {
			e1.printStackTrace();
			version = "0";
		}
		if (TextUtils.isEmpty(version))
			version = "0";
		// Example: version "2015110100" exceeds 2015102601, and "1.2" fails Long.valueOf; both set
		// category to "versionError" and isVersionError to true.
		boolean isVersionError = false;
		try {
			Long versionLong = Long.valueOf(version);
			Long currentVier = Long.valueOf("2015102601");
			if (versionLong > currentVier) {
				// 当版本号比当前版本号更大时，表明本版不可展现此种消息
				isVersionError = true;
				category = "versionError";
			} else
				isVersionError = false;
		} catch (Exception e) {
			e.printStackTrace();
			category = "versionError";
			isVersionError = true;
		}

		MessageViewHolder holder;
		// A recycled view comes from the same view type, so it already has the right layout.
		// Layout choice only applies when convertView is null.
		if (convertView != null) {
			holder = (MessageViewHolder) convertView.getTag();
		} else {
			holder = new MessageViewHolder();
			if (!TextUtils.isEmpty(category))
				switch (category) {
				// 邀请码获得,或兑换尚未开放
				case "invitation":
					convertView = LayoutInflater.from(this.context).inflate(R.layout.row_received_superadmin_message_invite, parent, false);
					holder.layout = (LinearLayout) convertView.findViewById(R.id.super_admin_msg_invite_ll);
					holder.profile = (SimpleDraweeView) convertView.findViewById(R.id.super_admin_msg_invite_profile);
					holder.content = (TextView) convertView.findViewById(R.id.super_admin_msg_invite_content_tv);
					holder.time = (TextView) convertView.findViewById(R.id.super_admin_msg_invite_time_tv);
					break;

				// 展示效果为点赞类消息，如
				// 点赞，加印象，鸳鸯眼删图，鸳鸯眼加图
				// 以及未赋予类别、不可兼容当前版本的消息 （统一在处理时变为自定义的versionError类型）

				case "likeActivity":
				case "likePhoto":
				case "likeDouble":
				case "addImpression":
				case "chatFourDelete":
				case "versionError":
				case "default":
				// "versionError", "default" and any unlisted category all take the like layout;
				// the invitation layout never sets photo or likeIcon, so those stay null for it.
				default:
					convertView = LayoutInflater.from(this.context).inflate(R.layout.row_received_superadmin_message_like, parent, false);
					holder.layout = (LinearLayout) convertView.findViewById(R.id.super_admin_msg_like_ll);
					holder.profile = (SimpleDraweeView) convertView.findViewById(R.id.super_admin_msg_like_profile);
					holder.content = (TextView) convertView.findViewById(R.id.super_admin_msg_like_content_tv);
					holder.time = (TextView) convertView.findViewById(R.id.super_admin_msg_like_time_tv);
					holder.likeIcon = (ImageView) convertView.findViewById(R.id.super_admin_msg_like_like_icon);
					holder.photo = (SimpleDraweeView) convertView.findViewById(R.id.super_admin_msg_like_photo);
					break;

				// 同城审核通过
				case "verifySchoolPass":
				// 同城审核失败
				case "verifySchoolFail":
				// 加鸳鸯眼/主页
				case "addPartner":
				// 评论动态/自己的或回复评论
				case "commentActivity":
				case "replyActivity":
				// 鸳鸯眼评论/回复评论
				case "commentDouble":
				case "replyDouble":
				// 评论照片/自己的或回复评论
				case "commentPhoto":
				case "replyPhoto":
				// 创建动态
				case "createActivity":
				// 加动态/照片
				case "addPhoto":
				// 评论鸳鸯眼/互秀
				case "commentUser":
					// Same like layout and the same holder fields as the branch above.
					convertView = LayoutInflater.from(this.context).inflate(R.layout.row_received_superadmin_message_like, parent, false);
					holder.layout = (LinearLayout) convertView.findViewById(R.id.super_admin_msg_like_ll);
					holder.profile = (SimpleDraweeView) convertView.findViewById(R.id.super_admin_msg_like_profile);
					holder.content = (TextView) convertView.findViewById(R.id.super_admin_msg_like_content_tv);
					holder.time = (TextView) convertView.findViewById(R.id.super_admin_msg_like_time_tv);
					holder.likeIcon = (ImageView) convertView.findViewById(R.id.super_admin_msg_like_like_icon);
					holder.photo = (SimpleDraweeView) convertView.findViewById(R.id.super_admin_msg_like_photo);
					break;
				}
			convertView.setTag(holder); // 给此convertView设置标签控件
		}

		// The body is cast to TextMessageBody, so a non-text body throws ClassCastException; the
		// text is parsed as HTML, then passed through SmileUtils.getSmiledText.
		Spanned content = Html.fromHtml(((TextMessageBody) message.getBody()).getMessage());
		// 设置内容
		holder.content.setText(SmileUtils.getSmiledText(this.context, content));
		// 设置时间
		String timeStr = DateUtils.getTimestampString(new Date(message.getMsgTime()));
		holder.time.setText(timeStr);
		// 各种属性：图片，跳转地址路径等

		String uri = "";
		// uri becomes "" when the read fails; picPath and photoPath below also stay "" on failure.
		try {
			uri = message.getStringAttribute(uriAttr);
		} catch (Exception e) {
			e.printStackTrace();
			uri = "";
		}

		String picPath = "";
		try {
			picPath = message.getStringAttribute(picPathAttr);
		} catch (Exception e) {
		}

		String photoPath = "";
		try {
			photoPath = message.getStringAttribute(photoPathAttr);
		} catch (Exception e) {
		}

		// Set true only by the three like categories in the switch below.
		boolean isLikeIconVisible = false;
		// 版本号过高，不能兼容本版
		if (isVersionError) {
			// Version errors replace the parsed content with fixed upgrade text and a fixed
			// profile image; photo and likeIcon visibility are not touched in this branch.
			ImageUtils.setResource(holder.profile, R.drawable.msg_verify_school_fail);
			// 消息本身修改显示为 升级
			holder.content.setText("该版本暂不支持此类消息，请升级");
			holder.layout.setOnClickListener(new VersionErrorClickListener(this));
		}
		// 同版本号或更低，可解释
		else {
			DDLog.debug("devuser", "消息跳转url" + uri);
			if (!TextUtils.isEmpty(category))
				switch (category) {
				// 点赞类有小点赞图标显示
				case "likeActivity":
				case "likePhoto":
				case "likeDouble":
					isLikeIconVisible = true;
				// 邀请码获得,或兑换尚未开放
				case "invitation":
				case "commentActivity":
				case "replyActivity":
				case "commentDouble":
				case "replyDouble":
				case "createActivity":
				case "replyPhoto":
				case "commentPhoto":
				case "addPhoto":
				case "commentUser":
					// The profile image is loaded from picPath only when it is non-empty.
					holder.layout.setOnClickListener(new MessageUriClickListener(this, uri));
					if (!TextUtils.isEmpty(picPath)) {
						ImageUtils.load(holder.profile, picPath, ImageSize.SIZE_LITTLE, false);
					}
					break;
				// 同城审核失败
				case "verifySchoolFail":
				case "chatFourDelete":
					ImageUtils.setResource(holder.profile, R.drawable.msg_verify_school_fail);
					holder.layout.setOnClickListener(new VerifyFailClickListener(this, uri));
					break;
				// 同城审核通过
				case "verifySchoolPass":
					ImageUtils.setResource(holder.profile, R.drawable.msg_verify_school_pass);
					holder.layout.setOnClickListener(new VerifyPassClickListener(this));
					break;
				// 加印象------加互秀标签
				case "addImpression":
					ImageUtils.setResource(holder.profile, R.drawable.double_impression);
					holder.layout.setOnClickListener(new ImpressionClickListener(this, uri));
					break;
				// 加鸳鸯眼/主页---------------------------------------------------
				case "addPartner":
					if (!TextUtils.isEmpty(picPath)) {
						// 有图有路径才展示头像
						ImageUtils.load(holder.profile, picPath, ImageSize.SIZE_LITTLE, false);
					}
					holder.layout.setOnClickListener(new AddPartnerClickListener(this));
					break;
				// Reached for "default" and unlisted categories; "versionError" never gets here,
				// because it takes the isVersionError branch. It clears the click listener and the
				// profile image.
				default:
					holder.layout.setOnClickListener(null);
					holder.profile.setImageURI((Uri) null);
					break;
				}

			// Null checks are needed because invitation rows never bind photo or likeIcon.
			if (!TextUtils.isEmpty(photoPath)) {
				if (holder.photo != null) {
					holder.photo.setVisibility(View.VISIBLE);
					ImageUtils.load(holder.photo, photoPath, ImageSize.SIZE_LITTLE, false);
				}
			} else {
				if (holder.photo != null)
					holder.photo.setVisibility(View.GONE);
			}
			if (holder.likeIcon != null) {
				if (isLikeIconVisible)
					holder.likeIcon.setVisibility(View.VISIBLE);
				else
					holder.likeIcon.setVisibility(View.GONE);
			}
		}
		return convertView;
	}

}
