// Stand-in for HMS Scan Kit's HmsScanAnalyzerOptions (com.huawei.hms.ml.scan): the settings of a scan
// (code types, view type, error check), built with Creator.
package com.huawei.hms.ml.scan

class HmsScanAnalyzerOptions private constructor(
    internal val scanTypes: Int,
    internal val viewType: Int,
    internal val errorCheck: Boolean,
) {
    class Creator {
        private var scanTypes = 0
        private var viewType = 0
        private var errorCheck = false

        fun setHmsScanTypes(type: Int): Creator {
            scanTypes = type
            return this
        }

        fun setViewType(type: Int): Creator {
            viewType = type
            return this
        }

        fun setErrorCheck(check: Boolean): Creator {
            errorCheck = check
            return this
        }

        fun create() = HmsScanAnalyzerOptions(scanTypes, viewType, errorCheck)
    }
}
