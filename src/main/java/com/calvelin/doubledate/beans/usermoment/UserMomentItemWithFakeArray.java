/*
 * Same count-and-data shape as UserMomentItem, except that data is a FakeArrayList of BaseModel
 * subtypes.
 */
package com.calvelin.doubledate.beans.usermoment;

import com.calvelin.doubledate.beans.BaseModel;
import com.calvelin.doubledate.beans.FakeArrayList;

public class UserMomentItemWithFakeArray<T extends BaseModel> extends BaseModel {
    public int count;
    public FakeArrayList<T> data;
}
