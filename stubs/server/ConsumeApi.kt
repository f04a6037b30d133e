package stubs.server

import com.google.gson.JsonObject
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

/*
 * Consumption area: a student's card records (categories, amounts, balances) and their totals, the
 * parents' weekly amount settings, the card state and reissue fee (shared Card), wallet transfers (shared
 * Wallet), relating a student to its consumption account (its wallets carry the account's kyUserId, as
 * getRel in HomeApi.kt reads it), and binding an app user to a consumption account (relKyUser, which
 * issues a kyToken). Seeded from seed-consume.json; record days are offsets from today.
 */

/** A category of the school's card terminals (食堂, 超市, ...), the key of a weekly amount setting. */
class ConsumeCategory(var schoolId: String = "", var typeId: String = "", var type: String = "")

/** A seeded record: day is an offset from today, time and costTime are "HH:mm:ss". */
class SeedConsumeRecord(
    var studentId: String = "",
    var day: Int = 0,
    var time: String = "",
    var costTime: String? = null,
    var typeId: String? = null,
    var type: String = "",
    var position: String = "",
    var amount: String = "0"
)

/** A card record: amount in yuan, negative = spending, positive = recharge; time = when it was booked. */
class ConsumeRecord(
    val id: Int,
    val studentId: String,
    val time: LocalDateTime,
    val costTime: LocalDateTime?,
    val typeId: String?,
    val type: String,
    val position: String,
    val amount: BigDecimal
)

/** A parent's weekly amounts for a child link (asId = ChildLink.id): typeId → yuan. */
class ConsumeConfig(var id: String = "", var asId: String = "", var amounts: MutableMap<String, String> = LinkedHashMap())

/** A student's consumption account: userId is the wallets' kyUserId; certNum the ID card number. */
class KyAccount(var userId: String = "", var studentId: String = "", var certNum: String = "")

/** A reissue fee payment. state: pending, paid, refunded. */
class CardPayment(
    var orderNo: String = "",
    var kyUserId: String = "",
    var amount: String = "0",
    var wayCode: String = "",
    var state: String = "pending",
    var time: String = ""
)

/** An app user bound to a consumption account through relKyUser. */
class KyBinding(var userId: String = "", var kyUserId: String = "", var organId: String = "")

class ConsumeSeed(
    var categories: MutableList<ConsumeCategory> = mutableListOf(),
    var records: MutableList<SeedConsumeRecord> = mutableListOf(),
    var configs: MutableList<ConsumeConfig> = mutableListOf(),
    var kyAccounts: MutableList<KyAccount> = mutableListOf(),
    var payments: MutableList<CardPayment> = mutableListOf(),
    var bindings: MutableList<KyBinding> = mutableListOf()
)

object ConsumeStore {
    var categories = mutableListOf<ConsumeCategory>()
    val records = mutableListOf<ConsumeRecord>()
    var configs = mutableListOf<ConsumeConfig>()
    var kyAccounts = mutableListOf<KyAccount>()
    var payments = mutableListOf<CardPayment>()
    var bindings = mutableListOf<KyBinding>()

    fun load(seed: ConsumeSeed) {
        val today = LocalDate.now()
        categories = seed.categories
        configs = seed.configs
        kyAccounts = seed.kyAccounts
        payments = seed.payments
        bindings = seed.bindings
        records.clear()
        seed.records.forEachIndexed { i, r ->
            val day = today.plusDays(r.day.toLong())
            records += ConsumeRecord(
                i + 1, r.studentId, day.atTime(java.time.LocalTime.parse(r.time)),
                r.costTime?.let { day.atTime(java.time.LocalTime.parse(it)) },
                r.typeId, r.type, r.position, BigDecimal(r.amount)
            )
        }
    }
}

private val DATE_TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
private const val COST_PAGE_SIZE = 5

private fun yuan(v: BigDecimal): String = v.setScale(2, RoundingMode.HALF_UP).toPlainString()

private fun date(value: String?): LocalDate? =
    try { value?.trim()?.takeIf { it.isNotEmpty() }?.let { LocalDate.parse(it.take(10)) } } catch (e: DateTimeParseException) { null }

/** The student's records, newest first. */
private fun recordsOf(studentId: String?) =
    ConsumeStore.records.filter { it.studentId == studentId }.sortedWith(compareByDescending<ConsumeRecord> { it.time }.thenByDescending { it.id })

private fun inRange(r: ConsumeRecord, start: LocalDate, end: LocalDate) = !r.time.toLocalDate().isBefore(start) && !r.time.toLocalDate().isAfter(end)

/** The balance (yuan) after a record: both wallets now, less every later record of the student. */
private fun balanceAfter(r: ConsumeRecord): BigDecimal {
    val now = Store.state.wallets.filter { it.studentId == r.studentId }
        .fold(BigDecimal.ZERO) { sum, w -> sum + BigDecimal(w.amount).movePointLeft(2) }
    val later = ConsumeStore.records.filter { it.studentId == r.studentId && (it.time > r.time || (it.time == r.time && it.id > r.id)) }
        .fold(BigDecimal.ZERO) { sum, it -> sum + it.amount }
    return now - later
}

private fun recordJson(r: ConsumeRecord) = JsonObject().apply {
    addProperty("cardId", Store.state.cards.find { it.studentId == r.studentId }?.cardNumber)
    addProperty("studentName", Store.state.student(r.studentId)?.name)
    addProperty("time", r.time.format(DATE_TIME))
    addProperty("costTime", r.costTime?.format(DATE_TIME) ?: "")
    addProperty("amount", yuan(r.amount))
    addProperty("sum", yuan(balanceAfter(r)))
    addProperty("position", r.position)
    addProperty("type", r.type)
}

private fun spent(rows: List<ConsumeRecord>) = rows.filter { it.amount.signum() < 0 }.fold(BigDecimal.ZERO) { s, r -> s - r.amount }
private fun charged(rows: List<ConsumeRecord>) = rows.filter { it.amount.signum() > 0 }.fold(BigDecimal.ZERO) { s, r -> s + r.amount }

/** The student of a consumption account (the wallets' kyUserId). */
private fun studentOfKyUser(kyUserId: String?) = Store.state.wallets.find { it.kyUserId == kyUserId && kyUserId != "" }?.studentId

/** The latest record of a child link (HomeCostBean: studentName, amount, sum, time, position, type), or null. */
fun consumeLatest(childId: String?): JsonObject? {
    val link = Store.state.children.find { it.id == childId } ?: return null
    return recordsOf(link.studentId).firstOrNull()?.let { recordJson(it) }
}

/** The consumption accounts an app user bound through relKyUser. */
fun kyUsersBoundTo(userId: String?): List<String> = ConsumeStore.bindings.filter { it.userId == userId }.map { it.kyUserId }

fun consumeApi() {
    Store.areaResets += { ConsumeStore.load(Store.areaSeed("consume", ConsumeSeed::class.java)) }

    /** A parent's weekly amounts for a child link: {"id": config id, typeId: yuan, ...}; {} when none is set. */
    get("informate/account/getConfig") { call ->
        call.user() ?: return@get unauthorized()
        val config = ConsumeStore.configs.find { it.asId == call.str("asId") }
        okResult(JsonObject().apply {
            if (config != null) {
                addProperty("id", config.id)
                config.amounts.forEach { (k, v) -> addProperty(k, v) }
            }
        })
    }

    /** Sets amounts (typeId → yuan) for a child link; "id" must be the link's config, if it has one. */
    post("informate/account/setConfig") { call ->
        call.user() ?: return@post unauthorized()
        val s = Store.state
        val asId = call.str("asId") ?: ""
        val link = s.children.find { it.id == asId } ?: return@post fail("孩子信息不存在")
        val schoolId = s.student(link.studentId)?.schoolId
        val config = ConsumeStore.configs.find { it.asId == asId }
        val id = call.str("id")
        if (!id.isNullOrEmpty() && id != config?.id) return@post fail("预警配置不存在")
        val values = call.params.keys.filter { it != "id" && it != "asId" }.associateWith { call.str(it) ?: "" }
        for ((typeId, value) in values) {
            if (ConsumeStore.categories.none { it.schoolId == schoolId && it.typeId == typeId }) return@post fail("消费分类不存在")
            val amount = value.toBigDecimalOrNull()
            if (amount == null || amount.signum() < 0) return@post fail("金额格式不正确")
        }
        val target = config ?: ConsumeConfig(s.newId(), asId).also { ConsumeStore.configs += it }
        values.forEach { (k, v) -> target.amounts[k] = BigDecimal(v).stripTrailingZeros().toPlainString() }
        okResult(null, "设置成功")
    }

    /** Spending per category of the student's school in [startDate, endDate]: amount (yuan), pct of the total. */
    get("consume/sumByType") { call ->
        call.user() ?: return@get unauthorized()
        val student = Store.state.student(call.str("studentId")) ?: return@get fail("学生不存在")
        val start = date(call.str("startDate")) ?: return@get fail("日期格式不正确")
        val end = date(call.str("endDate")) ?: return@get fail("日期格式不正确")
        val rows = recordsOf(student.id).filter { inRange(it, start, end) }
        val categories = ConsumeStore.categories.filter { it.schoolId == student.schoolId }
        val amounts = categories.map { c -> spent(rows.filter { it.typeId == c.typeId }) }
        val total = amounts.fold(BigDecimal.ZERO, BigDecimal::add)
        okResult(categories.mapIndexed { i, c ->
            JsonObject().apply {
                addProperty("typeId", c.typeId)
                addProperty("type", c.type)
                addProperty("amount", yuan(amounts[i]))
                val pct = if (total.signum() == 0) BigDecimal.ZERO else amounts[i].multiply(BigDecimal(100)).divide(total, 0, RoundingMode.HALF_UP)
                addProperty("pct", "${pct.toPlainString()}%")
            }
        })
    }

    /** The student's records up to the end of startDate, newest first, pages of COST_PAGE_SIZE from curPage 0. */
    get("consume/selectCostPage") { call ->
        call.user() ?: return@get unauthorized()
        val student = Store.state.student(call.str("studentId")) ?: return@get fail("学生不存在")
        val until = date(call.str("startDate")) ?: return@get fail("日期格式不正确")
        val page = (call.int("curPage") ?: 0).coerceAtLeast(0)
        val rows = recordsOf(student.id).filter { !it.time.toLocalDate().isAfter(until) }
        okResult(rows.drop(page * COST_PAGE_SIZE).take(COST_PAGE_SIZE).map { recordJson(it) })
    }

    /** Spending (consume) and recharge (charge) per day, week (Monday-Sunday, within the range) or month. */
    get("consume/sumAllByDate") { call ->
        call.user() ?: return@get unauthorized()
        val student = Store.state.student(call.str("studentId")) ?: return@get fail("学生不存在")
        val start = date(call.str("startDate")) ?: return@get fail("日期格式不正确")
        val end = date(call.str("endDate")) ?: return@get fail("日期格式不正确")
        if (start.isAfter(end)) return@get fail("开始时间不能晚于截止时间")
        val dateType = call.str("dateType")
        if (dateType !in listOf("day", "week", "month")) return@get fail("统计方式不正确")
        val groups = recordsOf(student.id).filter { inRange(it, start, end) }.groupBy {
            val d = it.time.toLocalDate()
            when (dateType) {
                "day" -> d
                "week" -> d.with(DayOfWeek.MONDAY)
                else -> d.withDayOfMonth(1)
            }
        }
        okResult(groups.map { (key, rows) ->
            JsonObject().apply {
                addProperty("date", if (dateType == "day") key.toString() else key.toString().take(7))
                if (dateType == "week") {
                    addProperty("week", ((key.dayOfMonth - 1) / 7 + 1).toString())
                    addProperty("weekBeginTime", maxOf(key, start).toString())
                    addProperty("weekEndTime", minOf(key.plusDays(6), end).toString())
                }
                addProperty("consume", yuan(spent(rows)))
                addProperty("charge", yuan(charged(rows)))
            }
        })
    }

    /** The net amount per record type in the range: spending negative, recharge positive. */
    get("consume/sumAllByType") { call ->
        call.user() ?: return@get unauthorized()
        val student = Store.state.student(call.str("studentId")) ?: return@get fail("学生不存在")
        val start = date(call.str("startDate")) ?: return@get fail("日期格式不正确")
        val end = date(call.str("endDate")) ?: return@get fail("日期格式不正确")
        if (start.isAfter(end)) return@get fail("开始时间不能晚于截止时间")
        val groups = recordsOf(student.id).filter { inRange(it, start, end) }.groupBy { it.type }
        okResult(groups.map { (type, rows) ->
            JsonObject().apply {
                addProperty("type", type)
                addProperty("amount", yuan(rows.fold(BigDecimal.ZERO) { s, r -> s + r.amount }))
            }
        })
    }

    /** The student's records in the range, of one type if given, newest first. */
    get("consume/selectCostList") { call ->
        call.user() ?: return@get unauthorized()
        val student = Store.state.student(call.str("studentId")) ?: return@get fail("学生不存在")
        val start = date(call.str("startDate")) ?: return@get fail("日期格式不正确")
        val end = date(call.str("endDate")) ?: return@get fail("日期格式不正确")
        val type = call.str("type")
        okResult(recordsOf(student.id).filter { inRange(it, start, end) && (type.isNullOrEmpty() || it.type == type) }.map { recordJson(it) })
    }

    /** The account's two wallets (cents) and its card. */
    get("informate/cost/appUserWallet", encrypted = true) { call ->
        call.user() ?: return@get unauthorized()
        val kyUserId = call.str("userId")
        val studentId = studentOfKyUser(kyUserId) ?: return@get fail("消费账户不存在")
        val wallets = Store.state.wallets.filter { it.kyUserId == kyUserId }
        val card = Store.state.cards.find { it.studentId == studentId }
        okResult(JsonObject().apply {
            addProperty("userId", kyUserId)
            addProperty("amount1", wallets.find { it.code == "1" }?.amount ?: "0")
            addProperty("amount2", wallets.find { it.code == "2" }?.amount ?: "0")
            addProperty("cardState", card?.cardState ?: "1")
            addProperty("repairNum", card?.repairNum ?: "0")
            addProperty("cardNumber", card?.cardNumber)
            addProperty("repairCostOnline", card?.repairCostOnline)
        })
    }

    /** Reports the card lost ("3") or cancels the report ("2"). */
    post("informate/cost/changeCardState") { call ->
        call.user() ?: return@post unauthorized()
        val studentId = studentOfKyUser(call.str("userId")) ?: return@post fail("消费账户不存在")
        val card = Store.state.cards.find { it.studentId == studentId }
        if (card == null || card.cardState == "1") return@post fail("该账户暂未绑定卡片")
        val state = call.str("cardState")
        if (state != "2" && state != "3") return@post fail("卡片状态不正确")
        if (card.cardState == state) return@post fail(if (state == "3") "卡片已挂失" else "卡片状态正常，无需解挂")
        card.cardState = state
        okResult(null, if (state == "3") "挂失成功" else "解挂成功")
    }

    /** Moves amount (cents) from the main wallet (code 1) to the second one (code 2). */
    post("informate/cost/appWalletTransfer", encrypted = true) { call ->
        call.user() ?: return@post unauthorized()
        val kyUserId = call.str("userId")
        val from = Store.state.wallets.find { it.kyUserId == kyUserId && it.code == "1" }
        val to = Store.state.wallets.find { it.kyUserId == kyUserId && it.code == "2" }
        if (from == null || to == null) return@post fail("消费账户不存在")
        val amount = call.str("amount")?.trim()?.toLongOrNull()
        if (amount == null || amount <= 0) return@post fail("转账金额不正确")
        if (amount > from.amount.toLong()) return@post fail("主钱包余额不足")
        from.amount = (from.amount.toLong() - amount).toString()
        to.amount = (to.amount.toLong() + amount).toString()
        okResult(null, "转账成功")
    }

    /**
     * Relates a student to its consumption account when certNum is the account's: the student's wallets
     * take the account's kyUserId and the student its ID card number; result "1", or "0" on a mismatch.
     */
    post("informate/cost/setRel") { call ->
        call.user() ?: return@post unauthorized()
        val student = Store.state.student(call.str("stuId")) ?: return@post fail("学生不存在")
        val account = ConsumeStore.kyAccounts.find { it.studentId == student.id } ?: return@post fail("该学生暂未开通消费账户")
        val certNum = call.str("certNum")?.trim() ?: ""
        if (certNum != account.certNum) return@post okResult("0", "证件号码与消费账户不符")
        Store.state.wallets.filter { it.studentId == student.id }.forEach { it.kyUserId = account.userId }
        student.idCardNo = certNum
        okResult("1", "关联成功")
    }

    /** Ends a student's relation: its wallets no longer carry the account's kyUserId; result "1", or "0" when unrelated. */
    post("informate/cost/delRel") { call ->
        call.user() ?: return@post unauthorized()
        val wallets = Store.state.wallets.filter { it.studentId == call.str("stuId") && it.kyUserId.isNotEmpty() }
        wallets.forEach { it.kyUserId = "" }
        okResult(if (wallets.isEmpty()) "0" else "1", if (wallets.isEmpty()) "该学生暂未关联消费账户" else "取消成功")
    }

    /** Opens a reissue fee order and signs it for the payment app (WX_PAY, ALI_PAY). */
    post("tlpay/app/pay/payCardSign") { call ->
        call.user() ?: return@post unauthorized()
        val kyUserId = call.str("userId") ?: ""
        val studentId = studentOfKyUser(kyUserId) ?: return@post fail("消费账户不存在")
        val card = Store.state.cards.find { it.studentId == studentId } ?: return@post fail("该账户暂无卡片信息")
        if ((card.repairNum.toIntOrNull() ?: 0) > 0) return@post fail("已缴纳补卡费用，请勿重复支付")
        val wayCode = call.str("wayCode")
        if (wayCode != "WX_PAY" && wayCode != "ALI_PAY") return@post fail("不支持的支付方式")
        val amount = call.str("amount")?.toBigDecimalOrNull()
        if (amount == null || card.repairCostOnline?.toBigDecimalOrNull()?.compareTo(amount) != 0) return@post fail("支付金额与卡费不符")
        val payment = CardPayment("P" + Store.state.newId(), kyUserId, amount.toPlainString(), wayCode, "pending", now())
        ConsumeStore.payments += payment
        okData(JsonObject().apply {
            addProperty("signParams", "orderNo=${payment.orderNo}&amount=${payment.amount}&wayCode=$wayCode")
        }, "下单成功")
    }

    /** Refunds the account's paid reissue fee; the card then waits for no reissue. */
    post("tlpay/app/pay/refundCard") { call ->
        call.user() ?: return@post unauthorized()
        val kyUserId = call.str("userId") ?: ""
        val card = Store.state.cards.find { it.studentId == studentOfKyUser(kyUserId) }
        val payment = ConsumeStore.payments.lastOrNull { it.kyUserId == kyUserId && it.state == "paid" }
        if (card == null || payment == null || (card.repairNum.toIntOrNull() ?: 0) <= 0) return@post fail("暂无可退款的补卡费用")
        payment.state = "refunded"
        card.repairNum = ((card.repairNum.toIntOrNull() ?: 1) - 1).toString()
        okData(null, "退款申请已提交，费用将原路退回")
    }

    /** The payment provider's notice for an order (the payment itself happens in WeChat or Alipay): paid. */
    post("__stand-in/payNotify") { call ->
        val payment = ConsumeStore.payments.find { it.orderNo == call.str("orderNo") && it.state == "pending" }
            ?: return@post fail("订单不存在或已处理")
        payment.state = "paid"
        Store.state.cards.find { it.studentId == studentOfKyUser(payment.kyUserId) }?.let {
            it.repairNum = ((it.repairNum.toIntOrNull() ?: 0) + 1).toString()
        }
        okData(null, "paid")
    }

    /** Schools (organisations of a type; type 4 = school). */
    get("info/app/user/org/list") { call ->
        call.user() ?: return@get unauthorized()
        okData(Store.state.schools.map { JsonObject().apply { addProperty("id", it.id); addProperty("name", it.name) } })
    }

    /** Binds the user to the school's consumption account that every given field (usrId, certNum, cardNum) matches. */
    post("info/app/user/relKyUser") { call ->
        val s = Store.state
        val user = call.user() ?: return@post unauthorized()
        val organId = call.str("organId") ?: ""
        if (s.school(organId) == null) return@post fail("请选择学校")
        val usrId = call.str("usrId")
        val certNum = call.str("certNum")
        val cardNum = call.str("cardNum")
        if (usrId.isNullOrEmpty() && certNum.isNullOrEmpty() && cardNum.isNullOrEmpty()) return@post fail("请填写帐号ID或证件号或卡号任意一项")
        val account = ConsumeStore.kyAccounts.find { a ->
            s.student(a.studentId)?.schoolId == organId &&
                (usrId.isNullOrEmpty() || a.userId == usrId) &&
                (certNum.isNullOrEmpty() || a.certNum == certNum) &&
                (cardNum.isNullOrEmpty() || s.cards.any { it.studentId == a.studentId && it.cardNumber == cardNum })
        } ?: return@post fail("未找到匹配的消费账户，请核对后重试")
        if (ConsumeStore.bindings.none { it.userId == user.id && it.kyUserId == account.userId }) {
            ConsumeStore.bindings += KyBinding(user.id, account.userId, organId)
        }
        val kyToken = s.newToken()
        s.kyTokens[kyToken] = user.id
        okData(JsonObject().apply { addProperty("kyToken", kyToken) }, "绑定成功")
    }
}
