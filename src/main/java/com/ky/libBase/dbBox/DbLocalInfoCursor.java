/*
 * Writes DbLocalInfo objects into the store in a single collect313311 call, because with only one
 * string property everything fits in one batch. Flag 3 both opens and completes the put. The long
 * from getId serves as the key, and the id the store returns is set back on the object.
 */
package com.ky.libBase.dbBox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for DbLocalInfo.
 */
public final class DbLocalInfoCursor extends Cursor<DbLocalInfo> {
    private final static DbLocalInfo_.DbLocalInfoIdGetter ID_GETTER = DbLocalInfo_.__ID_GETTER;

    private final static int __ID_oneId = DbLocalInfo_.oneId.id;
    private final static int __ID_isAgreement = DbLocalInfo_.isAgreement.id;
    private final static int __ID_isOpenNotice = DbLocalInfo_.isOpenNotice.id;
    private final static int __ID_openNoticeState = DbLocalInfo_.openNoticeState.id;

    public DbLocalInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbLocalInfo_.__INSTANCE, boxStore);
    }

    @Override

    public long getId(DbLocalInfo entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @noinspection UnusedAssignment, UnnecessaryLocalVariable
     */
    @Override

    public long put(DbLocalInfo entity) {
        String oneId = entity.getOneId();
        // A property id of 0 skips the slot, so a null oneId is not written.
        int __id = oneId != null ? __ID_oneId : 0;

        // The three long slots carry openNoticeState (widened from int) and the two flags as 1 or
        // 0; for example, isAgreement false becomes 0. Every other slot is unused and carries id
        // 0. An id of 0 requests a newly assigned id.
        long __assignedId = collect313311(
                cursor, entity.getId(), 3,
                __id, oneId, 0, null, 0, null, 0, null,
                __ID_openNoticeState, entity.getOpenNoticeState(), __ID_isAgreement, entity.isAgreement() ? 1 : 0, __ID_isOpenNotice, entity.isOpenNotice() ? 1 : 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0);
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<DbLocalInfo> {
        @Override
        public Cursor<DbLocalInfo> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbLocalInfoCursor(tx, cursor, boxStore);
        }
    }
}
