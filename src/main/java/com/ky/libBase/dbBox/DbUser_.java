/*
 * Describes the DbUser entity to ObjectBox: entity id 2, a long tId as the id, and seventeen
 * further columns made up of twelve strings, four ints and one boolean. The static instance,
 * properties, cursor factory and id getter are created at class load, and the interface methods
 * return them. DbUserCursor reads its property ids from these static fields when it loads and uses
 * the id getter in its getId, so the cursor's writes follow whatever ids are set here.
 */
package com.ky.libBase.dbBox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DbUser_ implements EntityInfo<DbUser> {

  public static final String __DB_NAME = "DbUser";

  public static final int __ENTITY_ID = 2;

  public static final String __ENTITY_NAME = "DbUser";

  public static final Class<DbUser> __ENTITY_CLASS = DbUser.class;

  public static final CursorFactory<DbUser> __CURSOR_FACTORY = new DbUserCursor.Factory();
  static final DbUserIdGetter __ID_GETTER = new DbUserIdGetter();

  /**
   * Must precede the Property fields, which receive it during in-order static initialization.
   */
  public static final DbUser_ __INSTANCE = new DbUser_();

  /**
   * true marks tId as the id property, the same field that DbUserIdGetter and DbUserCursor.put
   * read and write.
   */
  public static final Property<DbUser> tId = new Property<DbUser>(__INSTANCE, 0, 1, long.class, "tId", true, "tId");

  public static final Property<DbUser> id = new Property<DbUser>(__INSTANCE, 1, 2, String.class, "id");

  public static final Property<DbUser> name = new Property<DbUser>(__INSTANCE, 2, 3, String.class, "name");

  public static final Property<DbUser> activeTime = new Property<DbUser>(__INSTANCE, 3, 4, String.class, "activeTime");

  public static final Property<DbUser> createTime = new Property<DbUser>(__INSTANCE, 4, 5, String.class, "createTime");

  public static final Property<DbUser> headUrl = new Property<DbUser>(__INSTANCE, 5, 6, String.class, "headUrl");

  public static final Property<DbUser> phone = new Property<DbUser>(__INSTANCE, 6, 7, String.class, "phone");

  /**
   * Declared as int; DbUserCursor passes this value through a long slot on put.
   */
  public static final Property<DbUser> points = new Property<DbUser>(__INSTANCE, 7, 8, int.class, "points");

  public static final Property<DbUser> status = new Property<DbUser>(__INSTANCE, 8, 9, int.class, "status");

  public static final Property<DbUser> updateTime = new Property<DbUser>(__INSTANCE, 9, 10, String.class, "updateTime");

  public static final Property<DbUser> vip = new Property<DbUser>(__INSTANCE, 10, 11, int.class, "vip");

  public static final Property<DbUser> vipTime = new Property<DbUser>(__INSTANCE, 11, 12, String.class, "vipTime");

  public static final Property<DbUser> wechatBind = new Property<DbUser>(__INSTANCE, 12, 13, int.class, "wechatBind");

  public static final Property<DbUser> wechatOpenid = new Property<DbUser>(__INSTANCE, 13, 14, String.class, "wechatOpenid");

  public static final Property<DbUser> wechatUnionid = new Property<DbUser>(__INSTANCE, 14, 15, String.class, "wechatUnionid");

  public static final Property<DbUser> token = new Property<DbUser>(__INSTANCE, 15, 16, String.class, "token");

  /**
   * Ordinal and model id differ here and on isLogin: ordinal 16 has id 18 and ordinal 17 has id
   * 17. A property's id therefore cannot be inferred from its position in the array.
   */
  public static final Property<DbUser> kyToken = new Property<DbUser>(__INSTANCE, 16, 18, String.class, "kyToken");

  public static final Property<DbUser> isLogin = new Property<DbUser>(__INSTANCE, 17, 17, boolean.class, "isLogin");

  /**
   * Index equals ordinal, 0 for tId through 17 for isLogin.
   */
  public static final Property<DbUser>[] __ALL_PROPERTIES = new Property[]{
      tId,
      id,
      name,
      activeTime,
      createTime,
      headUrl,
      phone,
      points,
      status,
      updateTime,
      vip,
      vipTime,
      wechatBind,
      wechatOpenid,
      wechatUnionid,
      token,
      kyToken,
      isLogin
  };

  public static final Property<DbUser> __ID_PROPERTY = tId;

  @Override
  public String getEntityName() {
    return "DbUser";
  }

  @Override
  public Class<DbUser> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getDbName() {
    return "DbUser";
  }

  @Override
  public Property<DbUser>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<DbUser> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<DbUser> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<DbUser> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public int getEntityId() {
    // Same number as __ENTITY_ID.
    return 2;
  }

  static final class DbUserIdGetter implements IdGetter<DbUser> {
    @Override
    public long getId(DbUser object) {
      return object.getTId();
    }
  }
}
