// Stand-in for AndroidPicker's DatimePicker (com.github.gzuliyujiang.wheelpicker): a dialog that picks a
// date and a time (see DatimeWheelLayout for its views and ids) and hands them to the listener on OK
// (ModalDialog.ID_OK). The seconds are always 0.
package com.github.gzuliyujiang.wheelpicker

import android.app.Activity
import android.view.View
import com.github.gzuliyujiang.dialog.ModalDialog
import com.github.gzuliyujiang.wheelpicker.contract.OnDatimePickedListener
import com.github.gzuliyujiang.wheelpicker.widget.DatimeWheelLayout

class DatimePicker(activity: Activity) : ModalDialog(activity) {

    val wheelLayout: DatimeWheelLayout = DatimeWheelLayout(activity)
    private var listener: OnDatimePickedListener? = null

    fun setOnDatimePickedListener(listener: OnDatimePickedListener) {
        this.listener = listener
    }

    override fun createBodyView(): View = wheelLayout

    override fun onOk() {
        val date = wheelLayout.datePicker
        val time = wheelLayout.timePicker
        listener?.onDatimePicked(date.year, date.month + 1, date.dayOfMonth, time.hour, time.minute, 0)
    }
}
