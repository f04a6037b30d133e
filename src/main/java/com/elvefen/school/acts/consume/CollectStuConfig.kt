/*
 * Feeds each student-config value from the app view model into StuConfigCollector.
 */
package com.elvefen.school.acts.consume

import com.ky.libBase.base.BaseApp

suspend fun collectStuConfig(act: ConsumeHomeAct) {
    BaseApp.vm.flowStuConfig
        .collect(StuConfigCollector(act))
}
