/*
 * Mirrors each emitted child into the activity's defaultChild and shows its student name and
 * grade-plus-class text.
 */
package com.elvefen.school.acts.consume

import com.ky.libBase.dbBox.DbChildren
import kotlinx.coroutines.flow.FlowCollector

class ChildInfoCollector(private val act: ConsumeHomeAct) : FlowCollector<DbChildren?> {
    override suspend fun emit(value: DbChildren?) {
        act.defaultChild = value
        act.binding.tvStuName.text = act.defaultChild?.studentName ?: ""
        val grade = act.defaultChild?.gradeName ?: ""
        val className = act.defaultChild?.className ?: ""
        // Grade and class are joined with no separator, and a null child leaves both fields empty.
        act.binding.tvClass.text = "$grade$className"
    }
}
