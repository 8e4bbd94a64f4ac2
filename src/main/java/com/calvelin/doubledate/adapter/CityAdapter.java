/*
 * Builds the rows of a list, each a single text view showing either a City's nickName or a plain
 * String taken from the item list. Rows are recycled through a holder kept as the view's tag. The
 * background colour alternates by position.
 */
package com.calvelin.doubledate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.city.City;

import java.util.List;

/**
 * Description : 城市列表
 */
public class CityAdapter<T> extends BaseAdapter{
    private Context context;
    private List<T> items;

    public CityAdapter(Context context, List<T> items){
        this.context = context;
        this.items = items;
    }

    /**
     * A null list is ignored and the previous items stay. The caller must still call
     * notifyDataSetChanged to redraw.
     */
    public void setItems(List<T> items){
        if(items != null){
            this.items = items;
        }
    }

    @Override
    public int getCount(){
        return items.size();
    }

    @Override
    public T getItem(int position){
        return items.get(position);
    }

    @Override
    public long getItemId(int position){
        // The position doubles as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position,View convertView,ViewGroup parent){
        TextHolder holder;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A holder is built only when a new row is inflated and is read back from the tag
        // afterwards, so findViewById runs once per row view.
        if(convertView == null){
            holder = new TextHolder();
            convertView = layoutInflater.inflate(R.layout.university_item,parent,false);
            holder.textView = (TextView) convertView.findViewById(R.id.university_item_tv);
            convertView.setTag(holder);
        }else{
            holder = (TextHolder) convertView.getTag();
        }
        // instanceof is false for null, so a null entry sets no text. An entry of any other type
        // also sets none.
        if(items.get(position) instanceof City){
            City city = (City) items.get(position);
            if(city != null){
                String nickName = city.nickName;
                if(nickName != null) holder.textView.setText(nickName);
            }
        }else if(items.get(position) instanceof String){
            String item = (String) items.get(position);
            if(item != null) holder.textView.setText(item);
        }
        // Even positions get white and odd ones the list colour: position 0 is white, 1 coloured,
        // 2 white. Both branches set a colour, so a recycled row never keeps the shade of its
        // earlier position.
        if(position % 2 == 0){
            holder.textView.setBackgroundColor(context.getResources().getColor(android.R.color.white));
        }else{
            holder.textView.setBackgroundColor(context.getResources().getColor(R.color.city_list_item_color));
        }
        return convertView;
    }
}
