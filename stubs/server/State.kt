package stubs.server

import com.google.gson.JsonObject
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

/*
 * The stand-in backend's state: everything lives in memory, loaded from seed.json at start and on
 * POST /__stand-in/reset. Every endpoint reads and writes only this. Access is serialised by the
 * dispatcher (one lock), so the collections are plain.
 */

// ---- School side (the "informate" service): school, grades, classes, parent accounts, students ----

class School(
    var id: String = "",
    var name: String = "",
    var grades: MutableList<Grade> = mutableListOf()
)

class Grade(
    var id: String = "",
    var name: String = "",
    var classes: MutableList<SchoolClass> = mutableListOf()
)

class SchoolClass(
    var id: String = "",
    var name: String = ""
)

/** A parent account in the school's system; its phone links it to an app user. */
class Account(
    var id: String = "",
    var name: String = "",
    var phone: String = ""
)

class Student(
    var id: String = "",
    var name: String = "",
    var sex: Int = 0,
    var schoolId: String = "",
    var gradeId: String = "",
    var classId: String = "",
    var studentNumber: String? = null,
    var idCardNo: String? = null,
    var faceUrl: String? = null,
    var photoUrl: String? = null,
    var zzd: String? = null,
    var status: String = "1"
)

/** An account-student relation: one row of DbChildren for the account's phone. */
class ChildLink(
    var id: String = "",
    var accountId: String = "",
    var studentId: String = "",
    var status: String = "1",
    var insertTime: String? = null,
    var updateTime: String? = null
)

/** A student's campus card. cardState: "1" no card, "2" normal, "3" reported lost. */
class Card(
    var studentId: String = "",
    var cardNumber: String = "",
    var cardState: String = "2",
    var repairNum: String = "0",
    var repairCostOnline: String? = null
)

/** One wallet of a student's consumption account (kyUserId); amount in cents, an integer string. */
class Wallet(
    var studentId: String = "",
    var kyUserId: String = "",
    var code: String = "",
    var name: String = "",
    var amount: String = "0"
)

// ---- App side (the "info" service): users, versions, cms ----

/** An app user (DbUser's server fields). status 1 normal, 0 disabled. */
class User(
    var id: String = "",
    var name: String? = null,
    var phone: String = "",
    var headUrl: String? = null,
    var points: Int = 0,
    var status: Int = 1,
    var vip: Int = 0,
    var vipTime: String? = null,
    var wechatBind: Int = 0,
    var wechatOpenid: String? = null,
    var wechatUnionid: String? = null,
    var activeTime: String? = null,
    var createTime: String? = null,
    var updateTime: String? = null
)

class AppVersion(
    var id: String = "",
    var platformType: String = "1",
    var softwareVersion: String = "",
    var softwareCode: Int = 1,
    var softwareUrl: String? = null,
    var updateType: String = "0",
    var description: String? = null,
    var remarks: String? = null,
    var createTime: String? = null,
    var updateTime: String? = null
)

class CmsType(
    var id: String = "",
    var name: String = "",
    var sort: Int = 0
)

/** A cms article; status "1" = published (listed), others are not listed. */
class CmsArticle(
    var id: String = "",
    var typeId: String = "",
    var title: String = "",
    var author: String? = null,
    var coverUrl: String? = null,
    var content: String? = null,
    var releaseTime: String = "",
    var readNum: Int = 0,
    var applaudNum: Int = 0,
    var status: String = "1"
)

class CmsApplaud(
    var infoId: String = "",
    var userId: String = ""
)

/** The seed file's shape (stubs/server/seed.json). */
class Seed(
    var schools: MutableList<School> = mutableListOf(),
    var accounts: MutableList<Account> = mutableListOf(),
    var students: MutableList<Student> = mutableListOf(),
    var children: MutableList<ChildLink> = mutableListOf(),
    var cards: MutableList<Card> = mutableListOf(),
    var wallets: MutableList<Wallet> = mutableListOf(),
    var users: MutableList<User> = mutableListOf(),
    var versions: MutableList<AppVersion> = mutableListOf(),
    var cmsTypes: MutableList<CmsType> = mutableListOf(),
    var cmsArticles: MutableList<CmsArticle> = mutableListOf(),
    var cmsApplauds: MutableList<CmsApplaud> = mutableListOf()
)

class SmsCode(val code: String, val expiresAt: Long)

class CmsRead(val infoId: String, val userId: String, val time: String)

class State(seed: Seed) {
    val schools = seed.schools
    val accounts = seed.accounts
    val students = seed.students
    val children = seed.children
    val cards = seed.cards
    val wallets = seed.wallets
    val users = seed.users
    val versions = seed.versions
    val cmsTypes = seed.cmsTypes
    val cmsArticles = seed.cmsArticles
    val cmsApplauds = seed.cmsApplauds
    val cmsReads = mutableListOf<CmsRead>()

    /** SMS codes by phone (the last one sent). */
    val smsCodes = HashMap<String, SmsCode>()
    /** Issued app tokens (header "token") → user id. */
    val tokens = HashMap<String, String>()
    /** Issued kyTokens (header "token" of the consumption service calls) → user id. */
    val kyTokens = HashMap<String, String>()
    /** Issued Qiniu upload tokens. */
    val uploadTokens = mutableListOf<String>()

    private var lastId = 100000L

    /** A new numeric id, above every seeded one. */
    fun newId(): String = (++lastId).toString()

    fun newToken(): String = UUID.randomUUID().toString().replace("-", "")

    fun userByToken(token: String?): User? = tokens[token]?.let { id -> users.find { it.id == id } }

    fun userByKyToken(token: String?): User? = kyTokens[token]?.let { id -> users.find { it.id == id } }

    fun school(id: String?) = schools.find { it.id == id }
    fun grade(id: String?) = schools.flatMap { it.grades }.find { it.id == id }
    fun schoolClass(id: String?) = schools.flatMap { it.grades }.flatMap { it.classes }.find { it.id == id }
    fun student(id: String?) = students.find { it.id == id }

    /** The child links of every school account with this phone. */
    fun linksOfPhone(phone: String?) = accounts.filter { it.phone == phone }.flatMap { a -> children.filter { it.accountId == a.id } }

    /** The student stuId when it is a child of the user's phone, else null. */
    fun ownStudent(user: User, stuId: String?) = student(stuId?.takeIf { id -> linksOfPhone(user.phone).any { it.studentId == id } })

    /** The DbChildren rows of every school account with this phone. */
    fun childrenOfPhone(phone: String?): List<JsonObject> {
        val accountsOfPhone = accounts.filter { it.phone == phone }
        return accountsOfPhone.flatMap { account ->
            children.filter { it.accountId == account.id }.mapNotNull { link ->
                val student = student(link.studentId) ?: return@mapNotNull null
                JsonObject().apply {
                    addProperty("id", link.id)
                    addProperty("accountId", account.id)
                    addProperty("accountName", account.name)
                    addProperty("accountPhone", account.phone)
                    addProperty("schoolId", student.schoolId)
                    addProperty("schoolName", school(student.schoolId)?.name)
                    addProperty("gradeId", student.gradeId)
                    addProperty("gradeName", grade(student.gradeId)?.name)
                    addProperty("classId", student.classId)
                    addProperty("className", schoolClass(student.classId)?.name)
                    addProperty("studentId", student.id)
                    addProperty("studentName", student.name)
                    addProperty("name", student.name)
                    addProperty("faceUrl", student.faceUrl)
                    addProperty("photoUrl", student.photoUrl)
                    addProperty("status", link.status)
                    addProperty("insertTime", link.insertTime)
                    addProperty("updateTime", link.updateTime)
                }
            }
        }
    }

    init {
        val seeded = (users.map { it.id } + versions.map { it.id } + cmsArticles.map { it.id } + children.map { it.id })
            .mapNotNull { it.toLongOrNull() }
        lastId = maxOf(lastId, seeded.maxOrNull() ?: 0L)
    }
}

object Store {
    lateinit var seedFile: File
    lateinit var state: State

    /**
     * Areas that keep their own state (their own file XxxApi.kt and seed file seed-xxx.json beside seed.json)
     * register here the loader that (re)seeds it; each runs after the shared state on every reset.
     */
    val areaResets = mutableListOf<() -> Unit>()

    /** (Re)loads the seed files into a fresh state: issued tokens and SMS codes are dropped. */
    fun reset() {
        state = State(gson.fromJson(seedFile.readText(Charsets.UTF_8), Seed::class.java))
        areaResets.forEach { it() }
    }

    /** An area's seed file (seed-<name>.json beside seed.json) read as T. */
    fun <T> areaSeed(name: String, type: Class<T>): T =
        gson.fromJson(File(seedFile.parentFile, "seed-$name.json").readText(Charsets.UTF_8), type)
}

fun now(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
