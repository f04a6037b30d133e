/*
 * Calls refreshFinish on the activity only when the event string equals consume_finish_refresh.
 */
package com.elvefen.school.acts.consume

import kotlinx.coroutines.flow.FlowCollector

class ConsumeFinishCollector(private val act: ConsumeHomeAct) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        if (value == "consume_finish_refresh") {
            act.refreshFinish()
        }
    }
}
