/*
 * Route path constants built as "prefix/page" strings, with private prefixes grouping pages by
 * module. Being const, the values can also go into annotations. The login value "app/login" is the
 * same literal that LoginInterceptor hardcodes, so changing one means changing the other.
 */
package com.ky.libBase.router

object RouterPath {

    /////////////////////// 路由的效果是发现在项目中，基本上都是相同的路由前缀，

	private const val app = "app"
	/**
	 * The prefixes are private, so outside this object only the composed paths are visible.
	 */
	private const val school = "school"
	private const val information = "information"
	private const val base = "base"
	private const val my = "my"

	/**
	 * 通用的网页加载界面
	 */
	const val commonWeb = "$base/commonWeb"

	const val main = "$app/main"
	/**
	 * Unlike every other route here, this one has no module prefix, so its value is just
	 * "interceptorLogin".
	 */
	const val interceptor_login = "interceptorLogin"
	const val splash = "$app/splash"

	/**
	 * 登录、登出
	 */
	const val login = "$app/login"
	const val bindPhone = "$app/bindPhone"

	/**
	 * 信息详情
	 */
	const val infoDetail = "$information/detail"

	/**
	 * 我的
	 */
	const val member_open = "$my/memberOpen"
	const val member_benefits = "$my/memberBenefits"
	const val setting = "$my/setting"

	const val update_account_ky = "$school/updateAccountKy"

	/**
	 * 学生考勤
	 * */
	const val qsAttend = "$school/qsAttend"

	/**
	 * 门禁考勤-功能列表
	 */
	const val doorAttend = "$school/doorAttend"
	const val doorHistory = "$school/doorHistory"
	const val doorStatistics = "$school/doorStatistics"
	const val doorAbnormalDetail = "$school/doorAbnormalDetail"

	/**
	 * 访客
	 */
	const val my_visitSubmit = "$school/visitSubmit"
	/**
	 * The my_ visit constants use the school prefix, not my, so their values start with "school/".
	 */
	const val my_visitList = "$school/visitList"
	const val my_visitDetails = "$school/visitDetails"

	/**
	 * 学生扫码注册
	 */
	const val register_stu_xyd = "$school/registerStuXyd"

	/**
	 * 考评情况缩放看图
	 */
	const val msg_score_example = "$school/scoreExample"
	
	/**
	 * The constant names say affectionNum, but the values are "school/affectionHome" and
	 * "school/affectionAdd".
	 */
	const val affectionNum_home = "$school/affectionHome"
	const val affectionNum_add = "$school/affectionAdd"

	const val actionVacate = "$school/actionVacate"
	const val vacateApply = "$school/vacateApply"
	const val vacateInfo = "$school/vacateInfo"
	const val allExams = "$school/allExams"

	const val bind_ky_account = "$school/bindKyAccount"

	/**
	 * These four keep snake_case page names, e.g. "school/exams_detail", unlike the camelCase
	 * names elsewhere.
	 */
	const val exams_detail = "$school/exams_detail"
	const val exams_report = "$school/exams_report"
	const val exams_contrast = "$school/exams_contrast"
	const val exams_choose_contrast = "$school/exams_choose_contrast"

	/**
	 * 充值、交易记录、钱包
	 */
	const val trade_record_detail_ky = "$school/tradeRecordDetailKy"
	const val recharge_online_ky = "$school/rechargeOnlineKy"
	const val trade_record_ky = "$school/tradeRecordKy"
	const val wallet_manager = "$school/walletManager"
	const val bindConsumeAccount = "$school/bindConsumeAccount"

	/**
	 * 个人其他信息获取、学生相关信息的展示
	 */
	const val bind_home = "$school/bindHome"
	const val home_myNotice = "$school/myNotice"
	const val home_dormitoryScoreStat = "$school/dormitoryScoreStat"
	const val home_reissue_card = "$school/reissueCard"
	/**
	 * The value ends in 3, giving "school/consumeInfoList3", though the constant name has no 3.
	 */
	const val consumeInfoList = "$school/consumeInfoList3"
	const val consumeStatistics = "$school/consumeStatistics"
	const val consume_detail = "$school/consumeDetail"
	const val consumeHome = "$school/consumeHome"

	/**
	 * 信息填报
	 */
	const val improveInformation = "$school/improveInformation"
	const val takePicture = "$school/takePicture"

	/**
	 * 饮水机
	 */
	const val water_home_ky = "$school/waterHomeKy"
	/**
	 * This resolves to "school/waterDetail", without the Ky suffix that its constant name and
	 * water_home_ky's value carry.
	 */
	const val water_detail_ky = "$school/waterDetail"

	/**
	 * 洗衣机
	 */
	const val wash_home_ky = "$school/washHomeKy"
	const val wash_detail_ky = "$school/washDetailKy"

	/////////////////////// 预约

	const val appointment_home = "$school/appointmentHome"
	const val appointment_detail = "$school/appointmentDetail"
	const val appointment_my = "$school/appointmentMy"
}
