package com.calvelin.doubledate.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageButton;
import android.widget.TextView;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.utils.DateUtils2;
import com.calvelin.doubledate.widget.calendarlistview.CalendarDay;
import com.calvelin.doubledate.widget.calendarlistview.DateRange;
import com.calvelin.doubledate.widget.calendarlistview.DayPickerController;
import com.calvelin.doubledate.widget.calendarlistview.DayPickerView;

import java.util.Calendar;
import java.util.Date;

/**
 * Picks a start and end date and returns both to the caller as yyyy-MM-dd strings plus day-of-week
 * values.
 */
public class ChooseDateActivity extends BaseActivity implements DayPickerController{

    private DayPickerView dayPicker;
    private ImageButton backButton;
    private TextView tipsText;

    // our main flow here should be like this:
    // 1. prompt the user to select a start date for the activity in the date picker
    // 2. as soon as user selects a start date, we prompt him for the end date
    // 3. when user selects the end date, leave this activity and get back to the "CreateActivityActivity'

    // when user leaves the scene while there are two dates selected, we provide these two dates to him

    private boolean startPicked = false;
    private Date startDate;
    private Date endDate;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.choose_date_activity_layout);

        // component initialization
        dayPicker = (DayPickerView) findViewById(R.id.pick_date_view);

        dayPicker.setController(this);

        backButton = (ImageButton) findViewById(R.id.back_im);
        backButton.setOnClickListener(new ChooseDateBackListener(this));

        tipsText = (TextView) findViewById(R.id.choose_date_tips_tv);
        tipsText.setText("请选择开始日期");

    }

    @Override
    public int maxYear() {
        // Dates can be picked up to the end of next year.
        return Calendar.getInstance().get(Calendar.YEAR) + 1;
    }

    @Override
    public void onDaySelected(int year, int month, int day) { // user picked a date

        Log.e("Day Selected", day + " / " + month + " / " + year);

        // This only changes the hint text. The actual dates come from onRangeSelected.
        if (!startPicked) {
            startPicked = true;
            tipsText.setText("请选择结束日期");
        }

    }

    /**
     * back() must run before super so the result is set before finishing. If no range was picked,
     * no result is set.
     */
    @Override
    public void onBackPressed() {
        back();
        super.onBackPressed();
    }

    private void back() {
        if (startDate != null && endDate != null) {

            Intent intent = new Intent(ChooseDateActivity.this, CreateActivityActivity.class);

            String firstDateStr = formatDate(startDate);
            String lastDateStr = formatDate(endDate);

            intent.putExtra("first_date", firstDateStr);
            intent.putExtra("last_date", lastDateStr);
            intent.putExtra("first_day_of_week", DateUtils2.getDayOfWeek(startDate));
            intent.putExtra("last_day_of_week", DateUtils2.getDayOfWeek(endDate));

            setResult(RESULT_OK, intent);
        }
    }

    /**
     * Calendar.MONTH is zero-based, hence the +1. Month index 2 and day 5 give "-03-05".
     */
    private String formatDate(Date date) {

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day  = calendar.get(Calendar.DAY_OF_MONTH);

        StringBuilder dateBuilder = new StringBuilder();
        dateBuilder.append(String.valueOf(year));
        dateBuilder.append("-");

        if (month + 1 < 10) {
            dateBuilder.append("0");
            dateBuilder.append(month + 1);
        } else {
            dateBuilder.append(month + 1);
        }

        dateBuilder.append("-");

        if (day < 10) {
            dateBuilder.append("0");
            dateBuilder.append(day);
        } else {
            dateBuilder.append(day);
        }
        return dateBuilder.toString();
    }

    @Override
    public void onRangeSelected(DateRange<CalendarDay> range) {
        Log.e("Date range selected", range.getFirst().toString() + " --> " + range.getLast().toString());

        startDate = range.getFirst().getDate();
        endDate = range.getLast().getDate();

        // The picker may report the range in either order.
        if (startDate.compareTo(endDate) > 0) { // Swap, so start date is before end date
            Date tmpDate = startDate;
            startDate = endDate;
            endDate = tmpDate;
        }

        // Goes through the same path as a real back press, so the result is set and the screen
        // finishes.
        onBackPressed(); // simulate the back press event and return the date result
    }
}
