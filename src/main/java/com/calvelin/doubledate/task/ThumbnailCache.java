package com.calvelin.doubledate.task;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Handler;
import android.provider.MediaStore;

import java.lang.ref.SoftReference;
import java.util.HashMap;

/**
 * Loads video thumbnails with one thread per request and keeps them behind soft references, so
 * memory pressure can drop them. Results are delivered through handler.
 */
public class ThumbnailCache {
	/**
	 * Bound to the creating thread's looper, so construct this on a thread that has one. All
	 * callbacks run there.
	 */
	final Handler handler = new Handler();
	/** obj for synch, paused loaders wait on it */
	Object lock = new Object();

	/**
	 * active pauses new loads and suppresses deliveries. allowed gates fetches made outside the
	 * visible range.
	 */
	boolean active = true;
	boolean allowed = true;

	int rangeStart = 0;
	int rangeEnd = 0;

	private HashMap<String, SoftReference<Bitmap>> cache = new HashMap<String, SoftReference<Bitmap>>();
	
	public static Bitmap loadVideoThumbnail(String filePath) {
		// 调用ThumbnailUtils类的静态方法createVideoThumbnail获取视频的截图；
		Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(filePath,
				MediaStore.Images.Thumbnails.MICRO_KIND);
		return bitmap;
	}
	
	/**
	 * A reversed range is ignored, and the previous bounds stay in effect.
	 */
	public void setRange(int start,int end){
		if(start>end){
			return ;
		}
		rangeStart = start;
		rangeEnd = end;
	}
	
	/**
	 * Trigger your ImageView to start an Background Task to load the Thumbnail image
	 *
	 * @param position ID of the item
	 * @param filePath filePath to the src image
	 * @param callback all the layouting is done here, just assign Bitmap to ImageView
	 */
	public void loadThumbnail(Integer position, String filePath, ThumbnailCallback callback) {
		// A new thread starts per request, and nothing caps how many run at once.
		Thread thread = new Thread(new LoadThumbnailTask(this, filePath, position, callback));
		thread.start();
	}

	public void enable(){
		active = true;
		allowed = true;
	}
	
	/**
	 * Paused loaders are not woken here. Only resume() notifies the lock.
	 */
	public void disable(){
		active = false;
		allowed = false;
	}
	
	/**
	 * Leaves allowed untouched, so after disable() only in-range positions load again.
	 */
	public void resume(){
		active=true;
		synchronized (lock) {
			lock.notifyAll();
		}
	}
	
	void fetchThumbnail(String filePath, Integer position, ThumbnailCallback callback) {
		// try to load a cached item
		SoftReference<Bitmap> ref;
		synchronized (cache) {
			ref = cache.get(filePath);
		}
		if (ref != null) {
			// A soft reference may already be cleared. A null result falls through to a fresh
			// load.
			Bitmap bitmap = ref.get();
			if (bitmap != null) {
				// render cached image
				handler.post(new CachedBitmapDelivery(this, callback, position, bitmap));
				return;
			}
		}

		try {
			// load fresh Bitmap
			Bitmap bitmap = loadVideoThumbnail(filePath);

			// cache new image
			if (bitmap != null)
				synchronized (cache) {
					cache.put(filePath, new SoftReference<Bitmap>(bitmap));
				}

			// render new image
			handler.post(new FreshBitmapDelivery(this, callback, position, bitmap));
		} catch (Exception e1) {
			// report the failure to the callback
			handler.post(new ErrorDelivery(this, callback, position));
			e1.printStackTrace();
		}
	}
}
