// Stand-in for AndroidPicker's OnDatimePickedListener (com.github.gzuliyujiang.wheelpicker.contract).
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnDatimePickedListener {
    /** The date and time confirmed with OK; month runs from 1 to 12. */
    void onDatimePicked(int year, int month, int day, int hour, int minute, int second);
}
