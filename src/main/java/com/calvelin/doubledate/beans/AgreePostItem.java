/*
 * Plain holder of two public strings, gid and uid, with no behavior.
 */
package com.calvelin.doubledate.beans;

public class AgreePostItem {

    public String gid;
    public String uid;

}
