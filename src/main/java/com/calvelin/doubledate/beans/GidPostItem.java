/*
 * Holds a single public gid string and nothing else.
 */
package com.calvelin.doubledate.beans;

public class GidPostItem {

	public String gid;
}
