/*
 * Holds two nullable last-check-time beans; either field may be null.
 */
package com.elvefen.school.bean

data class Attend2Bean(var xmCheckLastTime: XmCheckLastTimeBean?,var qsCheckLastTime: QsCheckLastTimeBean?)
