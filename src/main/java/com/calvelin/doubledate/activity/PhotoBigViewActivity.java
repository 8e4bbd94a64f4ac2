/*
 * Full-screen viewer for the image at the intent's data uri. It uses a zoomable drawee that fits
 * the image to the view, shows a progress bar while loading and allows up to fourfold zoom. A tap
 * is handled by a close listener, and a long press by a listener that is given the same uri.
 */
package com.calvelin.doubledate.activity;

import android.net.Uri;
import android.os.Bundle;

import com.facebook.common.logging.FLog;
import com.facebook.drawee.drawable.ProgressBarDrawable;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.utils.ImageLoader;
import com.calvelin.doubledate.views.CustomZoomableDraweeView;

/**
 * 大图预览页
 */
public class PhotoBigViewActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_big_view_activity);
        // FLog's level is static, so raising the minimum to ASSERT silences the image library's
        // lower-level logs for the whole process, not just this screen.
        FLog.setMinimumLoggingLevel(FLog.ASSERT);
        Uri uri = getIntent().getData();
        CustomZoomableDraweeView draweeView = (CustomZoomableDraweeView) findViewById(R.id.photo);
        // FIT_CENTER shows the entire image without cropping, and the progress drawable stays
        // visible until the load completes.
        GenericDraweeHierarchy hierarchy
                = new GenericDraweeHierarchyBuilder(getResources())
                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                .setProgressBarImage(new ProgressBarDrawable())
                .build();
        draweeView.setHierarchy(hierarchy);
        // 设置图片
        ImageLoader.loadUri(draweeView, uri);
        // Limits pinch zoom to 4 times the fitted size.
        draweeView.setMaxScaleFactor(4);
        draweeView.setOnClickListener(new PhotoBigViewCloseListener(this));
        draweeView.setOnLongClickListener(new PhotoSaveLongClickListener(this, uri));
    }
}
