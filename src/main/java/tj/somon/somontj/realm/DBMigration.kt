/*
 * Upgrades an on-disk Realm schema to the current layout through the dynamic schema API. migrate
 * runs every step whose target is above the stored schema version, in ascending order, so a file
 * at 60 receives steps 61 through 91 in one pass. Most steps use small RealmObjectSchema
 * extensions that check hasField, nullability or requiredness before acting, which lets them meet
 * schemas that already have or lack a field. Many classes are looked up by the model class's
 * simple name. Several steps undo earlier ones, so the final shape depends on running them all in
 * order.
 */
package tj.somon.somontj.realm

import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmMigration
import io.realm.RealmObjectSchema

import java.util.Date

import tj.somon.somontj.domain.UserPermissions
import tj.somon.somontj.domain.entity.CreditAttribute
import tj.somon.somontj.domain.entity.SyverixImage
import tj.somon.somontj.domain.remote.WaitingTransaction
import tj.somon.somontj.model.AdImage
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.AttributeVisible
import tj.somon.somontj.model.CarCheckReport
import tj.somon.somontj.model.Coordinates
import tj.somon.somontj.model.District
import tj.somon.somontj.model.ImeiInfoField
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.LocalFavorite
import tj.somon.somontj.model.Placement
import tj.somon.somontj.model.SavedSearchRealmModel
import tj.somon.somontj.model.User
import tj.somon.somontj.model.UserPhone
import tj.somon.somontj.model.advert.CloudinaryVideo

/**
 * Set as the migration of the configuration built by SafeRealm. Realm invokes it inside a write
 * transaction when the file's schema version is below the configured one.
 */
class DBMigration : RealmMigration {

    /**
     * oldVersion is the version stored in the file. newVersion is never read, so the chain always
     * runs through step 91.
     */
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        // For files below 47 the legacy step runs first. Step 47 then adds progress to the video
        // class that the legacy step creates when it is absent.
        if (oldVersion < 47) {
            migrationFromOld(realm)
        }
        if (oldVersion < 47) {
            migrationTo47(realm)
        }
        if (oldVersion < 48) {
            migrationTo48(realm)
        }
        if (oldVersion < 49) {
            migrationTo49(realm)
        }
        if (oldVersion < 50) {
            migrationTo50(realm)
        }
        if (oldVersion < 51) {
            migrationTo51(realm)
        }
        if (oldVersion < 52) {
            migrationTo52(realm)
        }
        // No step targets 53, so files at 52 and 53 both continue with step 54.
        if (oldVersion < 54) {
            migrationTo54(realm)
        }
        if (oldVersion < 55) {
            migrationTo55(realm)
        }
        if (oldVersion < 56) {
            migrationTo56(realm)
        }
        if (oldVersion < 57) {
            migrationTo57(realm)
        }
        if (oldVersion < 58) {
            migrationTo58(realm)
        }
        if (oldVersion < 59) {
            migrationTo59(realm)
        }
        if (oldVersion < 60) {
            migrationTo60(realm)
        }
        if (oldVersion < 61) {
            migrationTo61(realm)
        }
        if (oldVersion < 62) {
            migrationTo62(realm)
        }
        if (oldVersion < 63) {
            migrationTo63(realm)
        }
        if (oldVersion < 64) {
            migrationTo64(realm)
        }
        if (oldVersion < 65) {
            migrationTo65(realm)
        }
        if (oldVersion < 66) {
            migrationTo66(realm)
        }
        if (oldVersion < 67) {
            migrationTo67(realm)
        }
        if (oldVersion < 68) {
            migrationTo68(realm)
        }
        if (oldVersion < 69) {
            migrationTo69(realm)
        }
        if (oldVersion < 70) {
            migrationTo70(realm)
        }
        if (oldVersion < 71) {
            migrationTo71(realm)
        }
        if (oldVersion < 72) {
            migrationTo72(realm)
        }
        if (oldVersion < 73) {
            migrationTo73(realm)
        }
        if (oldVersion < 74) {
            migrationTo74(realm)
        }
        if (oldVersion < 75) {
            migrationTo75(realm)
        }
        if (oldVersion < 76) {
            migrationTo76(realm)
        }
        if (oldVersion < 77) {
            migrationTo77(realm)
        }
        if (oldVersion < 78) {
            migrationTo78(realm)
        }
        if (oldVersion < 79) {
            migrationTo79(realm)
        }
        if (oldVersion < 80) {
            migrationTo80(realm)
        }
        if (oldVersion < 81) {
            migrationTo81(realm)
        }
        if (oldVersion < 82) {
            migrationTo82(realm)
        }
        if (oldVersion < 83) {
            migrationTo83(realm)
        }
        if (oldVersion < 84) {
            migrationTo84(realm)
        }
        if (oldVersion < 85) {
            migrationTo85(realm)
        }
        if (oldVersion < 86) {
            migrationTo86(realm)
        }
        if (oldVersion < 87) {
            migrationTo87(realm)
        }
        if (oldVersion < 88) {
            migrationTo88(realm)
        }
        if (oldVersion < 89) {
            migrationTo89(realm)
        }
        if (oldVersion < 90) {
            migrationTo90(realm)
        }
        if (oldVersion < 91) {
            migrationTo91(realm)
        }
    }

    // Добавить поле showPublishTime (Boolean) в лайтовую модель LiteAd.
    fun migrationTo91(realm: DynamicRealm) {
        // A missing LiteAd class makes this step, like the others using ?.apply, a silent no-op.
        realm.schema.get(LiteAd::class.java.simpleName)?.apply {
            addFieldIfNotExists("showPublishTime", Boolean::class.java)

            // Установить true по умолчанию к имеющимся в БД значениям.
            transform {
                it.setBoolean("showPublishTime", true)
            }
        }
    }

    /**
     * LiteAd's salary is added here; AdItem received its own salary string in step 87.
     */
    fun migrationTo90(realm: DynamicRealm) {
        realm.schema.get(LiteAd::class.java.simpleName)?.apply {
            addFieldIfNotExists("salary", String::class.java)
        }
    }

    /**
     * LiteAd gets currency one step after AdItem got the same field in step 88.
     */
    fun migrationTo89(realm: DynamicRealm) {
        realm.schema.get(LiteAd::class.java.simpleName)?.apply {
            addFieldIfNotExists("currency", String::class.java)
        }
    }

    fun migrationTo88(realm: DynamicRealm) {
        realm.schema.get(AdItem::class.java.simpleName)?.apply {
            addFieldIfNotExists("currency", String::class.java)
        }
    }

    fun migrationTo87(realm: DynamicRealm) {
        realm.schema.get(AdItem::class.java.simpleName)?.apply {
            addFieldIfNotExists("salary", String::class.java)
        }
    }

    /**
     * String fields added without FieldAttribute.REQUIRED are nullable, so existing ads read null
     * for both bounds.
     */
    fun migrationTo86(realm: DynamicRealm) {
        realm.schema.get(AdItem::class.java.simpleName)?.apply {
            addFieldIfNotExists("salaryMin", String::class.java)
            addFieldIfNotExists("salaryMax", String::class.java)
        }
    }

    /**
     * Kotlin's Boolean::class.java is the primitive boolean class, so this column is non-null and
     * existing rows read false.
     */
    fun migrationTo85(realm: DynamicRealm) {
        realm.schema.get(LiteAd::class.java.simpleName)?.apply {
            addFieldIfNotExists("serviceRubric", Boolean::class.java)
        }
    }

    /**
     * Renaming keeps stored latitude and longitude values. If the new name already exists, the old
     * field is left in place.
     */
    fun migrationTo84(realm: DynamicRealm) {
        realm.schema.get(Coordinates::class.java.simpleName)?.apply {
            safeRenameField("mLatitude", "latitude")
            safeRenameField("mLongitude", "longitude")
        }
    }

    fun migrationTo83(realm: DynamicRealm) {
        realm.schema.get(AdItem::class.java.simpleName)?.apply {
            addFieldIfNotExists("locationFilter", String::class.java)
        }
    }

    fun migrationTo82(realm: DynamicRealm) {
        realm.schema.get(Placement::class.java.simpleName)?.apply {
            // The hasField guards keep the required-flag helper away from fields this file never
            // received. Step 79 created these strings as nullable.
            if (hasField("place")) setRequiredIfNeed("place")
            if (hasField("inGroup")) setRequiredIfNeed("inGroup")
            if (hasField("color")) setRequiredIfNeed("color")
        }

        // Removing before re-adding matters: addFieldIfNotExists would otherwise see the old field
        // and do nothing. The pass discards the stored values of all five fields. It replaces the
        // snake_case names and String duration from step 78 with camelCase names and a Double
        // duration.
        realm.schema.get("VideoApp")?.apply {
            removeFieldIfExists("id")
            removeFieldIfExists("cloudinaryId")
            removeFieldIfExists("duration")
            removeFieldIfExists("video_mp4")
            removeFieldIfExists("video_mov")

            addFieldIfNotExists("id", String::class.java)
            addFieldIfNotExists("cloudinaryId", String::class.java)
            addFieldIfNotExists("duration", Double::class.java)
            addFieldIfNotExists("videoMp4", String::class.java)
            addFieldIfNotExists("videoMov", String::class.java)

            // duration is added as a primitive double, which is non-null, and only then made
            // nullable.
            setNullableIfNeed("duration")
        }

        // Добавить если ее нет.
        var infoUserSchema = realm.schema.get("EmongoliaInfoUser")
        // Fields are added only when the class is created here; a pre-existing class keeps its
        // fields. verificationMessage is made nullable on both paths.
        if (infoUserSchema == null) {
            infoUserSchema = realm.schema.create("EmongoliaInfoUser")
            infoUserSchema.addFieldIfNotExists("userId", Int::class.java)
            infoUserSchema.addFieldIfNotExists("isEmongoliaVerify", Boolean::class.java)
            infoUserSchema.addFieldIfNotExists("verificationMessage", String::class.java)
        }
        infoUserSchema.setNullableIfNeed("verificationMessage")

        // The emongoliaInfo link is added only when both Author and EmongoliaInfo exist;
        // EmongoliaInfo comes from step 78.
        realm.schema.get("Author")?.apply {
            realm.schema.get("EmongoliaInfo")?.let {
                addRealmObjectField("emongoliaInfo", it)
                setNullableIfNeed("emongoliaInfo")
            }
        }
    }

    fun migrationTo81(realm: DynamicRealm) {
        realm.schema.get(AdItem::class.java.simpleName)?.apply {
            addFieldIfNotExists("location", String::class.java)
        }
    }

    /**
     * statusDescription becomes a list of strings, and any value held under the old field is
     * dropped.
     */
    fun migrationTo80(realm: DynamicRealm) {
        realm.schema.get(AdItem::class.java.simpleName)?.apply {
            if (hasField("statusDescription")) removeField("statusDescription")
            addRealmListField("statusDescription", String::class.java)
        }
    }

    fun migrationTo79(realm: DynamicRealm) {
        realm.schema.get(AdItem::class.java.simpleName)?.apply {
            // Placement is created inside AdItem's apply, so it exists only when AdItem does. In
            // the let block, hasField, removeField and addRealmListField still act on AdItem, the
            // apply receiver; it is the new Placement schema.
            realm.schema.create("Placement").apply {
                addField("place", String::class.java)
                addField("inGroup", String::class.java)
                addField("color", String::class.java)
            }.let {
                if (hasField("placement")) removeField("placement")
                addRealmListField("placement", it)
            }
        }
    }

    /**
     * Reuses VideoApp if present, otherwise creates it with five String fields that step 82 later
     * reshapes. AdItem gets a videos list and User an emongolia link, both pointing at the schemas
     * found or created here.
     */
    fun migrationTo78(realm: DynamicRealm) {
        val videoSchema = realm.schema.get("VideoApp")
            ?: realm.schema.create("VideoApp").apply {
                addFieldIfNotExists("id", String::class.java)
                addFieldIfNotExists("cloudinaryId", String::class.java)
                addFieldIfNotExists("duration", String::class.java)
                addFieldIfNotExists("video_mp4", String::class.java)
                addFieldIfNotExists("video_mov", String::class.java)
            }

        realm.schema.get(AdItem::class.java.simpleName)?.addRealmListField("videos", videoSchema)

        val emongoliaInfoSchema = realm.schema.get("EmongoliaInfo")
            ?: realm.schema.create("EmongoliaInfo").apply {
                addFieldIfNotExists("isEmongoliaVerify", Boolean::class.java)
                addFieldIfNotExists("verificationMessage", String::class.java)
            }

        realm.schema.get(User::class.java.simpleName)
            ?.addRealmObjectField("emongolia", emongoliaInfoSchema)
    }

    fun migrationTo77(realm: DynamicRealm) {
        realm.schema.get(AdItem::class.java.simpleName)?.apply {
            // Adds back flags that step 73 removed from AdItem. They arrive as non-null booleans.
            addFieldIfNotExists("newInStockLabel", Boolean::class.java)
            addFieldIfNotExists("newToOrderLabel", Boolean::class.java)

            // new fields
            addFieldIfNotExists("isHasDelivery", Boolean::class.java)
            addFieldIfNotExists("isHasOnlineViewing", Boolean::class.java)
            // Only the fields listed here become nullable. isHasDelivery and isHasOnlineViewing,
            // re-added just above, stay non-null.
            if (hasField("vinDocumentsIds")) setNullable("vinDocumentsIds", true)
            if (hasField("hasVin")) setNullable("hasVin", true)
            if (hasField("zeelmeCreditAllowed")) setNullable("zeelmeCreditAllowed", true)
            if (hasField("isImeiChecked")) setNullable("isImeiChecked", true)
            if (hasField("newInStockLabel")) setNullable("newInStockLabel", true)
            if (hasField("newToOrderLabel")) setNullable("newToOrderLabel", true)
        }

        realm.schema.get(AttributeVisible::class.java.simpleName)?.apply {
            addFieldIfNotExists("iconUrl", String::class.java)
        }

        // Label's text and color were created as nullable strings in step 72 or 73 and become
        // required here.
        realm.schema.get("Label")?.apply {
            if (hasField("text")) setRequiredIfNeed("text")
            if (hasField("color")) setRequiredIfNeed("color")
        }

        // Drops top and premium from LiteAd and adds back inPremium and inTop, which step 66
        // removed. It also adds three preformatted text fields.
        realm.schema.get(LiteAd::class.java.simpleName)?.apply {
            if (hasField("top")) removeField("top")
            if (hasField("premium")) removeField("premium")

            addFieldIfNotExists("priceText", String::class.java)
            addFieldIfNotExists("startPriceText", String::class.java)
            addFieldIfNotExists("cityAndTimeText", String::class.java)
            addFieldIfNotExists("inPremium", Boolean::class.java)
            addFieldIfNotExists("inTop", Boolean::class.java)
        }

        realm.schema.get("Vin")?.apply {
            if (hasField("largeImage")) setRequiredIfNeed("largeImage")
            if (hasField("previewImage")) setRequiredIfNeed("previewImage")
        }

        realm.schema.get("VinStatus")?.apply {
            if (hasField("title")) setRequiredIfNeed("title")
            if (hasField("description")) setRequiredIfNeed("description")
        }
    }

    fun migrationTo76(realm: DynamicRealm) {
        realm.schema.get(AdItem::class.java.simpleName)?.apply {
            addFieldIfNotExists("isImeiChecked", Boolean::class.java)
        }
    }

    /**
     * The legacy step also adds isHasCarCheck and step 73 removes it, so the field exists
     * afterwards only for files that pass through this step.
     */
    fun migrationTo75(realm: DynamicRealm) {
        realm.schema.get(AdItem::class.java.simpleName)?.apply {
            addFieldIfNotExists("isHasCarCheck", Boolean::class.java)
        }
    }

    fun migrationTo74(realm: DynamicRealm) {
        realm.schema.get(AdItem::class.java.simpleName)?.apply {
            addFieldIfNotExists("zeelmeCreditAllowed", Boolean::class.java)
        }
    }

    /**
     * Label is shared with step 72: whichever step runs first creates it, and the other reuses it.
     */
    fun migrationTo73(realm: DynamicRealm) {
        // Новая модель
        val labelSchema = realm.schema.get("Label")
            ?: realm.schema.create("Label").apply {
                addFieldIfNotExists("text", String::class.java)
                addFieldIfNotExists("color", String::class.java)
            }

        // AdItem's separate delivery, check, IMEI and stock flags are dropped in favour of the
        // labels list. Step 77 later adds several of them back.
        realm.schema.get(AdItem::class.java.simpleName)?.apply {
            addRealmListField("labels", labelSchema)
            removeFieldIfExists("isHasDelivery")
            removeFieldIfExists("isHasCarCheck")
            removeFieldIfExists("isHasCarCheckReport")
            removeFieldIfExists("isHasOnlineViewing")
            removeFieldIfExists("isImeiChecked")
            removeFieldIfExists("newInStockLabel")
            removeFieldIfExists("newToOrderLabel")
        }
    }

    fun migrationTo72(realm: DynamicRealm) {
        val labelSchema = realm.schema.get("Label")
            ?: realm.schema.create("Label").apply {
                addFieldIfNotExists("text", String::class.java)
                addFieldIfNotExists("color", String::class.java)
            }

        // The same swap for LiteAd: a labels list replaces the per-flag booleans the legacy step
        // added.
        realm.schema.get(LiteAd::class.java.simpleName)?.apply {
            addRealmListField("labels", labelSchema)
            removeFieldIfExists("isImeiChecked")
            removeFieldIfExists("hasDelivery")
            removeFieldIfExists("hasOnlineViewing")
            removeFieldIfExists("newInStockLabel")
            removeFieldIfExists("newToOrderLabel")
            removeFieldIfExists("hasCarCheckReport")
        }
    }

    fun migrationTo71(realm: DynamicRealm) {
        // VinStatus is created here; isVerified is a non-null boolean, and the two strings are
        // nullable.
        val vinStatusSchema = realm.schema.create("VinStatus").apply {
            addFieldIfNotExists("isVerified", Boolean::class.java)
            addFieldIfNotExists("title", String::class.java)
            addFieldIfNotExists("description", String::class.java)
        }

        realm.schema.get(AdItem::class.java.simpleName)?.apply {
            // AdItem's vinStatus is dropped and re-created as a link to the new class, so any
            // earlier value is lost.
            removeFieldIfExists("vinStatus")

            addRealmObjectField("vinStatus", vinStatusSchema)
            setNullableIfNeed("vinStatus")
        }
    }

    fun migrationTo70(realm: DynamicRealm) {
        // documentId is a primitive long, so it is non-null; the image strings are nullable.
        val vinSchema = realm.schema.create("Vin").apply {
            addField("documentId", Long::class.java)
            addField("largeImage", String::class.java)
            addField("previewImage", String::class.java)
        }

        // vinDocuments and vinDocumentsIds are replaced outright, dropping stored values. hasVin
        // starts false on existing ads.
        realm.schema.get(AdItem::class.java.simpleName)?.apply {
            if (hasField("vinDocuments")) removeField("vinDocuments")
            addRealmListField("vinDocuments", vinSchema)

            if (hasField("vinDocumentsIds")) removeField("vinDocumentsIds")
            addRealmListField("vinDocumentsIds", Long::class.java)

            addFieldIfNotExists("hasVin", Boolean::class.java)
        }
    }

    fun migrationTo69(realm: DynamicRealm) {
        // Existing districts read 0 for order, because Int::class.java is the primitive int class.
        realm.schema.get(District::class.java.simpleName)?.apply {
            // Новое поле.
            addFieldIfNotExists("order", Int::class.java)
        }
    }

    fun migrationTo68(realm: DynamicRealm) {
        realm.schema.get(AdItem::class.java.simpleName)?.apply {
            // flags is added without a hasField check, unlike most fields in this class.
            addRealmListField("flags", String::class.java)
        }
    }

    fun migrationTo67(realm: DynamicRealm) {
        realm.schema.get(AdItem::class.java.simpleName)?.apply {
            addFieldIfNotExists("mCoordinatesTitle", String::class.java)
        }
    }

    fun migrationTo66(realm: DynamicRealm) {
        // Step 77 adds both fields back to LiteAd.
        realm.schema.get(LiteAd::class.java.simpleName)?.apply {
            removeFieldIfExists("inPremium")
            removeFieldIfExists("inTop")
        }
    }

    fun migrationTo65(realm: DynamicRealm) {
        // Extends UserPermissions from step 61 with nine nullable strings.
        realm.schema.get(UserPermissions::class.java.simpleName)?.apply {
            addFieldIfNotExists("userChat", String::class.java)
            addFieldIfNotExists("postAd", String::class.java)
            addFieldIfNotExists("edit", String::class.java)
            addFieldIfNotExists("activate", String::class.java)
            addFieldIfNotExists("update", String::class.java)
            addFieldIfNotExists("top", String::class.java)
            addFieldIfNotExists("pay", String::class.java)
            addFieldIfNotExists("cancelRemove", String::class.java)
            addFieldIfNotExists("deferredRemove", String::class.java)

            // Newly added Strings are already nullable. The calls matter for fields that existed
            // before as required.
            setNullableIfNeed("userChat")
            setNullableIfNeed("postAd")
            setNullableIfNeed("edit")
            setNullableIfNeed("activate")
            setNullableIfNeed("update")
            setNullableIfNeed("top")
            setNullableIfNeed("pay")
            setNullableIfNeed("cancelRemove")
            setNullableIfNeed("deferredRemove")
        }

        realm.schema.get(AdItem::class.java.simpleName)?.apply {
            // permissions is dropped and re-linked to the extended class, so stored permission
            // links on ads are lost.
            if (hasField("permissions")) removeField("permissions")
            addRealmObjectField("permissions", realm.schema.get(UserPermissions::class.java.simpleName))
        }
    }

    fun migrationTo64(realm: DynamicRealm) {
        realm.schema.get(LiteAd::class.java.simpleName)?.apply {
            addFieldIfNotExists("viewType", String::class.java)
        }
    }

    fun migrationTo63(realm: DynamicRealm) {
        realm.schema.get(LiteAd::class.java.simpleName)?.apply {
            addFieldIfNotExists("recombeeSource", String::class.java)
        }
    }

    fun migrationTo62(realm: DynamicRealm) {
        // Dropping and re-adding discards stored values. The field is created as a non-null
        // boolean and then made nullable, keeping the false that existing rows received.
        realm.schema.get(AdItem::class.java.simpleName)?.apply {
            removeFieldIfExists("isShowWhatsapp")

            addFieldIfNotExists("isShowWhatsapp", Boolean::class.java)
            setNullableIfNeed("isShowWhatsapp")
        }
    }

    fun migrationTo61(realm: DynamicRealm) {
       // Finds or creates UserPermissions with six strings. Making them nullable on both paths
       // brings a pre-existing class with required fields into the same shape.
       val permissionSchema = realm.schema.get(UserPermissions::class.java.simpleName)
           ?: realm.schema.create("UserPermissions").apply {
               addField("phone", String::class.java)
               addField("whatsapp", String::class.java)
               addField("email", String::class.java)
               addField("cvForm", String::class.java)
               addField("chat", String::class.java)
               addField("delivery", String::class.java)
           }

        permissionSchema.apply {
            setNullableIfNeed("phone")
            setNullableIfNeed("whatsapp")
            setNullableIfNeed("email")
            setNullableIfNeed("cvForm")
            setNullableIfNeed("chat")
            setNullableIfNeed("delivery")
        }

        realm.schema.get(AdItem::class.java.simpleName)?.apply {
            // AdItem's permissions field is replaced by a link to this class, dropping any earlier
            // value.
            if (hasField("permissions")) removeField("permissions")
            addRealmObjectField("permissions", permissionSchema)
        }
    }

    fun migrationTo60(realm: DynamicRealm) {
        realm.schema.get(LocalFavorite::class.java.simpleName)?.apply {
            // timestamp is a primitive long, so existing favorites read 0.
            addFieldIfNotExists("timestamp", Long::class.java)
        }
    }

    fun migrationTo59(realm: DynamicRealm) {
        // transactionId starts as a primitive long and is then made nullable; textMessage is
        // already nullable.
        val waitingTransactionSchema = realm.schema.get(WaitingTransaction::class.java.simpleName)
            ?: realm.schema.create("WaitingTransaction").apply {
                addField("transactionId", Long::class.java)
                addField("textMessage", String::class.java)
            }

        waitingTransactionSchema.apply {
            setNullableIfNeed("transactionId")
            setNullableIfNeed("textMessage")
        }

        realm.schema.get(AdItem::class.java.simpleName)?.apply {
            // The waitingTransactions list is rebuilt, so stored transactions on ads are lost.
            if (hasField("waitingTransactions")) removeField("waitingTransactions")
            addRealmListField("waitingTransactions", waitingTransactionSchema)
        }
    }

    fun migrationTo58(realm: DynamicRealm) {
        // Reverses step 57's nullability, making name, value and id required. For a file below 57,
        // steps 57 and 58 run back to back, so the net result is required.
        realm.schema.get(ImeiInfoField::class.java.simpleName)?.apply {
            setRequiredIfNeed("name")
        }
        realm.schema.get(ImeiInfoField::class.java.simpleName)?.apply {
            setRequiredIfNeed("value")
        }
        realm.schema.get(CloudinaryVideo::class.java.simpleName)?.apply {
            setRequiredIfNeed("id")
        }
    }

    fun migrationTo57(realm: DynamicRealm) {
        // Finds or creates the IMEI field class and the video class, then makes their key strings
        // nullable.
        val imeiInfoFieldSchema = realm.schema.get(ImeiInfoField::class.java.simpleName)
            ?: realm.schema.create(ImeiInfoField::class.java.simpleName)
                .addField("name", String::class.java)
                .addField("value", String::class.java)
        imeiInfoFieldSchema.setNullableIfNeed("name")
        imeiInfoFieldSchema.setNullableIfNeed("value")

        val cloudinaryVideoSchema = realm.schema.get(CloudinaryVideo::class.java.simpleName)
            ?: realm.schema.create(CloudinaryVideo::class.java.simpleName)
                .addField("id", String::class.java)
                .addField("format", String::class.java)
                .addField("duration", Double::class.java)
                .addField("progress", Int::class.java)
        cloudinaryVideoSchema.setNullableIfNeed("id")
    }

    fun migrationTo56(realm: DynamicRealm) {
        realm.schema.get(AdItem::class.java.simpleName)?.apply {
            // panoramaLinks is added without a hasField check.
            addRealmListField("panoramaLinks", String::class.java)
        }
    }

    fun migrationTo55(realm: DynamicRealm) {
        // Finds or creates AttributeVisible. LiteAd's attrsVisible is rebuilt as a list of it,
        // discarding earlier values.
        val attrsVisibleSchema = realm.schema.get(AttributeVisible::class.java.simpleName)
            ?: realm.schema.create("AttributeVisible").apply {
                addField("iconId", Int::class.java)
                addField("measureUnit", String::class.java)
                addField("verboseName", String::class.java)
                addField("value", String::class.java)
                addField("splitter", String::class.java)
            }

        realm.schema.get(LiteAd::class.java.simpleName)?.apply {
            if (hasField("attrsVisible")) removeField("attrsVisible")
            addRealmListField("attrsVisible", attrsVisibleSchema)
        }

        realm.schema.get(User::class.java.simpleName)?.apply {
            // User gets cardHeaderColour as a nullable string.
            addFieldIfNotExists("cardHeaderColour", String::class.java)
        }
    }

    fun migrationTo54(realm: DynamicRealm) {
        realm.schema.get(AdItem::class.java.simpleName)?.apply {
            // currencyId is a primitive int, so existing ads read 0; editCanChangeRubric starts
            // false.
            addFieldIfNotExists("currencyId", Int::class.java)
            addFieldIfNotExists("editCanChangeRubric", Boolean::class.java)
        }

        realm.schema.get(LiteAd::class.java.simpleName)?.apply {
            addFieldIfNotExists("currencyId", Int::class.java)
        }

        // Removes editCanChangeRubric from CarCheckReport in the same step that adds it to AdItem.
        realm.schema.get(CarCheckReport::class.java.simpleName)?.apply {
            removeFieldIfExists("editCanChangeRubric")
        }
    }

    fun migrationTo52(realm: DynamicRealm) {
        realm.schema.get(LiteAd::class.java.simpleName)?.apply {
            // priceShort is a nullable string on LiteAd.
            addFieldIfNotExists("priceShort", String::class.java)
        }
    }

    fun migrationTo51(realm: DynamicRealm) {
        realm.schema.get(CarCheckReport::class.java.simpleName)?.apply {
            // reportDate is added before createDate is removed, and createDate values are not
            // copied into it.
            addFieldIfNotExists("reportDate", Date::class.java)
            if (hasField("createDate")) removeField("createDate")
        }
    }

    fun migrationTo47(realm: DynamicRealm) {
        // Declared out of order, but migrate runs it right after migrationFromOld for files below
        // 47. Existing videos read 0 for progress.
        realm.schema.get(CloudinaryVideo::class.java.simpleName)?.apply {
            addFieldIfNotExists("progress", Int::class.java)
        }

        realm.schema.get(LiteAd::class.java.simpleName)?.apply {
            if (hasField("userId")) removeField("userId")
            if (hasField("userVerified")) removeField("userVerified")
        }

        realm.schema.get(User::class.java.simpleName)?.apply {
            addFieldIfNotExists("verified", Boolean::class.java)
            // joined is dropped and re-added as a Date, so earlier join values are lost; verified
            // starts false.
            if (hasField("joined")) removeField("joined")
            addFieldIfNotExists("joined", Date::class.java)
        }
    }

    fun migrationTo48(realm: DynamicRealm) {
        // When CreditAttribute has to be created, prepay and monthlyPayment get
        // FieldAttribute.REQUIRED, so those columns are non-null. The remaining fields are
        // primitives.
        val creditAttributeSchema = realm.schema.get(CreditAttribute::class.java.simpleName)
            ?: realm.schema.create("CreditAttribute").apply {
                addField("alifAccount", Boolean::class.java)
                addField("prepay", String::class.java, FieldAttribute.REQUIRED)
                addField("monthlyPayment", String::class.java, FieldAttribute.REQUIRED)
                addField("term", Int::class.java)
                addField("commission", Double::class.java)
            }

        realm.schema.get(AdItem::class.java.simpleName)?.apply {
            // An explicit hasField check that does the same as addFieldIfNotExists.
            if (!hasField("needShowSuccess")) addField("needShowSuccess", Boolean::class.java)
        }

        realm.schema.get(LiteAd::class.java.simpleName)?.apply {
            if (!hasField("youtubeLink")) addField("youtubeLink", String::class.java)

            // creditAttrs is rebuilt as a link to the credit class, dropping stored credit data on
            // lite ads.
            if (hasField("creditAttrs")) removeField("creditAttrs")
            addRealmObjectField("creditAttrs", creditAttributeSchema)
        }

        realm.schema.get(District::class.java.simpleName)?.apply {
            // post_codes is replaced by postCodes rather than renamed, so old values are not
            // carried over. mCoordinates is likewise replaced by coordinates.
            if (hasField("post_codes")) removeField("post_codes")
            addPostCodes()

            if (hasField("mCoordinates")) removeField("mCoordinates")
            addCoordinates(realm.schema.get(Coordinates::class.java.simpleName))
        }
    }

    /**
     * Adds postCodes only when absent, so repeated runs change nothing.
     */
    fun RealmObjectSchema.addPostCodes() {
        if (!hasField("postCodes")) {
            addRealmListField("postCodes", Int::class.java).setNullable("postCodes", true)
        }
    }

    /**
     * When the Coordinates class is missing, District gets no coordinates link.
     */
    fun RealmObjectSchema.addCoordinates(coordinatesSchema: RealmObjectSchema?) {
        if (!hasField("coordinates") && coordinatesSchema != null) {
            addRealmObjectField("coordinates", coordinatesSchema)
        }
    }

    /**
     * Миграция до версии 47 для пользователей старых версий.
     */
    fun migrationFromOld(realm: DynamicRealm) {
        // Each class is created only when missing. The elvis result is kept only where a later
        // field links to it, as with the IMEI field and image schemas.
        realm.schema.get(CloudinaryVideo::class.java.simpleName)
            ?: realm.schema.create(CloudinaryVideo::class.java.simpleName)
                .addField("id", String::class.java)
                .addField("format", String::class.java)
                .addField("duration", Double::class.java)

        // reportId is the primary key of CarCheckReport, and userId is the primary key of
        // UserPhone.
        realm.schema.get(CarCheckReport::class.java.simpleName)
            ?: realm.schema.create(CarCheckReport::class.java.simpleName)
                .addField("reportId",  String::class.java, FieldAttribute.PRIMARY_KEY)
                .addField("price", String::class.java)
                .addField("purchased", Boolean::class.java)
                .addField("url", String::class.java)

        val imeiInfoFieldSchema = realm.schema.get(ImeiInfoField::class.java.simpleName)
            ?: realm.schema.create(ImeiInfoField::class.java.simpleName)
                .addField("name", String::class.java)
                .addField("value", String::class.java)

        realm.schema.get(SyverixImage::class.java.simpleName)
            ?: realm.schema.create(SyverixImage::class.java.simpleName)
                .addField("id", Int::class.java)
                .addField("url", String::class.java)
                .addField("orig", String::class.java)
                .addField("isFloorPlan", Boolean::class.java)

        realm.schema.get(UserPhone::class.java.simpleName)
            ?: realm.schema.create(UserPhone::class.java.simpleName)
                .addField("userId", Int::class.java, FieldAttribute.PRIMARY_KEY)
                .addField("phone", String::class.java)

        val adImageSchema = realm.schema.get(AdImage::class.java.simpleName)
            ?: realm.schema.create(AdImage::class.java.simpleName)
                .addField("mAdvertId", Int::class.java)
                .addField("mImageId", Int::class.java)
                .addField("mUrl", String::class.java)
                .addField("mLocal", Boolean::class.java)
                .addField("mUploaded", Boolean::class.java)
                .addField("timestamp", Long::class.java)
                .addField("localOrder", Int::class.java)
                .addField("isFloorPlan", Boolean::class.java)


        // The creation path already includes both fields. These calls give a pre-existing image
        // class the two fields it may lack.
        adImageSchema.apply {
            addFieldIfNotExists("isFloorPlan", Boolean::class.java)
            addFieldIfNotExists("localOrder", Int::class.java)
        }

        realm.schema.get(AdItem::class.java.simpleName)?.apply {
            // Renames keep data and apply only when the new name is not already present.
            safeRenameField("price_description", "priceDescription")
            safeRenameField("disallow_chat", "disallowChat")
            safeRenameField("not_paid", "notPaid")
            safeRenameField("top_remains", "topRemains")

            // images is rebuilt as a list of the image class, dropping stored image links.
            if (hasField("images")) removeField("images")
            addRealmListField("images", adImageSchema)

            addFieldIfNotExists("startPrice", String::class.java)
            addFieldIfNotExists("squareMeterPrice", String::class.java)
            addFieldIfNotExists("article", String::class.java)
            addFieldIfNotExists("itemLink", String::class.java)
            addFieldIfNotExists("isFreeStuffRubric", Boolean::class.java)
            addFieldIfNotExists("isPriceFrom", Boolean::class.java)
            addFieldIfNotExists("isHasDelivery", Boolean::class.java)
            addFieldIfNotExists("isHasCarCheck", Boolean::class.java)
            addFieldIfNotExists("isHasCarCheckReport", Boolean::class.java)

            // carCheckReport is linked only when it is absent and the report class exists; the
            // class was ensured above.
            if (!hasField("carCheckReport")) {
                realm.schema.get(CarCheckReport::class.java.simpleName)?.let {
                    addRealmObjectField("carCheckReport", it)
                }
            }

            addFieldIfNotExists("isHasOnlineViewing", Boolean::class.java)
            addFieldIfNotExists("inPaid", Boolean::class.java)
            addFieldIfNotExists("inPaidPosing", Boolean::class.java)
            addFieldIfNotExists("paidPostingBefore", String::class.java)
            addFieldIfNotExists("inPremium", Boolean::class.java)
            addFieldIfNotExists("premiumRemains", String::class.java)
            addFieldIfNotExists("premiumRemainsDate", Date::class.java)
            addFieldIfNotExists("creditType", String::class.java)
            addFieldIfNotExists("creditLink", String::class.java)
            addFieldIfNotExists("virtualTourLink", String::class.java)
            addFieldIfNotExists("isDelivery", Boolean::class.java)
            // Added as a primitive boolean and then made nullable; existing rows keep false.
            setNullableIfNeed("isDelivery")

            if (!hasField("cloudinaryVideo")) {
                realm.schema.get(CloudinaryVideo::class.java.simpleName)?.let {
                    addRealmObjectField("cloudinaryVideo", it)
                }
            }

            addFieldIfNotExists("rootCategoryType", String::class.java)
            addFieldIfNotExists("isFloorPlanEnabled", Boolean::class.java)
            setNullableIfNeed("isFloorPlanEnabled")
            addFieldIfNotExists("whatsapp", String::class.java)
            addFieldIfNotExists("imei", String::class.java)
            addFieldIfNotExists("isImeiChecked", Boolean::class.java)
            setNullableIfNeed("isImeiChecked")

            // imeiInfoFields and benchmarkInfoFields both list the same IMEI field class.
            if (!hasField("imeiInfoFields")) {
                addRealmListField("imeiInfoFields", imeiInfoFieldSchema)
            }
            if (!hasField("benchmarkInfoFields")) {
                addRealmListField("benchmarkInfoFields", imeiInfoFieldSchema)
            }

            addFieldIfNotExists("itemLinkName", String::class.java)
            addFieldIfNotExists("newInStockLabel", Boolean::class.java)
            setNullableIfNeed("newInStockLabel")
            addFieldIfNotExists("newToOrderLabel", Boolean::class.java)
            setNullableIfNeed("newToOrderLabel")
        }

        realm.schema.get(LiteAd::class.java.simpleName)?.apply {
            addFieldIfNotExists("startPrice", String::class.java)
            addFieldIfNotExists("isFromPrice", Boolean::class.java)
            addFieldIfNotExists("description", String::class.java)
            addFieldIfNotExists("creditType", String::class.java)
            addFieldIfNotExists("creditLink", String::class.java)
            addFieldIfNotExists("isFloorPlanEnabled", Boolean::class.java)
            addFieldIfNotExists("isImeiChecked", Boolean::class.java)
            addFieldIfNotExists("virtualTourLink", String::class.java)
            addFieldIfNotExists("hasDelivery", Boolean::class.java)
            addFieldIfNotExists("hasOnlineViewing", Boolean::class.java)
            addFieldIfNotExists("isDisallowChat", Boolean::class.java)
            addFieldIfNotExists("whatsapp", String::class.java)
            addFieldIfNotExists("inPremium", Boolean::class.java)
            addFieldIfNotExists("isPhoneHidden", Boolean::class.java)

            if (!hasField("cloudinaryVideo")) {
                realm.schema.get(CloudinaryVideo::class.java.simpleName)?.let {
                    addRealmObjectField("cloudinaryVideo", it)
                }
            }

            addFieldIfNotExists("newInStockLabel", Boolean::class.java)
            setNullableIfNeed("newInStockLabel")
            addFieldIfNotExists("newToOrderLabel", Boolean::class.java)
            setNullableIfNeed("newToOrderLabel")
            addFieldIfNotExists("hasCarCheckReport", Boolean::class.java)
            setNullableIfNeed("hasCarCheckReport")
            addFieldIfNotExists("premium", Boolean::class.java)

            // LiteAd images become a list of plain strings, unlike AdItem's list of image objects.
            if (hasField("images")) removeField("images")
            addRealmListField("images", String::class.java)
        }

        // The template resolves to the simple class name; activePush is added only when that class
        // exists.
        realm.schema.get("${SavedSearchRealmModel::class.java.simpleName}")
            ?.addFieldIfNotExists("activePush", Boolean::class.java)
    }

    /**
     * Step 49 rebuilds AdItem images only when the image class exists. Together with step 50 and
     * the legacy step, LiteAd images can be cleared several times in one upgrade.
     */
    fun migrationTo49(realm: DynamicRealm) {
        realm.schema.get(AdItem::class.java.simpleName)?.apply {
            realm.schema.get(AdImage::class.java.simpleName)?.let {
                if (hasField("images")) removeField("images")
                addRealmListField("images", it)
            }
        }
        realm.schema.get(LiteAd::class.java.simpleName)?.apply {
            if (hasField("images")) removeField("images")
            addRealmListField("images", String::class.java)
        }
    }

    fun migrationTo50(realm: DynamicRealm) {
        // Both IMEI lists are rebuilt, which drops stored entries, but only when the IMEI field
        // class exists.
        realm.schema.get(AdItem::class.java.simpleName)?.apply {
            realm.schema.get(ImeiInfoField::class.java.simpleName)?.let {
                if (hasField("imeiInfoFields")) removeField("imeiInfoFields")
                addRealmListField("imeiInfoFields", it)

                if (hasField("benchmarkInfoFields")) removeField("benchmarkInfoFields")
                addRealmListField("benchmarkInfoFields", it)
            }
        }

        realm.schema.get(LiteAd::class.java.simpleName)?.apply {
            if (hasField("images")) removeField("images")
            addRealmListField("images", String::class.java)
        }
    }

    /**
     * Kotlin's Int, Long, Boolean and Double ::class.java are primitive classes, so fields added
     * through this helper with those types are non-null and existing rows read 0 or false. String
     * and Date fields are nullable unless FieldAttribute.REQUIRED is passed. An existing field is
     * left alone even if its type differs.
     */
    fun RealmObjectSchema.addFieldIfNotExists(
        fieldName: String,
        fieldType: Class<*>,
        vararg attributes: FieldAttribute
    ) {
        if (!hasField(fieldName)) {
            addField(fieldName, fieldType, *attributes)
        }
    }

    /**
     * Lets a step run on files that never had the field.
     */
    fun RealmObjectSchema.removeFieldIfExists(fieldName: String) {
        if (hasField(fieldName)) {
            removeField(fieldName)
        }
    }

    /**
     * Renames only when the old name exists and the new one does not; if both exist, both are left
     * unchanged.
     */
    fun RealmObjectSchema.safeRenameField(oldName: String, newName: String) {
        if (hasField(oldName) && !hasField(newName)) {
            renameField(oldName, newName)
        }
    }

    /**
     * Checks first, so a field that is already nullable is left as it is.
     */
    fun RealmObjectSchema.setNullableIfNeed(fieldName: String) {
        if (!isNullable(fieldName)) setNullable(fieldName, true)
    }

    /**
     * Checks first, so a field that is already required is left as it is.
     */
    fun RealmObjectSchema.setRequiredIfNeed(fieldName: String) {
        if (!isRequired(fieldName)) setRequired(fieldName, true)
    }
}
