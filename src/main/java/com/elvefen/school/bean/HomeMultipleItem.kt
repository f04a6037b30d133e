/*
 * Holds one home-list entry: an Int type code and position, several nullable payload objects, and
 * two time fields. Every field defaults to null or zero, so callers set only what they need.
 */
package com.elvefen.school.bean

data class HomeMultipleItem(
	var itemType: Int = 0,
	var itemPosition: Int = 0,
	var xmCheckLastTimeBean: XmCheckLastTimeBean? = null,
	var qsCheckLastTimeBean: QsCheckLastTimeBean? = null,
	var attendHistoryInfo: AttendHistoryInfo? = null,
	var dormitoryAttendCheckData: DormitoryAttendCheckData? = null,
	var homeCostBean: HomeCostBean? = null,
	var timeStr: String? = null,
	var time: Long = 0
) {
	/**
	 * Distinct Int codes from 9 to 37; itemType accepts any Int, so nothing here ties it to these
	 * values.
	 */
	companion object {
		const val EMPTY = 9
		const val COST = 31
		const val SCORE = 30
		const val ATTEND = 33
		const val ATTEND_OLD = 32
		const val QSSCORE = 36
		const val GROWTH = 37
		const val QSATTEND = 35
		const val QSATTEND_OLD = 34
	}
}
