/*
 * Writes DbStuConfigExtra objects, which hold fifteen string properties and a long tId key. put
 * reads them through getters in declaration order and passes them over in four batches: three
 * collect400000 calls of four strings each, then a final collect313311 call with the last three.
 * That final call also carries the key and returns the stored id. No numeric slot is used, and the
 * object has no relations of its own. It is the target that DbStuConfigCursor saves before its
 * owner.
 */
package com.ky.libBase.dbBox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for DbStuConfigExtra.
 */
public final class DbStuConfigExtraCursor extends Cursor<DbStuConfigExtra> {
    /**
     * Shared with DbStuConfigExtra_, so getId reads the same key the metadata names.
     */
    private final static DbStuConfigExtra_.DbStuConfigExtraIdGetter ID_GETTER = DbStuConfigExtra_.__ID_GETTER;

    /**
     * Property ids taken from DbStuConfigExtra_; the collect calls place each value by this id.
     */
    private final static int __ID_iosPayUri = DbStuConfigExtra_.iosPayUri.id;
    private final static int __ID_androidPayUri = DbStuConfigExtra_.androidPayUri.id;
    private final static int __ID_csTel = DbStuConfigExtra_.csTel.id;
    private final static int __ID_comTel = DbStuConfigExtra_.comTel.id;
    private final static int __ID_pushAuthority = DbStuConfigExtra_.pushAuthority.id;
    private final static int __ID_isNewPayment = DbStuConfigExtra_.isNewPayment.id;
    private final static int __ID_hasWallet = DbStuConfigExtra_.hasWallet.id;
    private final static int __ID_showGrowth = DbStuConfigExtra_.showGrowth.id;
    private final static int __ID_showClass = DbStuConfigExtra_.showClass.id;
    private final static int __ID_showCostFaceSync = DbStuConfigExtra_.showCostFaceSync.id;
    private final static int __ID_showTermMemery = DbStuConfigExtra_.showTermMemery.id;
    private final static int __ID_showWallet = DbStuConfigExtra_.showWallet.id;
    private final static int __ID_walletLabel1 = DbStuConfigExtra_.walletLabel1.id;
    private final static int __ID_walletLabel2 = DbStuConfigExtra_.walletLabel2.id;
    private final static int __ID_walletMsg = DbStuConfigExtra_.walletMsg.id;

    public DbStuConfigExtraCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbStuConfigExtra_.__INSTANCE, boxStore);
    }

    @Override

    public long getId(DbStuConfigExtra entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @noinspection UnusedAssignment, UnnecessaryLocalVariable
     */
    @Override

    public long put(DbStuConfigExtra entity) {
        String iosPayUri = entity.getIosPayUri();
        // A property id of 0 leaves the slot unused, so a null value is skipped rather than
        // stored. Every string below follows the same rule.
        int __id = iosPayUri != null ? __ID_iosPayUri : 0;
        String androidPayUri = entity.getAndroidPayUri();
        int __id2 = androidPayUri != null ? __ID_androidPayUri : 0;
        String csTel = entity.getCsTel();
        int __id3 = csTel != null ? __ID_csTel : 0;
        String comTel = entity.getComTel();
        int __id4 = comTel != null ? __ID_comTel : 0;

        // The first batch, with flag 1, opens the put; the next two batches pass 0 and only add
        // values to it.
        collect400000(
                cursor, 0, 1,
                __id, iosPayUri, __id2, androidPayUri, __id3, csTel, __id4, comTel);

        String pushAuthority = entity.getPushAuthority();
        int __id5 = pushAuthority != null ? __ID_pushAuthority : 0;
        // Despite the getter's name this value is a String, so it is handled like the other
        // strings and may be null.
        String isNewPayment = entity.isNewPayment();
        int __id6 = isNewPayment != null ? __ID_isNewPayment : 0;
        String hasWallet = entity.getHasWallet();
        int __id7 = hasWallet != null ? __ID_hasWallet : 0;
        String showGrowth = entity.getShowGrowth();
        int __id8 = showGrowth != null ? __ID_showGrowth : 0;

        // Second batch of four strings, continuing the put opened above.
        collect400000(
                cursor, 0, 0,
                __id5, pushAuthority, __id6, isNewPayment, __id7, hasWallet, __id8, showGrowth);

        String showClass = entity.getShowClass();
        int __id9 = showClass != null ? __ID_showClass : 0;
        String showCostFaceSync = entity.getShowCostFaceSync();
        int __id10 = showCostFaceSync != null ? __ID_showCostFaceSync : 0;
        String showTermMemery = entity.getShowTermMemery();
        int __id11 = showTermMemery != null ? __ID_showTermMemery : 0;
        String showWallet = entity.getShowWallet();
        int __id12 = showWallet != null ? __ID_showWallet : 0;

        collect400000(
                cursor, 0, 0,
                __id9, showClass, __id10, showCostFaceSync, __id11, showTermMemery, __id12, showWallet);

        String walletLabel1 = entity.getWalletLabel1();
        int __id13 = walletLabel1 != null ? __ID_walletLabel1 : 0;
        String walletLabel2 = entity.getWalletLabel2();
        int __id14 = walletLabel2 != null ? __ID_walletLabel2 : 0;
        String walletMsg = entity.getWalletMsg();
        int __id15 = walletMsg != null ? __ID_walletMsg : 0;

        // Final batch with flag 2. The three remaining strings fill the string slots, while the
        // fourth string slot and the byte array are unused. All long, int, float and double slots
        // carry id 0. With a tId of 0 the store picks a new id; otherwise it writes over the
        // record with that id.
        long __assignedId = collect313311(
                cursor, entity.getTId(), 2,
                __id13, walletLabel1, __id14, walletLabel2, __id15, walletMsg, 0, null,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0);
        // Setting the returned id on the object ties it to its stored record, so a later put
        // updates that record instead of adding one.
        entity.setTId(__assignedId);
        return __assignedId;
    }

    /**
     * Builds a DbStuConfigExtraCursor for a given transaction and native handle whenever the
     * library asks for one.
     */
    static final class Factory implements CursorFactory<DbStuConfigExtra> {
        @Override
        public Cursor<DbStuConfigExtra> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbStuConfigExtraCursor(tx, cursor, boxStore);
        }
    }
}
