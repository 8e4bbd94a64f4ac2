/*
 * A clickable view, bound to a model, that toggles the current user's like on it. setData works
 * out whether the model is an activity or a photo and reads this user's stored liked flag for the
 * model from preferences. It also finds a public likeNum field by reflection for subclasses to
 * display. A click runs toggleLike, which flips the flag, saves it, sends the matching request and
 * fires the start hook. The request callbacks later fire the success hooks, which forward to an
 * optional LikeListener.
 */
package com.calvelin.doubledate.views.like;

import android.content.Context;
import android.util.AttributeSet;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.activity.LoginRegisterActivity;
import com.calvelin.doubledate.beans.BaseModel;
import com.calvelin.doubledate.beans.homeactivity.HomeActivity;
import com.calvelin.doubledate.beans.photo.PhotoBean;
import com.calvelin.doubledate.config.AppPreferences;
import com.calvelin.doubledate.manager.ApiRequestManager;
import com.calvelin.doubledate.utils.LoginChecker;
import com.calvelin.doubledate.views.BaseModelView;

import java.lang.reflect.Field;

public class BaseLikeView<T extends BaseModel> extends BaseModelView<T> {
    protected T model;
    /**
     * Set only for HomeActivity or PhotoBean models. Any other model leaves the earlier value in
     * place.
     */
    protected LikeType likeType;
    /**
     * Null until setData finds a public likeNum field; getField also searches inherited public
     * fields. If a later lookup fails, the field keeps its earlier value.
     */
    protected Field likeNumField = null;
    /**
     * Mirrors the stored preference flag for the current user and model. toggleLike flips it
     * before the request is sent.
     */
    protected boolean liked = false;
    private LikeListener likeListener;

    public BaseLikeView(final Context context) {
        this(context, null);
    }

    public BaseLikeView(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseLikeView(final Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // The view listens to its own clicks, so every click on it goes through toggleLike.
        setOnClickListener(new LikeClickListener(this));
    }

    @Override
    public void setData(T model) {
        if (model != null) {
            if (model instanceof HomeActivity) {
                likeType = LikeType.ACTIVITY;
            } else if (model instanceof PhotoBean) {
                likeType = LikeType.PHOTO;
            }
            this.model = model;

            // The key joins the user id, the model id and a suffix. For example, user 7 and model
            // 42 give "7_42_liked", so each user keeps a separate flag per model.
            String key = DemoApplication.getCurrentUserId() + "_" + model.id + "_liked";
            if (AppPreferences.getInstance(getContext()).getBoolean(key, false)) {
                liked = true;
            } else {
                liked = false;
            }

            try {
                likeNumField = model.getClass().getField("likeNum");
                likeNumField.setAccessible(true);
            } catch (final NoSuchFieldException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setOnLikeListener(LikeListener listener) {
        likeListener = listener;
    }

    protected void toggleLike() {
        // A click while logged out opens the login screen and changes no state.
        if (!LoginChecker.isLoggedIn()) {
            LoginRegisterActivity.start(getContext());
        } else {
            if (model != null) {
                // The flag and its stored copy change before the request returns, so the view
                // updates at once. The callbacks' onFailure leaves both as they were set here.
                if (liked) {
                    liked = false;
                    String key = DemoApplication.getCurrentUserId() + "_" + model.id + "_liked";
                    AppPreferences.getInstance(getContext()).putBoolean(key, false);
                    if (LikeType.ACTIVITY.equals(likeType)) {
                        ApiRequestManager.subscribeActivity((HomeActivity) model, new UnlikeActivityCallback(this));
                    } else {
                        ApiRequestManager.favoritePhoto((PhotoBean) model, new UnlikePhotoCallback(this));
                    }
                    // The start hook runs after the request is issued. Subclasses override it to
                    // update the count and the icon.
                    onUnlikeStart();
                } else {
                    liked = true;
                    String key = DemoApplication.getCurrentUserId() + "_" + model.id + "_liked";
                    AppPreferences.getInstance(getContext()).putBoolean(key, true);
                    if (LikeType.ACTIVITY.equals(likeType)) {
                        ApiRequestManager.likeActivity((HomeActivity) model, new LikeActivityCallback(this));
                    } else {
                        ApiRequestManager.likePhoto((PhotoBean) model, new LikePhotoCallback(this));
                    }
                    onLikeStart();
                }
            }
        }
    }

    protected void onLikeStart() {
        if (likeListener != null) {
            likeListener.onLikeStart();
        }
    }

    protected void onUnlikeStart() {
        if (likeListener != null) {
            likeListener.onUnlikeStart();
        }
    }

    protected void onLikeSucceeded() {
        if (likeListener != null) {
            likeListener.onLikeSucceeded();
        }
    }

    protected void onUnlikeSucceeded() {
        if (likeListener != null) {
            likeListener.onUnlikeSucceeded();
        }
    }

}
