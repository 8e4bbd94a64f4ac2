/*
 * Displays one photo from a URL inside a pager page. The URL and a host type are kept in the
 * fragment arguments and read back each time the view is created. The host type decides whether
 * this fragment's own activity or its parent fragment's activity supplies the inflater.
 */
package com.calvelin.doubledate.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.utils.ImageLoader;
import com.calvelin.doubledate.utils.ImageSize;

public class PhotoFragment extends Fragment {
    public static final int HOST_ACTIVITY = 0;
    public static final int HOST_PARENT_FRAGMENT = 1;
    /**
     * The empty string means no photo, and onCreateView then leaves the drawee without an image.
     */
    private String photoUrl = "";
    private int hostType;

    public static PhotoFragment newInstance(String photoUrl, int hostType) {
        final PhotoFragment f = new PhotoFragment();

        // These values are also kept in arguments, so they survive if the system
        // recreates the fragment.
        f.photoUrl = photoUrl;
        f.hostType = hostType;
        final Bundle args = new Bundle();
        args.putString("photoUrl", photoUrl);
        args.putInt("hostType", hostType);
        f.setArguments(args);

        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Bundle args = getArguments();
        if (args != null) {
            // Reloads both values from the arguments, so a fragment recreated by the system with
            // only its arguments still gets the URL and host type.
            photoUrl = args.getString("photoUrl", "");
            hostType = args.getInt("hostType", HOST_ACTIVITY);
        }
        Activity activity;
        // Any host type other than HOST_ACTIVITY expects the fragment to be nested, because
        // getParentFragment() is dereferenced.
        if (hostType == HOST_ACTIVITY) {
            activity = getActivity();
        } else {
            activity = getParentFragment().getActivity();
        }
        final View v = LayoutInflater.from(activity).inflate(R.layout.pager_sdv, container, false);
        SimpleDraweeView draweeView = (SimpleDraweeView) v.findViewById(R.id.photo);
        // Only a non-empty URL is loaded, at the default image size.
        if (!photoUrl.equals("")) {
            ImageLoader.loadUrl(draweeView, photoUrl, ImageSize.SIZE_DEFAULT);
        }
        return v;
    }
}
