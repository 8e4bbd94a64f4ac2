/*
 * Derives a thumbnail path by prefixing "th" to the file name, e.g. "/a/b/img.jpg" becomes
 * "/a/b/thimg.jpg", and logs both paths.
 */
package com.calvelin.doubledate.task;

import com.easemob.util.EMLog;

public class ThumbnailPaths {

	public static String buildThumbnailPath(String orgImgPath){
		String newImgPath = null;
		newImgPath = orgImgPath.substring(0, orgImgPath.lastIndexOf("/")+1)
				+"th"+orgImgPath.substring(orgImgPath.lastIndexOf("/")+1,orgImgPath.length());
		EMLog.d("msg", "original image path:" + orgImgPath);
		EMLog.d("msg", "thum image path:" + newImgPath);
		return newImgPath;
	}
}
