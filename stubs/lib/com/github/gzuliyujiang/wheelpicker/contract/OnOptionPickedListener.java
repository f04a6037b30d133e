// Stand-in for AndroidPicker's OnOptionPickedListener (com.github.gzuliyujiang.wheelpicker.contract).
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnOptionPickedListener {
    /** The position in the data list confirmed with OK, and the item at that position. */
    void onOptionPicked(int position, Object item);
}
