/*
 * User model that Gson fills from server answers and that is passed between screens as a
 * Parcelable. The parcel holds the id, then eighteen strings, then ten ints, and subclasses add
 * their own fields after these. The Parcel constructor and writeToParcel must list the fields in
 * the same order.
 */
package com.calvelin.doubledate.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user as the server sends it (Gson default field names). gender: 1 male, 2 female; identity:
 * 1 student, 2 employee; schoolVerify: 0 none, 1 pending, 2 verified; single: 0 secret, 1 single,
 * 2 taken. hobbies and photos are comma separated, interestTag is the JSON text of an InterestTag.
 * userToken comes only with the answers that log in; password is sent, never received.
 */
public class User extends BaseModel implements Parcelable {
    /**
     * nickname and nickName are separate fields filled from differently cased keys. Both are kept
     * and parcelled, and either may be null.
     */
    public String nickname;
    public String nickName;
    public String picPath;
    public String birthday;
    public String city;
    public String university;
    public String hometown;
    public String signature;
    public String profession;
    public String professionTitle;
    public String hobbies;
    public String interestTag;
    public String photos;
    public String phoneNum;
    public String userToken;
    public String password;
    public String ddId;
    public String uid;
    /**
     * Ints stay 0 when an answer omits them, so 0 here means the gender is unknown rather than one
     * of the listed values.
     */
    public int gender;
    public int identity;
    public int schoolVerify;
    public int single;
    public int chatLimit;
    public int acceptRec;
    public int pokeNum;
    public int browseNum;
    public int hongbaoNum;
    /**
     * Wallet balance in cents; only in the answer about the logged-in user.
     */
    public int amount;

    /**
     * No-argument constructor, used when Gson creates the object before filling its fields.
     */
    public User() {

    }

    /**
     * Reads in exactly the order writeToParcel writes; subclasses (RelationUser, DoubleImpression)
     * read their own fields after this.
     */
    protected User(Parcel in) {
        // The id comes first, read by BaseModel.
        super(in);
        // From here the strings follow one by one in writeToParcel's order; reading an int where a
        // string was written would misalign every later field.
        nickname = in.readString();
        nickName = in.readString();
        picPath = in.readString();
        birthday = in.readString();
        city = in.readString();
        university = in.readString();
        hometown = in.readString();
        signature = in.readString();
        profession = in.readString();
        professionTitle = in.readString();
        hobbies = in.readString();
        interestTag = in.readString();
        photos = in.readString();
        phoneNum = in.readString();
        userToken = in.readString();
        password = in.readString();
        ddId = in.readString();
        uid = in.readString();
        // The ints follow all the strings, starting with gender, in the same order as they are
        // written.
        gender = in.readInt();
        identity = in.readInt();
        schoolVerify = in.readInt();
        single = in.readInt();
        chatLimit = in.readInt();
        acceptRec = in.readInt();
        pokeNum = in.readInt();
        browseNum = in.readInt();
        hongbaoNum = in.readInt();
        // Read last; a subclass's own fields start right after amount.
        amount = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the id through BaseModel, then the strings, then the ints. Any change to this
        // order needs the same change in the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(nickname);
        dest.writeString(nickName);
        dest.writeString(picPath);
        dest.writeString(birthday);
        dest.writeString(city);
        dest.writeString(university);
        dest.writeString(hometown);
        dest.writeString(signature);
        dest.writeString(profession);
        dest.writeString(professionTitle);
        dest.writeString(hobbies);
        dest.writeString(interestTag);
        dest.writeString(photos);
        dest.writeString(phoneNum);
        dest.writeString(userToken);
        dest.writeString(password);
        dest.writeString(ddId);
        dest.writeString(uid);
        dest.writeInt(gender);
        dest.writeInt(identity);
        dest.writeInt(schoolVerify);
        dest.writeInt(single);
        dest.writeInt(chatLimit);
        dest.writeInt(acceptRec);
        dest.writeInt(pokeNum);
        dest.writeInt(browseNum);
        dest.writeInt(hongbaoNum);
        // Last value of User's part of the parcel; subclasses append their fields after it through
        // super.writeToParcel.
        dest.writeInt(amount);
    }

    /**
     * Always builds a plain User, so subclasses declare their own CREATOR.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
