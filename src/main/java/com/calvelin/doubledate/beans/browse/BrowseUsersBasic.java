/*
 * Holds an integer count, zero until set; subclasses add users lists.
 */
package com.calvelin.doubledate.beans.browse;

import com.calvelin.doubledate.beans.BaseModel;

public class BrowseUsersBasic extends BaseModel {
    public int count;
}
