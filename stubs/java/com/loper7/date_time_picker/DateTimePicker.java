/*
 * Stand-in for loper7's DateTimePicker (the library is not served): the platform's date picker,
 * read and set as a moment in milliseconds (midnight of the picked day, local time).
 */
package com.loper7.date_time_picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.DatePicker;

import java.util.Calendar;

public class DateTimePicker extends DatePicker {

    public DateTimePicker(Context context) {
        super(context);
    }

    public DateTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Always midnight; the library keeps picked hours and minutes.
     */
    public long getMillisecond() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(getYear(), getMonth(), getDayOfMonth());
        return calendar.getTimeInMillis();
    }

    public void setDefaultMillisecond(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }
}
