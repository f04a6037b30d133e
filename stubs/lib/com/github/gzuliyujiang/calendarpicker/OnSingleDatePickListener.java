// Stand-in for AndroidPicker's single-date calendar listener (com.github.gzuliyujiang.calendarpicker).
package com.github.gzuliyujiang.calendarpicker;

import java.util.Date;

public interface OnSingleDatePickListener {
    /** The day confirmed with OK, at 00:00 local time. */
    void onSingleDatePicked(Date date);

    /** The first day of the month now shown, whenever the shown month changes. */
    void onMonthChanged(Date date);
}
