/*
 * Holds the server id and parcels it as a single string; subclasses extend the parcel by writing
 * their own fields after it.
 */
package com.calvelin.doubledate.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Base of every model with a server id. toString() returns the id: ModelUtils turns a plain list of
 * models into a list of ids that way, and copies a nested model into a String field as its id.
 */
public class BaseModel implements Parcelable {
    /**
     * Null until it is set, and toString then returns null as well.
     */
    public String id;

    public BaseModel() {

    }

    /**
     * Subclasses call super(in) first and then read their own fields, in writeToParcel order.
     */
    protected BaseModel(Parcel in) {
        // Read first because writeToParcel writes it first; a subclass that reads in any other
        // order gets every field shifted.
        id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
    }

    @Override
    public String toString() {
        return id;
    }

    /**
     * Rebuilds only a plain BaseModel, so each subclass needs its own CREATOR to come back as
     * itself.
     */
    public static final Creator<BaseModel> CREATOR = new Creator<BaseModel>() {
        @Override
        public BaseModel createFromParcel(Parcel in) {
            return new BaseModel(in);
        }

        @Override
        public BaseModel[] newArray(int size) {
            return new BaseModel[size];
        }
    };
}
