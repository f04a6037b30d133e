/*
 * Trims the dialog's edit text to its first four characters whenever the input reaches five or
 * more.
 */
package com.elvefen.school.acts.consume

import android.text.Editable
import android.text.TextWatcher
import com.qmuiteam.qmui.widget.dialog.QMUIDialog

class MaxFourCharWatcher(private val builder: QMUIDialog.EditTextDialogBuilder) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        if (s.isNullOrEmpty()) {
            return
        }
        //限制输入最多4位
        if (s.length >= 5) {
            // setText fires afterTextChanged again with four characters, which fails the length
            // check, so the trim stops there; pasting "123456" leaves "1234".
            builder.editText.setText(s.subSequence(0, 4).toString())
        }
    }
}
