/*
 * Lists phone contacts with an invite button, and hides the button once a per-user preference
 * records that contact as invited. A tap goes through InviteClickListener, which is given the
 * adapter, the item and the row holder. sendInvite shows a progress dialog and starts a request
 * whose callback is given the dialog, the number and the holder. The filter is built once, in the
 * constructor, over the initial list.
 */
package com.calvelin.doubledate.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Filter;
import android.widget.TextView;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.config.AppPreferences;
import com.calvelin.doubledate.manager.ApiRequestManager;
import com.calvelin.doubledate.manager.ContactLoader.Item;

import java.util.List;

public class InviteContactAdapter extends BaseAdapter {
    Context context;

    /**
     * Each item's value is shown as the name, and its key is part of the invited-flag preference
     * key.
     */
    private List<Item> contacts;
    CompletionListener listener;

    private InviteFilter contactFilter;

    public InviteContactAdapter(Context context, List<Item> contacts ){
        this.context = context;
        this.contacts = contacts;
        // The filter keeps the initial list; setContacts does not rebuild it.
        contactFilter = new InviteFilter(this,contacts);
    }



    /**
     * Null is ignored, and the caller must notify to redraw.
     */
    public void setContacts(List<Item> contacts){

        if(contacts!=null)
            this.contacts = contacts;
    }

    public void setListener(CompletionListener listener) {
        this.listener = listener;

    }

    @Override
    public int getCount() {
        return contacts.size();
    }

    @Override
    public Object getItem(int position) {
        return contacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        InviteContactHolder holder;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if(convertView==null){
            holder = new InviteContactHolder();
            convertView = layoutInflater.inflate(R.layout.invite_contact_list_item, parent, false);


            holder.nameView = (TextView) convertView.findViewById(R.id.invite_item_name_tv);
            holder.inviteButton = (Button) convertView.findViewById(R.id.invite_item_btn);
            holder.statusView = (TextView) convertView.findViewById(R.id.invited);
            holder.divider = convertView.findViewById(R.id.divider);
            convertView.setTag(holder);
        }else{
            holder = (InviteContactHolder) convertView.getTag();
        }

        // The last row hides its divider and every other row shows one, so recycled rows are
        // always reset.
        if(position==getCount()-1){
            holder.divider.setVisibility(View.GONE);
        }else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        final Item item = contacts.get(position);
        if(item.value!=null){

            holder.nameView.setText(item.value);

        }
        //判断是否已发送短信邀请
        String relationUserId = DemoApplication.getCurrentUserId();
       // The key is the current user id, then "_sms_invited_", then the item key, for example
       // "u1_sms_invited_" followed by the key; it defaults to false. The invited state is
       // therefore kept per signed-in user and per contact.
       boolean invited =  AppPreferences.getInstance(context)
               .getBoolean(relationUserId+"_sms_invited_"+ item.key, false);

        if(invited){
            holder.inviteButton.setVisibility(View.GONE);
            holder.statusView.setVisibility(View.VISIBLE);
        }else{
            holder.inviteButton.setVisibility(View.VISIBLE);
            holder.statusView.setVisibility(View.GONE);
            // The listener is set only while the button is visible, and it carries this row's item
            // and holder.
            holder.inviteButton.setOnClickListener(new InviteClickListener(this,item,holder));
        }
        return convertView;
    }

     /**
      * An empty or null number does nothing. The dialog cannot be closed by touching outside it,
      * and is passed to the callback.
      */
     final void sendInvite(String tel,InviteContactHolder holder){
        if(!TextUtils.isEmpty(tel)){
            final ProgressDialog dialog = new ProgressDialog(context);
            dialog.setMessage(context.getResources().getString(R.string.Is_sending_a_request));
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            ApiRequestManager.requestItem(tel, new InviteCallback(this, dialog, tel,holder));
        }
    }



    public Filter getFilter() {
        return contactFilter;
    }

}
