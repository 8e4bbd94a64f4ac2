/*
 * Opens a map screen for a tapped location message, passing its latitude, longitude and address as
 * intent extras.
 */
package com.calvelin.doubledate.adapter;

import android.content.Intent;
import android.view.View;

import com.easemob.util.LatLng;
import com.calvelin.doubledate.activity.BaiduMapActivity;

class LocationClickListener implements View.OnClickListener {
    final ChatMessageAdapter chatAdapter;
    /**
     * onClick reads the fields of location directly, so a null location given to the constructor
     * fails only when the row is tapped.
     */
    LatLng location;
    String address;

    public LocationClickListener(ChatMessageAdapter chatAdapter, LatLng loc, String address) {
        this.chatAdapter = chatAdapter;
        location = loc;
        this.address = address;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(chatAdapter.context, BaiduMapActivity.class);
        intent.putExtra("latitude", location.latitude);
        intent.putExtra("longitude", location.longitude);
        intent.putExtra("address", address);
        chatAdapter.activity.startActivity(intent);

    }
}
