package com.ky.libBase.dbBox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor用来写入实体对象，在EntityInfo中获得
 */
/**
 * Entity CURSOR class of "DbWashInfo".
 * <p>Provides access to the underlying Cursor to perform reads (queries) or writes (put, remove)
 * with the primitives such as Cursor.get, Cursor.put, Cursor.getAll or Cursor.remove.
 */
public final class DbWashInfoCursor extends Cursor<DbWashInfo> {

  /**
   * Creates the cursor ObjectBox uses to read and write DbWashInfo within a transaction.
   */
  static final class Factory implements CursorFactory<DbWashInfo> {
    @Override
    public Cursor<DbWashInfo> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
      return new DbWashInfoCursor(tx, cursorHandle, boxStoreForEntities);
    }
  }

  private static final DbWashInfo_.DbWashInfoIdGetter ID_GETTER = DbWashInfo_.__ID_GETTER;

  private static final int __ID_deviceName = DbWashInfo_.deviceName.id;
  private static final int __ID_deviceType = DbWashInfo_.deviceType.id;
  private static final int __ID_organId = DbWashInfo_.organId.id;
  private static final int __ID_snCode = DbWashInfo_.snCode.id;
  private static final int __ID_userId = DbWashInfo_.userId.id;
  private static final int __ID_lastTime = DbWashInfo_.lastTime.id;
  private static final int __ID_config = DbWashInfo_.config.id;

  private final StringListConverter configConverter = new StringListConverter();

  public DbWashInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {

      super(tx, cursor, DbWashInfo_.__INSTANCE, boxStore);

  }

  @Override
  public long getId(DbWashInfo entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * Stores one DbWashInfo in two calls. Flag 1 starts the put with the four strings, and flag 2
   * finishes it with config (as JSON) and the numbers.
   */
  @Override
  public long put(DbWashInfo entity) {
    // Null strings are skipped by passing property id 0
    String deviceName = entity.getDeviceName();
    int deviceNameOffset = deviceName != null ? __ID_deviceName : 0;
    String deviceType = entity.getDeviceType();
    int deviceTypeOffset = deviceType != null ? __ID_deviceType : 0;
    String snCode = entity.getSnCode();
    int snCodeOffset = snCode != null ? __ID_snCode : 0;
    String userId = entity.getUserId();
    int userIdOffset = userId != null ? __ID_userId : 0;

    collect400000(cursor, 0, 1,
        deviceNameOffset, deviceName, deviceTypeOffset, deviceType, snCodeOffset, snCode, userIdOffset, userId);

    java.util.List<DbWashInfo.Config> config = entity.getConfig();
    int configOffset = config != null ? __ID_config : 0;

    // Final call writes config and the scalar properties and returns the stored id
    long washId = collect313311(cursor, entity.getWashId(), 2,
        configOffset, configConverter.convertToDatabaseValue(config), 0, null, 0, null, 0, null,
        __ID_lastTime, entity.getLastTime(), 0, 0, 0, 0, __ID_organId, entity.getOrganId(), 0, 0, 0, 0, 0, 0, 0, 0);

    // Writing the assigned id back makes a later put of this object target the same row.
    entity.setWashId(washId);
    return washId;
  }
}
