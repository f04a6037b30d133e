/*
 * Writes DbUser objects into ObjectBox. Factory builds one cursor per transaction and cursor
 * handle, and the static __ID_ fields cache the model property ids from DbUser_. put splits the
 * entity across three calls of four strings each, then one final call that stores the numeric and
 * boolean fields. The four calls form a single put: the first passes flag 1, the middle two pass
 * 0, and the last passes flag 2 with the entity's tId. That last call returns the id the store
 * used, which is written back to the entity.
 */
package com.ky.libBase.dbBox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor用来写入实体对象，在EntityInfo中获得
 */
/**
 * Entity CURSOR class of "DbUser".
 * <p>Provides access to the underlying Cursor to perform reads (queries) or writes (put, remove)
 * with the primitives such as Cursor.get, Cursor.put, Cursor.getAll or Cursor.remove.
 */
public final class DbUserCursor extends Cursor<DbUser> {

  static final class Factory implements CursorFactory<DbUser> {
    @Override
    public Cursor<DbUser> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
      return new DbUserCursor(tx, cursorHandle, boxStoreForEntities);
    }
  }

  /**
   * The same getter that DbUser_ exposes, so getId below and the metadata agree on which field is
   * the id.
   */
  private static final DbUser_.DbUserIdGetter ID_GETTER = DbUser_.__ID_GETTER;

  /**
   * Read once at class load from the Property objects in DbUser_. A property id renumbered there
   * changes what put writes, with no edit needed here.
   */
  private static final int __ID_id = DbUser_.id.id;
  private static final int __ID_name = DbUser_.name.id;
  private static final int __ID_activeTime = DbUser_.activeTime.id;
  private static final int __ID_createTime = DbUser_.createTime.id;
  private static final int __ID_headUrl = DbUser_.headUrl.id;
  private static final int __ID_phone = DbUser_.phone.id;
  private static final int __ID_points = DbUser_.points.id;
  private static final int __ID_status = DbUser_.status.id;
  private static final int __ID_updateTime = DbUser_.updateTime.id;
  private static final int __ID_vip = DbUser_.vip.id;
  private static final int __ID_vipTime = DbUser_.vipTime.id;
  private static final int __ID_wechatBind = DbUser_.wechatBind.id;
  private static final int __ID_wechatOpenid = DbUser_.wechatOpenid.id;
  private static final int __ID_wechatUnionid = DbUser_.wechatUnionid.id;
  private static final int __ID_token = DbUser_.token.id;
  private static final int __ID_kyToken = DbUser_.kyToken.id;
  private static final int __ID_isLogin = DbUser_.isLogin.id;

  /**
   * The cursor handle comes from the factory, and DbUser_.__INSTANCE tells the base class which
   * entity this cursor serves.
   */
  public DbUserCursor(Transaction tx, long cursor, BoxStore boxStore) {

      super(tx, cursor, DbUser_.__INSTANCE, boxStore);

  }

  @Override
  public long getId(DbUser entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public long put(DbUser entity) {
    // Null strings are skipped by passing property id 0
    String id = entity.getId();
    int idOffset = id != null ? __ID_id : 0;
    String name = entity.getName();
    int nameOffset = name != null ? __ID_name : 0;
    String activeTime = entity.getActiveTime();
    int activeTimeOffset = activeTime != null ? __ID_activeTime : 0;
    String createTime = entity.getCreateTime();
    int createTimeOffset = createTime != null ? __ID_createTime : 0;

    // Four strings fit in one call. The key is 0 here because the entity id is only passed on the
    // closing call.
    collect400000(cursor, 0, 1,
        idOffset, id, nameOffset, name, activeTimeOffset, activeTime, createTimeOffset, createTime);

    String headUrl = entity.getHeadUrl();
    int headUrlOffset = headUrl != null ? __ID_headUrl : 0;
    String phone = entity.getPhone();
    int phoneOffset = phone != null ? __ID_phone : 0;
    String updateTime = entity.getUpdateTime();
    int updateTimeOffset = updateTime != null ? __ID_updateTime : 0;
    String vipTime = entity.getVipTime();
    int vipTimeOffset = vipTime != null ? __ID_vipTime : 0;

    // Flag 0 continues the put started above, without starting or finishing it.
    collect400000(cursor, 0, 0,
         headUrlOffset, headUrl, phoneOffset, phone, updateTimeOffset, updateTime, vipTimeOffset, vipTime);

    String wechatOpenid = entity.getWechatOpenid();
    int wechatOpenidOffset = wechatOpenid != null ? __ID_wechatOpenid : 0;
    String wechatUnionid = entity.getWechatUnionid();
    int wechatUnionidOffset = wechatUnionid != null ? __ID_wechatUnionid : 0;
    String token = entity.getToken();
    int tokenOffset = token != null ? __ID_token : 0;
    String kyToken = entity.getKyToken();
    int kyTokenOffset = kyToken != null ? __ID_kyToken : 0;

    // This third batch takes the last four strings. The scalar call that follows sends points,
    // status and vip in its long slots, and wechatBind and isLogin in its int slots. isLogin goes
    // in as 1 for true and 0 for false, and the float and double slots are filled with 0.
    collect400000(cursor, 0, 0,
        wechatOpenidOffset, wechatOpenid, wechatUnionidOffset, wechatUnionid, tokenOffset, token, kyTokenOffset, kyToken);

    // Final call writes the scalar properties and returns the stored id
    long mTabId = collect313311(cursor, entity.getTId(), 2,
        0, null, 0, null, 0, null, 0, null,
        __ID_points, entity.getPoints(), __ID_status, entity.getStatus(),
        __ID_vip, entity.getVip(), __ID_wechatBind, entity.getWechatBind(),
        __ID_isLogin, entity.isLogin() ? 1 : 0,
        0, 0, 0, 0.f, 0, 0);

    // Writing the returned id back turns a tId of 0 into the assigned id. A second put of the same
    // object then carries that id instead of 0.
    entity.setTId(mTabId);
    return mTabId;
  }
}
