/*
 * Lists friend and group invitations. Each row re-reads its invite from InviteRepository by id and
 * fills the text and the state button from that stored record rather than from the list item. Each
 * bind also registers a status callback for that invite with ChatManager's invite manager. Pending
 * invites get an enabled agree button that runs AgreeClickListener; accepted and refused ones show
 * grey text on a disabled, backgroundless button. acceptInvite shows a blocking progress dialog
 * and runs AgreeRunnable on a new thread, while bindUser fills a row's name, avatar and row click
 * once user data is supplied.
 */
package com.calvelin.doubledate.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.chat.ChatManager;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.domain.FriendInvite;
import com.calvelin.doubledate.model.InviteStatus;
import com.calvelin.doubledate.db.InviteRepository;
import com.calvelin.doubledate.utils.ImageSize;
import com.calvelin.doubledate.utils.ImageUtils;

import java.util.List;

/**
 * 申请与通知adapter
 */
public class NewFriendsMsgAdapter extends ArrayAdapter<FriendInvite> {

    Activity activity;
    /**
     * Created once per adapter from the activity and read on every getView call.
     */
    InviteRepository inviteRepository;

    public NewFriendsMsgAdapter(Activity activity, int resource, List<FriendInvite> objects) {
        super(activity, resource, objects);
        this.activity = activity;
        this.inviteRepository = new InviteRepository(activity);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final InviteHolder holder;
        if (convertView == null) {
            holder = new InviteHolder();
            convertView = View.inflate(activity, R.layout.row_invite_msg, null);
            holder.avatar = (SimpleDraweeView) convertView.findViewById(R.id.avatar);
            holder.message = (TextView) convertView.findViewById(R.id.message);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.userState = (Button) convertView.findViewById(R.id.user_state);
            // The button's own background is kept in its tag under the user_state key, so a
            // pending row can restore it after an accepted or refused row has set it to null.
            holder.userState.setTag(R.id.user_state, holder.userState.getBackground());
            holder.llGroup = (LinearLayout) convertView.findViewById(R.id.ll_group);
            holder.groupName = (TextView) convertView.findViewById(R.id.tv_groupName);
            // The row view is kept so bindUser can attach the row-wide click listener.
            holder.itemView = convertView;
            convertView.setTag(holder);
        } else {
            holder = (InviteHolder) convertView.getTag();
        }

        final String BE_AGREED_TEXT = activity.getResources().getString(R.string.Has_agreed_to_your_friend_request);
        String strAgree = activity.getResources().getString(R.string.agree);
        final String strAdd = activity.getResources().getString(R.string.Request_to_add_you_as_a_friend);
        final String strGroup = activity.getResources().getString(R.string.Apply_to_the_group_of);
        String strAccept = activity.getResources().getString(R.string.Has_agreed_to);
        String strRefuse = activity.getResources().getString(R.string.Has_refused_to);

        final FriendInvite msg = getItem(position);

        // When the repository has no record for this id, no field is touched, so a recycled row
        // keeps whatever it showed before.
        FriendInvite inviteMessage = inviteRepository.getInviteById(msg.getId());
        if (inviteMessage != null) {
            if (inviteMessage.getGroup() != null) {
                holder.llGroup.setVisibility(View.VISIBLE);
                holder.groupName.setText(inviteMessage.getGroupName());
            } else {
                holder.llGroup.setVisibility(View.GONE);
            }

            holder.message.setText(inviteMessage.getMessage());
            // A callback keyed by the invite id, holding this holder and record, is registered on
            // every bind.
            ChatManager.getInstance().getFriendInviteManager().addInviteStatusCallback(inviteMessage.getId(), new InviteStatusCallback(this, holder, inviteMessage));

            // INVISIBLE hides the button but keeps its space, and the stored message is replaced
            // by the fixed "agreed" text.
            if (inviteMessage.getState() == InviteStatus.BEAGREED) {
                holder.userState.setVisibility(View.INVISIBLE);
                holder.message.setText(BE_AGREED_TEXT);
            } else if (inviteMessage.getState() == InviteStatus.BEINVITEED || inviteMessage.getState() == InviteStatus.BEAPPLYED) {// 如果未接受邀请
                holder.userState.setVisibility(View.VISIBLE);
                // Restores the background saved at inflation, which an accepted or refused row may
                // have cleared on this recycled button.
                holder.userState.setBackgroundDrawable((Drawable) holder.userState.getTag(R.id.user_state));
                holder.userState.setEnabled(true);
                holder.userState.setText(strAgree);
                holder.userState.setTextColor(activity.getResources().getColor(android.R.color.white));

                if (inviteMessage.getState() == InviteStatus.BEINVITEED) {// 如果是接收到的邀请
                    // A null message on a received invite is replaced by the default text, but an
                    // empty string is kept. The group-application branch uses isEmpty, which
                    // replaces both null and "".
                    if (inviteMessage.getMessage() == null) {// 没写邀请原因
                        holder.message.setText(strAdd);
                    }

                } else if (inviteMessage.getState() == InviteStatus.BEAPPLYED) { // 申请加群申请
                    if (TextUtils.isEmpty(inviteMessage.getMessage())) {
                        // The default text is the fixed prefix followed directly by the group
                        // name.
                        holder.message.setText(strGroup + inviteMessage.getGroupName());
                    }
                }

                // Only pending rows get a click listener; accepted and refused rows rely on
                // setEnabled(false) instead.
                holder.userState.setOnClickListener(new AgreeClickListener(this, holder, inviteMessage));
            } else if (inviteMessage.getState() == InviteStatus.AGREED) {//如果接受了邀请
                holder.userState.setVisibility(View.VISIBLE);
                holder.userState.setText(strAccept);
                // Clearing the background and disabling the button makes it look like a grey
                // status label.
                holder.userState.setBackgroundDrawable(null);
                holder.userState.setEnabled(false);
                holder.userState.setTextColor(Color.GRAY);
            } else if (inviteMessage.getState() == InviteStatus.REFUSED) {
                // Refused rows get the same label look as accepted rows, with the "refused" text.
                holder.userState.setVisibility(View.VISIBLE);
                holder.userState.setText(strRefuse);
                holder.userState.setBackgroundDrawable(null);
                holder.userState.setEnabled(false);
                holder.userState.setTextColor(Color.GRAY);
            }
        }

        return convertView;
    }


    /**
     * 绑定user数据
     *
     * @param holder
     * @param user
     * @param inviteMsg
     */
    final void bindUser(InviteHolder holder, User user, FriendInvite inviteMsg) {
        //读取昵称,头像
        if (holder != null && user != null) {
            // When either the holder or the user is null, the row's name, avatar and click stay as
            // they were.
            holder.name.setText(user.nickName);
            ImageUtils.loadImage(holder.avatar, user.picPath, ImageSize.SIZE_LITTLE, false);
            holder.itemView.setOnClickListener(new UserClickListener(this, inviteMsg, user));
        }
    }

    /**
     * The dialog ignores touches outside it while AgreeRunnable works on its own thread; the
     * runnable gets the dialog, the button and the success and failure texts, so the UI thread is
     * not held during the request.
     */
    final void acceptInvite(final Button button,final FriendInvite invite) {
        // 同意别人发邀请
        final ProgressDialog pd = new ProgressDialog(activity);
        String str1 = activity.getResources().getString(R.string.Are_agree_with);
        final String str2 = activity.getResources().getString(R.string.Has_agreed_to);
        final String str3 = activity.getResources().getString(R.string.Agree_with_failure);
        pd.setMessage(str1);
        pd.setCanceledOnTouchOutside(false);
        pd.show();

        new Thread(new AgreeRunnable(this, invite, pd, button, str2, str3)).start();
    }

}
