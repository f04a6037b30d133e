/*
 * Writes DbChildren objects into the ObjectBox store through a native cursor handle. put reads
 * every property through its getter and passes the values over in fixed-size batches: three
 * four-string collect400000 calls, then one collect313311 call. That last call carries the final
 * two strings, the isCurrent flag and the tId key, and returns the stored id. The property-id
 * constants are read once from DbChildren_, and DbChildren_ hands out the nested Factory so the
 * library can open this cursor inside a transaction.
 */
package com.ky.libBase.dbBox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for DbChildren.
 */
public final class DbChildrenCursor extends Cursor<DbChildren> {
    /**
     * Reuses the metadata's id getter, so getId and DbChildren_ agree that tId is the key.
     */
    private final static DbChildren_.DbChildrenIdGetter ID_GETTER = DbChildren_.__ID_GETTER;

    /**
     * Each constant copies the stored property id from the metadata. The collect calls identify a
     * value by this id, not by its position, so faceUrl resolves to 19 and status to 15 even
     * though status comes later in the list.
     */
    private final static int __ID_id = DbChildren_.id.id;
    private final static int __ID_accountId = DbChildren_.accountId.id;
    private final static int __ID_accountName = DbChildren_.accountName.id;
    private final static int __ID_accountPhone = DbChildren_.accountPhone.id;
    private final static int __ID_schoolId = DbChildren_.schoolId.id;
    private final static int __ID_schoolName = DbChildren_.schoolName.id;
    private final static int __ID_gradeId = DbChildren_.gradeId.id;
    private final static int __ID_gradeName = DbChildren_.gradeName.id;
    private final static int __ID_classId = DbChildren_.classId.id;
    private final static int __ID_className = DbChildren_.className.id;
    private final static int __ID_studentId = DbChildren_.studentId.id;
    private final static int __ID_studentName = DbChildren_.studentName.id;
    private final static int __ID_name = DbChildren_.name.id;
    private final static int __ID_faceUrl = DbChildren_.faceUrl.id;
    private final static int __ID_photoUrl = DbChildren_.photoUrl.id;
    private final static int __ID_status = DbChildren_.status.id;
    private final static int __ID_insertTime = DbChildren_.insertTime.id;
    private final static int __ID_updateTime = DbChildren_.updateTime.id;
    private final static int __ID_isCurrent = DbChildren_.isCurrent.id;

    public DbChildrenCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbChildren_.__INSTANCE, boxStore);
    }

    @Override

    public long getId(DbChildren entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @noinspection UnusedAssignment, UnnecessaryLocalVariable
     */
    @Override

    public long put(DbChildren entity) {
        String id = entity.getId();
        // A property id of 0 marks the slot as unused, so a null string is not written at all
        // rather than stored as empty. The same pattern repeats for every string below.
        int __id = id != null ? __ID_id : 0;
        String accountId = entity.getAccountId();
        int __id2 = accountId != null ? __ID_accountId : 0;
        String accountName = entity.getAccountName();
        int __id3 = accountName != null ? __ID_accountName : 0;
        String accountPhone = entity.getAccountPhone();
        int __id4 = accountPhone != null ? __ID_accountPhone : 0;

        // Flag 1 opens the put sequence for this object, the middle batches pass 0, and the last
        // call passes 2 to complete it. The calls must stay in this order.
        collect400000(
                cursor, 0, 1,
                __id, id, __id2, accountId, __id3, accountName, __id4, accountPhone);

        String schoolId = entity.getSchoolId();
        int __id5 = schoolId != null ? __ID_schoolId : 0;
        String schoolName = entity.getSchoolName();
        int __id6 = schoolName != null ? __ID_schoolName : 0;
        String gradeId = entity.getGradeId();
        int __id7 = gradeId != null ? __ID_gradeId : 0;
        String gradeName = entity.getGradeName();
        int __id8 = gradeName != null ? __ID_gradeName : 0;

        // A middle batch with flag 0 only adds four more values to the put already opened.
        collect400000(
                cursor, 0, 0,
                __id5, schoolId, __id6, schoolName, __id7, gradeId, __id8, gradeName);

        String classId = entity.getClassId();
        int __id9 = classId != null ? __ID_classId : 0;
        String className = entity.getClassName();
        int __id10 = className != null ? __ID_className : 0;
        String studentId = entity.getStudentId();
        int __id11 = studentId != null ? __ID_studentId : 0;
        String studentName = entity.getStudentName();
        int __id12 = studentName != null ? __ID_studentName : 0;

        collect400000(
                cursor, 0, 0,
                __id9, classId, __id10, className, __id11, studentId, __id12, studentName);

        String name = entity.getName();
        int __id13 = name != null ? __ID_name : 0;
        String faceUrl = entity.getFaceUrl();
        int __id14 = faceUrl != null ? __ID_faceUrl : 0;
        String photoUrl = entity.getPhotoUrl();
        int __id15 = photoUrl != null ? __ID_photoUrl : 0;
        String status = entity.getStatus();
        int __id16 = status != null ? __ID_status : 0;

        collect400000(
                cursor, 0, 0,
                __id13, name, __id14, faceUrl, __id15, photoUrl, __id16, status);

        String insertTime = entity.getInsertTime();
        int __id17 = insertTime != null ? __ID_insertTime : 0;
        String updateTime = entity.getUpdateTime();
        int __id18 = updateTime != null ? __ID_updateTime : 0;

        // Final batch with flag 2. Its slots are three strings, one byte array, three longs, three
        // ints, a float and a double; only two strings and one long are used here. isCurrent goes
        // into a long slot as 1 or 0, so true becomes 1L. A tId of 0 asks the store for a new id,
        // while a nonzero tId writes over that record.
        long __assignedId = collect313311(
                cursor, entity.getTId(), 2,
                __id17, insertTime, __id18, updateTime, 0, null, 0, null,
                __ID_isCurrent, entity.isCurrent() ? 1L : 0L, 0, 0L, 0, 0L, 0, 0, 0, 0,
                0, 0, 0, 0.0F, 0, 0.0);
        // Writing the returned id back means a second put of the same object updates its record
        // instead of inserting another.
        entity.setTId(__assignedId);
        return __assignedId;
    }

    /**
     * DbChildren_ exposes this factory so the library can build a DbChildrenCursor for a given
     * transaction and native handle.
     */
    static final class Factory implements CursorFactory<DbChildren> {
        @Override
        public Cursor<DbChildren> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbChildrenCursor(tx, cursor, boxStore);
        }
    }
}
