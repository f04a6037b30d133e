/*
 * Writes DbWaterEquipmentInfo objects into an ObjectBox store through the native cursor handle
 * held by the base Cursor class. The ids cached from DbWaterEquipmentInfo_ pick the column each
 * value goes to. put passes the 26 String properties four at a time through collect400000. It ends
 * with one collect313311 call carrying the last two strings, lastTime and the merchantId key. The
 * store gets instances through the nested Factory, which DbWaterEquipmentInfo_ exposes as its
 * cursor factory, and the key the store returns is written back into the entity.
 */
package com.ky.libBase.dbBox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link DbWaterEquipmentInfo}. Used for low-level data access, see {@link DbWaterEquipmentInfo_} for a high-level class.
 */
public final class DbWaterEquipmentInfoCursor extends Cursor<DbWaterEquipmentInfo> {

    /**
     * Reads merchantId, the property marked as the key in DbWaterEquipmentInfo_; the String
     * property named id is an ordinary column.
     */
    private static final DbWaterEquipmentInfo_.DbWaterEquipmentInfoIdGetter ID_GETTER=DbWaterEquipmentInfo_.__ID_GETTER;
    /**
     * Property ids copied once from DbWaterEquipmentInfo_ at class load; each must match the id
     * declared there (clearAccount is 2, lastTime is 28), or put writes a value under the wrong
     * property.
     */
    private static final int __ID_clearAccount= DbWaterEquipmentInfo_.clearAccount.id;
    private static final int __ID_clearCache= DbWaterEquipmentInfo_.clearCache.id;
    private static final int __ID_clearFace= DbWaterEquipmentInfo_.clearFace.id;
    private static final int __ID_createTime= DbWaterEquipmentInfo_.createTime.id;
    private static final int __ID_deviceType= DbWaterEquipmentInfo_.deviceType.id;
    private static final int __ID_equipmentModel= DbWaterEquipmentInfo_.equipmentModel.id;
    private static final int __ID_equipmentModelName= DbWaterEquipmentInfo_.equipmentModelName.id;
    private static final int __ID_equipmentName= DbWaterEquipmentInfo_.equipmentName.id;
    private static final int __ID_equipmentNumber= DbWaterEquipmentInfo_.equipmentNumber.id;
    private static final int __ID_id= DbWaterEquipmentInfo_.id.id;
    private static final int __ID_isDelete= DbWaterEquipmentInfo_.isDelete.id;
    private static final int __ID_isReboot= DbWaterEquipmentInfo_.isReboot.id;
    private static final int __ID_jsonConfig= DbWaterEquipmentInfo_.jsonConfig.id;
    private static final int __ID_jsonUpdateTime= DbWaterEquipmentInfo_.jsonUpdateTime.id;
    private static final int __ID_mealtypeId= DbWaterEquipmentInfo_.mealtypeId.id;
    private static final int __ID_offlineConsumption= DbWaterEquipmentInfo_.offlineConsumption.id;
    private static final int __ID_operatingMode= DbWaterEquipmentInfo_.operatingMode.id;
    private static final int __ID_orderNo= DbWaterEquipmentInfo_.orderNo.id;
    private static final int __ID_organId= DbWaterEquipmentInfo_.organId.id;
    private static final int __ID_restart= DbWaterEquipmentInfo_.restart.id;
    private static final int __ID_serviceAddress= DbWaterEquipmentInfo_.serviceAddress.id;
    private static final int __ID_singTime= DbWaterEquipmentInfo_.singTime.id;
    private static final int __ID_updateAccount= DbWaterEquipmentInfo_.updateAccount.id;
    private static final int __ID_updateFace= DbWaterEquipmentInfo_.updateFace.id;
    private static final int __ID_updateWallet= DbWaterEquipmentInfo_.updateWallet.id;
    private static final int __ID_userId= DbWaterEquipmentInfo_.userId.id;
    private static final int __ID_lastTime= DbWaterEquipmentInfo_.lastTime.id;


    /**
     * Delegates to the shared id getter, so the key reported for an entity is its merchantId.
     */
    @Override
    public long getId(DbWaterEquipmentInfo entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Passes DbWaterEquipmentInfo_.__INSTANCE so the base class knows the entity's property
     * layout; the transaction and native cursor handle come from the store through Factory.
     */
    public DbWaterEquipmentInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbWaterEquipmentInfo_.__INSTANCE, boxStore);
    }

    /**
    * @see Cursor#collect400000(long, long, int, int, String, int, String, int, String, int, String)
    */
    
    @Override
    public long put(DbWaterEquipmentInfo entity) {
     // Each slot starts at 0 and is set below to a property id only when the matching value is
     // non-null; a 0 id tells the collect call to skip that value, so null strings are not
     // written.
     int __id_equipmentNumber  = 0;
     int __id_offlineConsumption  = 0;
     int __id_deviceType  = 0;
     int __id_restart  = 0;
     int __id_orderNo  = 0;
     int __id_equipmentModel  = 0;
     int __id_updateWallet  = 0;
     int __id_jsonConfig  = 0;
     int __id_mealtypeId  = 0;
     int __id_singTime  = 0;
     int __id_updateAccount  = 0;
     int __id_equipmentModelName  = 0;
     int __id_serviceAddress  = 0;
     int __id_isReboot  = 0;
     int __id_updateFace  = 0;
     int __id_jsonUpdateTime  = 0;
     int __id_clearFace  = 0;
     int __id_operatingMode  = 0;
     int __id_userId  = 0;
     int __id_equipmentName  = 0;
     int __id_createTime  = 0;
     int __id_id  = 0;
     int __id_clearCache  = 0;
     int __id_organId  = 0;
     int __id_clearAccount  = 0;
     int __id_isDelete  = 0;

        // One read per String property, and the null check right after each decides whether that
        // property takes part in the write.
        String clearAccount = entity.getClearAccount();
        __id_clearAccount = clearAccount != null ? __ID_clearAccount : 0;
        String clearCache = entity.getClearCache();
        __id_clearCache = clearCache != null ? __ID_clearCache : 0;
        String clearFace = entity.getClearFace();
        __id_clearFace = clearFace != null ? __ID_clearFace : 0;
        String createTime = entity.getCreateTime();
        __id_createTime = createTime != null ? __ID_createTime : 0;
        String deviceType = entity.getDeviceType();
        __id_deviceType = deviceType != null ? __ID_deviceType : 0;
        String equipmentModel = entity.getEquipmentModel();
        __id_equipmentModel = equipmentModel != null ? __ID_equipmentModel : 0;
        String equipmentModelName = entity.getEquipmentModelName();
        __id_equipmentModelName = equipmentModelName != null ? __ID_equipmentModelName : 0;
        String equipmentName = entity.getEquipmentName();
        __id_equipmentName = equipmentName != null ? __ID_equipmentName : 0;
        String equipmentNumber = entity.getEquipmentNumber();
        __id_equipmentNumber = equipmentNumber != null ? __ID_equipmentNumber : 0;
        String id = entity.getId();
        __id_id = id != null ? __ID_id : 0;
        // isDelete and isReboot return String, so they follow the same null rule as the other text
        // fields.
        String isDelete = entity.isDelete();
        __id_isDelete = isDelete != null ? __ID_isDelete : 0;
        String isReboot = entity.isReboot();
        __id_isReboot = isReboot != null ? __ID_isReboot : 0;
        String jsonConfig = entity.getJsonConfig();
        __id_jsonConfig = jsonConfig != null ? __ID_jsonConfig : 0;
        String jsonUpdateTime = entity.getJsonUpdateTime();
        __id_jsonUpdateTime = jsonUpdateTime != null ? __ID_jsonUpdateTime : 0;
        String mealtypeId = entity.getMealtypeId();
        __id_mealtypeId = mealtypeId != null ? __ID_mealtypeId : 0;
        String offlineConsumption = entity.getOfflineConsumption();
        __id_offlineConsumption = offlineConsumption != null ? __ID_offlineConsumption : 0;
        String operatingMode = entity.getOperatingMode();
        __id_operatingMode = operatingMode != null ? __ID_operatingMode : 0;
        String orderNo = entity.getOrderNo();
        __id_orderNo = orderNo != null ? __ID_orderNo : 0;
        String organId = entity.getOrganId();
        __id_organId = organId != null ? __ID_organId : 0;
        String restart = entity.getRestart();
        __id_restart = restart != null ? __ID_restart : 0;
        String serviceAddress = entity.getServiceAddress();
        __id_serviceAddress = serviceAddress != null ? __ID_serviceAddress : 0;
        String singTime = entity.getSingTime();
        __id_singTime = singTime != null ? __ID_singTime : 0;
        String updateAccount = entity.getUpdateAccount();
        __id_updateAccount = updateAccount != null ? __ID_updateAccount : 0;
        String updateFace = entity.getUpdateFace();
        __id_updateFace = updateFace != null ? __ID_updateFace : 0;
        String updateWallet = entity.getUpdateWallet();
        __id_updateWallet = updateWallet != null ? __ID_updateWallet : 0;
        String userId = entity.getUserId();
        __id_userId = userId != null ? __ID_userId : 0;
        // Flag argument 1 marks the first part of a multi-call put and 0 a middle part; the key
        // argument stays 0 until the final call, so no object is completed by these six calls.
        collect400000(cursor, 0, 1, __id_clearAccount, clearAccount, __id_clearCache, clearCache, __id_clearFace, clearFace, __id_createTime, createTime);
        collect400000(cursor, 0, 0, __id_deviceType, deviceType, __id_equipmentModel, equipmentModel, __id_equipmentModelName, equipmentModelName, __id_equipmentName, equipmentName);
        collect400000(cursor, 0, 0, __id_equipmentNumber, equipmentNumber, __id_id, id, __id_isDelete, isDelete, __id_isReboot, isReboot);
        collect400000(cursor, 0, 0, __id_jsonConfig, jsonConfig, __id_jsonUpdateTime, jsonUpdateTime, __id_mealtypeId, mealtypeId, __id_offlineConsumption, offlineConsumption);
        collect400000(cursor, 0, 0, __id_operatingMode, operatingMode, __id_orderNo, orderNo, __id_organId, organId, __id_restart, restart);
        collect400000(cursor, 0, 0, __id_serviceAddress, serviceAddress, __id_singTime, singTime, __id_updateAccount, updateAccount, __id_updateFace, updateFace);
        // Flag 2 completes the put and passes the current merchantId as the key; in ObjectBox a
        // key of 0 asks the store for a new id, otherwise the stored object with that key is
        // overwritten. The unused string, byte array and numeric slots get id 0. lastTime is a
        // primitive long, so it is always written with no null check.
        long merchantId =  collect313311(cursor, entity.getMerchantId(),2,__id_updateWallet, updateWallet, __id_userId, userId, 0, null, 0, null,__ID_lastTime,entity.getLastTime(),0,0L,0,0L,0,0,0,0,0,0,0,0.0F,0,0.0);
        // Writing the returned key back lets a newly inserted entity carry its assigned id, so a
        // second put of the same object updates instead of inserting.
        entity.setMerchantId(merchantId);
        return merchantId;
    }

    /**
     * Stateless factory held in DbWaterEquipmentInfo_.__CURSOR_FACTORY; the store calls
     * createCursor to get a cursor bound to a given transaction's native handle.
     */
    static final class Factory implements CursorFactory<DbWaterEquipmentInfo> {
        @Override
        public Cursor<DbWaterEquipmentInfo> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbWaterEquipmentInfoCursor(tx, cursor, boxStore);
        }
    }

}
