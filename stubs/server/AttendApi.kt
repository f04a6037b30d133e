package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.LocalTime

/*
 * Attendance endpoints: the school gate's check-ins (a day's rows, the counts per period for a range and
 * the days behind one count), the dormitory's check-ins of a day, and the dormitory score records of a
 * range. Everything is computed from the seeded check rows of seed-attend.json, whose dates are given as
 * days relative to the day the state is (re)loaded, so today always has rows.
 *
 * A gate slot (am_r, am_c, pm_r, pm_c, ng_r, ng_c; _r in, _c out) is judged against the school's rule
 * of that period: in by the rule time "zc", later "cd"; out at or after it "zc", earlier "zt"; no row
 * "wd". The school days are the days on which the gate of the child's school recorded anyone. A dormitory
 * slot (am_c, noon_r, noon_c, pm_r, pm_c, ng_r) is "zc" by its rule time, later "wg" (in) or "wc" (out).
 */

class DoorRule(var schoolId: String = "", var period: String = "", var inTime: String = "", var outTime: String = "")

class QsRule(var schoolId: String = "", var slot: String = "", var time: String = "")

/** A check-in row; day is relative to the load day (0 today, -1 yesterday), date is computed from it. */
class CheckRow(
    var studentId: String = "",
    var day: Int = 0,
    var slot: String = "",
    var time: String = "",
    var img: String? = null,
    var gifImg: String? = null
) {
    @Transient var date: LocalDate = LocalDate.now()
}

class ScoreRow(
    var studentId: String = "",
    var day: Int = 0,
    var time: String = "",
    var name: String = "",
    var content: String = "",
    var score: String = "0"
) {
    @Transient var date: LocalDate = LocalDate.now()
}

class AttendSeed(
    var doorRules: MutableList<DoorRule> = mutableListOf(),
    var doorChecks: MutableList<CheckRow> = mutableListOf(),
    var qsRules: MutableList<QsRule> = mutableListOf(),
    var qsChecks: MutableList<CheckRow> = mutableListOf(),
    var scores: MutableList<ScoreRow> = mutableListOf()
)

object Attend {
    var seed = AttendSeed()

    fun load() {
        seed = Store.areaSeed("attend", AttendSeed::class.java)
        val today = LocalDate.now()
        seed.doorChecks.forEach { it.date = today.plusDays(it.day.toLong()) }
        seed.qsChecks.forEach { it.date = today.plusDays(it.day.toLong()) }
        seed.scores.forEach { it.date = today.plusDays(it.day.toLong()) }
    }
}

private val DOOR_PERIODS = listOf("am", "pm", "ng")
private val PERIOD_NAMES = mapOf("am" to "上午", "pm" to "下午", "ng" to "晚上")
private val QS_SLOTS = listOf("am_c", "noon_r", "noon_c", "pm_r", "pm_c", "ng_r")
private val WEEKDAYS = listOf("星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日")

fun attendApi() {
    Store.areaResets += { Attend.load() }

    /** One DoorAttendBean per school day of the range, newest first. */
    post("check-read/xmCheckStatistics/queryXmCheckDetails") { call ->
        call.user() ?: return@post unauthorized()
        val student = ownStudent(call) ?: return@post okResult(JsonArray())
        val range = range(call) ?: return@post fail("请选择正确的时间范围")
        val days = schoolDays(student.schoolId, range).sortedDescending()
        okResult(JsonArray().apply {
            days.forEach { date ->
                add(JsonObject().apply {
                    addProperty("checkDate", date.toString())
                    DOOR_PERIODS.forEach { p ->
                        add("${p}_r", doorSlot(student, date, p, true))
                        add("${p}_c", doorSlot(student, date, p, false))
                    }
                })
            }
        })
    }

    /** Per period: the rule times and how many school days of the range were zc/cd/wd in and zc/zt/wd out. */
    post("check-read/xmCheckStatistics/queryXmCheckStatistics") { call ->
        call.user() ?: return@post unauthorized()
        val student = ownStudent(call) ?: return@post okResult(null)
        val range = range(call) ?: return@post fail("请选择正确的时间范围")
        val days = schoolDays(student.schoolId, range)
        okResult(JsonObject().apply {
            DOOR_PERIODS.forEach { p ->
                val rule = doorRule(student.schoolId, p)
                val ins = days.map { doorState(student, it, p, true) }
                val outs = days.map { doorState(student, it, p, false) }
                add(p, JsonObject().apply {
                    addProperty("ruleTime1", rule?.inTime?.take(5))
                    addProperty("zc1", ins.count { it == "zc" }.toString())
                    addProperty("cd1", ins.count { it == "cd" }.toString())
                    addProperty("wd1", ins.count { it == "wd" }.toString())
                    addProperty("ruleTime2", rule?.outTime?.take(5))
                    addProperty("zc2", outs.count { it == "zc" }.toString())
                    addProperty("zt2", outs.count { it == "zt" }.toString())
                    addProperty("wd2", outs.count { it == "wd" }.toString())
                })
            }
        })
    }

    /** The school days behind one count: type = period + state + 1 (in) or 2 (out), e.g. "pmcd1". */
    post("check-read/xmCheckStatistics/queryXmCheckStudentList") { call ->
        call.user() ?: return@post unauthorized()
        val student = ownStudent(call) ?: return@post okResult(null)
        val range = range(call) ?: return@post fail("请选择正确的时间范围")
        val type = call.str("type") ?: ""
        val m = Regex("(am|pm|ng)(zc|cd|zt|wd)([12])").matchEntire(type) ?: return@post fail("考勤类型错误")
        val (period, state, inOut) = m.destructured
        val isIn = inOut == "1"
        val days = schoolDays(student.schoolId, range)
        val hits = days.filter { doorState(student, it, period, isIn) == state }.sortedDescending()
        val rule = doorRule(student.schoolId, period)
        val stateName = mapOf("zc" to "正常", "cd" to "迟到", "zt" to "早退", "wd" to "未打卡")[state]
        okResult(JsonObject().apply {
            add("ratio", JsonObject().apply {
                addProperty("scale", if (days.isEmpty()) "0" else (hits.size * 100 / days.size).toString())
                addProperty("ruleTime", (if (isIn) rule?.inTime else rule?.outTime)?.take(5))
                addProperty("count", hits.size.toString())
                addProperty("day", days.size.toString())
                addProperty("name", "${PERIOD_NAMES[period]}${if (isIn) "到校" else "离校"}$stateName")
            })
            add("list", JsonArray().apply {
                hits.forEach { date ->
                    add(JsonObject().apply {
                        addProperty("checkDate", date.toString())
                        addProperty("weekday", WEEKDAYS[date.dayOfWeek.value - 1])
                        addProperty("checkFmTime", doorRow(student, date, "${period}_${if (isIn) "r" else "c"}")?.time?.take(5))
                    })
                }
            })
        })
    }

    /** One QsAttendBean per day of the range with dormitory rows of the child's school, newest first. */
    post("check-read/qsCheckStatistics/queryQsCheckDetails") { call ->
        call.user() ?: return@post unauthorized()
        val student = ownStudent(call) ?: return@post okResult(JsonArray())
        val range = range(call) ?: return@post fail("请选择正确的时间范围")
        val schoolIds = Store.state.students.associate { it.id to it.schoolId }
        val days = Attend.seed.qsChecks
            .filter { schoolIds[it.studentId] == student.schoolId && it.date in range }
            .map { it.date }.distinct().sortedDescending()
        okResult(JsonArray().apply {
            days.forEach { date ->
                add(JsonObject().apply {
                    addProperty("checkDate", date.toString())
                    QS_SLOTS.forEach { slot -> add(slot, qsSlot(student, date, slot)) }
                })
            }
        })
    }

    /** The child's score records of beginDate..endDate: total, sums per item name, the records newest first. */
    post("room/queryStuScoreStatisDetailsByTwoDate") { call ->
        call.user() ?: return@post unauthorized()
        val student = ownStudent(call) ?: return@post okResult(null)
        val range = range(call, "beginDate", "endDate") ?: return@post fail("请选择正确的时间范围")
        val rows = Attend.seed.scores.filter { it.studentId == student.id && it.date in range }
            .sortedWith(compareByDescending<ScoreRow> { it.date }.thenByDescending { it.time })
        if (rows.isEmpty()) return@post okResult(null)
        okResult(JsonObject().apply {
            addProperty("sumScoreNum", rows.sumOf { it.score.toInt() }.toString())
            add("details", JsonArray().apply {
                rows.groupBy { it.name }.forEach { (name, items) ->
                    add(JsonObject().apply {
                        addProperty("name", name)
                        addProperty("sumScore", items.sumOf { it.score.toInt() }.toString())
                    })
                }
            })
            add("typeDetails", JsonArray().apply {
                rows.forEach { r ->
                    add(JsonObject().apply {
                        addProperty("name", r.name)
                        addProperty("content", r.content)
                        addProperty("score", r.score)
                        addProperty("createTime", "${r.date} ${r.time}")
                    })
                }
            })
        })
    }
}

/** The stuId of the request, when it is a child of the caller's phone. */
private fun ownStudent(call: Call): Student? = call.user()?.let { Store.state.ownStudent(it, call.str("stuId")) }

/** The request's date range (yyyy-MM-dd, both ends included), or null when a date is missing or wrong. */
private fun range(call: Call, begin: String = "beginTime", end: String = "endTime"): ClosedRange<LocalDate>? = try {
    LocalDate.parse(call.str(begin)?.take(10))..LocalDate.parse(call.str(end)?.take(10))
} catch (e: Exception) {
    null
}

private fun schoolDays(schoolId: String, range: ClosedRange<LocalDate>): List<LocalDate> {
    val schoolIds = Store.state.students.associate { it.id to it.schoolId }
    return Attend.seed.doorChecks.filter { schoolIds[it.studentId] == schoolId && it.date in range }
        .map { it.date }.distinct()
}

private fun doorRule(schoolId: String, period: String) =
    Attend.seed.doorRules.find { it.schoolId == schoolId && it.period == period }

private fun doorRow(student: Student, date: LocalDate, slot: String) =
    Attend.seed.doorChecks.find { it.studentId == student.id && it.date == date && it.slot == slot }

private fun doorState(student: Student, date: LocalDate, period: String, isIn: Boolean): String {
    val row = doorRow(student, date, "${period}_${if (isIn) "r" else "c"}") ?: return "wd"
    val rule = doorRule(student.schoolId, period)?.let { if (isIn) it.inTime else it.outTime } ?: return "zc"
    val time = LocalTime.parse(row.time)
    val ruleTime = LocalTime.parse(rule)
    return when {
        isIn -> if (time.isAfter(ruleTime)) "cd" else "zc"
        else -> if (time.isBefore(ruleTime)) "zt" else "zc"
    }
}

/** DoorAttendChilBean: an empty time and "wd" when the slot has no row. */
private fun doorSlot(student: Student, date: LocalDate, period: String, isIn: Boolean) = JsonObject().apply {
    val row = doorRow(student, date, "${period}_${if (isIn) "r" else "c"}")
    val rule = doorRule(student.schoolId, period)
    addProperty("time", row?.time ?: "")
    addProperty("check_time", if (isIn) rule?.inTime else rule?.outTime)
    addProperty("cr", doorState(student, date, period, isIn))
    addProperty("img", row?.img)
    addProperty("gifImg", row?.gifImg)
}

/** QsAttendChildBean: "zc" by the rule time, later "wg" (in, _r) or "wc" (out, _c); no row: empty time. */
private fun qsSlot(student: Student, date: LocalDate, slot: String) = JsonObject().apply {
    val row = Attend.seed.qsChecks.find { it.studentId == student.id && it.date == date && it.slot == slot }
    val rule = Attend.seed.qsRules.find { it.schoolId == student.schoolId && it.slot == slot }?.time
    val late = row != null && rule != null && LocalTime.parse(row.time).isAfter(LocalTime.parse(rule))
    addProperty("time", row?.time ?: "")
    addProperty("check_time", rule)
    addProperty("cr", if (row == null) "wd" else if (!late) "zc" else if (slot.endsWith("_r")) "wg" else "wc")
    addProperty("img", row?.img)
    addProperty("gifImg", row?.gifImg)
}
