// Stand-in for XPopup's OnSelectListener (com.lxj.xpopup.interfaces): the picked row of asBottomList.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
