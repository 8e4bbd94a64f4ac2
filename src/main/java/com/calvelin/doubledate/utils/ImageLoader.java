/*
 * Turns strings, resource ids and uris into Fresco image requests and sets them on Drawee views.
 * It can also copy an already loaded picture out to shared storage. Every display, load,
 * loadImage, loadUrl and resource variant funnels into the private load, which owns controller
 * setup; string paths first go through toUri. saveImage reads the pipeline's main disk cache, so
 * Fresco must already be initialised.
 */
package com.calvelin.doubledate.utils;

import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.facebook.binaryresource.BinaryResource;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.CacheKey;
import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.DraweeView;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.imagepipeline.request.Postprocessor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Loads pictures into Drawee views through Fresco.
 * <p>
 * A path may be a full uri (http, file, res...), the absolute path of a file on this device, or a
 * storage key, which is turned into its address with IdGenerator.addHeadPrefix. A null or empty
 * path clears the view.
 */
public class ImageLoader {

    /**
     * Checks run in a fixed order. A path starting with "/" counts as a file only when it exists,
     * so "/x.jpg" with no such file falls through to IdGenerator.addHeadPrefix because it has no
     * "://". Null or empty input returns null, which load turns into a cleared view.
     */
    public static Uri toUri(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        if (path.startsWith("/") && new File(path).exists()) {
            return Uri.fromFile(new File(path));
        }
        if (path.contains("://")) {
            return Uri.parse(path);
        }
        return Uri.parse(IdGenerator.addHeadPrefix(path));
    }

    /**
     * The display overloads differ only in which of size, postprocessor, listener and refresh they
     * pass; the others default to null or false.
     */
    public static void display(DraweeView<?> view, String path) {
        load(view, toUri(path), null, null, null, false);
    }

    public static void display(DraweeView<?> view, String path, ImageSize size) {
        load(view, toUri(path), size, null, null, false);
    }

    /**
     * @param refresh drop the cached copy first, for a picture replaced under the same address
     */
    public static void display(DraweeView<?> view, String path, ImageSize size, boolean refresh) {
        load(view, toUri(path), size, null, null, refresh);
    }

    public static void display(DraweeView<?> view, String path, ImageSize size, Postprocessor postprocessor,
                               ControllerListener listener) {
        load(view, toUri(path), size, postprocessor, listener, false);
    }

    /**
     * Resource ids are turned into uris by UriUtil.getUriForResourceId and never pass through
     * toUri.
     */
    public static void display(DraweeView<?> view, int resId) {
        loadResource(view, resId);
    }

    public static void display(DraweeView<?> view, Uri uri) {
        loadUri(view, uri);
    }

    /**
     * displayImage, load, loadImage and loadUrl are aliases of the display overloads with matching
     * arguments, so toUri's rules apply to them too.
     */
    public static void displayImage(DraweeView<?> view, String path, ImageSize size) {
        display(view, path, size);
    }

    public static void displayResource(DraweeView<?> view, int resId) {
        loadResource(view, resId);
    }

    public static void load(DraweeView<?> view, String path, ImageSize size) {
        display(view, path, size);
    }

    public static void load(DraweeView<?> view, String path, ImageSize size, boolean refresh) {
        display(view, path, size, refresh);
    }

    public static void loadImage(DraweeView<?> view, String path) {
        display(view, path);
    }

    public static void loadImage(DraweeView<?> view, String path, ImageSize size) {
        display(view, path, size);
    }

    public static void loadImage(DraweeView<?> view, String path, ImageSize size, boolean refresh) {
        display(view, path, size, refresh);
    }

    /**
     * No size is passed here, so the picture is decoded without resize options.
     */
    public static void loadImage(DraweeView<?> view, String path, Postprocessor postprocessor) {
        load(view, toUri(path), null, postprocessor, null, false);
    }

    public static void loadImage(DraweeView<?> view, String path, Postprocessor postprocessor,
                                 ControllerListener listener) {
        load(view, toUri(path), null, postprocessor, listener, false);
    }

    public static void loadUrl(DraweeView<?> view, String path) {
        display(view, path);
    }

    public static void loadUrl(DraweeView<?> view, String path, ImageSize size) {
        display(view, path, size);
    }

    public static void loadUri(DraweeView<?> view, Uri uri) {
        load(view, uri, null, null, null, false);
    }

    public static void loadResource(DraweeView<?> view, int resId) {
        load(view, UriUtil.getUriForResourceId(resId), null, null, null, false);
    }

    public static void loadImageResource(DraweeView<?> view, int resId) {
        loadResource(view, resId);
    }

    /**
     * Builds a new controller on each call. Passing the view's current controller through
     * setOldController lets Fresco reuse it. A null view is ignored.
     */
    private static void load(DraweeView<?> view, Uri uri, ImageSize size, Postprocessor postprocessor,
                             ControllerListener listener, boolean refresh) {
        if (view == null) {
            return;
        }
        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder()
                .setOldController(view.getController());
        if (uri == null) {
            // A null image request leaves the view with no image, which clears any picture shown
            // before.
            view.setController(builder.setImageRequest(null).build());
            return;
        }
        if (refresh) {
            // Eviction runs before the new request is built, so the stale cached copy cannot
            // answer it.
            Fresco.getImagePipeline().evictFromCache(uri);
        }
        ImageRequestBuilder request = ImageRequestBuilder.newBuilderWithSource(uri);
        // SIZE_DEFAULT has edge 0 and skips resizing. Otherwise width and height both get the
        // edge, so SIZE_LITTLE bounds the decode to 160 by 160.
        if (size != null && size.getEdge() > 0) {
            request.setResizeOptions(new ResizeOptions(size.getEdge(), size.getEdge()));
        }
        if (postprocessor != null) {
            request.setPostprocessor(postprocessor);
        }
        builder.setImageRequest(request.build());
        if (listener != null) {
            builder.setControllerListener((ControllerListener) listener);
        }
        // Setting the controller starts the request; the listener, when given, receives that
        // request's callbacks.
        view.setController(builder.build());
    }

    /**
     * Copies the picture behind uri (a local file or Fresco's disk cache entry) into the public
     * pictures folder. Returns false when the picture is not on this device.
     */
    public static boolean saveImage(Uri uri) {
        if (uri == null) {
            return false;
        }
        File source = null;
        // File uris point at the picture directly. Any other uri is looked up in the main disk
        // cache under the encoded key Fresco derives from that uri.
        if (UriUtil.isLocalFileUri(uri)) {
            source = new File(uri.getPath());
        } else {
            CacheKey key = DefaultCacheKeyFactory.getInstance()
                    .getEncodedCacheKey(ImageRequest.fromUri(uri), null);
            BinaryResource resource = ImagePipelineFactory.getInstance().getMainFileCache().getResource(key);
            // Only a file-backed cache entry yields a File. A miss or any other kind of resource
            // leaves source null, and the method returns false.
            if (resource instanceof FileBinaryResource) {
                source = ((FileBinaryResource) resource).getFile();
            }
        }
        if (source == null || !source.exists()) {
            return false;
        }
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "doubledate");
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        // The copy is named by the current time in milliseconds with a .jpg ending, whatever the
        // source format.
        File target = new File(dir, System.currentTimeMillis() + ".jpg");
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(source);
            out = new FileOutputStream(target);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (Exception e) {
            // Any failure to open, read or write returns false; the finally block still closes
            // both streams.
            return false;
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (Exception ignored) {
            }
        }
    }
}
