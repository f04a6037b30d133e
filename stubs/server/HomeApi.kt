package stubs.server

import com.google.gson.JsonObject
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar

/*
 * School home endpoints: the module tiles per school and type, the parents' notices, the student config per
 * school/grade/class, the consumption relation and latest cost of a child, and on the consumption (Ky) host
 * the children of the kyToken's user with their wallets and the school's recharge discounts.
 * Own state seeded from seed-home.json; children, students, cards and wallets come from the shared state.
 */

/** One group of tiles of a school for a type ("1" school grid, "2" consumption grid). */
class HomeModuleGroup(
    var schoolId: String = "",
    var type: String = "1",
    var name: String = "",
    var children: MutableList<HomeModule> = mutableListOf()
)

/** enabled "1" usable, "2" shown but answers with prompt, anything else hidden. */
class HomeModule(
    var code: String = "",
    var name: String = "",
    var enabled: String = "1",
    var prompt: String? = null,
    var icon: String? = null
)

/** A notice to a parent account; sendTime is set at seeding from daysAgo + time when not given. */
class HomeNoticeRow(
    var id: String = "",
    var schId: String = "",
    var sender: String? = null,
    var content: String = "",
    var type: String = "1",
    var recipientId: String = "",
    var status: String = "1",
    var files: String? = null,
    var daysAgo: Int = 0,
    var time: String = "08:00:00",
    var sendTime: String? = null
)

/** A student config; gradeId/classId empty = the whole school (or grade). The most specific row wins. */
class StudentConfigRow(
    var schoolId: String = "",
    var gradeId: String = "",
    var classId: String = "",
    var config: JsonObject = JsonObject()
)

/** A consumption record of a student; amount in yuan. */
class HomeCostRow(
    var studentId: String = "",
    var amount: String = "0",
    var time: String = "",
    var position: String? = null,
    var type: String? = null
)

/** A recharge discount of a school (organId) for a wallet type; discount in percent of the paid amount. */
class RechargeDiscount(
    var organId: String = "",
    var walletType: String = "",
    var amount: BigDecimal = BigDecimal.ZERO,
    var discount: String = "100",
    var beginTime: String = "",
    var endTime: String = ""
)

class HomeSeed(
    var modules: MutableList<HomeModuleGroup> = mutableListOf(),
    var notices: MutableList<HomeNoticeRow> = mutableListOf(),
    var configs: MutableList<StudentConfigRow> = mutableListOf(),
    var costs: MutableList<HomeCostRow> = mutableListOf(),
    var discounts: MutableList<RechargeDiscount> = mutableListOf()
)

object HomeState {
    var home = HomeSeed()

    fun load() {
        home = Store.areaSeed("home", HomeSeed::class.java)
        val day = SimpleDateFormat("yyyy-MM-dd")
        home.notices.filter { it.sendTime == null }.forEach {
            val c = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -it.daysAgo) }
            it.sendTime = day.format(c.time) + " " + it.time
        }
    }
}

fun homeApi() {
    Store.areaResets += { HomeState.load() }

    /** The tiles of a school: groups of the type (all types when none is given). */
    get("info/app/conf/auth/list") { call ->
        call.user() ?: return@get unauthorized()
        val schoolId = call.str("schoolId")
        val type = call.str("type")
        okData(HomeState.home.modules.filter { it.schoolId == schoolId && (type == null || it.type == type) }
            .map { JsonObject().apply { addProperty("name", it.name); add("children", gson.toJsonTree(it.children)) } })
    }

    /** The notices of a recipient (parent account) sent from beginTime to endTime (days), newest first, paged. */
    post("parentSms/queryParentNoticeByType") { call ->
        call.user() ?: return@post unauthorized()
        val recipientId = call.str("recipientId")
        val begin = call.str("beginTime")?.take(10) ?: ""
        val end = call.str("endTime")?.take(10) ?: "9999-12-31"
        val pageNo = (call.int("pageNo") ?: 1).coerceAtLeast(1)
        val pageSize = (call.int("pageSize") ?: 10).coerceAtLeast(1)
        val rows = HomeState.home.notices
            .filter { it.recipientId == recipientId && it.sendTime!!.take(10) in begin..end }
            .sortedByDescending { it.sendTime }
            .drop((pageNo - 1) * pageSize).take(pageSize)
        val s = Store.state
        okResult(rows.map { n ->
            val student = s.children.filter { it.accountId == n.recipientId }
                .mapNotNull { s.student(it.studentId) }.firstOrNull { it.schoolId == n.schId }
            JsonObject().apply {
                addProperty("id", n.id)
                addProperty("schId", n.schId)
                addProperty("schName", s.school(n.schId)?.name)
                addProperty("gradeName", s.grade(student?.gradeId)?.name)
                addProperty("clazzName", s.schoolClass(student?.classId)?.name)
                addProperty("sender", n.sender)
                addProperty("content", n.content)
                addProperty("sendTime", n.sendTime)
                addProperty("type", n.type)
                addProperty("recipientId", n.recipientId)
                addProperty("status", n.status)
                addProperty("files", n.files)
            }
        })
    }

    /** The config of a class: the class row, else the grade row, else the school row. */
    post("informate/student/config") { call ->
        call.user() ?: return@post unauthorized()
        val schoolId = call.str("schoolId") ?: ""
        val gradeId = call.str("gradeId") ?: ""
        val classId = call.str("classId") ?: ""
        val row = HomeState.home.configs
            .filter { it.schoolId == schoolId && (it.gradeId.isEmpty() || it.gradeId == gradeId) && (it.classId.isEmpty() || it.classId == classId) }
            .maxByOrNull { (if (it.classId.isEmpty()) 0 else 2) + (if (it.gradeId.isEmpty()) 0 else 1) }
        okResult(row?.config)
    }

    /**
     * The consumption relation of a student: bound when a wallet carries its kyUserId (userId), faceStatus
     * "0" (no face) or "2" (face on file); "-2" when not bound.
     */
    post("informate/cost/getRel") { call ->
        call.user() ?: return@post unauthorized()
        val s = Store.state
        val student = s.student(call.str("stuId")) ?: return@post fail("学生不存在")
        val kyUserId = s.wallets.firstOrNull { it.studentId == student.id && it.kyUserId.isNotEmpty() }?.kyUserId
        okResult(JsonObject().apply {
            addProperty("faceStatus", if (kyUserId == null) "-2" else if (student.faceUrl.isNullOrEmpty()) "0" else "2")
            addProperty("certNum", if (kyUserId == null) null else student.idCardNo)
            addProperty("userId", kyUserId)
        })
    }

    /** The latest consumption of a child (link id), with the balance (wallets, yuan) in sum; null when none. */
    get("consume/selectLatest") { call ->
        call.user() ?: return@get unauthorized()
        val s = Store.state
        val link = s.children.find { it.id == call.str("childId") } ?: return@get okResult(null)
        val latest = HomeState.home.costs.filter { it.studentId == link.studentId }.maxByOrNull { it.time }
            ?: return@get okResult(null)
        val cents = s.wallets.filter { it.studentId == link.studentId }.sumOf { it.amount.toLong() }
        okResult(JsonObject().apply {
            addProperty("studentName", s.student(link.studentId)?.name)
            addProperty("amount", latest.amount)
            addProperty("sum", BigDecimal(cents).movePointLeft(2).toPlainString())
            addProperty("time", latest.time)
            addProperty("position", latest.position)
            addProperty("type", latest.type)
        })
    }

    /** Ky: the children of the kyToken's user (students of its phone's accounts that have wallets). */
    post("info/associatedUser/queryByAssociatedUserList") { call ->
        val s = Store.state
        val user = s.userByKyToken(call.token) ?: return@post unauthorized()
        val studentIds = s.accounts.filter { it.phone == user.phone }
            .flatMap { a -> s.children.filter { it.accountId == a.id && it.status == "1" } }.map { it.studentId }.distinct()
        okData(studentIds.mapNotNull { id ->
            val student = s.student(id) ?: return@mapNotNull null
            val wallets = s.wallets.filter { it.studentId == id && it.kyUserId.isNotEmpty() }
            if (wallets.isEmpty()) return@mapNotNull null
            val card = s.cards.find { it.studentId == id }
            JsonObject().apply {
                addProperty("userId", wallets[0].kyUserId)
                addProperty("userName", student.name)
                addProperty("faceUrl", student.faceUrl)
                addProperty("orgId", student.schoolId)
                addProperty("orgName", s.school(student.schoolId)?.name)
                addProperty("depName", s.schoolClass(student.classId)?.name)
                addProperty("phoneNumber", user.phone)
                addProperty("cardState", card?.cardState ?: "1")
                addProperty("cardNumber", card?.cardNumber)
                add("wallets", gson.toJsonTree(wallets.map { w ->
                    JsonObject().apply {
                        addProperty("code", w.code)
                        addProperty("name", w.name)
                        addProperty("amount", w.amount)
                    }
                }))
            }
        })
    }

    /** Ky: the discounts of a school in force now. */
    get("info/rechargeDiscount/list") { call ->
        Store.state.userByKyToken(call.token) ?: return@get unauthorized()
        val now = now()
        okData(HomeState.home.discounts.filter { it.organId == call.str("organId") && now in it.beginTime..it.endTime })
    }
}
