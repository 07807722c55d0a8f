/*
 * Implements LiteAdDao on top of a RoomDatabase. Each method builds its SQL and prepares it on a
 * connection inside a Completable from RxRoom. It then binds arguments by 1-based index, steps the
 * statement once, and closes it in finally. The class also holds an insert adapter that flattens a
 * LiteAdRemote into the 63 columns of an INSERT OR REPLACE on lite_ad, including its nested user
 * and that user's emongolia info. On the way it turns Booleans into 1 or 0, and lists, dates and
 * objects into text or numbers through Converters.
 */
package tj.somon.somontj.model.repository.categories

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RxRoom
import androidx.room.util.appendPlaceholders
import androidx.sqlite.SQLiteStatement
import com.syverix.`data`.LabelRemote
import com.syverix.`data`.emongolia.EmongoliaInfoRemote
import io.reactivex.Completable
import kotlin.reflect.KClass
import tj.somon.somontj.domain.remote.UserRemote
import tj.somon.somontj.model.`data`.room.Converters
import tj.somon.somontj.model.`data`.server.response.LiteAdRemote

/**
 * Takes the RoomDatabase whose connections every statement runs on; the suppressions cover the
 * underscore-prefixed local names used throughout.
 */
@Suppress("unchecked_cast", "LocalVariableName")
public class LiteAdDao_Impl(
  __db: RoomDatabase,
) : LiteAdDao {
  private val __db: RoomDatabase

  /**
   * Binds one LiteAdRemote per call to the INSERT OR REPLACE statement; it is built once in init
   * and kept for the object's life.
   */
  private val __insertAdapterOfLiteAdRemote: EntityInsertAdapter<LiteAdRemote>
  init {
    this.__db = __db
    this.__insertAdapterOfLiteAdRemote = object : EntityInsertAdapter<LiteAdRemote>() {
      // The column order here fixes the bind indexes below: position n in the list is placeholder
      // n, 63 in total. OR REPLACE makes an insert with an existing key overwrite the old row.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `lite_ad` (`id`,`categoryId`,`title`,`price`,`currency_id`,`startPrice`,`priceDescription`,`inTop`,`inPremium`,`allImages`,`attrsVisible`,`inFavorite`,`thumbUrl`,`imgCount`,`cityId`,`templatedTitle`,`freeStuff`,`phoneHide`,`districtIds`,`raised`,`created`,`coordinates`,`creditType`,`creditAttrs`,`creditLink`,`cloudinaryVideo`,`flatplan`,`isCarcheck`,`whatsapp`,`disallowChat`,`virtualTourLink`,`isFromPrice`,`videoLink`,`recombeeSource`,`viewType`,`currency`,`labels`,`internalKey`,`listId`,`order`,`top`,`premium`,`viewed`,`favorite`,`newAd`,`city`,`districts`,`user_id`,`user_phone`,`user_name`,`user_joined`,`user_hasEmail`,`user_verified`,`user_accountType`,`user_logo`,`user_companyName`,`user_legalName`,`user_website`,`user_contactPhone`,`user_customFields`,`user_cardHeaderColour`,`user_emongolia_isEmongoliaVerify`,`user_emongolia_verificationMessage`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Fills every placeholder for one entity. Non-null fields bind directly, and nullable ones
      // bind NULL when absent. Booleans are stored as 1L or 0L, while nullable Booleans keep null
      // as NULL, so all three states survive.
      protected override fun bind(statement: SQLiteStatement, entity: LiteAdRemote) {
        // Ints are widened to Long because the statement binds integers only as Long.
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.categoryId.toLong())
        statement.bindText(3, entity.title)
        statement.bindText(4, entity.price)
        // Convert, then bind either NULL or the value; the same shape repeats for most nullable
        // columns below.
        val _tmpCurrencyId: Long? = entity.currencyId?.toLong()
        if (_tmpCurrencyId == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpCurrencyId)
        }
        val _tmpStartPrice: String? = entity.startPrice
        if (_tmpStartPrice == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpStartPrice)
        }
        statement.bindText(7, entity.priceDescription)
        // For example, inTop true binds 1, false binds 0, and null binds NULL.
        val _tmpInTop: Int? = entity.inTop?.let { if (it) 1 else 0 }
        if (_tmpInTop == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpInTop.toLong())
        }
        val _tmpInPremium: Int? = entity.inPremium?.let { if (it) 1 else 0 }
        if (_tmpInPremium == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpInPremium.toLong())
        }
        // Lists are serialised through Converters into a single text column; this one is bound as
        // text with no NULL branch, unlike attrsVisible just below.
        statement.bindText(10, Converters.fromStringList(entity.allImages))
        val _tmp: String? = Converters.fromAttributeList(entity.attrsVisible)
        if (_tmp == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmp)
        }
        // A non-null Boolean: false is stored as 0, never as NULL.
        statement.bindLong(12, if (entity.inFavorite) 1L else 0L)
        val _tmpThumbUrl: String? = entity.thumbUrl
        if (_tmpThumbUrl == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpThumbUrl)
        }
        val _tmpImgCount: Int? = entity.imgCount
        if (_tmpImgCount == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmpImgCount.toLong())
        }
        statement.bindLong(15, entity.cityId.toLong())
        val _tmpTemplatedTitle: String? = entity.templatedTitle
        if (_tmpTemplatedTitle == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpTemplatedTitle)
        }
        statement.bindLong(17, if (entity.freeStuff) 1L else 0L)
        statement.bindLong(18, if (entity.phoneHide) 1L else 0L)
        statement.bindText(19, Converters.fromIntList(entity.districtIds))
        // Dates are stored as the Long that Converters.fromDate returns; a null result becomes
        // NULL.
        val _tmp_1: Long? = Converters.fromDate(entity.raised)
        if (_tmp_1 == null) {
          statement.bindNull(20)
        } else {
          statement.bindLong(20, _tmp_1)
        }
        val _tmp_2: Long? = Converters.fromDate(entity.created)
        if (_tmp_2 == null) {
          statement.bindNull(21)
        } else {
          statement.bindLong(21, _tmp_2)
        }
        val _tmp_3: String? = Converters.fromCoordinates(entity.coordinates)
        if (_tmp_3 == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmp_3)
        }
        val _tmpCreditType: String? = entity.creditType
        if (_tmpCreditType == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmpCreditType)
        }
        val _tmp_4: String? = Converters.fromCreditAttribute(entity.creditAttrs)
        if (_tmp_4 == null) {
          statement.bindNull(24)
        } else {
          statement.bindText(24, _tmp_4)
        }
        val _tmpCreditLink: String? = entity.creditLink
        if (_tmpCreditLink == null) {
          statement.bindNull(25)
        } else {
          statement.bindText(25, _tmpCreditLink)
        }
        val _tmp_5: String? = Converters.fromCloudinaryVideo(entity.cloudinaryVideo)
        if (_tmp_5 == null) {
          statement.bindNull(26)
        } else {
          statement.bindText(26, _tmp_5)
        }
        statement.bindLong(27, if (entity.flatplan) 1L else 0L)
        statement.bindLong(28, if (entity.isCarcheck) 1L else 0L)
        val _tmpWhatsapp: String? = entity.whatsapp
        if (_tmpWhatsapp == null) {
          statement.bindNull(29)
        } else {
          statement.bindText(29, _tmpWhatsapp)
        }
        statement.bindLong(30, if (entity.disallowChat) 1L else 0L)
        val _tmpVirtualTourLink: String? = entity.virtualTourLink
        if (_tmpVirtualTourLink == null) {
          statement.bindNull(31)
        } else {
          statement.bindText(31, _tmpVirtualTourLink)
        }
        statement.bindLong(32, if (entity.isFromPrice) 1L else 0L)
        val _tmpVideoLink: String? = entity.videoLink
        if (_tmpVideoLink == null) {
          statement.bindNull(33)
        } else {
          statement.bindText(33, _tmpVideoLink)
        }
        val _tmpRecombeeSource: String? = entity.recombeeSource
        if (_tmpRecombeeSource == null) {
          statement.bindNull(34)
        } else {
          statement.bindText(34, _tmpRecombeeSource)
        }
        val _tmpViewType: String? = entity.viewType
        if (_tmpViewType == null) {
          statement.bindNull(35)
        } else {
          statement.bindText(35, _tmpViewType)
        }
        val _tmpCurrency: String? = entity.currency
        if (_tmpCurrency == null) {
          statement.bindNull(36)
        } else {
          statement.bindText(36, _tmpCurrency)
        }
        // A null labels list skips the converter and binds NULL directly.
        val _tmpLabels: List<LabelRemote>? = entity.labels
        val _tmp_6: String? = if (_tmpLabels == null) {
          null
        } else {
          Converters.fromLabelRemoteList(_tmpLabels)
        }
        if (_tmp_6 == null) {
          statement.bindNull(37)
        } else {
          statement.bindText(37, _tmp_6)
        }
        statement.bindText(38, entity.internalKey)
        val _tmpListId: String? = entity.listId
        if (_tmpListId == null) {
          statement.bindNull(39)
        } else {
          statement.bindText(39, _tmpListId)
        }
        val _tmpOrder: Long? = entity.order
        if (_tmpOrder == null) {
          statement.bindNull(40)
        } else {
          statement.bindLong(40, _tmpOrder)
        }
        val _tmpTop: Int? = entity.top?.let { if (it) 1 else 0 }
        if (_tmpTop == null) {
          statement.bindNull(41)
        } else {
          statement.bindLong(41, _tmpTop.toLong())
        }
        val _tmpPremium: Int? = entity.premium?.let { if (it) 1 else 0 }
        if (_tmpPremium == null) {
          statement.bindNull(42)
        } else {
          statement.bindLong(42, _tmpPremium.toLong())
        }
        val _tmpViewed: Int? = entity.viewed?.let { if (it) 1 else 0 }
        if (_tmpViewed == null) {
          statement.bindNull(43)
        } else {
          statement.bindLong(43, _tmpViewed.toLong())
        }
        val _tmpFavorite: Int? = entity.favorite?.let { if (it) 1 else 0 }
        if (_tmpFavorite == null) {
          statement.bindNull(44)
        } else {
          statement.bindLong(44, _tmpFavorite.toLong())
        }
        val _tmpNewAd: Int? = entity.newAd?.let { if (it) 1 else 0 }
        if (_tmpNewAd == null) {
          statement.bindNull(45)
        } else {
          statement.bindLong(45, _tmpNewAd.toLong())
        }
        // The column is city, but the value comes from cityObj, serialised to text.
        val _tmp_7: String? = Converters.fromCity(entity.cityObj)
        if (_tmp_7 == null) {
          statement.bindNull(46)
        } else {
          statement.bindText(46, _tmp_7)
        }
        val _tmp_8: String? = Converters.fromDistrictRemoteList(entity.districts)
        if (_tmp_8 == null) {
          statement.bindNull(47)
        } else {
          statement.bindText(47, _tmp_8)
        }
        // The nested user is flattened into the user_-prefixed columns 48 to 63; user is non-null,
        // so its id and name are bound on every insert.
        val _tmpUser: UserRemote = entity.user
        statement.bindLong(48, _tmpUser.id.toLong())
        val _tmpPhone: String? = _tmpUser.phone
        if (_tmpPhone == null) {
          statement.bindNull(49)
        } else {
          statement.bindText(49, _tmpPhone)
        }
        statement.bindText(50, _tmpUser.name)
        val _tmp_9: Long? = Converters.fromDate(_tmpUser.joined)
        if (_tmp_9 == null) {
          statement.bindNull(51)
        } else {
          statement.bindLong(51, _tmp_9)
        }
        statement.bindLong(52, if (_tmpUser.hasEmail) 1L else 0L)
        statement.bindLong(53, if (_tmpUser.verified) 1L else 0L)
        val _tmpAccountType: String? = _tmpUser.accountType
        if (_tmpAccountType == null) {
          statement.bindNull(54)
        } else {
          statement.bindText(54, _tmpAccountType)
        }
        val _tmpLogo: String? = _tmpUser.logo
        if (_tmpLogo == null) {
          statement.bindNull(55)
        } else {
          statement.bindText(55, _tmpLogo)
        }
        val _tmpCompanyName: String? = _tmpUser.companyName
        if (_tmpCompanyName == null) {
          statement.bindNull(56)
        } else {
          statement.bindText(56, _tmpCompanyName)
        }
        val _tmpLegalName: String? = _tmpUser.legalName
        if (_tmpLegalName == null) {
          statement.bindNull(57)
        } else {
          statement.bindText(57, _tmpLegalName)
        }
        val _tmpWebsite: String? = _tmpUser.website
        if (_tmpWebsite == null) {
          statement.bindNull(58)
        } else {
          statement.bindText(58, _tmpWebsite)
        }
        val _tmpContactPhone: String? = _tmpUser.contactPhone
        if (_tmpContactPhone == null) {
          statement.bindNull(59)
        } else {
          statement.bindText(59, _tmpContactPhone)
        }
        statement.bindText(60, Converters.fromCustomFieldsList(_tmpUser.customFields))
        val _tmpCardHeaderColour: String? = _tmpUser.cardHeaderColour
        if (_tmpCardHeaderColour == null) {
          statement.bindNull(61)
        } else {
          statement.bindText(61, _tmpCardHeaderColour)
        }
        // The emongolia object is optional: when present it fills columns 62 and 63, with a true
        // verify flag stored as 1.
        val _tmpEmongolia: EmongoliaInfoRemote? = _tmpUser.emongolia
        if (_tmpEmongolia != null) {
          statement.bindLong(62, if (_tmpEmongolia.isEmongoliaVerify) 1L else 0L)
          val _tmpVerificationMessage: String? = _tmpEmongolia.verificationMessage
          if (_tmpVerificationMessage == null) {
            statement.bindNull(63)
          } else {
            statement.bindText(63, _tmpVerificationMessage)
          }
        } else {
          // Without emongolia info, both of its columns are stored as NULL rather than as a false
          // flag.
          statement.bindNull(62)
          statement.bindNull(63)
        }
      }
    }
  }

  /**
   * Runs one DELETE over the whole lite_ad table once the Completable is subscribed.
   */
  public override fun deleteAll(): Completable {
    val _sql: String = "DELETE FROM lite_ad"
    // The false and true arguments are RxRoom's read-only and in-transaction flags, so the
    // statement runs on a writable connection inside a transaction.
    return RxRoom.createCompletable(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        // Closing in finally releases the statement even when step throws; the error still
        // propagates out of the block.
        _stmt.close()
      }
    }
  }

  /**
   * The SQL is built on each call because the length of the IN list depends on how many ids are
   * passed.
   */
  public override fun updateFavoriteState(state: Boolean, vararg ids: Int): Completable {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("UPDATE lite_ad SET favorite= ? WHERE id IN (")
    // Appends one ? per id, comma separated: for ids (5, 9) the SQL becomes UPDATE lite_ad SET
    // favorite= ? WHERE id IN (?,?).
    appendPlaceholders(_stringBuilder, ids.size)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return RxRoom.createCompletable(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Index 1 holds the new favorite value as 1 or 0, and the ids follow from index 2, so in
        // the example 5 binds to 2 and 9 to 3.
        _stmt.bindLong(_argIndex, if (state) 1L else 0L)
        _argIndex++
        for (_item: Int in ids) {
          _stmt.bindLong(_argIndex, _item.toLong())
          _argIndex++
        }
        // A single step executes the UPDATE; rows whose id is not listed keep their favorite
        // value.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns no converter classes, because bind calls Converters directly instead of receiving it
     * as an instance.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
