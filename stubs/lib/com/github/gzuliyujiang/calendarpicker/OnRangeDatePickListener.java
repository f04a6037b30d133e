// Stand-in for AndroidPicker's date-range calendar listener (com.github.gzuliyujiang.calendarpicker).
package com.github.gzuliyujiang.calendarpicker;

import java.util.Date;

public interface OnRangeDatePickListener {
    /** The first and last day confirmed with OK (startDate not after endDate), at 00:00 local time. */
    void onRangeDatePicked(Date startDate, Date endDate);

    /** The first day of the month now shown, whenever the shown month changes. */
    void onMonthChanged(Date date);
}
