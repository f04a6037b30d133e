package stubs.server

import com.google.gson.JsonObject
import java.io.File
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar

/*
 * School home endpoints: the module tiles per school and type, the parents' notices, the student config per
 * school/grade/class, the consumption relation and latest cost of a child, and on the consumption (Ky) host
 * the consumption accounts of the kyToken's user with their wallets and the school's recharge discounts.
 * Own state seeded from seed-home.json; children, students, cards and wallets come from the shared state,
 * records and relKyUser bindings from the consumption area (ConsumeApi.kt). The pictures that notices name
 * (files) are the image files under stubs/server/img, served on img.schoolhome.example by their path.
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

/** A notice to a parent account, type "school", "grade" or "class"; sendTime is set at seeding from daysAgo + time when not given. */
class HomeNoticeRow(
    var id: String = "",
    var schId: String = "",
    var sender: String? = null,
    var content: String = "",
    var type: String = "class",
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

    host("img.schoolhome.example") { call ->
        val file = File(Store.seedFile.parentFile, "img/${call.path}").takeIf { it.isFile } ?: return@host notFound("/${call.path}")
        Reply(200, file.readBytes(), "image/png")
    }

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

    /** The latest consumption record of a child (link id), with the balance after it in sum; null when none. */
    get("consume/selectLatest") { call ->
        call.user() ?: return@get unauthorized()
        okResult(consumeLatest(call.str("childId")))
    }

    /**
     * Ky: the consumption accounts of the kyToken's user: those of its phone's children (their wallets' kyUserId)
     * and those it bound through relKyUser, each with the student and its wallets.
     */
    post("info/associatedUser/queryByAssociatedUserList") { call ->
        val s = Store.state
        val user = s.userByKyToken(call.token) ?: return@post unauthorized()
        val ofChildren = s.linksOfPhone(user.phone).filter { it.status == "1" }
            .flatMap { link -> s.wallets.filter { it.studentId == link.studentId }.map { it.kyUserId } }
        okData((ofChildren + kyUsersBoundTo(user.id)).filter { it.isNotEmpty() }.distinct().mapNotNull { kyUserId ->
            val wallets = s.wallets.filter { it.kyUserId == kyUserId }
            val student = s.student(wallets.firstOrNull()?.studentId ?: ConsumeStore.kyAccounts.find { it.userId == kyUserId }?.studentId)
                ?: return@mapNotNull null
            val card = s.cards.find { it.studentId == student.id }
            JsonObject().apply {
                addProperty("userId", kyUserId)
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
