/*
 * Describes the DbWaterEquipmentInfo entity to ObjectBox: its entity id and names, one Property
 * per stored field, which property is the key, and how to read the key and create cursors. The
 * Property constants serve as query handles and as the source of the column ids that
 * DbWaterEquipmentInfoCursor copies into its own constants, so the two classes must agree. The
 * store calls the EntityInfo methods, which return the shared static values, and reaches put
 * through the cursor factory.
 */
package com.ky.libBase.dbBox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "DbWaterEquipmentInfo". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DbWaterEquipmentInfo_ implements EntityInfo<DbWaterEquipmentInfo> {

    /**
     * These names and __ENTITY_ID 6 are repeated as literals in getEntityId, getEntityName and
     * getDbName, so a change here has to be made in those methods too.
     */
    public static final String __DB_NAME = "DbWaterEquipmentInfo";
    public static final int __ENTITY_ID = 6;
    public static final String __ENTITY_NAME = "DbWaterEquipmentInfo";
    /**
     * Must be declared before the Property fields, since each passes __INSTANCE to its constructor
     * and static initializers run in textual order; placed later, they would receive null.
     */
    public static final DbWaterEquipmentInfo_ __INSTANCE = new DbWaterEquipmentInfo_();
    /**
     * Arguments are ordinal, property id, type, name, an id flag and the DB name; merchantId has
     * ordinal 0 and id 1 and is the only property flagged as the key, so it acts as the object's
     * id while the String property named id below does not.
     */
    public static final Property<DbWaterEquipmentInfo> merchantId = new Property<>(__INSTANCE, 0, 1, long.class, "merchantId", true, "merchantId");
    /**
     * Each following property has an ordinal one less than its id, from clearAccount at 1 and 2 to
     * lastTime at 27 and 28; the ordinal is the property's index in __ALL_PROPERTIES.
     */
    public static final Property<DbWaterEquipmentInfo> clearAccount = new Property<>(__INSTANCE, 1, 2, String.class, "clearAccount");
    public static final Property<DbWaterEquipmentInfo> clearCache = new Property<>(__INSTANCE, 2, 3, String.class, "clearCache");
    public static final Property<DbWaterEquipmentInfo> clearFace = new Property<>(__INSTANCE, 3, 4, String.class, "clearFace");
    public static final Property<DbWaterEquipmentInfo> createTime = new Property<>(__INSTANCE, 4, 5, String.class, "createTime");
    public static final Property<DbWaterEquipmentInfo> deviceType = new Property<>(__INSTANCE, 5, 6, String.class, "deviceType");
    public static final Property<DbWaterEquipmentInfo> equipmentModel = new Property<>(__INSTANCE, 6, 7, String.class, "equipmentModel");
    public static final Property<DbWaterEquipmentInfo> equipmentModelName = new Property<>(__INSTANCE, 7, 8, String.class, "equipmentModelName");
    public static final Property<DbWaterEquipmentInfo> equipmentName = new Property<>(__INSTANCE, 8, 9, String.class, "equipmentName");
    public static final Property<DbWaterEquipmentInfo> equipmentNumber = new Property<>(__INSTANCE, 9, 10, String.class, "equipmentNumber");
    public static final Property<DbWaterEquipmentInfo> id = new Property<>(__INSTANCE, 10, 11, String.class, "id");
    public static final Property<DbWaterEquipmentInfo> isDelete = new Property<>(__INSTANCE, 11, 12, String.class, "isDelete");
    public static final Property<DbWaterEquipmentInfo> isReboot = new Property<>(__INSTANCE, 12, 13, String.class, "isReboot");
    public static final Property<DbWaterEquipmentInfo> jsonConfig = new Property<>(__INSTANCE, 13, 14, String.class, "jsonConfig");
    public static final Property<DbWaterEquipmentInfo> jsonUpdateTime = new Property<>(__INSTANCE, 14, 15, String.class, "jsonUpdateTime");
    public static final Property<DbWaterEquipmentInfo> mealtypeId = new Property<>(__INSTANCE, 15, 16, String.class, "mealtypeId");
    public static final Property<DbWaterEquipmentInfo> offlineConsumption = new Property<>(__INSTANCE, 16, 17, String.class, "offlineConsumption");
    public static final Property<DbWaterEquipmentInfo> operatingMode = new Property<>(__INSTANCE, 17, 18, String.class, "operatingMode");
    public static final Property<DbWaterEquipmentInfo> orderNo = new Property<>(__INSTANCE, 18, 19, String.class, "orderNo");
    public static final Property<DbWaterEquipmentInfo> organId = new Property<>(__INSTANCE, 19, 20, String.class, "organId");
    public static final Property<DbWaterEquipmentInfo> restart = new Property<>(__INSTANCE, 20, 21, String.class, "restart");
    public static final Property<DbWaterEquipmentInfo> serviceAddress = new Property<>(__INSTANCE, 21, 22, String.class, "serviceAddress");
    public static final Property<DbWaterEquipmentInfo> singTime = new Property<>(__INSTANCE, 22, 23, String.class, "singTime");
    public static final Property<DbWaterEquipmentInfo> updateAccount = new Property<>(__INSTANCE, 23, 24, String.class, "updateAccount");
    public static final Property<DbWaterEquipmentInfo> updateFace = new Property<>(__INSTANCE, 24, 25, String.class, "updateFace");
    public static final Property<DbWaterEquipmentInfo> updateWallet = new Property<>(__INSTANCE, 25, 26, String.class, "updateWallet");
    public static final Property<DbWaterEquipmentInfo> userId = new Property<>(__INSTANCE, 26, 27, String.class, "userId");
    /**
     * lastTime is the only long property besides the key; the cursor writes it on every put.
     */
    public static final Property<DbWaterEquipmentInfo> lastTime = new Property<>(__INSTANCE, 27, 28, long.class, "lastTime");
    /**
     * Order follows the ordinals, so the property at index n has ordinal n; adding a property
     * needs a new entry here, the next ordinal and an id that the cursor also writes.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DbWaterEquipmentInfo>[] __ALL_PROPERTIES = new Property[]{
        merchantId,
        clearAccount,
        clearCache,
        clearFace,
        createTime,
        deviceType,
        equipmentModel,
        equipmentModelName,
        equipmentName,
        equipmentNumber,
        id,
        isDelete,
        isReboot,
        jsonConfig,
        jsonUpdateTime,
        mealtypeId,
        offlineConsumption,
        operatingMode,
        orderNo,
        organId,
        restart,
        serviceAddress,
        singTime,
        updateAccount,
        updateFace,
        updateWallet,
        userId,
        lastTime
    };
    /**
     * Refers to the same object as merchantId, so key lookups and the id getter use one property.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DbWaterEquipmentInfo> __ID_PROPERTY = (Property) merchantId;
    public final static Class<DbWaterEquipmentInfo> __ENTITY_CLASS = DbWaterEquipmentInfo.class;
    /**
     * Created once; getCursorFactory hands out this same stateless instance to every caller.
     */
    public final static CursorFactory<DbWaterEquipmentInfo> __CURSOR_FACTORY = new DbWaterEquipmentInfoCursor.Factory();
    /**
     * Package-private so DbWaterEquipmentInfoCursor can share it through its ID_GETTER field.
     */
    final static DbWaterEquipmentInfoIdGetter __ID_GETTER = new DbWaterEquipmentInfoIdGetter();

    @Override
    public Class<DbWaterEquipmentInfo> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return 6;
    }

    @Override
    public String getEntityName() {
        return "DbWaterEquipmentInfo";
    }

    @Override
    public String getDbName() {
        return "DbWaterEquipmentInfo";
    }

    @Override
    @SuppressWarnings("unchecked")
    public Property<DbWaterEquipmentInfo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DbWaterEquipmentInfo> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DbWaterEquipmentInfo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbWaterEquipmentInfo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the key straight from the entity's merchantId, the value the cursor passes as the key
     * and overwrites after each put.
     */
    static final class DbWaterEquipmentInfoIdGetter implements IdGetter<DbWaterEquipmentInfo> {
        @Override
        public long getId(DbWaterEquipmentInfo object) {
            return object.getMerchantId();
        }
    }

}
