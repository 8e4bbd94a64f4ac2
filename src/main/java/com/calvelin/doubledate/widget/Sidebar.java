/*
 * Vertical index strip listing a search label, "#" and the letters A to Z, evenly spaced over the
 * view's height. A touch maps its y position to an entry, shows that entry in a floating header
 * found in the parent view, and scrolls the attached ListView to the matching section of its
 * ContactAdapter. setListView must be called for scrolling to happen, and the parent must contain
 * the floating_header view.
 */
package com.calvelin.doubledate.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.util.DensityUtil;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.adapter.ContactAdapter;

public class Sidebar extends View {
    private String[] letters;
    private Paint paint;
    /**
     * Recomputed on every draw. indexForY divides by the value from the most recent draw.
     */
    private float sectionHeight;
    private ListView listView;
    private TextView floatingHeader;
    private Context context;

    public Sidebar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public void setListView(ListView listView) {
        this.listView = listView;
    }

    private void init() {
        // 28 entries: index 0 is the search label, index 1 is "#", and indexes 2 to 27 are A to Z.
        letters = new String[] {context.getString(R.string.search_new),"#","A","B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O",
                "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        // 10 sp is converted to pixels, so the label size follows the user's font scale.
        paint.setTextSize(DensityUtil.sp2px(context, 10));
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float widthCenter = getWidth()/2;
        // Integer division: a 570 px height gives 20 px per entry, and entry i's baseline sits at
        // 20 * (i + 1), so "A" at index 2 is drawn at y = 60.
        sectionHeight = getHeight()/letters.length;
        for (int i = letters.length - 1; i > -1; i--) {
            canvas.drawText(letters[i], widthCenter,sectionHeight*(i+1), paint);
        }
    }

    private int indexForY(float y) {
        // The quotient is truncated, then clamped to 0..27. With 20 px entries, y = 45 gives index
        // 2 ("A"), a negative y gives 0, and a y past the bottom gives 27 ("Z").
        int index =(int) (y/sectionHeight);
        if(index<0 ){
            index = 0;
        }
        if(index> letters.length-1){
            index = letters.length - 1;
        }
        return index;
    }

    /**
     * 该方法用于控制浮动提示文字以及联系人列表滚动到使用字母所在位置。
     * */
    private void setHeaderTextAndscroll(MotionEvent event){
       // Without a list nothing happens, not even the header text update.
       if(listView!=null){
            String letter = letters[indexForY(event.getY())];
           floatingHeader.setText(letter);
            // The list's adapter must be a ContactAdapter whose sections are a String array, or
            // the casts throw.
            ContactAdapter adapter = (ContactAdapter) listView.getAdapter();
            String[] sections =(String[]) adapter.getSections();
            try{
                // Scans sections from last to first and scrolls at the first match. With no
                // matching section the list stays put while the header still shows the letter.
                for (int i = sections.length - 1; i >-1 ; i--) {
                    if(sections[i].equals(letter)){
                        int position = adapter.getPositionForSection(i);
                        listView.setSelection(position);
                        return;
                    }
                }
            }catch(Exception e){
                Log.e("setHeaderTextAndscroll", e.getMessage());
            }

       }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = true;
        switch(event.getAction()){
        case MotionEvent.ACTION_DOWN:
            // Found in the parent on the first press and cached for later gestures.
            if(floatingHeader==null){
                floatingHeader = (TextView)((View)getParent()).findViewById(R.id.floating_header);
            }
            setHeaderTextAndscroll(event);
            // Returning true for ACTION_DOWN keeps the following move and up events of the gesture
            // coming to this view.
            floatingHeader.setVisibility(View.VISIBLE);
            setBackgroundResource(R.drawable.sidebar_background_pressed);
            break;
        case MotionEvent.ACTION_MOVE:
            setHeaderTextAndscroll(event);
            break;
        case MotionEvent.ACTION_UP:
        // Both release and cancel hide the header and drop the pressed background.
        case MotionEvent.ACTION_CANCEL:
            floatingHeader.setVisibility(View.INVISIBLE);
            setBackgroundColor(Color.TRANSPARENT);
            break;
        default:
            // Other actions fall back to the default View handling and its result.
            result = super.onTouchEvent(event);
            break;
        }
        return result;
    }


}
