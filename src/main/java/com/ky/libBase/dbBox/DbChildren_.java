/*
 * Describes the DbChildren entity to ObjectBox: entity id 3, its names, its twenty properties,
 * which one is the key, and how to build a cursor for it. The library reads this through the
 * EntityInfo getters, each of which just returns one of the static fields. DbChildrenCursor reads
 * property ids directly from the static Property fields when it writes. Static fields initialize
 * in textual order, so the singleton must come before the properties that reference it, and the
 * property array must come after the properties it lists.
 */
package com.ky.libBase.dbBox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for DbChildren.
 */
public final class DbChildren_ implements EntityInfo<DbChildren> {

    public static final String __DB_NAME = "DbChildren";

    public static final int __ENTITY_ID = 3;

    public static final String __ENTITY_NAME = "DbChildren";

    public static final Class<DbChildren> __ENTITY_CLASS = DbChildren.class;

    /**
     * One shared factory instance; getCursorFactory returns this same object every time.
     */
    public static final CursorFactory<DbChildren> __CURSOR_FACTORY = new DbChildrenCursor.Factory();

    /**
     * Package-private so DbChildrenCursor can reuse it for its own getId.
     */
    static final DbChildrenIdGetter __ID_GETTER = new DbChildrenIdGetter();

    /**
     * Created before any Property below because each one passes it as its owning entity. If it
     * were declared after them, they would capture null during static initialization.
     */
    public final static DbChildren_ __INSTANCE = new DbChildren_();

    /**
     * The constructor arguments are: owning entity, position in the property list, stored property
     * id, Java type, name, key flag, and stored name. tId, a long, is the only property flagged as
     * key, and __ID_PROPERTY points at it.
     */
    public final static Property<DbChildren> tId = new Property<>(__INSTANCE, 0, 1, long.class, "tId", true, "tId");

    public final static Property<DbChildren> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");

    public final static Property<DbChildren> accountId = new Property<>(__INSTANCE, 2, 3, String.class, "accountId");

    public final static Property<DbChildren> accountName = new Property<>(__INSTANCE, 3, 4, String.class, "accountName");

    public final static Property<DbChildren> accountPhone = new Property<>(__INSTANCE, 4, 5, String.class, "accountPhone");

    public final static Property<DbChildren> schoolId = new Property<>(__INSTANCE, 5, 6, String.class, "schoolId");

    public final static Property<DbChildren> schoolName = new Property<>(__INSTANCE, 6, 7, String.class, "schoolName");

    public final static Property<DbChildren> gradeId = new Property<>(__INSTANCE, 7, 8, String.class, "gradeId");

    public final static Property<DbChildren> gradeName = new Property<>(__INSTANCE, 8, 9, String.class, "gradeName");

    public final static Property<DbChildren> classId = new Property<>(__INSTANCE, 9, 10, String.class, "classId");

    public final static Property<DbChildren> className = new Property<>(__INSTANCE, 10, 11, String.class, "className");

    public final static Property<DbChildren> studentId = new Property<>(__INSTANCE, 11, 12, String.class, "studentId");

    public final static Property<DbChildren> studentName = new Property<>(__INSTANCE, 12, 13, String.class, "studentName");

    public final static Property<DbChildren> name = new Property<>(__INSTANCE, 13, 14, String.class, "name");

    /**
     * The stored id (19) is out of step with the position (14), as it is for photoUrl and status.
     * Code that writes values must use the id field, not the position.
     */
    public final static Property<DbChildren> faceUrl = new Property<>(__INSTANCE, 14, 19, String.class, "faceUrl");

    public final static Property<DbChildren> photoUrl = new Property<>(__INSTANCE, 15, 20, String.class, "photoUrl");

    public final static Property<DbChildren> status = new Property<>(__INSTANCE, 16, 15, String.class, "status");

    public final static Property<DbChildren> insertTime = new Property<>(__INSTANCE, 17, 16, String.class, "insertTime");

    public final static Property<DbChildren> updateTime = new Property<>(__INSTANCE, 18, 17, String.class, "updateTime");

    /**
     * The only non-string property besides the key; DbChildrenCursor writes it into a long slot as
     * 1 or 0.
     */
    public final static Property<DbChildren> isCurrent = new Property<>(__INSTANCE, 19, 18, boolean.class, "isCurrent");

    /**
     * Listed in position order, matching each property's second constructor argument. It is
     * declared after all of them so that none of the entries is null.
     */
    @SuppressWarnings("unchecked")
    public final static Property<DbChildren>[] __ALL_PROPERTIES = new Property[]{
            tId,
            id,
            accountId,
            accountName,
            accountPhone,
            schoolId,
            schoolName,
            gradeId,
            gradeName,
            classId,
            className,
            studentId,
            studentName,
            name,
            faceUrl,
            photoUrl,
            status,
            insertTime,
            updateTime,
            isCurrent
    };

    public final static Property<DbChildren> __ID_PROPERTY = tId;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<DbChildren> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<DbChildren>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DbChildren> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DbChildren> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbChildren> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the key from tId; DbChildrenCursor uses this same getter, so its getId agrees with
     * this metadata.
     */
    static final class DbChildrenIdGetter implements IdGetter<DbChildren> {
        @Override
        public long getId(DbChildren object) {
            return object.getTId();
        }
    }

}
