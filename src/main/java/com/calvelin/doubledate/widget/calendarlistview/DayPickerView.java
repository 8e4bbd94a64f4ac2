/*
 * Shows one ListView row per month from the current month onward and turns taps into a two-tap
 * range. MonthAdapter maps a row to a year and month, each MonthView draws that month as a
 * seven-column grid and maps a tap back to a day, and onDayTapped updates the shared range and
 * asks the adapter to redraw. Every draw reads that range through isMarked.
 */
package com.calvelin.doubledate.widget.calendarlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.Calendar;

/**
 * A scrolling list of months, from the current month to December of the controller's maxYear.
 * Days before today cannot be picked. The first tapped day is marked; tapping a second day marks
 * the range between them and reports it.
 */
public class DayPickerView extends ListView {
    /**
     * Column labels, index 0 for the Sunday column, matching firstWeekday = DAY_OF_WEEK - 1.
     */
    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};

    private DayPickerController controller;
    private final MonthAdapter adapter = new MonthAdapter();
    /**
     * Taken once at construction; it fixes the first row and which days can be picked.
     */
    private final CalendarDay today;
    private final DateRange<CalendarDay> range = new DateRange<>();

    public DayPickerView(Context context) {
        this(context, null);
    }

    public DayPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar now = Calendar.getInstance();
        today = new CalendarDay(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        setDivider(null);
        setVerticalScrollBarEnabled(false);
    }

    public void setController(DayPickerController controller) {
        this.controller = controller;
        // The row count depends on the controller's maxYear, so nothing shows until a controller
        // is set.
        setAdapter(adapter);
    }

    private void onDayTapped(CalendarDay day) {
        // Past days are ignored entirely: no mark and no callbacks.
        if (day.isBefore(today)) {
            return;
        }
        // With no pick yet, or a finished range, the tap starts a new range; otherwise it closes
        // the open one, even when it is the same day.
        if (range.getFirst() == null || range.getLast() != null) {
            range.setFirst(day);
            range.setLast(null);
        } else {
            range.setLast(day);
        }
        adapter.notifyDataSetChanged();
        if (controller != null) {
            controller.onDaySelected(day.year, day.month, day.day);
            if (range.getLast() != null) {
                // The controller gets the view's own range object, which the next tap changes.
                controller.onRangeSelected(range);
            }
        }
    }

    private boolean isMarked(CalendarDay day) {
        CalendarDay first = range.getFirst(), last = range.getLast();
        if (first == null) {
            return false;
        }
        if (last == null) {
            return day.equals(first);
        }
        // The second pick may come before the first, so the bounds are ordered here; the test is
        // inclusive at both ends.
        CalendarDay from = last.isBefore(first) ? last : first;
        CalendarDay to = last.isBefore(first) ? first : last;
        return !day.isBefore(from) && !to.isBefore(day);
    }

    private class MonthAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            int lastYear = controller == null ? today.year : Math.max(today.year, controller.maxYear());
            // Months left this year plus twelve per later year; e.g. today.month 9 with maxYear
            // one year on gives 12 + 12 - 9 = 15 rows.
            return (lastYear - today.year) * 12 + 12 - today.month;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MonthView view = convertView instanceof MonthView ? (MonthView) convertView : new MonthView(getContext());
            // Month index counted from today's month; e.g. today.month 10 and position 3 gives 13,
            // so the next year's month 1.
            int months = today.month + position;
            view.setMonth(today.year + months / 12, months % 12);
            return view;
        }
    }

    private class MonthView extends View {
        private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * Row 0 holds the title, row 1 the weekday labels, and rows from 2 on the weeks.
         */
        private final float rowHeight;
        private int year;
        private int month;
        private int firstWeekday;
        private int dayCount;

        MonthView(Context context) {
            super(context);
            rowHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics()));
            markPaint.setColor(Color.parseColor("#ff6d8b"));
        }

        void setMonth(int year, int month) {
            this.year = year;
            this.month = month;
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(year, month, 1);
            // 0 when the month starts on Sunday, up to 6 for Saturday.
            firstWeekday = calendar.get(Calendar.DAY_OF_WEEK) - 1;
            dayCount = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            // The number of week rows, and so the height, differs by month, so a reused view must
            // be measured again.
            requestLayout();
            invalidate();
        }

        private int weeks() {
            // Cells used including leading blanks, rounded up to whole weeks; a 31-day month
            // starting on Saturday needs (6 + 31 + 6) / 7 = 6.
            return (firstWeekday + dayCount + 6) / 7;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) (rowHeight * (weeks() + 2)));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cell = getWidth() / 7f;
            float baseline = rowHeight / 2 - (textPaint.descent() + textPaint.ascent()) / 2;
            textPaint.setColor(Color.DKGRAY);
            canvas.drawText(year + "年" + (month + 1) + "月", getWidth() / 2f, baseline, textPaint);
            for (int i = 0; i < 7; i++) {
                canvas.drawText(WEEK_DAYS[i], cell * i + cell / 2, rowHeight + baseline, textPaint);
            }
            for (int d = 1; d <= dayCount; d++) {
                // Grid cell of day d after the leading blanks; week rows start at 2, below the
                // title and label rows.
                int index = firstWeekday + d - 1;
                float cx = cell * (index % 7) + cell / 2;
                float top = rowHeight * (2 + index / 7);
                CalendarDay day = new CalendarDay(year, month, d);
                if (isMarked(day)) {
                    canvas.drawCircle(cx, top + rowHeight / 2, Math.min(cell, rowHeight) * 0.4f, markPaint);
                    textPaint.setColor(Color.WHITE);
                } else {
                    textPaint.setColor(day.isBefore(today) ? Color.LTGRAY : Color.BLACK);
                }
                canvas.drawText(String.valueOf(d), cx, top + baseline, textPaint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                return true;
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                int row = (int) (event.getY() / rowHeight) - 2;
                int column = (int) (event.getX() / (getWidth() / 7f));
                // Inverse of the layout in onDraw; e.g. firstWeekday 3, row 1, column 0 gives 7 +
                // 0 - 3 + 1 = 5. Header rows and blank cells fail the check below.
                int d = row * 7 + column - firstWeekday + 1;
                if (row >= 0 && d >= 1 && d <= dayCount) {
                    onDayTapped(new CalendarDay(year, month, d));
                }
                return true;
            }
            return super.onTouchEvent(event);
        }
    }
}
