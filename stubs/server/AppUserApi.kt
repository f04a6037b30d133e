package stubs.server

import com.google.gson.JsonObject
import java.io.ByteArrayOutputStream
import java.util.Base64
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlin.random.Random

/*
 * App shell endpoints: SMS code and phone login, the user, account deletion, the children of a phone,
 * the version check and its APK download, and the Qiniu upload token.
 */

/** How long an SMS code stays valid. */
private const val SMS_VALID_MS = 5 * 60 * 1000L

/** The stand-in's own Qiniu key pair; upload tokens are signed with it in Qiniu's token format. */
private const val QINIU_ACCESS_KEY = "stand-in-access-key"
private const val QINIU_SECRET_KEY = "stand-in-secret-key"
private const val QINIU_BUCKET = "stand-in"

fun appUserApi() {
    /** Sends a 6-digit code to the phone: kept in state, printed to the log, readable at /__stand-in/sms. */
    post("info/app/user/msgcode") { call ->
        val phone = call.str("phone")?.trim() ?: ""
        if (!phone.matches(Regex("1\\d{10}"))) return@post fail("请输入正确的手机号")
        val code = Random.nextInt(0, 1_000_000).toString().padStart(6, '0')
        Store.state.smsCodes[phone] = SmsCode(code, System.currentTimeMillis() + SMS_VALID_MS)
        println("[stand-in sms] $phone: 验证码 $code，5分钟内有效")
        okData(null, "验证码已发送")
    }

    /**
     * Phone + captcha. A phone with no user yet gets a new one (named as its school account, if any). A disabled user (status 0) gets the user alone,
     * no tokens; otherwise a new token and kyToken.
     */
    post("info/app/user/phoneLogin") { call ->
        val s = Store.state
        val phone = call.str("phone")?.trim() ?: ""
        val captcha = call.str("captcha")?.trim() ?: ""
        if (phone.isEmpty()) return@post fail("请输入手机号")
        if (captcha.isEmpty()) return@post fail("请输入验证码")
        val sms = s.smsCodes[phone]
        if (sms == null || sms.code != captcha) return@post fail("验证码错误")
        if (sms.expiresAt < System.currentTimeMillis()) {
            s.smsCodes.remove(phone)
            return@post fail("验证码已过期，请重新获取")
        }
        s.smsCodes.remove(phone)

        val user = s.users.find { it.phone == phone } ?: User(
            id = s.newId(),
            name = s.accounts.find { it.phone == phone }?.name ?: ("用户" + phone.takeLast(4)),
            phone = phone,
            status = 1,
            createTime = now(),
            updateTime = now()
        ).also { s.users += it }

        val info = JsonObject()
        info.add("user", gson.toJsonTree(user))
        if (user.status != 0) {
            val token = s.newToken()
            val kyToken = s.newToken()
            s.tokens[token] = user.id
            s.kyTokens[kyToken] = user.id
            info.addProperty("token", token)
            info.addProperty("kyToken", kyToken)
        }
        okData(info, "登录成功")
    }

    /** The user of the token. */
    get("info/app/user/info") { call ->
        val user = call.user() ?: return@get unauthorized()
        okData(user)
    }

    /** Deletes the user of the token, and every token issued to it. */
    post("info/app/user/del") { call ->
        val s = Store.state
        val user = call.user() ?: return@post unauthorized()
        s.users.remove(user)
        s.tokens.values.removeAll { it == user.id }
        s.kyTokens.values.removeAll { it == user.id }
        okData(null, "注销成功")
    }

    /** The newest version (highest softwareCode) of the platform; the app compares softwareCode itself. */
    get("info/app/conf/version/list") { call ->
        val platformType = call.str("platformType") ?: "1"
        val newest = Store.state.versions.filter { it.platformType == platformType }.maxByOrNull { it.softwareCode }
        okData(newest)
    }

    /** The APK a version entry names in softwareUrl: a small zip made from the entry. */
    get("download/*") { call ->
        val version = Store.state.versions.find { it.softwareUrl?.substringAfter("://")?.substringAfter('/') == call.path }
            ?: return@get notFound("/${call.path}")
        Reply(200, apk(version), "application/vnd.android.package-archive")
    }

    /** The children of a phone (ApiXue domain: code 200, result). */
    get("informate/as/selectsByPhone") { call ->
        call.user() ?: return@get unauthorized()
        okResult(Store.state.childrenOfPhone(call.str("phone")))
    }

    /** A Qiniu upload token (AK:sign:policy) for the logged-in user, valid one hour. */
    post("qiniu/getUploadToken") { call ->
        call.user() ?: return@post unauthorized()
        val token = qiniuToken(System.currentTimeMillis() / 1000 + 3600)
        Store.state.uploadTokens += token
        okResult(JsonObject().apply { addProperty("uploadToken", token) })
    }
}

private fun qiniuToken(deadline: Long): String {
    val b64 = Base64.getUrlEncoder()
    val policy = b64.encodeToString("""{"scope":"$QINIU_BUCKET","deadline":$deadline}""".toByteArray())
    val mac = Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec(QINIU_SECRET_KEY.toByteArray(), "HmacSHA1")) }
    val sign = b64.encodeToString(mac.doFinal(policy.toByteArray()))
    return "$QINIU_ACCESS_KEY:$sign:$policy"
}

private fun apk(version: AppVersion): ByteArray {
    val out = ByteArrayOutputStream()
    ZipOutputStream(out).use { zip ->
        zip.putNextEntry(ZipEntry("stand-in.txt"))
        zip.write("stand-in package ${version.softwareVersion} (${version.softwareCode})\n".toByteArray())
        zip.closeEntry()
    }
    return out.toByteArray()
}
