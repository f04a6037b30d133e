/*
 * Holds the app's single ObjectBox database and one save path per cached entity. The local info,
 * user, children and student config paths write to their box and then push the same value to the
 * shared view model BaseApp.vm, so UI state follows the database. init must run before any box
 * property or method is used, since every box getter reads the lateinit store. Device and washer
 * rows are upserted by equipmentNumber or snCode instead of their own id, and neither those paths
 * nor the remove methods notify the view model.
 */
package com.ky.libBase.dbBox

import android.content.Context
import com.ky.libBase.base.BaseApp
import io.objectbox.Box
import io.objectbox.BoxStore

object ObjectBox {
   /**
    * Reading it before init throws UninitializedPropertyAccessException, which every box getter
    * below would hit.
    */
   lateinit var store: BoxStore          //BoxStore是通用数据库类，使用前必须先进行初始化

    /**
     * Passing applicationContext keeps the store from holding on to whichever Activity or Service
     * called init.
     */
    fun init(context: Context) {
        //使用构造器方法构建BoxStore。
        store = MyObjectBox.builder()
            .androidContext(context.applicationContext)     //Set the directory for the database to an app-private directory.
            .build()
    }

    //#######################################################################//
    //###############################【本地信息】################################//
    //#######################################################################//

    val localInfoBox: Box<DbLocalInfo> get() = store.boxFor(DbLocalInfo::class.java)
    /**
     *    更新本地信息
     */
    fun putLocalInfo(dbLocalInfo: DbLocalInfo?){
        dbLocalInfo?.let { localInfoBox.put(it) }
        // This runs even when dbLocalInfo is null, so the view model can be handed null although
        // nothing is written; the database write always happens first.
        BaseApp.vm.updateLocalInfo(dbLocalInfo)
    }


    //#######################################################################//
    //###############################【用户信息】################################//
    //#######################################################################//

    /**
     *    用户
     * @return Box<DbUser>
     */
    val userBox: Box<DbUser> get() = store.boxFor(DbUser::class.java)

    fun putUser(dbUser: DbUser?){
        dbUser?.let { userBox.put(it) }
        // As in putLocalInfo, the view model is updated after the write and also receives null
        // input.
        BaseApp.vm.updateUser(dbUser)
    }

    //#######################################################################//
    //    ###############################【孩子】#################################//
    //#######################################################################//
    /**
     *    孩子
     * @return Box<DbChildren>
     */
    val boxChildren: Box<DbChildren> get() = store.boxFor(DbChildren::class.java)

    fun putChildren(dbChildren: List<DbChildren>?){
        // The whole list is stored in one put call, and stored children that are missing from the
        // list are not deleted.
        dbChildren?.let { boxChildren.put(it) }
        BaseApp.vm.updateCurrentChild(dbChildren)

    }
    //#######################################################################//
    //    ###############################【学生参数】#################################//
    //#######################################################################//
    /**
     *    学生参数
     * @return Box<DbStuConfig>
     */
    val boxStuConfig: Box<DbStuConfig> get() = store.boxFor(DbStuConfig::class.java)

    fun putStuConfig(dbStuConfig: DbStuConfig?){
        dbStuConfig?.let { boxStuConfig.put(it) }
        BaseApp.vm.updateStuConfig(dbStuConfig)
    }

    //#######################################################################//
    //    ###############################【设备】#################################//
    //#######################################################################//
    /**
     *    设备
     * @return Box<DbWaterEquipmentInfo>
     */
    val boxWaterEquipmentInfo: Box<DbWaterEquipmentInfo> get() = store.boxFor(DbWaterEquipmentInfo::class.java)
    /**
     * use closes the lookup query after findFirst. If several rows share the number, only the key
     * of the first row found is reused.
     */
    fun putWaterEquipment(info: DbWaterEquipmentInfo?){
        // merchantId is this store's key, not the server's: a device keeps the key of its stored row (0 = new row).
        info?.let { boxWaterEquipmentInfo.put(it.copy(merchantId = boxWaterEquipmentInfo.query(DbWaterEquipmentInfo_.equipmentNumber.equal(it.equipmentNumber ?: "")).build().use { q -> q.findFirst() }?.merchantId ?: 0)) }
    }
    fun removeWaterEquipments(info: List<DbWaterEquipmentInfo>?){
        // Rows are removed by the merchantId each object carries, not by equipmentNumber.
        info?.let { boxWaterEquipmentInfo.remove(it) }
    }
    //#######################################################################//
    //    ###############################【洗浴信息】#################################//
    //#######################################################################//
    /**
     *    淋浴
     * @return Box<DbWashInfo>
     */
    val boxWashInfo: Box<DbWashInfo> get() = store.boxFor(DbWashInfo::class.java)
    /**
     * This is the same upsert as putWaterEquipment, keyed by snCode and reusing the found washId.
     */
    fun putWashInfo(info: DbWashInfo?){
        // washId is this store's key, not the server's: a washer keeps the key of its stored row (0 = new row).
        info?.let { boxWashInfo.put(it.copy(washId = boxWashInfo.query(DbWashInfo_.snCode.equal(it.snCode ?: "")).build().use { q -> q.findFirst() }?.washId ?: 0)) }
    }
    fun removeWashInfo(info: List<DbWashInfo>?){
        info?.let { boxWashInfo.remove(it) }
    }


}
