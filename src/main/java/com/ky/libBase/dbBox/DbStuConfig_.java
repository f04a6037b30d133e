/*
 * Describes the DbStuConfig entity to ObjectBox: entity id 4, a long tabId as the id, eleven
 * string columns, and an extraDataId column that backs a to-one link to DbStuConfigExtra. Static
 * fields are built in declaration order when the class loads, and the interface methods return
 * them. The extraData RelationInfo ties the link together by naming the source metadata, the
 * target's metadata, the column that holds the target id, and a getter for the entity's ToOne
 * field.
 */
package com.ky.libBase.dbBox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

public final class DbStuConfig_ implements EntityInfo<DbStuConfig> {

  public static final String __DB_NAME = "DbStuConfig";

  public static final int __ENTITY_ID = 4;

  public static final String __ENTITY_NAME = "DbStuConfig";

  public static final Class<DbStuConfig> __ENTITY_CLASS = DbStuConfig.class;

  public static final CursorFactory<DbStuConfig> __CURSOR_FACTORY = new DbStuConfigCursor.Factory();
  static final DbStuConfigIdGetter __ID_GETTER = new DbStuConfigIdGetter();

  /**
   * Must stay above the Property fields and the relation. They all take __INSTANCE, and static
   * initialization runs in declaration order.
   */
  public static final DbStuConfig_ __INSTANCE = new DbStuConfig_();

  /**
   * true marks tabId as the id property. DbStuConfigIdGetter reads getTabId, so the metadata and
   * the getter point at the same field.
   */
  public static final Property<DbStuConfig> tabId = new Property<DbStuConfig>(__INSTANCE, 0, 1, long.class, "tabId", true, "tabId");

  public static final Property<DbStuConfig> id = new Property<DbStuConfig>(__INSTANCE, 1, 2, String.class, "id");

  public static final Property<DbStuConfig> dataId = new Property<DbStuConfig>(__INSTANCE, 2, 3, String.class, "dataId");

  public static final Property<DbStuConfig> dataType = new Property<DbStuConfig>(__INSTANCE, 3, 4, String.class, "dataType");

  public static final Property<DbStuConfig> faceUrl = new Property<DbStuConfig>(__INSTANCE, 4, 5, String.class, "faceUrl");

  public static final Property<DbStuConfig> photoUrl = new Property<DbStuConfig>(__INSTANCE, 5, 6, String.class, "photoUrl");

  public static final Property<DbStuConfig> photoSize = new Property<DbStuConfig>(__INSTANCE, 6, 7, String.class, "photoSize");

  public static final Property<DbStuConfig> idCard = new Property<DbStuConfig>(__INSTANCE, 7, 8, String.class, "idCard");

  public static final Property<DbStuConfig> zzd = new Property<DbStuConfig>(__INSTANCE, 8, 9, String.class, "zzd");

  public static final Property<DbStuConfig> status = new Property<DbStuConfig>(__INSTANCE, 9, 10, String.class, "status");

  public static final Property<DbStuConfig> insertTime = new Property<DbStuConfig>(__INSTANCE, 10, 11, String.class, "insertTime");

  public static final Property<DbStuConfig> updateTime = new Property<DbStuConfig>(__INSTANCE, 11, 12, String.class, "updateTime");

  /**
   * Stored as a long, like the tId of DbStuConfigExtra that it refers to. The extraData relation
   * below uses it as its target-id column.
   */
  public static final Property<DbStuConfig> extraDataId = new Property<DbStuConfig>(__INSTANCE, 12, 13, long.class, "extraDataId", true);

  /**
   * Index equals ordinal, 0 for tabId through 12 for extraDataId.
   */
  public static final Property<DbStuConfig>[] __ALL_PROPERTIES = new Property[]{
      tabId,
      id,
      dataId,
      dataType,
      faceUrl,
      photoUrl,
      photoSize,
      idCard,
      zzd,
      status,
      insertTime,
      updateTime,
      extraDataId
  };

  public static final Property<DbStuConfig> __ID_PROPERTY = tabId;

  /**
   * Naming DbStuConfigExtra_.__INSTANCE here loads that class if it has not been loaded yet.
   * extraDataId must be declared above this line, or the relation would capture null.
   */
  public static final RelationInfo<DbStuConfig, DbStuConfigExtra> extraData = new RelationInfo<>(__INSTANCE,
      DbStuConfigExtra_.__INSTANCE,
      extraDataId,
      new ToOneGetter<DbStuConfig, DbStuConfigExtra>() {
        // Lets ObjectBox reach the ToOne held by a given entity, through which the linked extra
        // row is read and set.
        @Override
        public ToOne<DbStuConfigExtra> getToOne(DbStuConfig entity) {
          return entity.getExtraData();
        }
      });

  @Override
  public String getEntityName() {
    return "DbStuConfig";
  }

  @Override
  public Class<DbStuConfig> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getDbName() {
    return "DbStuConfig";
  }

  @Override
  public Property<DbStuConfig>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<DbStuConfig> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<DbStuConfig> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<DbStuConfig> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public int getEntityId() {
    // Same number as __ENTITY_ID.
    return 4;
  }

  static final class DbStuConfigIdGetter implements IdGetter<DbStuConfig> {
    @Override
    public long getId(DbStuConfig object) {
      return object.getTabId();
    }
  }
}
