/*
 * Describes the ObjectBox data model for seven entities and returns a store builder that already
 * holds it. builder() calls getModel(), which first records the last entity, index and relation
 * ids in use. It then runs one buildEntity method per entity to declare that entity's id and UID,
 * its last property id, and each property's name, type, id and UID. Finally it serializes the
 * whole model to bytes, which builder() passes to a BoxStoreBuilder before registering the
 * matching entity info object for each entity. The id/UID pairs, not the names, are what identify
 * each entity and property to ObjectBox.
 */
package com.ky.libBase.dbBox;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.model.PropertyFlags;
import io.objectbox.model.PropertyType;

public class MyObjectBox {

    /**
     * Each call builds the model bytes again and returns a new builder. Callers still configure
     * and build() the store themselves. Each entity registered here pairs with the same-named
     * entity declared in getModel().
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(DbChildren_.__INSTANCE);
        builder.entity(DbLocalInfo_.__INSTANCE);
        builder.entity(DbStuConfig_.__INSTANCE);
        builder.entity(DbStuConfigExtra_.__INSTANCE);
        builder.entity(DbUser_.__INSTANCE);
        builder.entity(DbWashInfo_.__INSTANCE);
        builder.entity(DbWaterEquipmentInfo_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // Entity ids 1 to 7 are all used by the seven entities below. The last entity id and its
        // UID equal those of DbWashInfo, which holds id 7.
        modelBuilder.lastEntityId(7, 6750007044263528412L);
        // The only index is the one on DbStuConfig's extraDataId relation, which has index id 1
        // and this same UID.
        modelBuilder.lastIndexId(1, 1677029473082436639L);
        // Zero means the model has no standalone relations; its one relation is the to-one
        // property in DbStuConfig.
        modelBuilder.lastRelationId(0, 0L);
        // Each call appends one entity, so this order follows the method names, not the entity ids
        // (DbChildren is id 3, DbLocalInfo id 1).
        buildEntityDbChildren(modelBuilder);
        buildEntityDbLocalInfo(modelBuilder);
        buildEntityDbStuConfig(modelBuilder);
        buildEntityDbStuConfigExtra(modelBuilder);
        buildEntityDbUser(modelBuilder);
        buildEntityDbWashInfo(modelBuilder);
        buildEntityDbWaterEquipmentInfo(modelBuilder);
        // The serialized byte array is the model that BoxStoreBuilder is constructed with in
        // builder().
        return modelBuilder.build();
    }

    private static void buildEntityDbChildren(ModelBuilder modelBuilder) {
        final ModelBuilder.EntityBuilder emCoreDbChildrenBuilder = modelBuilder.entity("DbChildren");
        // Entity id 3. lastPropertyId is 20 with photoUrl's UID because 20 is the highest property
        // id. photoUrl and faceUrl (19) are listed before status (15), so property ids do not have
        // to follow declaration order.
        emCoreDbChildrenBuilder.id(3, 8478773570187026872L).lastPropertyId(20, 4713470578486548790L);
        // tId is the Long object key that ObjectBox assigns on put. The String property named id
        // is ordinary data, not the key.
        emCoreDbChildrenBuilder.property("tId", PropertyType.Long).id(1, 8048790751480346323L).flags(PropertyFlags.ID);
        emCoreDbChildrenBuilder.property("id", PropertyType.String).id(2, 8728913763838723673L);
        emCoreDbChildrenBuilder.property("accountId", PropertyType.String).id(3, 4176541874869797285L);
        emCoreDbChildrenBuilder.property("accountName", PropertyType.String).id(4, 4901840696459421163L);
        emCoreDbChildrenBuilder.property("accountPhone", PropertyType.String).id(5, 5759446948991979389L);
        emCoreDbChildrenBuilder.property("schoolId", PropertyType.String).id(6, 8279725570366388068L);
        emCoreDbChildrenBuilder.property("schoolName", PropertyType.String).id(7, 4250145768887015904L);
        emCoreDbChildrenBuilder.property("gradeId", PropertyType.String).id(8, 6980913820172977012L);
        emCoreDbChildrenBuilder.property("gradeName", PropertyType.String).id(9, 6749656451007559807L);
        emCoreDbChildrenBuilder.property("classId", PropertyType.String).id(10, 3714649407801787615L);
        emCoreDbChildrenBuilder.property("className", PropertyType.String).id(11, 5359756371406878730L);
        emCoreDbChildrenBuilder.property("studentId", PropertyType.String).id(12, 1123822602690943135L);
        emCoreDbChildrenBuilder.property("studentName", PropertyType.String).id(13, 3485880073257113895L);
        emCoreDbChildrenBuilder.property("name", PropertyType.String).id(14, 6003792447590373730L);
        emCoreDbChildrenBuilder.property("faceUrl", PropertyType.String).id(19, 5605667578519327793L);
        emCoreDbChildrenBuilder.property("photoUrl", PropertyType.String).id(20, 4713470578486548790L);
        emCoreDbChildrenBuilder.property("status", PropertyType.String).id(15, 5385626374190142521L);
        emCoreDbChildrenBuilder.property("insertTime", PropertyType.String).id(16, 1973486002087444920L);
        emCoreDbChildrenBuilder.property("updateTime", PropertyType.String).id(17, 1823828042899323254L);
        // isCurrent is stored as a Bool, while status is a String.
        emCoreDbChildrenBuilder.property("isCurrent", PropertyType.Bool).id(18, 3082084386107111668L);
        emCoreDbChildrenBuilder.entityDone();
    }

    private static void buildEntityDbLocalInfo(ModelBuilder modelBuilder) {
        final ModelBuilder.EntityBuilder emCoreDbLocalInfoBuilder = modelBuilder.entity("DbLocalInfo");
        // Entity id 1 with five properties numbered in order, so the lastPropertyId pair belongs
        // to openNoticeState.
        emCoreDbLocalInfoBuilder.id(1, 1326016241413484748L).lastPropertyId(5, 333057098372593835L);
        // In this entity the Long key is called id. The other entities name their key tId, tabId,
        // washId or merchantId.
        emCoreDbLocalInfoBuilder.property("id", PropertyType.Long).id(1, 6399158326845437276L).flags(PropertyFlags.ID);
        emCoreDbLocalInfoBuilder.property("oneId", PropertyType.String).id(2, 2118753184112164548L);
        emCoreDbLocalInfoBuilder.property("isAgreement", PropertyType.Bool).id(3, 9034107824165499407L);
        emCoreDbLocalInfoBuilder.property("isOpenNotice", PropertyType.Bool).id(4, 5199383849555466607L);
        emCoreDbLocalInfoBuilder.property("openNoticeState", PropertyType.Int).id(5, 333057098372593835L);
        emCoreDbLocalInfoBuilder.entityDone();
    }

    private static void buildEntityDbStuConfig(ModelBuilder modelBuilder) {
        final ModelBuilder.EntityBuilder emCoreDbStuConfigBuilder = modelBuilder.entity("DbStuConfig");
        // Entity id 4. Its last property id 13 and UID belong to the extraDataId relation at the
        // end.
        emCoreDbStuConfigBuilder.id(4, 1796656882628362297L).lastPropertyId(13, 876456782074127304L);
        emCoreDbStuConfigBuilder.flags(1);
        // ID_SELF_ASSIGNABLE lets callers put objects with a tabId they chose themselves.
        // ID_MONOTONIC_SEQUENCE keeps assigned ids from being reused after objects are removed.
        emCoreDbStuConfigBuilder.property("tabId", PropertyType.Long).id(1, 8555763611968751975L).flags(PropertyFlags.ID | PropertyFlags.ID_MONOTONIC_SEQUENCE | PropertyFlags.ID_SELF_ASSIGNABLE);
        emCoreDbStuConfigBuilder.property("id", PropertyType.String).id(2, 6437734916516562285L);
        emCoreDbStuConfigBuilder.property("dataId", PropertyType.String).id(3, 1509321052370231882L);
        emCoreDbStuConfigBuilder.property("dataType", PropertyType.String).id(4, 4933963232373589742L);
        emCoreDbStuConfigBuilder.property("faceUrl", PropertyType.String).id(5, 1634128845328016362L);
        emCoreDbStuConfigBuilder.property("photoUrl", PropertyType.String).id(6, 7914044861668906442L);
        emCoreDbStuConfigBuilder.property("photoSize", PropertyType.String).id(7, 3257232656088649399L);
        emCoreDbStuConfigBuilder.property("idCard", PropertyType.String).id(8, 1843413508653667033L);
        emCoreDbStuConfigBuilder.property("zzd", PropertyType.String).id(9, 4742173942955205032L);
        emCoreDbStuConfigBuilder.property("status", PropertyType.String).id(10, 2374503185985727719L);
        emCoreDbStuConfigBuilder.property("insertTime", PropertyType.String).id(11, 8749944523512580429L);
        emCoreDbStuConfigBuilder.property("updateTime", PropertyType.String).id(12, 5372445249103129443L);
        // extraDataId stores the id of the DbStuConfigExtra object reached through the extraData
        // to-one relation. Its index id 1 and UID match lastIndexId in getModel().
        emCoreDbStuConfigBuilder.property("extraDataId", "DbStuConfigExtra", "extraData", PropertyType.Relation).id(13, 876456782074127304L).flags(1544)
                .indexId(1, 1677029473082436639L);
        emCoreDbStuConfigBuilder.entityDone();
    }

    private static void buildEntityDbStuConfigExtra(ModelBuilder modelBuilder) {
        final ModelBuilder.EntityBuilder emCoreDbStuConfigExtraBuilder = modelBuilder.entity("DbStuConfigExtra");
        // Entity id 5 with 16 properties numbered in declaration order, so the lastPropertyId UID
        // is walletMsg's.
        emCoreDbStuConfigExtraBuilder.id(5, 3333952074213339397L).lastPropertyId(16, 6458573953680608919L);
        // Unlike DbStuConfig's tabId, this key is not self-assignable, so ObjectBox assigns it
        // rather than the caller.
        emCoreDbStuConfigExtraBuilder.property("tId", PropertyType.Long).id(1, 1440719604847306506L).flags(PropertyFlags.ID | PropertyFlags.ID_MONOTONIC_SEQUENCE);
        emCoreDbStuConfigExtraBuilder.property("iosPayUri", PropertyType.String).id(2, 4850928091396197212L);
        emCoreDbStuConfigExtraBuilder.property("androidPayUri", PropertyType.String).id(3, 8601704606656902840L);
        emCoreDbStuConfigExtraBuilder.property("csTel", PropertyType.String).id(4, 4627661269373851808L);
        emCoreDbStuConfigExtraBuilder.property("comTel", PropertyType.String).id(5, 8063339870161873069L);
        emCoreDbStuConfigExtraBuilder.property("pushAuthority", PropertyType.String).id(6, 6127651949264649668L);
        // Yes/no-style fields such as isNewPayment, hasWallet and the show and wallet fields are
        // declared as Strings, not Bools, so their values are stored as text.
        emCoreDbStuConfigExtraBuilder.property("isNewPayment", PropertyType.String).id(7, 461472599143885787L);
        emCoreDbStuConfigExtraBuilder.property("hasWallet", PropertyType.String).id(8, 4503141686870081916L);
        emCoreDbStuConfigExtraBuilder.property("showGrowth", PropertyType.String).id(9, 4527459680287228769L);
        emCoreDbStuConfigExtraBuilder.property("showClass", PropertyType.String).id(10, 8544133811803412186L);
        emCoreDbStuConfigExtraBuilder.property("showCostFaceSync", PropertyType.String).id(11, 2292844457629401448L);
        emCoreDbStuConfigExtraBuilder.property("showTermMemery", PropertyType.String).id(12, 8951342669395512893L);
        emCoreDbStuConfigExtraBuilder.property("showWallet", PropertyType.String).id(13, 1268097627894692043L);
        emCoreDbStuConfigExtraBuilder.property("walletLabel1", PropertyType.String).id(14, 8589857914444449537L);
        emCoreDbStuConfigExtraBuilder.property("walletLabel2", PropertyType.String).id(15, 7418341922145892437L);
        emCoreDbStuConfigExtraBuilder.property("walletMsg", PropertyType.String).id(16, 6458573953680608919L);
        emCoreDbStuConfigExtraBuilder.entityDone();
    }

    private static void buildEntityDbUser(ModelBuilder modelBuilder) {
        final ModelBuilder.EntityBuilder emCoreDbUserBuilder = modelBuilder.entity("DbUser");
        // Entity id 2. lastPropertyId 18 and its UID belong to kyToken, which is listed before
        // isLogin (17).
        emCoreDbUserBuilder.id(2, 5110923284340290339L).lastPropertyId(18, 4199774896821504208L);
        emCoreDbUserBuilder.property("tId", PropertyType.Long).id(1, 6719097475127902749L).flags(PropertyFlags.ID);
        emCoreDbUserBuilder.property("id", PropertyType.String).id(2, 2722578746268863078L);
        emCoreDbUserBuilder.property("name", PropertyType.String).id(3, 2770578379536758321L);
        emCoreDbUserBuilder.property("activeTime", PropertyType.String).id(4, 6592006003010253129L);
        emCoreDbUserBuilder.property("createTime", PropertyType.String).id(5, 370842298630109678L);
        emCoreDbUserBuilder.property("headUrl", PropertyType.String).id(6, 7781165126298176619L);
        emCoreDbUserBuilder.property("phone", PropertyType.String).id(7, 4620441618624874421L);
        // points, status, vip and wechatBind are Int, while time fields such as activeTime and
        // vipTime are Strings.
        emCoreDbUserBuilder.property("points", PropertyType.Int).id(8, 4258129860693214565L);
        emCoreDbUserBuilder.property("status", PropertyType.Int).id(9, 4250184922619020772L);
        emCoreDbUserBuilder.property("updateTime", PropertyType.String).id(10, 7395738419190027569L);
        emCoreDbUserBuilder.property("vip", PropertyType.Int).id(11, 304618524023365859L);
        emCoreDbUserBuilder.property("vipTime", PropertyType.String).id(12, 455539152032092392L);
        emCoreDbUserBuilder.property("wechatBind", PropertyType.Int).id(13, 4931391144491405392L);
        emCoreDbUserBuilder.property("wechatOpenid", PropertyType.String).id(14, 1573846021581822847L);
        emCoreDbUserBuilder.property("wechatUnionid", PropertyType.String).id(15, 8464007102971515216L);
        emCoreDbUserBuilder.property("token", PropertyType.String).id(16, 2478612355883100273L);
        emCoreDbUserBuilder.property("kyToken", PropertyType.String).id(18, 4199774896821504208L);
        emCoreDbUserBuilder.property("isLogin", PropertyType.Bool).id(17, 4438437243120448373L);
        emCoreDbUserBuilder.entityDone();
    }

    private static void buildEntityDbWashInfo(ModelBuilder modelBuilder) {
        final ModelBuilder.EntityBuilder emCoreDbWashInfoBuilder = modelBuilder.entity("DbWashInfo");
        // Entity id 7 is the highest entity id, which is why this id/UID pair is repeated in
        // lastEntityId.
        emCoreDbWashInfoBuilder.id(7, 6750007044263528412L).lastPropertyId(8, 3418226503617712974L);
        emCoreDbWashInfoBuilder.flags(1);
        // washId is a monotonic key that ObjectBox assigns, with no self-assignment flag.
        emCoreDbWashInfoBuilder.property("washId", PropertyType.Long).id(1, 4362562597199931761L).flags(PropertyFlags.ID | PropertyFlags.ID_MONOTONIC_SEQUENCE);
        emCoreDbWashInfoBuilder.property("deviceName", PropertyType.String).id(2, 6570708530805710406L);
        emCoreDbWashInfoBuilder.property("deviceType", PropertyType.String).id(3, 7987767176890799959L);
        // organId is an Int here but a String in DbWaterEquipmentInfo.
        emCoreDbWashInfoBuilder.property("organId", PropertyType.Int).id(4, 65257208563720849L);
        emCoreDbWashInfoBuilder.property("snCode", PropertyType.String).id(5, 986193622331182928L);
        // userId (id 7) appears before lastTime (id 6). config, stored as a JSON string, came
        // last with id 8, so lastPropertyId is 8 with config's UID.
        emCoreDbWashInfoBuilder.property("userId", PropertyType.String).id(7, 508290256631145027L);
        // lastTime is stored as a Long, unlike the String time fields of DbUser and DbChildren.
        emCoreDbWashInfoBuilder.property("lastTime", PropertyType.Long).id(6, 2697337533093754635L);
        emCoreDbWashInfoBuilder.property("config", PropertyType.String).id(8, 3418226503617712974L);
        emCoreDbWashInfoBuilder.entityDone();
    }

    private static void buildEntityDbWaterEquipmentInfo(ModelBuilder modelBuilder) {
        final ModelBuilder.EntityBuilder emCoreDbWaterEquipmentInfoBuilder = modelBuilder.entity("DbWaterEquipmentInfo");
        // Entity id 6 with 28 properties numbered 1 to 28 in declaration order, so the
        // lastPropertyId UID is lastTime's.
        emCoreDbWaterEquipmentInfoBuilder.id(6, 4557045762233563153L).lastPropertyId(28, 3153109361576946199L);
        // merchantId is the monotonic Long key. The String id and organId properties are ordinary
        // data.
        emCoreDbWaterEquipmentInfoBuilder.property("merchantId", PropertyType.Long).id(1, 90458103094000892L).flags(PropertyFlags.ID | PropertyFlags.ID_MONOTONIC_SEQUENCE);
        emCoreDbWaterEquipmentInfoBuilder.property("clearAccount", PropertyType.String).id(2, 4869200370788549381L);
        emCoreDbWaterEquipmentInfoBuilder.property("clearCache", PropertyType.String).id(3, 8666123444135933806L);
        emCoreDbWaterEquipmentInfoBuilder.property("clearFace", PropertyType.String).id(4, 8301772571430038201L);
        emCoreDbWaterEquipmentInfoBuilder.property("createTime", PropertyType.String).id(5, 2736061169775067870L);
        emCoreDbWaterEquipmentInfoBuilder.property("deviceType", PropertyType.String).id(6, 3785858939622668839L);
        emCoreDbWaterEquipmentInfoBuilder.property("equipmentModel", PropertyType.String).id(7, 8690581992172765463L);
        emCoreDbWaterEquipmentInfoBuilder.property("equipmentModelName", PropertyType.String).id(8, 1852161411267894802L);
        emCoreDbWaterEquipmentInfoBuilder.property("equipmentName", PropertyType.String).id(9, 4670985074907691369L);
        emCoreDbWaterEquipmentInfoBuilder.property("equipmentNumber", PropertyType.String).id(10, 1943358738098487044L);
        emCoreDbWaterEquipmentInfoBuilder.property("id", PropertyType.String).id(11, 4582080473047219526L);
        // isDelete, isReboot and the clear and update properties are all Strings, so their values
        // are kept as text.
        emCoreDbWaterEquipmentInfoBuilder.property("isDelete", PropertyType.String).id(12, 8143321455983086348L);
        emCoreDbWaterEquipmentInfoBuilder.property("isReboot", PropertyType.String).id(13, 23255603896447076L);
        emCoreDbWaterEquipmentInfoBuilder.property("jsonConfig", PropertyType.String).id(14, 7123791269678501370L);
        emCoreDbWaterEquipmentInfoBuilder.property("jsonUpdateTime", PropertyType.String).id(15, 5387502025177241329L);
        emCoreDbWaterEquipmentInfoBuilder.property("mealtypeId", PropertyType.String).id(16, 4445463546694077192L);
        emCoreDbWaterEquipmentInfoBuilder.property("offlineConsumption", PropertyType.String).id(17, 4233253785861585018L);
        emCoreDbWaterEquipmentInfoBuilder.property("operatingMode", PropertyType.String).id(18, 1064659927385065341L);
        emCoreDbWaterEquipmentInfoBuilder.property("orderNo", PropertyType.String).id(19, 658379225194128481L);
        emCoreDbWaterEquipmentInfoBuilder.property("organId", PropertyType.String).id(20, 723341376560815350L);
        emCoreDbWaterEquipmentInfoBuilder.property("restart", PropertyType.String).id(21, 4822127551706260926L);
        emCoreDbWaterEquipmentInfoBuilder.property("serviceAddress", PropertyType.String).id(22, 2021815646285156520L);
        emCoreDbWaterEquipmentInfoBuilder.property("singTime", PropertyType.String).id(23, 3505528331154985660L);
        emCoreDbWaterEquipmentInfoBuilder.property("updateAccount", PropertyType.String).id(24, 5891977547087703630L);
        emCoreDbWaterEquipmentInfoBuilder.property("updateFace", PropertyType.String).id(25, 5032516770476829914L);
        emCoreDbWaterEquipmentInfoBuilder.property("updateWallet", PropertyType.String).id(26, 2249892141422765185L);
        emCoreDbWaterEquipmentInfoBuilder.property("userId", PropertyType.String).id(27, 3557178998098978919L);
        // lastTime and merchantId are the only numeric properties here; every other property is a
        // String.
        emCoreDbWaterEquipmentInfoBuilder.property("lastTime", PropertyType.Long).id(28, 3153109361576946199L);
        emCoreDbWaterEquipmentInfoBuilder.entityDone();
    }

}
