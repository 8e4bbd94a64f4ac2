/*
 * Grid adapter that shows each string of ChoosePartnerTypeActivity's partnerTypes as a
 * CheckedTextView built in code. The row whose text matches the activity's type field is checked.
 * Every row gets the one click listener passed in.
 */
package com.calvelin.doubledate.activity;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.utils.DensityUtils;

class PartnerTypeAdapter extends BaseAdapter {
    final ChoosePartnerTypeActivity activity;
    final View.OnClickListener listener;

    PartnerTypeAdapter(ChoosePartnerTypeActivity activity, View.OnClickListener listener) {
        this.activity = activity;
        this.listener = listener;
    }


    @Override
    public int getCount() {
        return activity.partnerTypes.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.partnerTypes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        String string = (String) getItem(position);
        View view = convertView;
        // New views are built only when none is recycled. They are 38 dp tall and full width, with
        // centered 15 sp text and color and background selectors from resources. Recycled views
        // keep these settings.
        if (view == null) {
            view = new CheckedTextView(activity);

            AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(38.0F));
            view.setLayoutParams(params);

            ((CheckedTextView) view).setGravity(Gravity.CENTER);

            ((CheckedTextView) view).setTextSize(15);

            ((CheckedTextView) view).setTextColor(activity.getResources().getColorStateList(R.color.choose_normal_text_color));

            ((CheckedTextView) view).setBackgroundResource(R.drawable.choose_normal_bg_selector);
        }
        if (view instanceof CheckedTextView) {
            ((CheckedTextView) view).setText(string);

            ((CheckedTextView) view).setOnClickListener(listener);

            // The checked state is reset on each bind because a recycled view may still carry the
            // previous row's state.
            if (activity.type.equals(string)) {
                ((CheckedTextView) view).setChecked(true);
            } else {
                ((CheckedTextView) view).setChecked(false);
            }
        }

        return view;
    }
}
