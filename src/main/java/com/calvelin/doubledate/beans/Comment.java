/*
 * A plain two-field holder with no id of its own and no parcelling.
 */
package com.calvelin.doubledate.beans;

/**
 * A comment of the older timeline form: uid1 is the writer, content the text.
 */
public class Comment {
    public String uid1;
    public String content;
}
