// Stand-in for HMS Scan Kit's ScanUtil (com.huawei.hms.hmsscankit): startScan opens the stand-in scan
// screen (ScanInputActivity, where the code's text is typed instead of read by the camera); its result
// comes back to the activity's onActivityResult under requestCode. Any typed text is taken as read, so
// the options (code types, view type, error check) change nothing here.
package com.huawei.hms.hmsscankit

import android.app.Activity
import android.content.Intent
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions

object ScanUtil {
    @JvmStatic
    fun startScan(activity: Activity, requestCode: Int, options: HmsScanAnalyzerOptions?) {
        activity.startActivityForResult(Intent(activity, ScanInputActivity::class.java), requestCode)
    }
}
