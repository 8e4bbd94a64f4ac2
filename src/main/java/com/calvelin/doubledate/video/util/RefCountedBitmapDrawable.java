/*
 * Counts display and cache references to a bitmap drawable and recycles its bitmap once both
 * counts fall to zero or below, but only after it has been cached at least once. Each change
 * method updates its count under the object lock and then runs the recycle check.
 */
package com.calvelin.doubledate.video.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public class RefCountedBitmapDrawable  extends BitmapDrawable
{

	static final String TAG= "CountingBitmapDrawable";

	private int displayRefCount= 0;
	private int cacheRefCount= 0;

	/**
	 * Set on the first cache gain and never cleared, so a drawable that was only ever displayed is
	 * not recycled when its display count drops.
	 */
	private boolean wasCached;

	public RefCountedBitmapDrawable(Resources res, Bitmap bitmap) {
		super(res, bitmap);
	}

	public void changeCacheRef(boolean gainRef)
	{
		synchronized(this)
		{
			if( gainRef )
			{
				cacheRefCount++;
				wasCached= true;
			}
			else cacheRefCount--;
		}

		recycleIfUnused();
	}

	public void changeDisplayRef(boolean gainRef)
	{
		synchronized(this)
		{
			if( gainRef ) displayRefCount++;
			else displayRefCount--;
		}

		recycleIfUnused();
	}

	private synchronized void recycleIfUnused()
	{
		// The live-bitmap check keeps an already recycled or missing bitmap from being recycled
		// again.
		if( displayRefCount<=0 && cacheRefCount<=0 && wasCached && hasLiveBitmap() )
		{
			getBitmap().recycle();
		}
	}

	private synchronized boolean hasLiveBitmap()
	{
		Bitmap b= this.getBitmap();
		return b!=null && !b.isRecycled();
	}
}
