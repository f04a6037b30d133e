package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.io.ByteArrayInputStream
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.zip.CRC32
import javax.imageio.ImageIO

/*
 * Leave requests and student information, seeded from seed-leave.json: a parent's leave requests per child
 * (stored with the class teacher as approver, listed per child, shown with the approval steps, withdrawn),
 * the student's details, class list, information update and face sync to the consumption account (both writing the
 * shared Student), and the face photo check.
 * The leave services answer code 1 = done (their screens take code 1 as success); the informate ones code 200.
 *
 * Also the stand-in for the Qiniu cloud that BaseViewModel.upload reaches through the Qiniu SDK: its zone
 * query (uc.qbox.me), the form upload (upload.qiniup.com, the host the zone answer names) checking the token
 * that qiniu/getUploadToken issued, and the uploaded files served back at http://img.service.example/<key>.
 */

// ---- State ----

/** Who approves the leaves of a class; identityType "bzr" = class teacher. */
class Approver(
    var userId: String = "",
    var userName: String = "",
    var userObjectName: String = "",
    var userPhone: String = "",
    var identityType: String = "bzr",
    var classId: String = ""
)

/** One approver's step of a leave. state 0 waiting, 1 approved, 3 refused, 4 void. */
class LeaveCopy(
    var id: String = "",
    var userId: String = "",
    var state: Int = 0,
    var checkTime: String? = null,
    var spContent: String? = null,
    var pictures: MutableList<String> = mutableListOf()
)

/** A leave request. state 0 waiting, 1 approved, 3 refused, 4 void; isDel 1 = withdrawn by the parent. */
class Leave(
    var id: String = "",
    var stuId: String = "",
    var childId: String? = null,
    var clazzId: String = "",
    var userId: String? = null,
    var userType: String = "parent",
    var qtype: String = "",
    var content: String = "",
    var accessType: String = "3",
    var beginTime: String = "",
    var endTime: String = "",
    var createTime: String = "",
    var state: Int = 0,
    var isDel: Int = 0,
    var pictures: MutableList<String> = mutableListOf(),
    var copyto: MutableList<LeaveCopy> = mutableListOf()
)

class LeaveSeed(
    var approvers: MutableList<Approver> = mutableListOf(),
    var leaves: MutableList<Leave> = mutableListOf()
)

/** A file stored by the Qiniu stand-in. */
class Upload(val key: String, val bytes: ByteArray, val contentType: String)

object LeaveStore {
    lateinit var seed: LeaveSeed

    /** Uploaded files by key; emptied on every reset. */
    val uploads = LinkedHashMap<String, Upload>()

    fun load(seed: LeaveSeed) {
        this.seed = seed
        uploads.clear()
    }
}

// ---- Helpers ----

private const val IMG_BASE = "http://img.service.example/"
private const val UPLOAD_HOST = "upload.qiniup.com"
private val QTYPES = listOf("事假", "病假", "其他")
private val ID_CARD = Regex("\\d{15}|\\d{17}[\\dXx]")

/** The leave services' envelope: code 1 = done; the message goes in msg and, for the callers that show result, in result. */
private fun leaveReply(code: Int, msg: String, result: Any? = msg) = json(JsonObject().apply {
    addProperty("code", code)
    addProperty("msg", msg)
    add("result", if (result is JsonElement) result else gson.toJsonTree(result))
    addProperty("success", code == 1)
})

private fun time(s: String?): Long? =
    try { SimpleDateFormat("yyyy-MM-dd HH:mm:ss").apply { isLenient = false }.parse(s ?: "")?.time } catch (_: Exception) { null }

/** The stored file an uploaded image URL names. */
private fun uploaded(url: String?): Upload? =
    url?.takeIf { it.startsWith(IMG_BASE) }?.let { LeaveStore.uploads[it.removePrefix(IMG_BASE)] }

/** A leave as the list row (VacateHistory) and the detail's leave (LeaveBean) read it. */
private fun leaveJson(l: Leave): JsonObject = JsonObject().apply {
    val s = Store.state
    val student = s.student(l.stuId)
    val total = ((time(l.endTime) ?: 0L) - (time(l.beginTime) ?: 0L)) / 60_000
    val last = l.copyto.lastOrNull()
    addProperty("id", l.id)
    addProperty("stuId", l.stuId)
    addProperty("stuName", student?.name)
    addProperty("childId", l.childId)
    addProperty("schId", student?.schoolId)
    addProperty("schName", s.school(student?.schoolId)?.name)
    addProperty("gradeId", student?.gradeId)
    addProperty("gradeName", s.grade(student?.gradeId)?.name)
    addProperty("clazzId", l.clazzId)
    addProperty("clazzName", s.schoolClass(l.clazzId)?.name)
    addProperty("userId", l.userId)
    addProperty("userType", l.userType)
    addProperty("phone", s.users.find { it.id == l.userId }?.phone)
    addProperty("qtype", l.qtype)
    addProperty("content", l.content)
    addProperty("accessType", l.accessType)
    addProperty("beginTime", l.beginTime)
    addProperty("endTime", l.endTime)
    addProperty("createTime", l.createTime)
    addProperty("days", total / 1440)
    addProperty("hours", total % 1440 / 60)
    addProperty("mins", total % 60)
    addProperty("state", l.state)
    addProperty("isDel", l.isDel)
    addProperty("isInstead", 0)
    addProperty("checkTime", last?.checkTime)
    addProperty("spContent", last?.spContent)
}

private fun copyJson(l: Leave, c: LeaveCopy): JsonObject = JsonObject().apply {
    val a = LeaveStore.seed.approvers.find { it.userId == c.userId }
    addProperty("id", c.id)
    addProperty("leaveId", l.id)
    addProperty("userId", c.userId)
    addProperty("userName", a?.userName)
    addProperty("userObjectName", a?.userObjectName)
    addProperty("userPhone", a?.userPhone)
    addProperty("identityType", a?.identityType)
    addProperty("state", c.state)
    addProperty("checkTime", c.checkTime)
    addProperty("spContent", c.spContent)
    add("pictures", gson.toJsonTree(c.pictures))
}

// ---- Routes ----

fun leaveApi() {
    Store.areaResets += { LeaveStore.load(Store.areaSeed("leave", LeaveSeed::class.java)) }
    leaveRoutes()
    studentRoutes()
    qiniuRoutes()
}

private fun leaveRoutes() {
    fun leaves() = LeaveStore.seed.leaves

    /** A new leave of the parent's child, waiting for the class teacher (spr "bzr"). */
    post("informate/leave/addStuLeave") { call ->
        val user = call.user() ?: return@post unauthorized()
        val student = Store.state.ownStudent(user, call.str("stuId")) ?: return@post leaveReply(0, "无权为该学生请假")
        val qtype = call.str("qtype")
        if (qtype !in QTYPES) return@post leaveReply(0, "请选择请假类型")
        val content = call.str("content")?.trim().orEmpty()
        if (content.isEmpty()) return@post leaveReply(0, "请输入请假事由")
        val access = call.str("accessType")
        if (access !in listOf("1", "2", "3")) return@post leaveReply(0, "请勾选至少一项门禁权限")
        val begin = time(call.str("beginTime")) ?: return@post leaveReply(0, "请选择开始时间")
        val end = time(call.str("endTime")) ?: return@post leaveReply(0, "请选择结束时间")
        if (end < begin) return@post leaveReply(0, "结束时间不能小于开始时间")
        val pictures = call.str("pictures").orEmpty().split(',').filter { it.isNotBlank() }
        if (pictures.any { uploaded(it) == null }) return@post leaveReply(0, "图片未上传成功，请重新提交")
        val overlaps = leaves().any {
            it.stuId == student.id && it.isDel == 0 && it.state in listOf(0, 1, 2) &&
                (time(it.beginTime) ?: 0L) < end && begin < (time(it.endTime) ?: 0L)
        }
        if (overlaps) return@post leaveReply(0, "该时间段内已有请假申请")
        val approver = LeaveStore.seed.approvers.find { it.classId == student.classId && it.identityType == (call.str("spr") ?: "bzr") }
            ?: return@post leaveReply(0, "未找到审批人，请联系学校")
        val s = Store.state
        leaves() += Leave(
            id = s.newId(), stuId = student.id, childId = call.str("childId"), clazzId = student.classId,
            userId = user.id, userType = call.str("userType") ?: "parent", qtype = qtype!!, content = content,
            accessType = access!!, beginTime = call.str("beginTime")!!, endTime = call.str("endTime")!!,
            createTime = now(), pictures = pictures.toMutableList(),
            copyto = mutableListOf(LeaveCopy(id = s.newId(), userId = approver.userId))
        )
        leaveReply(1, "提交成功，等待${approver.userName}审批")
    }

    /** The child's leaves, newest first, a page at a time; withdrawn ones are left out. */
    post("stuleave/queryStuLeaveByStuId") { call ->
        val user = call.user() ?: return@post unauthorized()
        val student = Store.state.ownStudent(user, call.str("stuId")) ?: return@post leaveReply(1, "success", JsonArray())
        val pageNo = maxOf(call.int("pageNo") ?: 1, 1)
        val pageSize = maxOf(call.int("pageSize") ?: 10, 1)
        val rows = leaves().filter { it.stuId == student.id && it.isDel == 0 }.sortedByDescending { it.createTime }
            .drop((pageNo - 1) * pageSize).take(pageSize)
        leaveReply(1, "success", JsonArray().apply { rows.forEach { add(leaveJson(it)) } })
    }

    /** One leave with its pictures and approval steps. */
    post("informate/leave/queryStuLeaveById") { call ->
        val user = call.user() ?: return@post unauthorized()
        val leave = leaves().find { it.id == call.str("id") }?.takeIf { Store.state.ownStudent(user, it.stuId) != null }
            ?: return@post leaveReply(0, "请假记录不存在", null)
        leaveReply(1, "success", JsonObject().apply {
            add("leave", leaveJson(leave))
            add("leaveCopyto", JsonArray().apply { leave.copyto.forEach { add(copyJson(leave, it)) } })
            add("leavePictures", gson.toJsonTree(leave.pictures))
        })
    }

    /** The parent withdraws a leave that no one has decided yet: it becomes void and leaves the list. */
    post("stuleave/parentCHStuLeave") { call ->
        val user = call.user() ?: return@post unauthorized()
        val leave = leaves().find { it.id == call.str("id") && it.stuId == call.str("stuId") && it.isDel == 0 }
            ?.takeIf { Store.state.ownStudent(user, it.stuId) != null } ?: return@post leaveReply(0, "请假记录不存在")
        if (leave.state != 0 && leave.state != 2) return@post leaveReply(0, "该请假已审批，无法撤回")
        leave.isDel = 1
        leave.state = 4
        leave.copyto.forEach {
            it.state = 4
            it.checkTime = now()
        }
        leaveReply(1, "撤回成功")
    }
}

private fun studentRoutes() {
    /** The child's details (informate/student/select/<studentId>). */
    get("informate/student/select/*") { call ->
        val user = call.user() ?: return@get unauthorized()
        val st = Store.state.ownStudent(user, call.tail) ?: return@get fail("学生不存在")
        val s = Store.state
        okResult(JsonObject().apply {
            addProperty("id", st.id)
            addProperty("name", st.name)
            addProperty("sex", st.sex)
            addProperty("gradeId", st.gradeId)
            addProperty("gradeName", s.grade(st.gradeId)?.name)
            addProperty("classId", st.classId)
            addProperty("className", s.schoolClass(st.classId)?.name)
            addProperty("zzd", st.zzd)
            addProperty("studentNumber", st.studentNumber)
            addProperty("cardNumber", s.cards.find { it.studentId == st.id }?.cardNumber)
            addProperty("status", st.status.toIntOrNull() ?: 0)
            addProperty("faceUrl", st.faceUrl)
            addProperty("photoUrl", st.photoUrl)
            addProperty("idCardNo", st.idCardNo)
        })
    }

    /** The classes of a grade (informate/class/selectsByGrade/<gradeId>). */
    get("informate/class/selectsByGrade/*") { call ->
        call.user() ?: return@get unauthorized()
        val grade = Store.state.grade(call.tail) ?: return@get okResult(JsonArray())
        okResult(JsonArray().apply {
            grade.classes.forEach { c ->
                add(JsonObject().apply {
                    addProperty("id", c.id)
                    addProperty("name", c.name)
                    addProperty("gradeId", grade.id)
                    addProperty("status", "1")
                })
            }
        })
    }

    /** Writes the fields sent (faceUrl, photoUrl, idCardNo, zzd, classId) to the child, after checking them all. */
    post("informate/student/update") { call ->
        val user = call.user() ?: return@post unauthorized()
        val st = Store.state.ownStudent(user, call.str("id")) ?: return@post fail("学生不存在")
        val classId = call.str("classId")?.takeIf { it.isNotEmpty() }
        if (classId != null && Store.state.grade(st.gradeId)?.classes?.none { it.id == classId } != false) {
            return@post fail("所选班级不属于该学生的年级")
        }
        val zzd = call.str("zzd")?.let { call.int("zzd") }
        if (call.str("zzd") != null && zzd !in 0..2) return@post fail("走读类型不正确")
        val idCard = call.str("idCardNo")?.trim()
        if (!idCard.isNullOrEmpty() && !ID_CARD.matches(idCard)) return@post fail("身份证号码格式不正确")
        for (name in listOf("faceUrl", "photoUrl")) {
            val url = call.str(name)
            if (!url.isNullOrEmpty() && uploaded(url) == null) return@post fail("照片未上传，请重新上传")
        }
        call.str("faceUrl")?.let { st.faceUrl = it }
        call.str("photoUrl")?.let { st.photoUrl = it }
        if (idCard != null) st.idCardNo = idCard.uppercase()
        if (zzd != null) st.zzd = zzd.toString()
        if (classId != null) st.classId = classId
        okResult(null, "修改成功")
    }

    /** Puts the face photo on the child's consumption account (whose face getRel reports); the child must have one. */
    post("informate/cost/updateFace") { call ->
        val user = call.user() ?: return@post unauthorized()
        val st = Store.state.ownStudent(user, call.str("stuId")) ?: return@post fail("学生不存在")
        if (Store.state.wallets.none { it.studentId == st.id && it.kyUserId.isNotEmpty() }) return@post fail("未关联消费账户")
        val url = call.str("faceUrl").orEmpty()
        if (url.isNotEmpty() && uploaded(url) == null) return@post fail("照片未上传，请重新上传")
        st.faceUrl = url
        okResult(null, "同步成功")
    }

    /** Checks an uploaded face photo: it must be a readable image, 200 px or more on its short side. */
    post("informate/face/valid") { call ->
        call.user() ?: return@post unauthorized()
        fun verdict(valid: Boolean, msg: String) = okResult(JsonObject().apply {
            addProperty("valid", valid)
            addProperty("msg", msg)
        })
        val file = uploaded(call.str("url")) ?: return@post verdict(false, "照片未上传，请重新提交")
        val image = try { ImageIO.read(ByteArrayInputStream(file.bytes)) } catch (_: Exception) { null }
            ?: return@post verdict(false, "无法识别的图片，请重新拍照")
        if (minOf(image.width, image.height) < 200) return@post verdict(false, "照片尺寸过小，请重新拍照")
        verdict(true, "照片可用")
    }
}

// ---- Qiniu cloud stand-in ----

private class Part(val name: String, val fileName: String?, val data: ByteArray)

/** The parts of a multipart/form-data body. */
private fun multipart(call: Call): List<Part> {
    val boundary = (call.headers.getFirst("Content-Type") ?: "").substringAfter("boundary=", "").trim('"')
    if (boundary.isEmpty()) return emptyList()
    val text = String(call.body, Charsets.ISO_8859_1)
    return text.split("--$boundary").drop(1).filter { !it.startsWith("--") }.mapNotNull { chunk ->
        val head = chunk.substringBefore("\r\n\r\n")
        val disposition = head.lines().find { it.startsWith("Content-Disposition", true) } ?: return@mapNotNull null
        val name = Regex("(?<!file)name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1) ?: return@mapNotNull null
        val fileName = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
        Part(name, fileName, chunk.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
    }
}

private fun qiniuError(status: Int, error: String) = json(JsonObject().apply { addProperty("error", error) }, status)

/** The policy of an upload token the stand-in issued (AK:sign:policy), or null for an unknown token. */
private fun policy(token: String?): JsonObject? {
    if (token == null || token !in Store.state.uploadTokens) return null
    return try {
        gson.fromJson(String(Base64.getUrlDecoder().decode(token.substringAfterLast(':'))), JsonObject::class.java)
    } catch (_: Exception) {
        null
    }
}

private fun qiniuRoutes() {
    /** The zone query: the upload host of the bucket an issued token names. */
    host("uc.qbox.me") { call ->
        if (call.path != "v2/query") return@host qiniuError(404, "not found")
        val known = Store.state.uploadTokens.any { t ->
            t.substringBefore(':') == call.str("ak") && policy(t)?.get("scope")?.asString?.substringBefore(':') == call.str("bucket")
        }
        if (!known) return@host qiniuError(631, "no such bucket")
        val hosts = JsonObject().apply { add("main", JsonArray().apply { add(UPLOAD_HOST) }) }
        json(JsonObject().apply {
            addProperty("ttl", 86400)
            add("up", JsonObject().apply { listOf("acc", "src", "old_acc", "old_src").forEach { add(it, hosts) } })
        })
    }

    /** The form upload: token, key, crc32 and file; the file is stored under its key. */
    host(UPLOAD_HOST) { call ->
        if (call.method != "POST") return@host qiniuError(405, "method not allowed")
        val parts = multipart(call).associateBy { it.name }
        val token = parts["token"]?.data?.toString(Charsets.UTF_8)
        val policy = policy(token) ?: return@host qiniuError(401, "bad token")
        if ((policy.get("deadline")?.asLong ?: 0L) < System.currentTimeMillis() / 1000) return@host qiniuError(401, "expired token")
        val file = parts["file"]?.data?.takeIf { it.isNotEmpty() } ?: return@host qiniuError(400, "file is empty")
        val key = parts["key"]?.data?.toString(Charsets.UTF_8) ?: parts["file"]?.fileName ?: return@host qiniuError(400, "key is empty")
        val crc = parts["crc32"]?.data?.toString(Charsets.UTF_8)
        if (!crc.isNullOrEmpty() && crc != CRC32().apply { update(file) }.value.toString()) return@host qiniuError(406, "crc32 not match")
        if (key in LeaveStore.uploads) return@host qiniuError(614, "file exists")
        val type = when (key.substringAfterLast('.').lowercase()) {
            "png" -> "image/png"
            "jpg", "jpeg" -> "image/jpeg"
            else -> "application/octet-stream"
        }
        LeaveStore.uploads[key] = Upload(key, file, type)
        json(JsonObject().apply {
            addProperty("hash", Base64.getUrlEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest(file)))
            addProperty("key", key)
        })
    }

    /** The uploaded files, at the URLs the app builds from their keys. */
    host("img.service.example") { call ->
        val file = LeaveStore.uploads[call.path] ?: return@host notFound("/${call.path}")
        Reply(200, file.bytes, file.contentType)
    }
}
