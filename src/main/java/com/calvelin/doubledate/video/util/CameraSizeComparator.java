/*
 * Sorts camera sizes by ascending height, then by ascending width when heights tie, casting both
 * raw Comparator arguments to Camera.Size.
 */
package com.calvelin.doubledate.video.util;

import android.hardware.Camera;

import java.util.Comparator;

public class CameraSizeComparator implements Comparator
{

	@Override
	public int compare(Object lhs, Object rhs) {
		return compareSizes((Camera.Size)lhs, (Camera.Size)rhs);
	}

	public int compareSizes(Camera.Size lhs, Camera.Size rhs)
	{
		// Subtraction yields the sign: heights 480 and 720 give -240, so the 480 size sorts first.
		if( lhs.height != rhs.height ) return lhs.height - rhs.height;
		return lhs.width - rhs.width;
	}

}
