// Stand-in for AndroidPicker's OptionPicker (com.github.gzuliyujiang.wheelpicker): a dialog listing the
// data items as radio rows (a TextProvider item shows provideText(), any other item toString()); the row
// checked when OK (ModalDialog.ID_OK) is pressed goes to the listener with its position and item.
//
// Views a test can find: ID_LIST (the RadioGroup) and, for the item at position p, the row with id
// ROW_ID_BASE + p (its text is the item's text).
package com.github.gzuliyujiang.wheelpicker

import android.app.Activity
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import com.github.gzuliyujiang.dialog.ModalDialog
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener
import com.github.gzuliyujiang.wheelview.contract.TextProvider

class OptionPicker(activity: Activity) : ModalDialog(activity) {

    companion object {
        const val ID_LIST = 0x0c0a0301
        const val ROW_ID_BASE = 0x0c0a1000
    }

    private var data: List<*> = emptyList<Any>()
    private var defaultPosition = 0
    private var listener: OnOptionPickedListener? = null
    private var list: RadioGroup? = null

    fun setData(data: List<*>) {
        this.data = data
    }

    fun setDefaultPosition(position: Int) {
        defaultPosition = position
    }

    fun setOnOptionPickedListener(listener: OnOptionPickedListener) {
        this.listener = listener
    }

    override fun createBodyView(): View =
        RadioGroup(context).apply { id = ID_LIST }.also { list = it }

    override fun onShowing() {
        // The list is read again on every showing: the caller may have refilled it since.
        val group = list ?: return
        group.removeAllViews()
        val pad = (12 * context.resources.displayMetrics.density).toInt()
        data.forEachIndexed { position, item ->
            group.addView(RadioButton(context).apply {
                id = ROW_ID_BASE + position
                text = if (item is TextProvider) item.provideText() else item?.toString()
                setPadding(pad, pad, pad, pad)
            })
        }
        if (defaultPosition in data.indices) group.check(ROW_ID_BASE + defaultPosition)
    }

    override fun onOk() {
        val position = (list?.checkedRadioButtonId ?: View.NO_ID) - ROW_ID_BASE
        if (position in data.indices) {
            defaultPosition = position
            listener?.onOptionPicked(position, data[position])
        }
    }
}
