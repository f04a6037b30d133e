/*
 * Writes DbStuConfig objects, which hold a one-to-one link to a DbStuConfigExtra. put first saves
 * the linked target if the ToOne reports that it needs saving. It then passes the eleven strings
 * over in two four-string batches and a final collect313311 call, which also stores the target's
 * id as a long. The key is tabId, and after the put the cursor's store reference is set on the
 * object for use by its relation.
 */
package com.ky.libBase.dbBox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor for DbStuConfig.
 */
public final class DbStuConfigCursor extends Cursor<DbStuConfig> {
    private final static DbStuConfig_.DbStuConfigIdGetter ID_GETTER = DbStuConfig_.__ID_GETTER;

    private final static int __ID_id = DbStuConfig_.id.id;
    private final static int __ID_dataId = DbStuConfig_.dataId.id;
    private final static int __ID_dataType = DbStuConfig_.dataType.id;
    private final static int __ID_faceUrl = DbStuConfig_.faceUrl.id;
    private final static int __ID_photoUrl = DbStuConfig_.photoUrl.id;
    private final static int __ID_photoSize = DbStuConfig_.photoSize.id;
    private final static int __ID_idCard = DbStuConfig_.idCard.id;
    private final static int __ID_zzd = DbStuConfig_.zzd.id;
    private final static int __ID_status = DbStuConfig_.status.id;
    private final static int __ID_insertTime = DbStuConfig_.insertTime.id;
    private final static int __ID_updateTime = DbStuConfig_.updateTime.id;
    private final static int __ID_extraDataId = DbStuConfig_.extraDataId.id;

    public DbStuConfigCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbStuConfig_.__INSTANCE, boxStore);
    }

    @Override

    public long getId(DbStuConfig entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @noinspection UnusedAssignment, UnnecessaryLocalVariable
     */
    @Override

    public long put(DbStuConfig entity) {
        {
            // The target is saved before this object so that a new DbStuConfigExtra already has
            // its id when getTargetId is read for the final batch.
            ToOne<DbStuConfigExtra> relationEntity = entity.getExtraData();
            if (relationEntity != null && relationEntity.internalRequiresPutTarget()) {
                // Opens a cursor for the target entity type; the finally block closes it even when
                // the target put throws.
                Cursor targetCursor = getRelationTargetCursor(DbStuConfigExtra.class);
                try {
                    relationEntity.internalPutTarget(targetCursor);
                } finally {
                    targetCursor.close();
                }
            }
        }
        String id = entity.getId();
        // A property id of 0 skips the slot, so null strings are left unwritten; this repeats for
        // each string below.
        int __id = id != null ? __ID_id : 0;
        String dataId = entity.getDataId();
        int __id2 = dataId != null ? __ID_dataId : 0;
        String dataType = entity.getDataType();
        int __id3 = dataType != null ? __ID_dataType : 0;
        String faceUrl = entity.getFaceUrl();
        int __id4 = faceUrl != null ? __ID_faceUrl : 0;

        // Flag 1 starts the put, the next batch passes 0, and the final call passes 2, so the call
        // order has to stay as it is.
        collect400000(
                cursor, 0, 1,
                __id, id, __id2, dataId, __id3, dataType, __id4, faceUrl);

        String photoUrl = entity.getPhotoUrl();
        int __id5 = photoUrl != null ? __ID_photoUrl : 0;
        String photoSize = entity.getPhotoSize();
        int __id6 = photoSize != null ? __ID_photoSize : 0;
        String idCard = entity.getIdCard();
        int __id7 = idCard != null ? __ID_idCard : 0;
        String zzd = entity.getZzd();
        int __id8 = zzd != null ? __ID_zzd : 0;

        collect400000(
                cursor, 0, 0,
                __id5, photoUrl, __id6, photoSize, __id7, idCard, __id8, zzd);

        String status = entity.getStatus();
        int __id9 = status != null ? __ID_status : 0;
        String insertTime = entity.getInsertTime();
        int __id10 = insertTime != null ? __ID_insertTime : 0;
        String updateTime = entity.getUpdateTime();
        int __id11 = updateTime != null ? __ID_updateTime : 0;

        // The slots hold three strings, then the link id as a long under extraDataId; a target id
        // of 0 means no linked object. A tabId of 0 asks the store to assign a new id.
        long __assignedId = collect313311(
                cursor, entity.getTabId(), 2,
                __id9, status, __id10, insertTime, __id11, updateTime, 0, null,
                __ID_extraDataId, entity.getExtraData().getTargetId(), 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0);
        // Writing the assigned id back lets a later put of the same object update this record.
        entity.setTabId(__assignedId);

        attachEntity(entity);
        return __assignedId;
    }

    private void attachEntity(DbStuConfig entity) {
        // boxStoreForEntities is the store this cursor was opened with. The object keeps a
        // reference to it, which ObjectBox relations such as its ToOne rely on.
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<DbStuConfig> {
        @Override
        public Cursor<DbStuConfig> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbStuConfigCursor(tx, cursor, boxStore);
        }
    }
}
