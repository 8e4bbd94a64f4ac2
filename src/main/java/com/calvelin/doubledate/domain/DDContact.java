package com.calvelin.doubledate.domain;

import android.text.TextUtils;

import com.easemob.chat.EMContact;
import com.easemob.util.HanziToPinyin;
import com.calvelin.doubledate.beans.RelationUser;
import com.calvelin.doubledate.beans.User;
import com.calvelin.doubledate.cache.CacheManager;
import com.calvelin.doubledate.utils.CacheUtils;

import java.util.List;

/**
 * Contact identified only by username; sort letter groups contacts in a list.
 */
public class DDContact extends EMContact {

    private int sortOrder;
    private String sortLetter;
    private String sortKey;
    private String displayName;

    private RelationUser relationUser;

    public DDContact() {
    }

    public DDContact(String username) {
        this.username = username;
    }

    public String getSortLetter() {
        return sortLetter;
    }

    /**
     * The letter the contact is sorted and grouped under; "#" until the user is known.
     */
    public String getInitialLetter() {
        if (sortLetter == null) {
            getUser();
        }
        return sortLetter == null ? "#" : sortLetter;
    }

    /**
     * The contact's user id (its chat username).
     */
    public String getId() {
        return username;
    }

    /**
     * Whether this entry is a letter header of the list rather than a contact; the contact list
     * holds contacts only.
     */
    public boolean isDivider() {
        return false;
    }

    public void setSortLetter(String sortLetter) {
        this.sortLetter = sortLetter;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getSortKey() {
        return sortKey;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }


    @Override
    public int hashCode() {
        // Equality and hash rely on username alone, so getUsername() must be non-null here.
        return 17 * getUsername().hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof DDContact)) {
            return false;
        }
        return getUsername().equals(((DDContact) o).getUsername());
    }

    @Override
    public String toString() {
        return nick == null ? username : nick;
    }

    User user;

    /**
     * First call starts an async load and takes whatever CacheUtils has cached now; a null result
     * repeats this on the next call.
     */
    public User getUser() {
        if (user == null) {
            CacheManager.getInstance().getUserCache().load(username, new UserLoadCallback(this));
            user = CacheUtils.getUser(username);
            updateSortLetter();
        }
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    // Sort letter is the first pinyin letter of the first convertible nickname character, "#" otherwise.
    final void updateSortLetter() {
        if (user != null) {
            // Empty nicknames or ones starting with a digit go under "#".
            if (!TextUtils.isEmpty(user.nickName) && !Character.isDigit(user.nickName.charAt(0))) {
                String pinyin = user.nickName;
                String head = pinyin.substring(0, 1);
                List<HanziToPinyin.Token> headPinyinList = HanziToPinyin.getInstance().get(head);
                while (headPinyinList == null || headPinyinList.size() <= 0) {
                    if (pinyin.length() <= 1) {
                        return;
                    }
                    pinyin = pinyin.substring(1, pinyin.length());
                    head = pinyin.substring(0, 1);
                    headPinyinList = HanziToPinyin.getInstance().get(head);
                }
                HanziToPinyin.Token headPinYinToken = headPinyinList.get(0);
                String headPinyin = headPinYinToken.target;
                // Takes the first letter of the pinyin, e.g. a nickname starting with a hanzi read
                // as "zhang" gives "Z".
                setSortLetter(headPinyin.substring(0, 1).toUpperCase());
                char firstLetter = getSortLetter().toLowerCase().charAt(0);
                // Any non-Latin first letter falls back to "#".
                if (firstLetter >= 'a' && firstLetter <= 'z') {
                    return;
                } else {
                    setSortLetter("#");
                }
            } else {
                setSortLetter("#");
            }
        }
    }
}
