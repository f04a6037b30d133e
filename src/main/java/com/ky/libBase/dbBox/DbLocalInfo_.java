/*
 * Metadata for DbLocalInfo, entity id 1: five properties with the long id as key, plus the cursor
 * factory and the id getter, all returned by the EntityInfo methods. Unlike DbChildren_, each
 * stored property id here is its position plus one.
 */
package com.ky.libBase.dbBox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for DbLocalInfo.
 */
public final class DbLocalInfo_ implements EntityInfo<DbLocalInfo> {

    public static final String __DB_NAME = "DbLocalInfo";

    public static final int __ENTITY_ID = 1;

    public static final String __ENTITY_NAME = "DbLocalInfo";

    public static final Class<DbLocalInfo> __ENTITY_CLASS = DbLocalInfo.class;

    public static final CursorFactory<DbLocalInfo> __CURSOR_FACTORY = new DbLocalInfoCursor.Factory();

    static final DbLocalInfoIdGetter __ID_GETTER = new DbLocalInfoIdGetter();

    /**
     * Declared before the properties so each one captures a non-null owner during static
     * initialization.
     */
    public final static DbLocalInfo_ __INSTANCE = new DbLocalInfo_();

    /**
     * The only property flagged as key; __ID_PROPERTY and DbLocalInfoIdGetter both refer to it.
     */
    public final static Property<DbLocalInfo> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<DbLocalInfo> oneId = new Property<>(__INSTANCE, 1, 2, String.class, "oneId");

    public final static Property<DbLocalInfo> isAgreement = new Property<>(__INSTANCE, 2, 3, boolean.class, "isAgreement");

    public final static Property<DbLocalInfo> isOpenNotice = new Property<>(__INSTANCE, 3, 4, boolean.class, "isOpenNotice");

    /**
     * An int property; DbLocalInfoCursor writes it through a long slot.
     */
    public final static Property<DbLocalInfo> openNoticeState = new Property<>(__INSTANCE, 4, 5, int.class, "openNoticeState");

    /**
     * Kept in the same order as each property's position argument, and declared after them so no
     * entry is null.
     */
    @SuppressWarnings("unchecked")
    public final static Property<DbLocalInfo>[] __ALL_PROPERTIES = new Property[]{
            id,
            oneId,
            isAgreement,
            isOpenNotice,
            openNoticeState
    };

    public final static Property<DbLocalInfo> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<DbLocalInfo> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<DbLocalInfo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DbLocalInfo> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DbLocalInfo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbLocalInfo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Returns getId, the same key that DbLocalInfoCursor passes to the store and then overwrites
     * with the assigned id.
     */
    static final class DbLocalInfoIdGetter implements IdGetter<DbLocalInfo> {
        @Override
        public long getId(DbLocalInfo object) {
            return object.getId();
        }
    }

}
