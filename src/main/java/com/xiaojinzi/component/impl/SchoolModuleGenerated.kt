/*
 * Supplies the routing framework with the "school" module's registration data. Almost all of it is
 * a fixed route table from URIs to activity classes, built in initRouterList. Every other hook
 * returns an empty collection or does nothing, so this module adds no lifecycle callbacks,
 * interceptors, regex routes, degrade rules, fragments or SPI entries. The one runtime dependency
 * is Component.requiredConfig(), read when the route list is built, so that configuration must be
 * available before initRouterList is called.
 */
package com.xiaojinzi.component.impl

import android.app.Application

import com.elvefen.school.acts.MyNoticeAct
import com.elvefen.school.acts.affectionNumbers.AffectionAddAct
import com.elvefen.school.acts.affectionNumbers.AffectionHomeAct
import com.elvefen.school.acts.appointment.AppointmentDetailAct
import com.elvefen.school.acts.appointment.AppointmentHomeAct
import com.elvefen.school.acts.appointment.MyAppointmentAct
import com.elvefen.school.acts.bindInfo.BindHomeAct
import com.elvefen.school.acts.bindInfo.BindKyAccountAct
import com.elvefen.school.acts.bindInfo.RegisterStuXydAct
import com.elvefen.school.acts.bindInfo.UpdateAccountInfoKyAct
import com.elvefen.school.acts.childInfo.ImproveInformationAct
import com.elvefen.school.acts.childInfo.TakePictureAct
import com.elvefen.school.acts.consume.ConsumeDetailAct
import com.elvefen.school.acts.consume.ConsumeHomeAct
import com.elvefen.school.acts.consume.ConsumeInfoListAct
import com.elvefen.school.acts.consume.ConsumeStatisticsAct
import com.elvefen.school.acts.consume.ReissueCardAct
import com.elvefen.school.acts.door.DoorAbnormalDetailAct
import com.elvefen.school.acts.door.DoorAttendAct
import com.elvefen.school.acts.door.DoorHistoryAct
import com.elvefen.school.acts.door.DoorStatisticsAct
import com.elvefen.school.acts.exams.AllExamsAct
import com.elvefen.school.acts.exams.ExamsChooseContrastAct
import com.elvefen.school.acts.exams.ExamsContrastAct
import com.elvefen.school.acts.exams.ExamsDetailsAct
import com.elvefen.school.acts.exams.ExamsReportAct
import com.elvefen.school.acts.exams.ScoreExampleAct
import com.elvefen.school.acts.ky.RechargeOnlineKyAct
import com.elvefen.school.acts.ky.record.TransactionRecordDetailKyAct
import com.elvefen.school.acts.ky.record.TransactionRecordsAct
import com.elvefen.school.acts.ky.wash.WashDetailAvt
import com.elvefen.school.acts.ky.wash.WashHomeAct
import com.elvefen.school.acts.ky.water.WaterDetailAct
import com.elvefen.school.acts.ky.water.WaterHomeAct
import com.elvefen.school.acts.qs.ActionDormitoryScoreStatAct
import com.elvefen.school.acts.qs.QsAttendHomeAct
import com.elvefen.school.acts.vacate.ActionVacateActivity
import com.elvefen.school.acts.vacate.VacateApplyActivity
import com.elvefen.school.acts.vacate.VacateInfoActivity
import com.elvefen.school.acts.visitors.VisitDetailsAct
import com.elvefen.school.acts.visitors.VisitListActivity
import com.elvefen.school.acts.visitors.VisitSubmitAct
import com.elvefen.school.acts.wallet.ConsumeAccountBindActivity
import com.elvefen.school.acts.wallet.WalletManagerAct
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.application.IApplicationLifecycle
import com.xiaojinzi.component.bean.RouterBean
import com.xiaojinzi.component.bean.RouterDegradeBean
import com.xiaojinzi.component.impl.interceptor.InterceptorBean
import kotlin.reflect.KClass

/**
 * 模块 [school] 对应的框架生成辅助的文件
 */
class SchoolModuleGenerated: ModuleImpl() {

    /**
     * 模块名字
     */
    override fun getModuleName(): String
        = "school"

    /**
     * A fixed constant: nothing here changes with build, configuration or state.
     */
    override fun getPriority(): Int
        = 0

    /**
     * Returns no lifecycle objects, so this module adds no application-level callbacks.
     */
    override fun initApplication(): List<IApplicationLifecycle> {
        return emptyList()
    }

    /**
     * Empty list: this module adds no interceptors that apply to every route.
     */
    override fun initGlobalInterceptor(): List<InterceptorBean> {
        return emptyList()
    }

    /**
     * No named interceptors are registered here, and no entry in initRouterList lists one, since
     * each passes emptyList() as its fourth argument.
     */
    override fun initInterceptor(): Map<String, KClass<out RouterInterceptor>> {
        return emptyMap()
    }

    /**
     * Every route in this module is an exact URI, so no patterns are offered here.
     */
    override fun initRegExRouterMap(): Map<String, RouterBean> {
        return emptyMap()
    }

    /**
     * 返回当前module下面所有跟 [RouterBean] 有关的信息, 路由表, 用户最好不要直接使用此方法,
     * 此方法给框架使用, 框架依据此方法来初始化路由表
     */
    override fun initRouterList(): List<RouterBean> {
        val defaultScheme = Component.requiredConfig().defaultScheme
        // Every entry uses the same five-argument form: an empty first string, a URI whose host is
        // "school" (matching getModuleName), a label string, an empty list, and the target
        // activity class. The label is empty in most entries and filled in only for a few. No two
        // entries share a path. Paths mix camelCase with underscores (the exams_ entries) and
        // include "consumeInfoList3", so callers must match each string exactly. To add a screen,
        // append one entry in this same form.
        return listOf(
                RouterBean("","${defaultScheme}://school/myNotice","",emptyList(),MyNoticeAct::class),
                RouterBean("","${defaultScheme}://school/affectionAdd","亲情号码添加",emptyList(),AffectionAddAct::class),
                RouterBean("","${defaultScheme}://school/affectionHome","",emptyList(),AffectionHomeAct::class),
                RouterBean("","${defaultScheme}://school/appointmentDetail","",emptyList(),AppointmentDetailAct::class),
                RouterBean("","${defaultScheme}://school/appointmentHome","",emptyList(),AppointmentHomeAct::class),
                RouterBean("","${defaultScheme}://school/appointmentMy","",emptyList(),MyAppointmentAct::class),
                RouterBean("","${defaultScheme}://school/bindHome","",emptyList(),BindHomeAct::class),
                RouterBean("","${defaultScheme}://school/bindKyAccount","",emptyList(),BindKyAccountAct::class),
                RouterBean("","${defaultScheme}://school/registerStuXyd","注册学有道学生",emptyList(),RegisterStuXydAct::class),
                RouterBean("","${defaultScheme}://school/updateAccountKy","",emptyList(),UpdateAccountInfoKyAct::class),
                RouterBean("","${defaultScheme}://school/improveInformation","",emptyList(),ImproveInformationAct::class),
                RouterBean("","${defaultScheme}://school/takePicture","",emptyList(),TakePictureAct::class),
                RouterBean("","${defaultScheme}://school/consumeDetail","",emptyList(),ConsumeDetailAct::class),
                RouterBean("","${defaultScheme}://school/consumeHome","",emptyList(),ConsumeHomeAct::class),
                RouterBean("","${defaultScheme}://school/consumeInfoList3","",emptyList(),ConsumeInfoListAct::class),
                RouterBean("","${defaultScheme}://school/consumeStatistics","",emptyList(),ConsumeStatisticsAct::class),
                RouterBean("","${defaultScheme}://school/reissueCard","",emptyList(),ReissueCardAct::class),
                RouterBean("","${defaultScheme}://school/doorAbnormalDetail","",emptyList(),DoorAbnormalDetailAct::class),
                RouterBean("","${defaultScheme}://school/doorAttend","",emptyList(),DoorAttendAct::class),
                RouterBean("","${defaultScheme}://school/doorHistory","",emptyList(),DoorHistoryAct::class),
                RouterBean("","${defaultScheme}://school/doorStatistics","门禁考勤统计",emptyList(),DoorStatisticsAct::class),
                RouterBean("","${defaultScheme}://school/allExams","",emptyList(),AllExamsAct::class),
                RouterBean("","${defaultScheme}://school/exams_choose_contrast","",emptyList(),ExamsChooseContrastAct::class),
                RouterBean("","${defaultScheme}://school/exams_contrast","",emptyList(),ExamsContrastAct::class),
                RouterBean("","${defaultScheme}://school/exams_detail","",emptyList(),ExamsDetailsAct::class),
                RouterBean("","${defaultScheme}://school/exams_report","",emptyList(),ExamsReportAct::class),
                RouterBean("","${defaultScheme}://school/scoreExample","",emptyList(),ScoreExampleAct::class),
                RouterBean("","${defaultScheme}://school/rechargeOnlineKy","",emptyList(),RechargeOnlineKyAct::class),
                RouterBean("","${defaultScheme}://school/tradeRecordDetailKy","锎元交易记录详情",emptyList(),TransactionRecordDetailKyAct::class),
                RouterBean("","${defaultScheme}://school/tradeRecordKy","锎元交易记录",emptyList(),TransactionRecordsAct::class),
                RouterBean("","${defaultScheme}://school/washDetailKy","",emptyList(),WashDetailAvt::class),
                RouterBean("","${defaultScheme}://school/washHomeKy","",emptyList(),WashHomeAct::class),
                RouterBean("","${defaultScheme}://school/waterDetail","",emptyList(),WaterDetailAct::class),
                RouterBean("","${defaultScheme}://school/waterHomeKy","",emptyList(),WaterHomeAct::class),
                RouterBean("","${defaultScheme}://school/dormitoryScoreStat","",emptyList(),ActionDormitoryScoreStatAct::class),
                RouterBean("","${defaultScheme}://school/qsAttend","",emptyList(),QsAttendHomeAct::class),
                RouterBean("","${defaultScheme}://school/actionVacate","",emptyList(),ActionVacateActivity::class),
                RouterBean("","${defaultScheme}://school/vacateApply","",emptyList(),VacateApplyActivity::class),
                RouterBean("","${defaultScheme}://school/vacateInfo","",emptyList(),VacateInfoActivity::class),
                RouterBean("","${defaultScheme}://school/visitDetails","预约拜访详情",emptyList(),VisitDetailsAct::class),
                RouterBean("","${defaultScheme}://school/visitList","",emptyList(),VisitListActivity::class),
                RouterBean("","${defaultScheme}://school/visitSubmit","",emptyList(),VisitSubmitAct::class),
                RouterBean("","${defaultScheme}://school/bindConsumeAccount","",emptyList(),ConsumeAccountBindActivity::class),
                RouterBean("","${defaultScheme}://school/walletManager","",emptyList(),WalletManagerAct::class)
        )
    }

    /**
     * No fallback rules are provided, so this module adds no degrade handling for its routes.
     */
    override fun initRouterDegrade(): List<RouterDegradeBean> {
        // An empty list, not null, so code that walks the result finds nothing to add.
        return emptyList()
    }

    /**
     * Nothing to release, matching initFragment, which registers nothing.
     */
    override fun destroyFragment() {
    }

    /**
     * Nothing to release, matching initSpi, which registers nothing.
     */
    override fun destroySpi() {
    }

    /**
     * Intentionally empty: this module has no fragments to register.
     */
    override fun initFragment() {
    }

    /**
     * The Application parameter goes unused because there are no SPI entries to set up.
     */
    override fun initSpi(application: Application) {
    }

}
