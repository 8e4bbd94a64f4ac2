/*
 * Holds one fixed int identifier for a music entry, referenced by name.
 */
package com.calvelin.doubledate;

public final class MusicResourceIds {
	public static final int music = 2131099648;
}
