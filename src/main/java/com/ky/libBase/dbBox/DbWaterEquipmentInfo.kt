/*
 * Defines the ObjectBox entity that caches one water device record locally, holding its
 * identifiers, model, settings JSON and a set of string command flags as they are set.
 * ObjectBox.putWaterEquipment writes it after finding any stored row with the same equipmentNumber
 * and reusing that row's merchantId, so merchantId is the local primary key while id carries the
 * device id text.
 */
package com.ky.libBase.dbBox

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class DbWaterEquipmentInfo(
    @Id var merchantId:Long = 0,
    var clearAccount:String?,               //        【清除钱包密钥】
    var clearCache: String?,                //        【清除缓存】
    var clearFace: String?,                 //         【清除人脸】
    var createTime: String?,                //        创建时间
    var deviceType: String?,                //        【设备类型】
    var equipmentModel: String?,            //        【设备型号】
    var equipmentModelName: String?,        //        设备型号名称
    var equipmentName: String?,             //        【设备名称】
    var equipmentNumber: String?,           //        【设备编号】
    var id: String?,                        //         设备id
    var isDelete: String?,    //               是否删除
    var isReboot: String?,                  //         【是否重置】
    var jsonConfig: String?,                //        【设备参数】
    var jsonUpdateTime: String?,            //        参数更新时间
    var mealtypeId: String?,                //        套餐id
    var offlineConsumption: String?,        //        【离线消费】
    var operatingMode: String?,             //        【运行模式】
    var orderNo: String?,
    var organId: String?,                   //         机构id
    var restart: String?,           //         【重启】
    var serviceAddress: String?,   //         服务地址
    var singTime: String?,          //  绑定时间
    var updateAccount: String?,             //        【更新钱包密钥】
    var updateFace: String?,                //         【更新人脸】
    var updateWallet: String?,              //        【更新钱包】
    var userId: String?,                    //        用户id
    var lastTime:Long = 0//最后更新时间
)
