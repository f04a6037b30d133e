/*
 * Describes the DbStuConfigExtra entity to ObjectBox: its stored name, entity id 5, one long id
 * column named tId and fifteen string columns. It also supplies the factory that builds its
 * cursors and the getter that reads an object's id. All members are static singletons built when
 * the class loads, and the interface methods only hand them out. DbStuConfig_ points its extraData
 * relation at __INSTANCE, so a config row can refer to one of these rows by its tId.
 */
package com.ky.libBase.dbBox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DbStuConfigExtra_ implements EntityInfo<DbStuConfigExtra> {

  public static final String __DB_NAME = "DbStuConfigExtra";

  /**
   * Must equal the value getEntityId returns. The two are separate literals, so changing only one
   * leaves them disagreeing.
   */
  public static final int __ENTITY_ID = 5;

  public static final String __ENTITY_NAME = "DbStuConfigExtra";

  public static final Class<DbStuConfigExtra> __ENTITY_CLASS = DbStuConfigExtra.class;

  /**
   * ObjectBox asks for this factory through getCursorFactory, and the cursors it creates do the
   * actual reads and writes for the entity.
   */
  public static final CursorFactory<DbStuConfigExtra> __CURSOR_FACTORY = new DbStuConfigExtraCursor.Factory();
  static final DbStuConfigExtraIdGetter __ID_GETTER = new DbStuConfigExtraIdGetter();

  /**
   * Declared before every Property because each Property constructor receives __INSTANCE. Java
   * runs static initializers from top to bottom, so moving this line below them would hand them
   * null.
   */
  public static final DbStuConfigExtra_ __INSTANCE = new DbStuConfigExtra_();

  /**
   * The second argument is the ordinal, which matches the position in __ALL_PROPERTIES, and the
   * third is the model property id. true marks this long as the entity's id column, and
   * DbStuConfigExtraIdGetter reads the same field.
   */
  public static final Property<DbStuConfigExtra> tId = new Property<DbStuConfigExtra>(__INSTANCE, 0, 1, long.class, "tId", true, "tId");

  public static final Property<DbStuConfigExtra> iosPayUri = new Property<DbStuConfigExtra>(__INSTANCE, 1, 2, String.class, "iosPayUri");

  public static final Property<DbStuConfigExtra> androidPayUri = new Property<DbStuConfigExtra>(__INSTANCE, 2, 3, String.class, "androidPayUri");

  public static final Property<DbStuConfigExtra> csTel = new Property<DbStuConfigExtra>(__INSTANCE, 3, 4, String.class, "csTel");

  public static final Property<DbStuConfigExtra> comTel = new Property<DbStuConfigExtra>(__INSTANCE, 4, 5, String.class, "comTel");

  public static final Property<DbStuConfigExtra> pushAuthority = new Property<DbStuConfigExtra>(__INSTANCE, 5, 6, String.class, "pushAuthority");

  public static final Property<DbStuConfigExtra> isNewPayment = new Property<DbStuConfigExtra>(__INSTANCE, 6, 7, String.class, "isNewPayment");

  public static final Property<DbStuConfigExtra> hasWallet = new Property<DbStuConfigExtra>(__INSTANCE, 7, 8, String.class, "hasWallet");

  public static final Property<DbStuConfigExtra> showGrowth = new Property<DbStuConfigExtra>(__INSTANCE, 8, 9, String.class, "showGrowth");

  public static final Property<DbStuConfigExtra> showClass = new Property<DbStuConfigExtra>(__INSTANCE, 9, 10, String.class, "showClass");

  public static final Property<DbStuConfigExtra> showCostFaceSync = new Property<DbStuConfigExtra>(__INSTANCE, 10, 11, String.class, "showCostFaceSync");

  public static final Property<DbStuConfigExtra> showTermMemery = new Property<DbStuConfigExtra>(__INSTANCE, 11, 12, String.class, "showTermMemery");

  public static final Property<DbStuConfigExtra> showWallet = new Property<DbStuConfigExtra>(__INSTANCE, 12, 13, String.class, "showWallet");

  public static final Property<DbStuConfigExtra> walletLabel1 = new Property<DbStuConfigExtra>(__INSTANCE, 13, 14, String.class, "walletLabel1");

  public static final Property<DbStuConfigExtra> walletLabel2 = new Property<DbStuConfigExtra>(__INSTANCE, 14, 15, String.class, "walletLabel2");

  public static final Property<DbStuConfigExtra> walletMsg = new Property<DbStuConfigExtra>(__INSTANCE, 15, 16, String.class, "walletMsg");

  /**
   * Listed in ordinal order, so index n holds the property built with ordinal n, from 0 for tId to
   * 15 for walletMsg. Keep that pairing when adding a property.
   */
  public static final Property<DbStuConfigExtra>[] __ALL_PROPERTIES = new Property[]{
      tId,
      iosPayUri,
      androidPayUri,
      csTel,
      comTel,
      pushAuthority,
      isNewPayment,
      hasWallet,
      showGrowth,
      showClass,
      showCostFaceSync,
      showTermMemery,
      showWallet,
      walletLabel1,
      walletLabel2,
      walletMsg
  };

  /**
   * Initialized after tId for the same top-to-bottom reason; placed above tId it would capture
   * null.
   */
  public static final Property<DbStuConfigExtra> __ID_PROPERTY = tId;

  @Override
  public String getEntityName() {
    return "DbStuConfigExtra";
  }

  @Override
  public Class<DbStuConfigExtra> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getDbName() {
    return "DbStuConfigExtra";
  }

  @Override
  public Property<DbStuConfigExtra>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<DbStuConfigExtra> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<DbStuConfigExtra> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<DbStuConfigExtra> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public int getEntityId() {
    // Same number as __ENTITY_ID.
    return 5;
  }

  /**
   * Reads the id straight from the entity's tId, so passing null throws NullPointerException.
   */
  static final class DbStuConfigExtraIdGetter implements IdGetter<DbStuConfigExtra> {
    @Override
    public long getId(DbStuConfigExtra object) {
      return object.getTId();
    }
  }
}
