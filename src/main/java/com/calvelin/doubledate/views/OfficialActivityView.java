/*
 * Binds an OfficialActivity bean to six text fields that are looked up by id in the layout
 * supplied by BaseModelView. Every field is optional, and a view missing from the layout is
 * skipped. For the string fields, a null or empty value leaves the view's existing text in place
 * rather than clearing it.
 */
package com.calvelin.doubledate.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.beans.OfficialActivity;
import com.calvelin.doubledate.utils.StringFormatUtils;

public class OfficialActivityView extends BaseModelView<OfficialActivity>{

    public OfficialActivityView(Context context) {
        super(context);
    }

    public OfficialActivityView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OfficialActivityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setData(OfficialActivity data) {
        // Views are looked up on every call. An id that is absent from the layout gives null, and
        // that field is then skipped.
        TextView title = (TextView) findViewById(R.id.title);
        TextView detail = (TextView) findViewById(R.id.detail);
        TextView time = (TextView) findViewById(R.id.time);
        TextView address = (TextView) findViewById(R.id.address);
        TextView price = (TextView) findViewById(R.id.price);
        TextView restriction = (TextView) findViewById(R.id.restriction);
        // A null or empty title keeps whatever text the view already holds, including text from an
        // earlier setData call.
        if (title != null && !TextUtils.isEmpty(data.title)){
            title.setText(data.title);
        }
        if (detail != null && !TextUtils.isEmpty(data.detail)){
            detail.setText(data.detail);
        }
        if (time != null && !TextUtils.isEmpty(data.timeLimit)){
            time.setText(data.timeLimit);
        }
        if (address != null && !TextUtils.isEmpty(data.address)){
            address.setText(data.address);
        }
        // Price has no emptiness check. Whenever the view exists, the price goes through
        // StringFormatUtils.centsToYuan, so a zero price is still written.
        if (price != null){
            price.setText(StringFormatUtils.centsToYuan(data.price));
        }
        if (restriction != null && !TextUtils.isEmpty(data.restriction)){
            restriction.setText(data.restriction);
        }
    }
}
