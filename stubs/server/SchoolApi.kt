/*
 * Keeps the school screens' data in memory. schoolApi registers a reset hook that loads the
 * "school" area seed into SchoolStore, which turns each session's hour offsets into absolute open
 * and close times, and then registers the exam, visitor, appointment and family-number routes.
 * These routes read and change SchoolStore.seed in place, so the visits, bookings and family
 * numbers they add or edit stay only until the next area reset replaces the seed.
 */
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date

/*
 * School services of the exams, visitors, appointment and family-number screens: exams with per-subject
 * scores per student (report card, contrast of two exams, subject trend), visitor bookings, appointment
 * sessions with their time slots and the bookings that fill them, and each student's family numbers.
 * Seeded from seed-school.json. These services answer code 0 with the payload in result (the screens check
 * code 0), except saveVisitApp, whose caller takes code 1 as success.
 */

// ---- State ----

/** An exam of a grade; subjectType "2" = comparable with another exam. */
class Exam(
    var id: String = "",
    var schoolId: String = "",
    var gradeId: String = "",
    var docname: String = "",
    var senddate: String = "",
    var subjectType: String = "1"
)

/** One student's scores in one exam, subject name → score text (a number, or a level such as "A"). */
class ExamScore(
    var examId: String = "",
    var stuId: String = "",
    var scores: LinkedHashMap<String, String> = LinkedHashMap()
)

class Subject(
    var id: String = "",
    var name: String = ""
)

/** A visitor booking of a student's school. status "0" awaiting reply, "1" refused, "2" passed, "3" left, "4" expired. */
class Visit(
    var id: String = "",
    var openId: String = "",
    var schId: String = "",
    var visitorName: String = "",
    var identify: String = "",
    var phone: String = "",
    var visitingTime: String = "",
    var visitType: String? = null,
    var status: String = "0",
    var serialNumber: String? = null,
    var createDate: String = ""
)

/**
 * An appointment session of a school. Booking is open from openFromHours to openToHours (hours from the
 * server's reset, so the seed stays current); oftenType "1" slots with places, "2" plain slots.
 */
class Reserve(
    var id: String = "",
    var schoolId: String = "",
    var name: String = "",
    var stageTime: String = "",
    var oftenType: String = "1",
    var openFromHours: Int = 0,
    var openToHours: Int = 0,
    var autoReviewed: Boolean = true,
    var signRequired: Boolean = false,
    var signOpenTime: String? = null,
    var signOutOpenTime: String? = null,
    var segments: MutableList<Segment> = mutableListOf()
) {
    var openStart = 0L
    var openEnd = 0L
}

class Segment(
    var id: String = "",
    var segmentName: String = "",
    var reserveTime: String = "",
    var astrictNumber: Int = 0
)

/**
 * A student's booking of a slot. status "1" booked, "2" awaiting reply, "3" agreed, "4" refused, "5" revoked,
 * "9" cancelled; sign "0" none needed, "1" signed, "2" to sign, "3" missed; signAll "0"-"4" for the detail.
 */
class Booking(
    var id: String = "",
    var stuId: String = "",
    var reserveId: String = "",
    var segmentId: String = "",
    var status: String = "1",
    var applyTime: String = "",
    var cancelTime: String? = null,
    var reviewName: String? = null,
    var reviewReply: String? = null,
    var reviewTime: String? = null,
    var revokeTime: String? = null,
    var sign: String = "0",
    var signAll: String = "0",
    var relieveTime: String? = null,
    var checkTimes: MutableList<String> = mutableListOf()
)

class FamilyNumber(
    var id: String = "",
    var stuId: String = "",
    var familyName: String = "",
    var familyPhone: String = ""
)

class SchoolSeed(
    var subjects: MutableList<Subject> = mutableListOf(),
    var exams: MutableList<Exam> = mutableListOf(),
    var examScores: MutableList<ExamScore> = mutableListOf(),
    var visits: MutableList<Visit> = mutableListOf(),
    var reserves: MutableList<Reserve> = mutableListOf(),
    var bookings: MutableList<Booking> = mutableListOf(),
    var familyNumbers: MutableList<FamilyNumber> = mutableListOf()
)

object SchoolStore {
    lateinit var seed: SchoolSeed

    fun load(seed: SchoolSeed) {
        // Windows start on a whole minute: the app reads them as "yyyy-MM-dd HH:mm".
        val base = System.currentTimeMillis() / 60_000 * 60_000
        seed.reserves.forEach {
            it.openStart = base + it.openFromHours * 3_600_000L
            it.openEnd = base + it.openToHours * 3_600_000L
        }
        this.seed = seed
    }
}

// ---- Helpers ----

/** The envelope of these services: code (0 = done), msg, result, attr. */
private fun okCode(result: Any?, msg: String = "操作成功", code: Int = 0, attr: Map<String, String>? = null) =
    json(JsonObject().apply {
        addProperty("code", code)
        addProperty("msg", msg)
        if (result != null) add("result", gson.toJsonTree(result))
        if (attr != null) add("attr", gson.toJsonTree(attr))
        addProperty("success", true)
    })

private fun minutes(ms: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date(ms))

private fun number(s: String?): BigDecimal? = s?.trim()?.toBigDecimalOrNull()

private fun text(n: BigDecimal): String = n.stripTrailingZeros().toPlainString()

/** Sum of the numeric scores; levels don't count. */
private fun total(row: ExamScore): String = text(row.scores.values.mapNotNull { number(it) }.fold(BigDecimal.ZERO, BigDecimal::add))

/** a − b as signed text ("-3", "5", "0"), or "" when either is not a number. */
private fun grew(a: String?, b: String?): String {
    val x = number(a) ?: return ""
    val y = number(b) ?: return ""
    return text(x - y)
}

private val PHONE = Regex("1\\d{10}")

// ---- Routes ----

fun schoolApi() {
    Store.areaResets += { SchoolStore.load(Store.areaSeed("school", SchoolSeed::class.java)) }
    examRoutes()
    visitRoutes()
    reserveRoutes()
    familyNumberRoutes()
}

private fun examRoutes() {
    fun exam(id: String?) = SchoolStore.seed.exams.find { it.id == id }
    fun row(stuId: String?, examId: String?) = SchoolStore.seed.examScores.find { it.stuId == stuId && it.examId == examId }

    /** The student's exams, newest first; for a contrast pick, the others of the same subjectType. */
    post("examination/exam/queryExamData") { call ->
        call.user() ?: return@post unauthorized()
        val stuId = call.str("stuId")
        val student = Store.state.student(stuId) ?: return@post okCode(emptyList<Any>())
        val except = call.str("scoreId").orEmpty()
        val type = call.str("subjectType").orEmpty()
        val rows = SchoolStore.seed.examScores.filter { it.stuId == stuId }
            .mapNotNull { r -> exam(r.examId)?.let { it to r } }
            .filter { (e, _) -> e.id != except && (type.isEmpty() || e.subjectType == type) }
            .sortedByDescending { it.first.senddate }
        okCode(rows.map { (e, r) ->
            JsonObject().apply {
                addProperty("id", e.id)
                addProperty("docname", e.docname)
                addProperty("senddate", e.senddate)
                addProperty("sumscore", total(r))
                addProperty("subjectType", e.subjectType)
                addProperty("schId", student.schoolId)
                addProperty("classId", student.classId)
            }
        })
    }

    /** The report card: each subject's score with the exam's highest and lowest in it. */
    post("examination/exam/queryStuScoreByScoreId") { call ->
        call.user() ?: return@post unauthorized()
        val e = exam(call.str("scoreId")) ?: return@post fail("考试不存在")
        val r = row(call.str("stuId"), e.id) ?: return@post fail("暂无该考试成绩")
        val all = SchoolStore.seed.examScores.filter { it.examId == e.id }
        okCode(JsonObject().apply {
            addProperty("id", e.id)
            addProperty("docname", e.docname)
            addProperty("senddate", e.senddate)
            addProperty("subjectType", e.subjectType)
            addProperty("sumscore", total(r))
            add("scoresList", JsonArray().apply {
                r.scores.forEach { (subject, score) ->
                    val marks = all.mapNotNull { number(it.scores[subject]) }
                    add(JsonObject().apply {
                        addProperty("subjectname", subject)
                        addProperty("score", score)
                        addProperty("highestscore", marks.maxOrNull()?.let(::text))
                        addProperty("minimumscore", marks.minOrNull()?.let(::text))
                    })
                }
            })
        })
    }

    /** Exam 1 against exam 2 (when chosen): totals and each subject, the change being exam 1 − exam 2. */
    post("examination/exam/queryStuScoreAnalysis") { call ->
        call.user() ?: return@post unauthorized()
        val stuId = call.str("stuId")
        val e1 = exam(call.str("scoreId1")) ?: return@post fail("考试不存在")
        val r1 = row(stuId, e1.id) ?: return@post fail("暂无该考试成绩")
        val id2 = call.str("scoreId2").orEmpty()
        val e2 = if (id2.isEmpty()) null else exam(id2) ?: return@post fail("对比考试不存在")
        val r2 = e2?.let { row(stuId, it.id) ?: return@post fail("暂无对比考试成绩") }
        okCode(JsonObject().apply {
            addProperty("docname1", e1.docname)
            addProperty("sumscore1", total(r1))
            addProperty("docname2", e2?.docname ?: "")
            addProperty("sumscore2", r2?.let(::total) ?: "")
            addProperty("scoreGrew", r2?.let { grew(total(r1), total(it)) } ?: "")
            add("scoresList", JsonArray().apply {
                r1.scores.forEach { (subject, score) ->
                    add(JsonObject().apply {
                        addProperty("subjectname", subject)
                        addProperty("score1", score)
                        addProperty("score2", r2?.scores?.get(subject) ?: "")
                        addProperty("scoreGrew", grew(score, r2?.scores?.get(subject)))
                    })
                }
            })
        })
    }

    /** The subjects examined in a class. */
    post("examination/exam/loadStudyReportSubject") { call ->
        call.user() ?: return@post unauthorized()
        val schId = call.str("schId")
        val classId = call.str("classId")
        val pupils = Store.state.students.filter { it.schoolId == schId && it.classId == classId }.map { it.id }.toSet()
        val names = SchoolStore.seed.examScores.filter { it.stuId in pupils }.flatMap { it.scores.keys }.toSet()
        okCode(SchoolStore.seed.subjects.filter { it.name in names }.map { s ->
            JsonObject().apply {
                addProperty("id", s.id)
                addProperty("objectName", s.name)
            }
        })
    }

    /** One subject's trend for a student, newest first; level scores are left out. */
    post("examination/exam/querySubjectData") { call ->
        call.user() ?: return@post unauthorized()
        val subject = call.str("objectName").orEmpty()
        val points = SchoolStore.seed.examScores.filter { it.stuId == call.str("stuId") }
            .mapNotNull { r -> exam(r.examId)?.let { e -> number(r.scores[subject])?.let { e to it } } }
            .sortedByDescending { it.first.senddate }
        val marks = points.map { it.second }
        okCode(JsonObject().apply {
            addProperty("scoreNewest", marks.firstOrNull()?.let(::text))
            addProperty("highestScore", marks.maxOrNull()?.let(::text))
            addProperty("minimumScore", marks.minOrNull()?.let(::text))
            add("scoresList", JsonArray().apply {
                points.forEach { (e, mark) ->
                    add(JsonObject().apply {
                        addProperty("score", text(mark))
                        addProperty("senddateFormat", e.senddate.drop(5))
                    })
                }
            })
        })
    }
}

private fun visitRoutes() {
    /** A student's visitor bookings, newest first. */
    post("informate/visitors/recordList") { call ->
        call.user() ?: return@post unauthorized()
        val openId = call.str("openId")
        okCode(SchoolStore.seed.visits.filter { it.openId == openId }.sortedByDescending { it.createDate }.map { v ->
            gson.toJsonTree(v).asJsonObject.apply { addProperty("schName", Store.state.school(v.schId)?.name) }
        })
    }

    /** A new booking awaiting the school's reply; code 1 = saved. */
    post("informate/visitors/saveVisitApp") { call ->
        call.user() ?: return@post unauthorized()
        val student = Store.state.student(call.str("openId")) ?: return@post fail("学生信息不存在")
        val name = call.str("visitorName")?.trim().orEmpty()
        val identify = call.str("identify")?.trim().orEmpty()
        val phone = call.str("phone")?.trim().orEmpty()
        val time = call.str("visitingTime")?.trim().orEmpty()
        if (name.isEmpty()) return@post fail("请输入姓名")
        if (!identify.matches(Regex("\\d{17}[\\dXx]"))) return@post fail("身份证号码格式不正确")
        if (!phone.matches(PHONE)) return@post fail("手机号码格式不正确")
        val at = runCatching { SimpleDateFormat("yyyy-MM-dd HH:mm:ss").apply { isLenient = false }.parse(time) }.getOrNull()
            ?: return@post fail("请选择拜访时间")
        if (at.time < System.currentTimeMillis()) return@post fail("拜访时间不能早于当前时间")
        SchoolStore.seed.visits += Visit(
            id = Store.state.newId(), openId = student.id, schId = student.schoolId, visitorName = name,
            identify = identify, phone = phone, visitingTime = time, visitType = call.str("visitType"),
            status = "0", createDate = now()
        )
        okCode(null, "预约成功", code = 1)
    }
}

private fun reserveRoutes() {
    val s = { SchoolStore.seed }
    fun reserve(id: String?) = s().reserves.find { it.id == id }
    fun active(b: Booking) = b.status in setOf("1", "2", "3")
    fun places(r: Reserve, g: Segment) = g.astrictNumber - s().bookings.count { it.segmentId == g.id && it.reserveId == r.id && active(it) }
    fun open(r: Reserve, now: Long) = now >= r.openStart && now < r.openEnd
    /** Cancelling closes 30 minutes before booking does. */
    fun cancellable(r: Reserve, now: Long) = now >= r.openStart && now < r.openEnd - 30 * 60_000L

    /** The sessions of the student's school still open or to come, with the places left in each slot. */
    post("informate/reserveInfo/list") { call ->
        call.user() ?: return@post unauthorized()
        val student = Store.state.student(call.str("stuId")) ?: return@post okCode(emptyList<Any>())
        val now = System.currentTimeMillis()
        okCode(s().reserves.filter { it.schoolId == student.schoolId && it.openEnd > now }.sortedBy { it.openStart }.map { r ->
            JsonObject().apply {
                addProperty("id", r.id)
                addProperty("schoolId", r.schoolId)
                addProperty("name", r.name)
                addProperty("stageTime", r.stageTime)
                addProperty("oftenType", r.oftenType)
                addProperty("openStartTime", minutes(r.openStart))
                addProperty("openEndTime", minutes(r.openEnd))
                addProperty("autoReviewed", r.autoReviewed)
                addProperty("signRequired", r.signRequired)
                add("segmentList", JsonArray().apply {
                    r.segments.forEach { g ->
                        add(JsonObject().apply {
                            addProperty("id", g.id)
                            addProperty("reserveId", r.id)
                            addProperty("segmentName", g.segmentName)
                            addProperty("reserveTime", g.reserveTime)
                            addProperty("astrictNumber", g.astrictNumber.toString())
                            addProperty("surplusNumber", places(r, g).coerceAtLeast(0).toString())
                        })
                    }
                })
            }
        })
    }

    /** Books a slot (id = the slot) while the session is open and places remain; attr.id = the booking. */
    post("informate/reserveInfo/addReserve") { call ->
        call.user() ?: return@post unauthorized()
        val student = Store.state.student(call.str("stuId")) ?: return@post fail("学生信息不存在")
        val r = reserve(call.str("reserveId"))?.takeIf { it.schoolId == student.schoolId } ?: return@post fail("预约项目不存在")
        val g = r.segments.find { it.id == call.str("id") } ?: return@post fail("预约时段不存在")
        if (!open(r, System.currentTimeMillis())) return@post fail("不在开放预约时间内")
        if (s().bookings.any { it.stuId == student.id && it.reserveId == r.id && active(it) }) return@post fail("您已预约过该项目，请勿重复预约")
        if (places(r, g) <= 0) return@post fail("该时段预约人数已满")
        val sign = if (r.signRequired) "2" else "0"
        val b = Booking(
            id = Store.state.newId(), stuId = student.id, reserveId = r.id, segmentId = g.id,
            status = if (r.autoReviewed) "1" else "2", applyTime = now(), sign = sign, signAll = sign
        )
        s().bookings += b
        okCode(null, "预约成功", attr = mapOf("id" to b.id))
    }

    post("informate/reserveInfo/reserveUserDetail") { call ->
        call.user() ?: return@post unauthorized()
        val b = s().bookings.find { it.id == call.str("id") } ?: return@post fail("预约记录不存在")
        val r = reserve(b.reserveId) ?: return@post fail("预约项目不存在")
        val g = r.segments.find { it.id == b.segmentId }
        okCode(gson.toJsonTree(b).asJsonObject.apply {
            remove("checkTimes")
            remove("stuId")
            addProperty("studentId", b.stuId)
            addProperty("stuName", Store.state.student(b.stuId)?.name)
            addProperty("reserveName", r.name)
            addProperty("oftenType", r.oftenType)
            addProperty("segmentName", g?.segmentName)
            addProperty("reserveTime", g?.reserveTime)
            addProperty("openStartTime", minutes(r.openStart))
            addProperty("openEndTime", minutes(r.openEnd))
            addProperty("signOpenTime", r.signOpenTime)
            addProperty("signOutOpenTime", r.signOutOpenTime)
            add("list", JsonArray().apply { b.checkTimes.forEach { t -> add(JsonObject().apply { addProperty("checkTime", t) }) } })
        })
    }

    /** Cancels a live booking until 30 minutes before the session closes; its place goes back. */
    post("informate/reserveInfo/reserveUserCancel") { call ->
        call.user() ?: return@post unauthorized()
        val b = s().bookings.find { it.id == call.str("id") && it.segmentId == call.str("segmentId") }
            ?: return@post fail("预约记录不存在")
        val r = reserve(b.reserveId) ?: return@post fail("预约项目不存在")
        if (!active(b)) return@post fail("该预约当前状态不可取消")
        if (!cancellable(r, System.currentTimeMillis())) return@post fail("已超过可取消时间")
        b.status = "9"
        b.cancelTime = now()
        okCode(null, "取消成功")
    }

    /** A student's bookings, newest first, a page at a time (pageNo from 1). */
    post("informate/reserveInfo/reserveUserRecord") { call ->
        call.user() ?: return@post unauthorized()
        val pageNo = (call.int("pageNo") ?: 1).coerceAtLeast(1)
        val pageSize = (call.int("pageSize") ?: 20).coerceAtLeast(1)
        val stuName = Store.state.student(call.str("stuId"))?.name
        val rows = s().bookings.filter { it.stuId == call.str("stuId") }
            .sortedWith(compareByDescending<Booking> { it.applyTime }.thenByDescending { it.id.toLongOrNull() ?: 0L })
            .drop((pageNo - 1) * pageSize).take(pageSize)
        okCode(rows.map { b ->
            val r = reserve(b.reserveId)
            val g = r?.segments?.find { it.id == b.segmentId }
            gson.toJsonTree(b).asJsonObject.apply {
                remove("checkTimes")
                remove("stuId")
                addProperty("studentId", b.stuId)
                addProperty("stuName", stuName)
                addProperty("reserveName", r?.name)
                addProperty("oftenType", r?.oftenType)
                addProperty("segmentName", g?.segmentName)
                addProperty("reserveTime", g?.reserveTime)
            }
        })
    }
}

private fun familyNumberRoutes() {
    val list = { SchoolStore.seed.familyNumbers }

    /** The name and phone rules of insert and update; null when they pass. */
    fun refused(stuId: String, name: String, phone: String, self: String?): String? = when {
        name.isEmpty() -> "请输入亲属姓名"
        !phone.matches(PHONE) -> "请输入正确的电话号码"
        list().any { it.stuId == stuId && it.familyPhone == phone && it.id != self } -> "该号码已添加"
        else -> null
    }

    post("informate/hrFamilyNumber/queryList") { call ->
        call.user() ?: return@post unauthorized()
        okCode(list().filter { it.stuId == call.str("stuId") })
    }

    /** At most 3 numbers per student. */
    post("informate/hrFamilyNumber/insert") { call ->
        call.user() ?: return@post unauthorized()
        val student = Store.state.student(call.str("stuId")) ?: return@post fail("学生信息不存在")
        val name = call.str("familyName")?.trim().orEmpty()
        val phone = call.str("familyPhone")?.trim().orEmpty()
        refused(student.id, name, phone, null)?.let { return@post fail(it) }
        if (list().count { it.stuId == student.id } >= 3) return@post fail("亲情号码最多添加3个")
        list() += FamilyNumber(Store.state.newId(), student.id, name, phone)
        okCode(null, "添加成功")
    }

    post("informate/hrFamilyNumber/update") { call ->
        call.user() ?: return@post unauthorized()
        val n = list().find { it.id == call.str("id") } ?: return@post fail("亲情号码不存在")
        val name = call.str("familyName")?.trim().orEmpty()
        val phone = call.str("familyPhone")?.trim().orEmpty()
        refused(n.stuId, name, phone, n.id)?.let { return@post fail(it) }
        n.familyName = name
        n.familyPhone = phone
        okCode(null, "修改成功")
    }

    post("informate/hrFamilyNumber/deleteById") { call ->
        call.user() ?: return@post unauthorized()
        val n = list().find { it.id == call.str("id") } ?: return@post fail("亲情号码不存在")
        list().remove(n)
        okCode(null, "删除成功")
    }
}
