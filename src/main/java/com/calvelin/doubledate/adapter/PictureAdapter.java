/*
 * Shows photo tiles from a list of strings. The marker "add_photo_img" draws a bundled add-photo
 * drawable, and any other string is loaded as an image path at middle size. Rows reuse their image
 * view through a holder kept as the tag.
 */
package com.calvelin.doubledate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.utils.ImageLoader;
import com.calvelin.doubledate.utils.ImageSize;
import com.calvelin.doubledate.widget.CustomDraweeView;

import java.util.List;

public class PictureAdapter extends ArrayAdapter<String> {
    private Context context;
    public PictureAdapter(Context context, int resource, List<String> objects) {
        super(context, resource, objects);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AvatarViewHolder holder;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if(convertView==null){
            holder = new AvatarViewHolder();
            // Inflated without a parent, and the holder is created only for new views.
            convertView = layoutInflater.inflate(R.layout.photo_item, null);
            holder.avatar = (CustomDraweeView) convertView.findViewById(R.id.photo_drawee_view);
            convertView.setTag(holder);
        }else{
            holder = (AvatarViewHolder) convertView.getTag();

        }
        String photoString = getItem(position);
        // equals is called on the entry itself, so entries must be non-null. Only an exact match
        // with the marker gives the add-photo tile.
        if (photoString.equals("add_photo_img")) {
            ImageLoader.loadResource(holder.avatar,R.drawable.add_photo_img);
        } else {
            ImageLoader.loadImage(holder.avatar, photoString, ImageSize.SIZE_MIDDLE);
        }
        return convertView;
    }
}
