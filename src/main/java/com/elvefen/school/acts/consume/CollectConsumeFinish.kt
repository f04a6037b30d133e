/*
 * Routes every String event from FEvent to a ConsumeFinishCollector for the activity.
 */
package com.elvefen.school.acts.consume

import com.ky.libBase.sys.FEvent
import com.ky.libBase.sys.flowOf

suspend fun collectConsumeFinish(act: ConsumeHomeAct) {
    FEvent.flowOf(String::class.java)
        .collect(ConsumeFinishCollector(act))
}
