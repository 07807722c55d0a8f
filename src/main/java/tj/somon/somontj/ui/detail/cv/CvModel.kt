/*
 * Backs the send-CV screen for one ad. It checks a picked Uri by extension and size, keeps it with
 * storeUri, and in sendFile copies it to a temporary file and uploads it through
 * commonRepository.sendCV with the applicant's details. If no Uri was stored, the upload goes
 * ahead without a file. The ad title and validity are read from Realm by mAdId.
 */
package tj.somon.somontj.ui.detail.cv

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.TextUtils
import android.webkit.MimeTypeMap

import com.syverix.bazaraki.R

import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.IOException

import okhttp3.ResponseBody

import timber.log.Timber

import tj.somon.somontj.helper.ErrorHandling
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.repository.CommonRepository
import tj.somon.somontj.realm.SafeRealm
import tj.somon.somontj.ui.personal.list.util.AdvertStatus
import tj.somon.somontj.utils.FileUtil

class CvModel(
    private val mContext: Context,
    private val mAdId: Int,
    private val commonRepository: CommonRepository,
    private val cvMetaData: MetaData,
) : CvMVP.Model {

    companion object {
        /**
         * The constant is used when non-empty; otherwise the literal column name is used instead.
         */
        @JvmField
        val DISPLAY_NAME: String =
            if (TextUtils.isEmpty(OpenableColumns.DISPLAY_NAME)) "_display_name" else OpenableColumns.DISPLAY_NAME

        @JvmField
        val SIZE: String = if (TextUtils.isEmpty(OpenableColumns.SIZE)) "_size" else OpenableColumns.SIZE

        /**
         * Returns the SIZE column of the query's first row, or -1 when the query gives no cursor
         * or no rows.
         */
        fun getFileSize(aContext: Context, aUri: Uri): Long {
            val cursor: Cursor? = aContext.contentResolver.query(aUri, null, null, null, null)
            cursor?.use {
                if (cursor.moveToFirst()) {
                    return cursor.getLong(cursor.getColumnIndex(SIZE))
                }
            }
            return -1
        }

        /**
         * Uses the display name of the first row, then the TITLE column if the display name is
         * empty. The Uri's last path segment is used only when there is no cursor or no row.
         */
        fun getFileName(aContext: Context, aUri: Uri): String? {
            val cursor: Cursor? = aContext.contentResolver.query(aUri, null, null, null, null)
            cursor?.use {
                if (cursor.moveToFirst()) {
                    val retVal: String? = cursor.getString(cursor.getColumnIndex(DISPLAY_NAME))
                    if (TextUtils.isEmpty(retVal)) {
                        return cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.TITLE))
                    }
                    return retVal
                }
            }
            return aUri.lastPathSegment
        }
    }

    private var mUri: Uri? = null

    /**
     * Matching is case-sensitive against the lower-case list.
     */
    override fun isFileValid(aUri: Uri): Boolean {
        val validExtensions = mutableListOf("docx", "doc", "pdf", "rtf")
        val scheme: String = aUri.scheme ?: return false
        when (scheme) {
            ContentResolver.SCHEME_CONTENT -> {
                val cr: ContentResolver = mContext.contentResolver
                val mime: MimeTypeMap = MimeTypeMap.getSingleton()
                // The extension comes from the MIME type the resolver reports, e.g.
                // application/pdf gives "pdf".
                return validExtensions.contains(mime.getExtensionFromMimeType(cr.getType(aUri)))
            }
            ContentResolver.SCHEME_FILE -> {
                Timber.d("File")
                // The name must split on dots into exactly two parts. "cv.pdf" passes, while
                // "my.cv.pdf" gives three parts and fails. "cv." loses its trailing empty part,
                // leaving one part, so it fails too.
                return aUri.lastPathSegment?.split(Regex("[.]"))?.dropLastWhile { it.isEmpty() }?.toTypedArray()
                    ?.let {
                        it.size == 2 && validExtensions.contains(it[1])
                    } ?: false
            }
        }
        // Uris with any other scheme are rejected.
        return false
    }

    override fun getMetaData(): MetaData = cvMetaData

    override fun isFileSizeValid(aUri: Uri): Boolean {
        val scheme: String = aUri.scheme ?: return false
        var size: Long = -1
        when (scheme) {
            ContentResolver.SCHEME_CONTENT -> {
                size = getFileSize(mContext, aUri)
            }
            ContentResolver.SCHEME_FILE -> {
                size = File(aUri.path!!).length()
            }
        }
        // The size must be known and at most 10 MiB (10485760 bytes). Any other scheme leaves size
        // at -1, so the check fails.
        return !(size < 0 || size > 10 * 1024 * 1024)
    }

    override fun storeUri(aUri: Uri?) {
        mUri = aUri
    }

    override fun getUri(): Uri? = mUri

    @Throws(IOException::class)
    fun getFile(aAdId: Int): String? {
        val uri: Uri = mUri ?: return null
        val fileName: String? = getFileName(mContext, mUri!!)
        ErrorHandling.addBreadcrumb("CV fileName: $fileName mUri: $mUri")
        return if (TextUtils.isEmpty(fileName)) {
            throw IOException(mContext.getString(R.string.activity_send_cv_cannot_get_file))
        } else {
            FileUtil.copyToTmpFile(mContext, uri, aAdId, fileName)
        }
    }

    override fun sendFile(
        aAdId: Int,
        aName: String,
        aEmail: String,
        aPhone: String,
        aMessage: String,
        hasDrivingLicense: Boolean?,
        drivingLicenseCategories: List<String>?,
    ): Single<ResponseBody> = Maybe.defer<String> {
            try {
                val fileName = getFile(aAdId)
                when (fileName) {
                    null -> Maybe.empty()
                    else -> Maybe.just(fileName)
                }
            } catch (e: IOException) {
                Maybe.error(e)
            }
            }
        .subscribeOn(Schedulers.io())
        .defaultIfEmpty("")
        .flatMapSingle {
            commonRepository.sendCV(
                aAdId,
                aName,
                aPhone,
                aEmail,
                aMessage,
                if (it == "") null else File(it),
                hasDrivingLicense,
                drivingLicenseCategories,
            )
        }

    /**
     * The Realm instance is closed by use. A missing ad gives an empty title.
     */
    override fun getAdTitle(): String = SafeRealm.get().realm().use {
        val ad = it.where(AdItem::class.java).equalTo("id", mAdId).findFirst()
        ad?.title ?: ""
    }

    override fun isAdValid(): Boolean = SafeRealm.get().realm().use {
        val ad = it.where(AdItem::class.java).equalTo("id", mAdId).findFirst()
        // Valid only when the ad exists, its status equals the active-tab status and its author
        // has an email.
        ad != null && ad.status == AdvertStatus.ACTIVE_TAB.status && ad.author!!.hasEmail
    }
}
