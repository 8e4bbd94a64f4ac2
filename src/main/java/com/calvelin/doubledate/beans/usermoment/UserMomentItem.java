/*
 * Generic count-plus-list bean; count is its own field and is not derived from the size of data.
 */
package com.calvelin.doubledate.beans.usermoment;

import com.calvelin.doubledate.beans.BaseModel;

import java.util.ArrayList;

public class UserMomentItem<T> extends BaseModel {
    /**
     * count : 1
     * data : ["ddd","ddd"]
     */

    public int count;
    public ArrayList<T> data;
}
