/*
 * Applies student-config values to the activity: it toggles the charge and wallet buttons and
 * stores the pay URI.
 */
package com.elvefen.school.acts.consume

import android.view.View
import com.ky.libBase.dbBox.DbStuConfig
import kotlinx.coroutines.flow.FlowCollector

class StuConfigCollector(private val act: ConsumeHomeAct) : FlowCollector<DbStuConfig?> {
    override suspend fun emit(value: DbStuConfig?) {

        // The charge button hides when the config, its target or androidPayUri is null or empty.
        if (value?.extraData?.target?.androidPayUri.isNullOrEmpty()) {
            act.binding.btnGoCharge.visibility = View.GONE
        } else {
            act.binding.btnGoCharge.visibility = View.VISIBLE
        }

        // Only the exact string "1" shows the wallet button.
        act.binding.btnWalletManager.visibility =
            if (value?.extraData?.target?.showWallet == "1") View.VISIBLE else View.GONE

        act.launchUrl = value?.extraData?.target?.androidPayUri ?: ""
    }
}
