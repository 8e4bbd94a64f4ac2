/*
 * Shows a user's photos in a horizontal RecyclerView with spacing between items. Each constructor
 * inflates the same layout and adds it as a child, so loadPhotos can find the inner views.
 * loadPhotos binds them on its first call and then starts a paged request for the given user,
 * whose callback holds this view.
 */
package com.calvelin.doubledate.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.manager.ApiRequestManager;

import java.util.ArrayList;

public class UserPhotoRecommendView extends LinearLayout {
    RecyclerView photoList;
    PhotoAdapter adapter;
    View contentView;

    public UserPhotoRecommendView(Context context) {
        super(context);
        // The child must be added here, before any lookup, because loadPhotos finds photo_list and
        // content_view by searching this view's children.
        addView(View.inflate(getContext(), R.layout.activity_info_photo_view, null));
        photoList = null;
        adapter = null;
        contentView = null;
    }

    public UserPhotoRecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(View.inflate(getContext(), R.layout.activity_info_photo_view, null));
        photoList = null;
        adapter = null;
        contentView = null;
    }

    public UserPhotoRecommendView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addView(View.inflate(getContext(), R.layout.activity_info_photo_view, null));
        photoList = null;
        adapter = null;
        contentView = null;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public UserPhotoRecommendView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        addView(View.inflate(getContext(), R.layout.activity_info_photo_view, null));
        photoList = null;
        adapter = null;
        contentView = null;
    }

    public void loadPhotos(final String uid) {
        // Lookups and adapter setup run only once per view.
        if (photoList == null) {
            photoList = (RecyclerView) findViewById(R.id.photo_list);
        }

        if (contentView == null) {
            contentView = findViewById(R.id.content_view);
        }

        if (adapter == null) {
            adapter = new PhotoAdapter(this, new ArrayList<>());
            photoList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            photoList.setAdapter(adapter);
            // The decoration stays inside the adapter block because each addItemDecoration call
            // adds another decoration, which would stack spacing on repeated loads.
            photoList.addItemDecoration(new PhotoSpacingDecoration(UserPhotoRecommendView.this));
        }

        // Issued on every call with arguments 0 and 10, so calling loadPhotos again with another
        // uid reuses the same list and adapter.
        ApiRequestManager.fetchIdListPaged(uid, 0, 10, new PhotosCallback(UserPhotoRecommendView.this));
    }
}
