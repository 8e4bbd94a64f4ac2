/*
 * Shows a summary of one user in the layout that getDefaultId supplies to BaseModelView. The
 * constructor reads two styleable flags and then keeps references to sub-views found by id. A
 * layout may omit any of them, and setData skips those that are null. setData(String) hands
 * loading to the user cache with a UserDataCallback holding this view. setData(User) fills the
 * fields and keeps the last bean in user. Avatar clicks go through a ProfileClickListener
 * constructed with this view.
 */
package com.calvelin.doubledate.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.StyleableAttrs;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.cache.CacheManager;
import com.calvelin.doubledate.utils.ImageLoader;
import com.calvelin.doubledate.utils.ImageSize;
import com.calvelin.doubledate.utils.ZodiacUtils;
import com.calvelin.doubledate.views.gender.GenderView;

/**
 * Common view to show a user
 */
public class UserView extends BaseModelView<User> {
    private boolean showVerify = false;
    boolean blurHead = false;
    SimpleDraweeView avatar;
    TextView nameText;
    GenderView genderView;
    TextView constellationText;
    TextView universityText;
    TextView professionText;
    TextView genderText;
    ImageView verifyIcon;
    ProfileOnClickListener profileClickListener;
    View universityLayout;
    View professionLayout;
    TextView cityText;
    TextView professionTitleText;
    User user;

    public UserView(Context context) {
        this(context, null);
    }

    public UserView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public UserView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attr, StyleableAttrs.UserView);
        if (typedArray.hasValue(0)) {// if set in xml, use xml value, else use the default value
            showVerify = typedArray.getBoolean(0, false);
        }
        blurHead = typedArray.getBoolean(1, false);
        typedArray.recycle();
        // Each id that is missing from the layout leaves its field null, and setData checks for
        // that.
        avatar = ((SimpleDraweeView) findViewById(R.id.profile));
        nameText = (TextView) findViewById(R.id.name);
        genderView = (GenderView) findViewById(R.id.gender);
        constellationText = (TextView) findViewById(R.id.bir_constellation);
        universityText = (TextView) findViewById(R.id.university);
        professionText = (TextView) findViewById(R.id.profession);
        genderText = (TextView) findViewById(R.id.gender_text);
        verifyIcon = (ImageView) findViewById(R.id.verify_iv);
        universityLayout = findViewById(R.id.university_layout);
        professionLayout = findViewById(R.id.profession_layout);
        cityText = (TextView) findViewById(R.id.city);
        professionTitleText = (TextView) findViewById(R.id.profession_title);
        avatar.setOnClickListener(new ProfileClickListener(this));
    }

    @Override
    protected int getDefaultId() {
        return R.layout.user_view;
    }

    /**
     * Only stores the flag; nothing already shown is reloaded here.
     */
    public void setBlurHead(boolean isBlur) {
        blurHead = isBlur;
    }

    /**
     * Nothing is set on the view here. The user cache receives the id together with a callback
     * that holds this view.
     */
    public void setData(String userId) {
        CacheManager.getInstance().getUserCache()
                .load(userId, new UserDataCallback(this));
    }

    @Override
    public void setData(User info) {
        // A null user is ignored: the view keeps what it showed before, and user is not cleared.
        if (info != null) {
            user = info;
            if (nameText != null) {
                if (info.nickname != null) {
                    nameText.setText(info.nickname);
                } else {
                    nameText.setText("");
                }
            }
            if (verifyIcon != null) {
                // The badge needs schoolVerify equal to 2 and showVerify set. For example,
                // schoolVerify 1 with showVerify true stays hidden.
                if (info.schoolVerify == 2 && showVerify) {// 认证状态为1的时候不显示
                    verifyIcon.setVisibility(View.VISIBLE);
                } else {
                    verifyIcon.setVisibility(View.GONE);
                }
            }
            if (genderView != null) {
                genderView.setGender(info.gender);
            }
            if (constellationText != null) {
                // The year is cut by character position: substring(2, 4) takes the third and
                // fourth characters, so a birthday string starting with 1995 gives 95 plus a fixed
                // suffix and the zodiac text. If ZodiacUtils returns null, the old text stays.
                if (info.birthday != null) {
                    String consteStr = ZodiacUtils.getZodiac(info.birthday);
                    if (consteStr != null) {
                        constellationText
                                .setText(info.birthday.substring(2, 4) + "年 " + consteStr);
                    }
                } else {
                    constellationText.setText("");
                }
            }
            if (universityText != null) {
                if (info.university != null) {
                    universityText.setText(info.university);
                } else {
                    universityText.setText("");
                }
            }
            if (professionText != null) {
                if (!TextUtils.isEmpty(info.profession)) {
                    professionText.setText(info.profession);
                } else {
                    professionText.setText("");
                }
            }
            if (avatar != null) {
                if (info.picPath != null) {
                    // Loaded at middle size through AvatarLoadCallback, which is given this view
                    // and so can read blurHead.
                    ImageLoader.display(avatar, info.picPath, ImageSize.SIZE_MIDDLE,
                            new AvatarLoadCallback(this), null);
                } else {
                    // Without a picture path the default image is loaded, so a reused view does
                    // not keep the previous avatar.
                    ImageLoader.display(avatar, R.drawable.default_image);
                }
            }
            // genderText receives the same two birthday characters plus a suffix, not the gender.
            // An empty birthday clears it.
            if (genderText != null) {
                if (!TextUtils.isEmpty(info.birthday)) {
                    genderText.setText(info.birthday.substring(2, 4) + "年");
                } else {
                    genderText.setText("");
                }
            }

            // Both layouts must exist. Identity 1 shows the university and hides the profession;
            // any other value, including 0, does the reverse.
            if (universityLayout != null && professionLayout != null) {
                if (info.identity == 1) {
                    universityLayout.setVisibility(VISIBLE);
                    professionLayout.setVisibility(GONE);
                } else {
                    universityLayout.setVisibility(GONE);
                    professionLayout.setVisibility(VISIBLE);
                }
            }

            if (cityText != null) {
                if (!TextUtils.isEmpty(info.city)) {
                    cityText.setText(info.city);
                } else {
                    cityText.setText("");
                }
            }

            // Unlike the other text fields, an empty title hides this view instead of clearing its
            // text.
            if (professionTitleText != null) {
                if (!TextUtils.isEmpty(info.professionTitle)) {
                    professionTitleText.setVisibility(VISIBLE);
                    professionTitleText.setText(info.professionTitle);
                } else {
                    professionTitleText.setVisibility(GONE);
                }
            }

        }
    }

    /**
     * Only stores the listener; nothing here attaches it to the avatar.
     */
    public void setProfileOnclickListener(ProfileOnClickListener listener) {
        profileClickListener = listener;
    }
}
