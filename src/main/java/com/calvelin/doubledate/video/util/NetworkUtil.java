/*
 * Compares the running SDK level with fixed platform versions.
 */
package com.calvelin.doubledate.video.util;

import android.os.Build;

/**
 * Platform-version checks of the image grid.
 */
public final class NetworkUtil
{
	private NetworkUtil() {
	}

	/**
	 * Before Honeycomb, loading images while a grid flings makes scrolling stutter.
	 */
	public static boolean canLoadWhileFlinging() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
	}

	/**
	 * True on API level 16 and above.
	 */
	public static boolean isJellyBeanOrLater() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
	}
}
