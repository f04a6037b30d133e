/*
 * Holds the app's server addresses and endpoint paths as string constants in one singleton object.
 * Each base URL ends with a slash and no endpoint path starts with one, so appending a path to a
 * base forms a full request URL. Only baseUrl is mutable; every other member is a compile-time
 * constant. Paths are grouped by the service prefix they share, such as info, informate, consume,
 * check-read, tlpay and examination.
 */
package com.ky.libBase.http

object UrlPath {

    /**
     * Declared var, unlike every other member, so this default base can be reassigned at runtime
     * and later reads see the new value; being non-const, it is read on each access instead of
     * being fixed at compile time.
     */
    var baseUrl = "http://api.service-one.example/"

    // 用户协议和隐私政策
    const val url_user_agreement = "http://doc.service-one.example/agreement.html"
    /**
     * Like the agreement address above, this is a complete page address ending in .html rather
     * than a relative path, so it is used on its own and not appended to a base.
     */
    const val url_privacy_policy = "http://doc.service-one.example/private.html"

    //微服务地址
    const val baseUrl3 = "http://192.168.2.123:9999/"
    /**
     * Plain-HTTP addresses of single machines on the local network, unlike the HTTPS production
     * and test bases below.
     */
    const val baseUrl2 = "http://192.168.2.167:9999/"
    const val baseUrl_ky = "https://api.service-two.example/"  // 正式
    /**
     * The test base already ends in api/, so a relative path lands under a different prefix than
     * with the production base; switching between the two changes only the base, not the path
     * constants.
     */
    const val baseUrl_test_ky = "https://test.service-two.example/api/"  //  测试服务器
    const val baseUrl_ky_123 = "http://192.168.2.123:8888/"
    const val baseUrl_ky_167 = "http://192.168.2.167:8888/"
    /**
     * Four plain-HTTP bases that differ only in subdomain; nothing in this object ties a path to
     * one base, so the caller chooses the pairing.
     */
    const val baseUrl_seq = "http://seq.service-three.example/"
    const val baseUrl_api = "http://api.service-three.example/"
    const val baseUrl_app = "http://app.service-three.example/"
    const val baseUrl_cloud = "http://cloud.service-three.example/"

    const val thirdpartyOrderRemoteStart = "thirdparty/order/remoteStart"
    const val thirdpartyOrderRemoteStop = "thirdparty/order/remoteStop"

    //info
    const val infoAppConfAuthList = "info/app/conf/auth/list"  // 查询用户允许使用的应用权限列表
    const val infoAppConfVersionList = "info/app/conf/version/list"
    const val checkQueryV5DateRecordByStuId = "check/queryV5DateRecordByStuId"  // 根据孩子id和日期检索五免一键考勤结果
    const val checkRecordQueryStuHisDetailCheckByDate = "check/record/queryStuHisDetailCheckByDate"  //  根据stuId或者phone查询某个学生历史明细检索(当前租户)
    const val informateFaceValid = "informate/face/valid"
    const val infoAppUserDel = "info/app/user/del"  // 删除用户
    const val informateAsSelectsByPhone = "informate/as/selectsByPhone"  //  获取信息
    const val informateClassSelectsByGrade = "informate/class/selectsByGrade"  //  第一步获取全部用户数据
    /**
     * Although listed under the info heading, this and the sumAllBy paths share the consume/
     * prefix with the consume group further down.
     */
    const val consumeSelectLatest = "consume/selectLatest"  //最近
    const val consumeSumAllByType = "consume/sumAllByType"
    const val informateCostAppUserWallet = "informate/cost/appUserWallet"
    const val informateCostAppWalletTransfer = "informate/cost/appWalletTransfer"
    const val informateCostChangeCardState = "informate/cost/changeCardState"
    const val informateCostDelRel = "informate/cost/delRel"
    const val informateCostGetRel = "informate/cost/getRel"
    const val informateCostSetRel = "informate/cost/setRel"
    const val informateCostUpdateFace = "informate/cost/updateFace"
    const val consumeSumAllByDate = "consume/sumAllByDate"
    //info
    const val checkReadXmCheckStatisticsQueryXmCheckStatistics = "check-read/xmCheckStatistics/queryXmCheckStatistics"  // 项目接口
    const val checkReadXmCheckStatisticsQueryXmCheckDetails = "check-read/xmCheckStatistics/queryXmCheckDetails"  // 项目接口
    const val checkReadXmCheckStatisticsQueryXmCheckStudentList = "check-read/xmCheckStatistics/queryXmCheckStudentList"  // 项目接口
    const val checkReadQsCheckStatisticsQueryQsCheckDetails = "check-read/qsCheckStatistics/queryQsCheckDetails"  // 确实生效专注
    const val checkReadSyCheckStatisticsQuerySyCheckLastTime = "check-read/syCheckStatistics/querySyCheckLastTime"  // 是否使用喝水

    //consume
    const val consumeSumByType = "consume/sumByType"
    const val consumeSelectCostList = "consume/selectCostList"
    const val consumeSelectCostPage = "consume/selectCostPage"

    //tlpay
    const val tlpaySynjonesPay="tlpay/synjones/pay"
    const val tlpaySynjonesGetCardInfo="tlpay/synjones/getCardInfo"
    const val tlpayAppPayPayCardSign="tlpay/app/pay/payCardSign"
    const val tlpayAppPayRefundCard="tlpay/app/pay/refundCard"
    const val tlpayAppPayUnifiedOrderSign="tlpay/app/pay/unifiedOrderSign"

    //product
    const val productOrderWxAppPaycard="product/order/wx/app/paycard"
    const val productOrderWxAppRefundcard="product/order/wx/app/refundcard"

    //HRFamilyNumber
    const val informateHrFamilyNumberQueryList="informate/hrFamilyNumber/queryList"  //查询卡号明细
    const val informateHrFamilyNumberUpdate="informate/hrFamilyNumber/update"  //修改卡号
    const val informateHrFamilyNumberInsert="informate/hrFamilyNumber/insert"  //添加卡号
    const val informateHrFamilyNumberDeleteById="informate/hrFamilyNumber/deleteById"  //删除卡号

    //studentRecharge
    const val infoRechargeDiscountList="info/rechargeDiscount/list"  // 查询所有可用充值优惠
   // infoAppUserPhoneLogin
    const val infoAppUserPhoneLogin="info/app/user/phoneLogin"
    const val infoAppUserInfo="info/app/user/info"  //校验并且获取用户信息
    const val infoAppUserMsgcode="info/app/user/msgcode"
    const val infoAppUserOrgList="info/app/user/org/list"
    const val infoAppUserRelKyUser="info/app/user/relKyUser"
    const val infoAssociatedUserQueryByAssociatedUserList="info/associatedUser/queryByAssociatedUserList"
    const val infoConfOrganWalletEffectiveList="info/confOrganWallet/effectiveList"
    const val infoCostEquipmentGetDevice="info/costEquipment/getDevice"
    const val infoCostEquipmentQueryEquipmentInfo="info/costEquipment/queryEquipmentInfo"
    const val infoCostEquipmentStartDevice="info/costEquipment/startDevice"
    const val infoCostRecordPage="info/costRecord/page"
    const val infoDictSelect="info/dict/select"
    //cloud-parent
    const val infoAppCmsInfoTypeList="info/app/cms/info/typeList"  //cloud-parent 类型列表
    const val infoAppCmsInfoPage="info/app/cms/info/page"
    const val infoAppCmsInfoView="info/app/cms/info/view"
    const val infoAppCmsInfoSaveRead="info/app/cms/info/saveRead"
    /**
     * Saving and cancelling an applaud are two separate paths, not one toggle endpoint.
     */
    const val infoAppCmsInfoSaveApplaud="info/app/cms/info/saveApplaud"
    const val infoAppCmsInfoCancelApplaud="info/app/cms/info/cancelApplaud"

    //informate
    const val informateAccountGetConfig="informate/account/getConfig"
    const val informateAccountSetConfig="informate/account/setConfig"
    const val informateLeaveAddStuLeave="informate/leave/addStuLeave"
    const val informateLeaveQueryStuLeaveById="informate/leave/queryStuLeaveById"
    const val informateReserveInfoAddReserve="informate/reserveInfo/addReserve"
    const val informateReserveInfoList="informate/reserveInfo/list"
    const val informateReserveInfoReserveUserCancel="informate/reserveInfo/reserveUserCancel"
    const val informateReserveInfoReserveUserDetail="informate/reserveInfo/reserveUserDetail"
    const val informateReserveInfoReserveUserRecord="informate/reserveInfo/reserveUserRecord"
    const val informateStudentConfig="informate/student/config"
    const val informateStudentSelect="informate/student/select"
    const val informateStudentUpdate="informate/student/update"
    const val informateVisitorsRecordList="informate/visitors/recordList"
    const val informateVisitorsSaveVisitApp="informate/visitors/saveVisitApp"

    //examination
    const val examinationExamLoadStudyReportSubject="examination/exam/loadStudyReportSubject"
    const val examinationExamQueryExamData="examination/exam/queryExamData"
    const val examinationExamQueryStuScoreAnalysis="examination/exam/queryStuScoreAnalysis"
    const val examinationExamQueryStuScoreByScoreId="examination/exam/queryStuScoreByScoreId"
    const val examinationExamQuerySubjectData="examination/exam/querySubjectData"

    //parentSms
    const val latelyNoticeUrl="parentSms/queryParentNoticeByType"
    /**
     * Holds the same string as latelyNoticeUrl above, so both names reach one endpoint; editing
     * only one of them would make the two diverge.
     */
    const val parentSmsQueryParentNoticeByType="parentSms/queryParentNoticeByType"

    //room
    const val queryLateStuScoreStatisDetailsByDate="room/queryLateStuScoreStatisDetailsByDate"
    /**
     * The name ends in ByDate but the path ends in ByTwoDate; the string, not the name, decides
     * which endpoint is requested.
     */
    const val queryStuScoreStatisDetailsByDate="room/queryStuScoreStatisDetailsByTwoDate"

    //stuleave
    const val stuleaveParentCHStuLeave="stuleave/parentCHStuLeave"
    /**
     * These stuleave paths form their own prefix, separate from the informate/leave paths listed
     * earlier.
     */
    const val stuleaveQueryStuLeaveByStuId="stuleave/queryStuLeaveByStuId"


}
