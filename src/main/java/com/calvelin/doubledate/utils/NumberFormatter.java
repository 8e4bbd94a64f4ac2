/*
 * Rounds to two decimals, e.g. 3.14159 becomes 3.14.
 */
package com.calvelin.doubledate.utils;

public class NumberFormatter {

	public static String formatFloat(float f) {
		float result = Math.round(f * 100) / 100f;
		return String.valueOf(result);
	}

}
