/*
 * Describes the DbWashInfo entity to ObjectBox: entity id 7, a long washId as the id, four
 * strings, one int, one long and a config column. In the entity, config holds a java.util.List,
 * but it is declared as a String column with StringListConverter, so DbWashInfoCursor converts the
 * list before writing it. The static instance, properties and id getter are created at class load
 * and returned by the interface methods.
 */
package com.ky.libBase.dbBox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DbWashInfo_ implements EntityInfo<DbWashInfo> {

  public static final String __DB_NAME = "DbWashInfo";

  public static final int __ENTITY_ID = 7;

  public static final String __ENTITY_NAME = "DbWashInfo";

  public static final Class<DbWashInfo> __ENTITY_CLASS = DbWashInfo.class;

  public static final CursorFactory<DbWashInfo> __CURSOR_FACTORY = new DbWashInfoCursor.Factory();
  static final DbWashInfoIdGetter __ID_GETTER = new DbWashInfoIdGetter();

  /**
   * Declared before the properties because each one takes __INSTANCE while static fields
   * initialize in order.
   */
  public static final DbWashInfo_ __INSTANCE = new DbWashInfo_();

  public static final Property<DbWashInfo> washId = new Property<DbWashInfo>(__INSTANCE, 0, 1, long.class, "washId", true, "washId");

  public static final Property<DbWashInfo> deviceName = new Property<DbWashInfo>(__INSTANCE, 1, 2, String.class, "deviceName");

  public static final Property<DbWashInfo> deviceType = new Property<DbWashInfo>(__INSTANCE, 2, 3, String.class, "deviceType");

  public static final Property<DbWashInfo> organId = new Property<DbWashInfo>(__INSTANCE, 3, 4, int.class, "organId");

  public static final Property<DbWashInfo> snCode = new Property<DbWashInfo>(__INSTANCE, 4, 5, String.class, "snCode");

  /**
   * userId has id 7 and lastTime has id 6, although their ordinals are 5 and 6. Ordinals follow
   * the array order, while ids follow the model.
   */
  public static final Property<DbWashInfo> userId = new Property<DbWashInfo>(__INSTANCE, 5, 7, String.class, "userId");

  public static final Property<DbWashInfo> lastTime = new Property<DbWashInfo>(__INSTANCE, 6, 6, long.class, "lastTime");

  /**
   * false means this is not the id column. String.class is the stored type, and the last two
   * arguments name the converter and the entity-side type, List.
   */
  public static final Property<DbWashInfo> config = new Property<DbWashInfo>(__INSTANCE, 7, 8, String.class, "config", false, "config", StringListConverter.class, java.util.List.class);

  public static final Property<DbWashInfo>[] __ALL_PROPERTIES = new Property[]{
      washId,
      deviceName,
      deviceType,
      organId,
      snCode,
      userId,
      lastTime,
      config
  };

  public static final Property<DbWashInfo> __ID_PROPERTY = washId;

  @Override
  public String getEntityName() {
    return "DbWashInfo";
  }

  @Override
  public Class<DbWashInfo> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getDbName() {
    return "DbWashInfo";
  }

  @Override
  public Property<DbWashInfo>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<DbWashInfo> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<DbWashInfo> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<DbWashInfo> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public int getEntityId() {
    // Same number as __ENTITY_ID.
    return 7;
  }

  static final class DbWashInfoIdGetter implements IdGetter<DbWashInfo> {
    @Override
    public long getId(DbWashInfo object) {
      return object.getWashId();
    }
  }
}
