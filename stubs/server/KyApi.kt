package stubs.server

import com.google.gson.JsonObject
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Calendar
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/*
 * Consumption (Ky) endpoints. On the Ky hosts, header "token" = the kyToken issued at login: the trade and
 * cost-mode dictionaries, the wallets of a school, the cost records of a Ky user (filters, pages), the water
 * devices (remote start/stop) and the washers (modes, start). On the default host, header "token" = the app
 * token: recharge orders (unifiedOrderSign) and the campus card (synjones) that pays into a wallet.
 * A Ky user is the kyUserId of the shared wallets; the caller may only act for the Ky users of its phone's
 * children and those it bound (ConsumeApi.kt). Amounts of wallets and records are in cents; the campus card
 * and the requests use yuan.
 * Own state seeded from seed-ky.json.
 */

class KyDict(
    var dictCode: String = "",
    var itemCode: String = "",
    var itemName: String = ""
)

/** A cost record of a Ky user; amount in cents, signed. repeatDays > 1 seeds one row a day from consumeTime. */
class KyCostRecord(
    var id: String = "",
    var userId: String = "",
    var tradeType: String = "",
    var walletType: String = "",
    var costMode: String = "",
    var amount: Long = 0,
    var consumeTime: String = "",
    var debitTime: String? = null,
    var merchantName: String? = null,
    var repeatDays: Int = 1
)

/** A campus card account at the card bank (synjones), by the shared card number; amount in yuan. */
class SynjonesAccount(
    var account: String = "",
    var amount: String = "0"
)

/** A water device; userId/orderNo set while someone uses it. merchantId is the vendor's merchant, not the device. */
class WaterDevice(
    var merchantId: Long = 0,
    var id: String = "",
    var equipmentNumber: String = "",
    var equipmentName: String = "",
    var equipmentModel: String? = null,
    var deviceType: String? = null,
    var organId: String = "",
    var userId: String? = null,
    var orderNo: String? = null,
    var createTime: String? = null
)

class WasherMode(
    var mode: String = "",
    var modeAmt: String = "0",
    var modeName: String = "",
    var modeTime: String = "0"
)

/** A washer; busy for userId until endsAt (ms on the Ky clock). minutesLeft seeds endsAt. */
class Washer(
    var washId: Long = 0,
    var snCode: String = "",
    var deviceName: String = "",
    var deviceType: String? = null,
    var organId: Int = 0,
    var userId: String? = null,
    var minutesLeft: Int = 0,
    var endsAt: Long = 0,
    var config: MutableList<WasherMode> = mutableListOf()
)

class RechargeOrder(
    val orderNo: String,
    val userId: String,
    val amount: String,
    val wayCode: String,
    val walletType: String,
    val createTime: String,
    var state: String = "0"
)

class KySeed(
    var dicts: MutableList<KyDict> = mutableListOf(),
    var records: MutableList<KyCostRecord> = mutableListOf(),
    var synjones: MutableList<SynjonesAccount> = mutableListOf(),
    var waterDevices: MutableList<WaterDevice> = mutableListOf(),
    var washers: MutableList<Washer> = mutableListOf()
)

object KyState {
    var ky = KySeed()
    val orders = mutableListOf<RechargeOrder>()
    /** Minutes the Ky clock is ahead of the real one (the tests let a washer's cycle end). */
    var minutesAhead = 0
    private var lastOrder = 0

    fun load() {
        ky = Store.areaSeed("ky", KySeed::class.java)
        orders.clear()
        minutesAhead = 0
        ky.records = ky.records.flatMap { r ->
            (0 until r.repeatDays.coerceAtLeast(1)).map { day ->
                val time = plusDays(r.consumeTime, day)
                KyCostRecord(if (day == 0) r.id else "${r.id}-$day", r.userId, r.tradeType, r.walletType, r.costMode,
                    r.amount, time, r.debitTime?.let { plusDays(it, day) } ?: time, r.merchantName)
            }
        }.toMutableList()
        ky.washers.forEach { if (it.minutesLeft > 0) it.endsAt = clock() + it.minutesLeft * 60_000L }
    }

    fun clock(): Long = System.currentTimeMillis() + minutesAhead * 60_000L

    fun newOrderNo(prefix: String): String =
        prefix + SimpleDateFormat("yyyyMMddHHmmss").format(clock()) + (++lastOrder).toString().padStart(4, '0')

    private fun plusDays(time: String, days: Int): String {
        val f = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val c = Calendar.getInstance().apply { this.time = f.parse(time); add(Calendar.DAY_OF_MONTH, days) }
        return f.format(c.time)
    }
}

/** The key the stand-in signs recharge orders with. */
private const val SIGN_KEY = "stand-in-pay-key"

fun kyApi() {
    Store.areaResets += { KyState.load() }

    // ---- Default host, app token ----

    /** Creates an unpaid order for the WeChat mini program / Alipay; signParams is the signed query (encoded for Alipay). */
    post("tlpay/app/pay/unifiedOrderSign") { call ->
        val user = call.user() ?: return@post unauthorized()
        val userId = ownKyUser(user, call.str("userId")) ?: return@post fail("用户不存在")
        val amount = yuan(call.str("amount")) ?: return@post fail("充值金额必须大于0")
        val wayCode = call.str("wayCode") ?: ""
        if (wayCode != "WX_PAY" && wayCode != "ALI_PAY") return@post fail("不支持的支付方式")
        val wallet = wallet(userId, call.str("walletType")) ?: return@post fail("钱包不存在")
        val order = RechargeOrder(KyState.newOrderNo("KY"), userId, amount.toPlainString(), wayCode, wallet.code, now())
        KyState.orders += order
        val query = "orderNo=${order.orderNo}&userId=$userId&amount=${order.amount}&walletType=${wallet.code}&orderType=${call.str("orderType") ?: "1"}"
        val signed = "$query&sign=${sign(query)}"
        okData(JsonObject().apply {
            addProperty("orderNo", order.orderNo)
            addProperty("signParams", if (wayCode == "ALI_PAY") URLEncoder.encode(signed, "UTF-8") else signed)
        }, "下单成功")
    }

    /** The campus cards of a Ky user's student that have a card bank account, with their balance. */
    get("tlpay/synjones/getCardInfo") { call ->
        val user = call.user() ?: return@get unauthorized()
        val userId = ownKyUser(user, call.str("userId")) ?: return@get fail("用户不存在")
        okData(cardsOf(userId).map { (card, account) ->
            JsonObject().apply {
                addProperty("name", Store.state.student(card.studentId)?.name)
                addProperty("account", account.account)
                addProperty("amount", account.amount)
            }
        })
    }

    /** Moves tranamt (yuan) from the campus card to the wallet, and records it. */
    post("tlpay/synjones/pay") { call ->
        val user = call.user() ?: return@post unauthorized()
        val userId = ownKyUser(user, call.str("userId")) ?: return@post fail("用户不存在")
        val amount = yuan(call.str("tranamt")) ?: return@post fail("充值金额必须大于0")
        val account = cardsOf(userId).map { it.second }.find { it.account == call.str("account") }
            ?: return@post fail("一卡通账户不存在")
        val wallet = wallet(userId, call.str("walletType")) ?: return@post fail("钱包不存在")
        val balance = BigDecimal(account.amount)
        if (balance < amount) return@post fail("一卡通余额不足")
        account.amount = balance.subtract(amount).setScale(2).toPlainString()
        val cents = amount.movePointRight(2).toLong()
        wallet.amount = (wallet.amount.toLong() + cents).toString()
        val time = now()
        KyState.ky.records += KyCostRecord(Store.state.newId(), userId, "2", wallet.code, "4", cents, time, time, "校园一卡通")
        okData(null, "充值成功")
    }

    // ---- Ky hosts, kyToken ----

    get("info/dict/select") { call ->
        kyUser(call) ?: return@get unauthorized()
        okData(KyState.ky.dicts.filter { it.dictCode == call.str("dictCode") })
    }

    /** The wallet types in use at a school (organId). */
    get("info/confOrganWallet/effectiveList") { call ->
        kyUser(call) ?: return@get unauthorized()
        val s = Store.state
        okData(s.wallets.filter { w -> s.student(w.studentId)?.schoolId == call.str("organId") }
            .distinctBy { it.code }.sortedBy { it.code }
            .map { KyDict("wallet_type", it.code, it.name) })
    }

    /**
     * The records of a Ky user, newest first, paged (current from 1, size), filtered by tradeType, walletType and
     * debit time. balance: the user's total of all wallets after the record, counted back from the wallets now.
     */
    get("info/costRecord/page") { call ->
        val user = kyUser(call) ?: return@get unauthorized()
        val userId = ownKyUser(user, call.str("userId")) ?: return@get fail("用户不存在")
        val current = (call.int("current") ?: 1).coerceAtLeast(1)
        val size = (call.int("size") ?: 10).coerceAtLeast(1)
        val newestFirst = KyState.ky.records.filter { it.userId == userId }
            .sortedWith(compareByDescending<KyCostRecord> { it.debitTime }.thenByDescending { it.id })
        var total = Store.state.wallets.filter { it.kyUserId == userId }.sumOf { it.amount.toLong() }
        val balances = newestFirst.associateWith { r -> total.also { total -= r.amount } }
        val tradeType = call.str("tradeType")
        val walletType = call.str("walletType")
        val from = call.str("debitStartTime") ?: ""
        val to = call.str("debitEndTime") ?: "9999"
        val rows = newestFirst.filter {
            (tradeType.isNullOrEmpty() || it.tradeType == tradeType) &&
                (walletType.isNullOrEmpty() || it.walletType == walletType) && it.debitTime!! in from..to
        }
        okData(JsonObject().apply {
            addProperty("total", rows.size.toString())
            addProperty("size", size.toString())
            addProperty("current", current.toString())
            addProperty("pages", ((rows.size + size - 1) / size).toString())
            add("records", gson.toJsonTree(rows.drop((current - 1) * size).take(size).map { r ->
                JsonObject().apply {
                    addProperty("id", r.id)
                    addProperty("amount", BigDecimal(r.amount).movePointLeft(2))
                    addProperty("amountFormat", BigDecimal(r.amount).movePointLeft(2).toPlainString())
                    addProperty("balance", BigDecimal(balances[r]!!).movePointLeft(2))
                    addProperty("balanceFormat", BigDecimal(balances[r]!!).movePointLeft(2).toPlainString())
                    addProperty("consumeFormatTime", r.consumeTime)
                    addProperty("debitFormatTime", r.debitTime)
                    addProperty("tradeType", r.tradeType)
                    addProperty("walletType", r.walletType)
                    addProperty("costMode", r.costMode)
                    addProperty("merchantName", r.merchantName)
                    addProperty("userName", kyUserName(r.userId))
                }
            }))
        })
    }

    /** A water device of the school, or null data when there is none. */
    post("info/costEquipment/queryEquipmentInfo") { call ->
        kyUser(call) ?: return@post unauthorized()
        okData(KyState.ky.waterDevices.find {
            it.equipmentNumber == call.str("equipmentNumber") && it.organId == call.str("organId")
        })
    }

    post("thirdparty/order/remoteStart") { call ->
        val user = kyUser(call) ?: return@post unauthorized()
        val userId = ownKyUser(user, call.str("userId")) ?: return@post fail("用户不存在")
        val device = KyState.ky.waterDevices.find { it.equipmentNumber == call.str("SnCode") && it.organId == call.str("organId") }
            ?: return@post fail("设备不存在")
        if (!device.userId.isNullOrEmpty()) return@post fail("设备正在使用中")
        device.userId = userId
        device.orderNo = KyState.newOrderNo("WT")
        okData(JsonObject().apply {
            addProperty("orderNo", device.orderNo)
            addProperty("snCode", device.equipmentNumber)
            addProperty("organId", device.organId.toIntOrNull())
            addProperty("organName", Store.state.school(device.organId)?.name)
            addProperty("tranState", "1")
        }, "开始用水")
    }

    post("thirdparty/order/remoteStop") { call ->
        val user = kyUser(call) ?: return@post unauthorized()
        val userId = ownKyUser(user, call.str("accountId")) ?: return@post fail("用户不存在")
        val device = KyState.ky.waterDevices.find { it.equipmentNumber == call.str("snCode") && it.organId == call.str("organId") }
            ?: return@post fail("设备不存在")
        if (device.userId != userId || device.orderNo != call.str("orderNo")) return@post fail("用水订单不存在或已结束")
        device.userId = ""
        device.orderNo = null
        okData(null, "结束用水")
    }

    /** A washer with its modes; userId empty when free (its cycle has ended). Null data when there is none. */
    post("info/costEquipment/getDevice") { call ->
        kyUser(call) ?: return@post unauthorized()
        okData(washer(call.str("equipmentNumber"))?.let { w ->
            JsonObject().apply {
                addProperty("washId", w.washId)
                addProperty("snCode", w.snCode)
                addProperty("deviceName", w.deviceName)
                addProperty("deviceType", w.deviceType)
                addProperty("organId", w.organId)
                addProperty("userId", w.userId ?: "")
                add("config", gson.toJsonTree(w.config))
            }
        })
    }

    /** Starts a washer in one of its modes; it stays busy for the mode's time (seconds). */
    post("info/costEquipment/startDevice") { call ->
        val user = kyUser(call) ?: return@post unauthorized()
        val userId = ownKyUser(user, call.str("userId")) ?: return@post fail("用户不存在")
        val w = washer(call.str("snCode"))?.takeIf { it.washId.toString() == call.str("washId") }
            ?: return@post fail("设备不存在")
        if (!w.userId.isNullOrEmpty()) return@post fail("设备正在使用中")
        val mode = w.config.find { it.mode == call.str("mode") } ?: return@post fail("洗衣模式不存在")
        w.userId = userId
        w.endsAt = KyState.clock() + mode.modeTime.toLong() * 1000
        okData(null, "设备启动成功")
    }

    /** Test hook: the Ky clock moves on (minutes), so washer cycles can end. */
    post("__stand-in/ky/later") { call ->
        KyState.minutesAhead += call.int("minutes") ?: 0
        okData(null)
    }
}

/** The caller of a Ky host: the user of the kyToken header. */
private fun kyUser(call: Call): User? = Store.state.userByKyToken(call.token)

/** userId when it is a Ky user of one of the user's children or one the user bound (relKyUser), else null. */
private fun ownKyUser(user: User, userId: String?): String? {
    val s = Store.state
    val students = s.linksOfPhone(user.phone).map { it.studentId }
    return userId?.takeIf { id -> id in kyUsersBoundTo(user.id) || s.wallets.any { it.kyUserId == id && it.studentId in students } }
}

private fun kyUserName(userId: String): String? =
    Store.state.wallets.find { it.kyUserId == userId }?.let { Store.state.student(it.studentId)?.name }

private fun wallet(userId: String, code: String?): Wallet? =
    Store.state.wallets.find { it.kyUserId == userId && it.code == code }

private fun cardsOf(userId: String): List<Pair<Card, SynjonesAccount>> {
    val s = Store.state
    val students = s.wallets.filter { it.kyUserId == userId }.map { it.studentId }.toSet()
    return s.cards.filter { it.studentId in students && it.cardNumber.isNotEmpty() }
        .mapNotNull { card -> KyState.ky.synjones.find { it.account == card.cardNumber }?.let { card to it } }
}

/** The washer of a number; one whose cycle has ended on the Ky clock is free again. */
private fun washer(snCode: String?): Washer? = KyState.ky.washers.find { it.snCode == snCode }?.also {
    if (!it.userId.isNullOrEmpty() && it.endsAt <= KyState.clock()) it.userId = ""
}

/** A positive amount in yuan with at most two decimals, else null. */
private fun yuan(text: String?): BigDecimal? =
    text?.trim()?.toBigDecimalOrNull()?.takeIf { it.signum() > 0 && it.stripTrailingZeros().scale() <= 2 }
        ?.setScale(2, RoundingMode.UNNECESSARY)

private fun sign(text: String): String {
    val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(SIGN_KEY.toByteArray(), "HmacSHA256")) }
    return mac.doFinal(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
