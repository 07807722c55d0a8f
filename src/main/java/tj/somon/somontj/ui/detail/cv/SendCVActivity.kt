/*
 * Collects a CV for one advert (phone, email, message text, an attached file and optional
 * driving-license details) and hands the sending to a presenter. onCreate reads the advert id and
 * the required MetaData from the launching intent, builds a CvModel and a CvPresenter from the
 * injected factory, wires clicks to presenter calls and logs opening events. The presenter drives
 * the screen back through the CvMVP.View methods here: it pulls field values with the getters and
 * pushes errors, progress, prefilled values and license categories. The file-picker result returns
 * through onActivityResult to presenter.result, and presenter state is saved and restored through
 * the activity's Bundle.
 */
package tj.somon.somontj.ui.detail.cv

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.OpenableColumns
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.MimeTypeMap
import android.widget.CheckBox
import android.widget.Toast
import androidx.core.view.isVisible
import com.syverix.bazaraki.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber
import tj.somon.somontj.databinding.ActivitySendCvBinding
import tj.somon.somontj.domain.profile.ProfileCache
import tj.somon.somontj.model.repository.CommonRepository
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.utils.Strings
import tj.somon.somontj.utils.Views

/**
 * Hilt fills the three injected fields below during super.onCreate, so they can be read from then
 * on, including in the rest of onCreate.
 */
@AndroidEntryPoint
class SendCVActivity : Hilt_SendCVActivity(), CvMVP.View {

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var commonRepository: CommonRepository

    @Inject
    lateinit var presenterFactory: CvPresenter.Factory

    /**
     * binding and presenter are assigned only in onCreate, and every click listener and View
     * callback below reads them, so none of those may run before onCreate.
     */
    lateinit var binding: ActivitySendCvBinding
    lateinit var presenter: CvPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySendCvBinding.inflate(layoutInflater)

        setContentView(binding.root)
        enableToolbarWithHomeAsUp()
        val intent: Intent = getIntent()
        // A missing id becomes -1, and sendCV then does nothing because it sends only for ids
        // above zero.
        val addId: Int = intent.getIntExtra(KEY_EXTRA_AD_ID, -1)
        // requireNotNull throws when the extra is absent or is not MetaData, so the screen cannot
        // open without it. API 33 and later use the typed lookup, and older versions use the
        // deprecated untyped one with a safe cast.
        val metaData: MetaData = requireNotNull(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(KEY_EXTRA_META_DATA, MetaData::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>(KEY_EXTRA_META_DATA) as? MetaData
            },
        )

        // The model and presenter are created before any listener is attached, because every
        // listener calls into the presenter.
        val model = CvModel(this, addId, commonRepository, metaData)
        presenter = presenterFactory.create(this, this, model)
        binding.let {
            // The loader starts hidden, and showProgress and hideProgress toggle it later.
            it.layoutProgress.loader.visibility = View.GONE
            it.tvInfoCv.text = Strings.fromHtml(getString(R.string.activity_send_cv_info))
            Views.linkify(
                it.tvInfoCv,
                true,
                resources.getColor(R.color.urlspan_color),
            )
            // Email and phone are single-line fields whose IME action moves focus to the next
            // field.
            it.pnlEmail.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
            it.pnlEmail.setImeOptions(EditorInfo.IME_ACTION_NEXT)
            it.pnlEmail.setMaxLines(1)
            it.pnlPhone.setInputType(InputType.TYPE_CLASS_PHONE)
            it.pnlPhone.setImeOptions(EditorInfo.IME_ACTION_NEXT)
            it.pnlPhone.setMaxLines(1)
            it.btnAttachCv.setOnClickListener { presenter.onAttachCvFile() }
            it.btnSendCV.setOnClickListener {
                sendCV()
            }
            it.ivClearAttachFile.setOnClickListener { clearAddedCvFile() }

            // Both buttons are set by hand so that exactly one stays checked before the presenter
            // hears the choice; setHasDrivingLicense keeps the same pairing when the presenter
            // sets it.
            it.rbHasLicenseYes.setOnClickListener {
                binding.rbHasLicenseYes.isChecked = true
                binding.rbHasLicenseNo.isChecked = false
                presenter.onHasDrivingLicenseChanged(true)
            }
            it.rbHasLicenseNo.setOnClickListener {
                binding.rbHasLicenseYes.isChecked = false
                binding.rbHasLicenseNo.isChecked = true
                presenter.onHasDrivingLicenseChanged(false)
            }
        }

        // Runs only on recreation, after the model and listeners exist, so the presenter can push
        // its restored values back into the views.
        savedInstanceState?.let {
            presenter.restoreState(it)
        }
        val eventCVForm = Event.SendCVForm(
            page = Analytics.Page.ADVERT,
            advertId = addId,
            adCategory = metaData.categoryId,
        )
        // Three events fire on every open: the start event, the form event carrying the advert id
        // and category, and the request event with the cached profile id, or -1 when no profile is
        // cached.
        eventTracker.logEvent(Event.BeginCV(), AnalyticsType.MINDBOX)
        eventTracker.logEvent(eventCVForm, AnalyticsType.ANALYTICS3)
        eventTracker.logEvent(
            Event.SendCVRequestEvent(
                advertId = addId,
                sellerId = ProfileCache.getInstance().profile?.id ?: -1,
            ),

        )
    }

    /**
     * Hides the clear icon (INVISIBLE keeps its space in the layout), blanks the shown file name
     * and tells the presenter to drop its file.
     */
    fun clearAddedCvFile() {
        binding.let {
            it.ivClearAttachFile.visibility = View.INVISIBLE
            it.tvAttachCvInfo.text = null
            presenter.clearCvFile()
        }
    }

    /**
     * The presenter writes into the same Bundle after super; onCreate hands that Bundle back to
     * presenter.restoreState.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter.saveState(outState)
    }

    /**
     * Every result is forwarded whatever its request code, so the presenter must filter by code
     * itself.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter.result(requestCode, resultCode, data)
    }

    /**
     * Accepts any MIME type that can be opened. The pick returns to onActivityResult with request
     * code 11 and goes on to presenter.result.
     */
    override fun showFileExplorer() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        intent.type = "*/*"

        val chooser = Intent.createChooser(
            intent,
            getString(R.string.activity_send_cv_select_cv),
        )
        startActivityForResult(
            chooser,
            11,
        )
    }

    override fun showAttachedFile(aUri: Uri) {
        Timber.d("Uri: %s", aUri.toString())
        val scheme = aUri.scheme
        if (ContentResolver.SCHEME_CONTENT == scheme) {
            val fileName = getFileName(this, aUri)
            val mimeType = contentResolver.getType(aUri)
            val fileEXT = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
            Timber.d("Content %s with mimetype: %s with extension %s", fileName, mimeType, fileEXT)
            binding.let {
                it.ivClearAttachFile.visibility = View.VISIBLE
                it.tvAttachCvInfo.text = fileName
            }
            return
        }
        if (ContentResolver.SCHEME_FILE == scheme) {
            Timber.d("File")
            val fileName = aUri.lastPathSegment
            if (fileName != null) {
                binding.let {
                    it.ivClearAttachFile.visibility = View.VISIBLE
                    it.tvAttachCvInfo.text = fileName
                }
            }
            return
        }
    }

    override fun showAttachedFileInvalid() {
        Toast
            .makeText(
                this,
                R.string.activity_send_cv_attached_file_invalid,
                Toast.LENGTH_LONG,
            )
            .show()
    }

    override fun showGetFileError() {
        Toast
            .makeText(
                this,
                R.string.activity_send_cv_cannot_get_file,
                Toast.LENGTH_LONG,
            )
            .show()
    }

    /**
     * These getters return the current field text, which the presenter reads when validating and
     * sending.
     */
    override fun getPhone(): String = binding.pnlPhone.value

    override fun getEmail(): String = binding.pnlEmail.value

    override fun getText(): String = binding.pnlMessage.value

    override fun showNetworkError() {
        Toast
            .makeText(
                this,
                R.string.activity_send_cv_cannot_send_cv,
                Toast.LENGTH_LONG,
            )
            .show()
    }

    /**
     * Several errors become one line each, so ["Required", "Too short"] shows as "Required\nToo
     * short" under the field.
     */
    override fun showPhoneErrors(aErrors: List<String>) {
        binding.pnlPhone.setError(aErrors.joinToString("\n"))
    }

    override fun showEmailErrors(aErrors: List<String>) {
        binding.pnlEmail.setError(aErrors.joinToString("\n"))
    }

    override fun showTextErrors(aErrors: List<String>) {
        binding.pnlMessage.setError(aErrors.joinToString("\n"))
    }

    /**
     * File errors have no field to attach to, so they appear as a joined toast.
     */
    override fun showFileErrors(aErrors: List<String>) {
        Toast
            .makeText(
                this,
                aErrors.joinToString("\n"),
                Toast.LENGTH_LONG,
            )
            .show()
    }

    /**
     * Shows the success toast, then finish closes the screen.
     */
    override fun onCvSent() {
        getIntent().getIntExtra(KEY_EXTRA_AD_ID, -1)
        Toast
            .makeText(
                this,
                R.string.activity_send_cv_has_been_sent,
                Toast.LENGTH_LONG,
            )
            .show()
        finish()
    }

    override fun showAdInvalid() {
        Toast
            .makeText(
                this,
                R.string.activity_send_cv_ad_invalid,
                Toast.LENGTH_LONG,
            )
            .show()
    }

    /**
     * runOnUiThread lets the presenter call this from any thread.
     */
    override fun showProgress() {
        runOnUiThread {
            binding.layoutProgress.loader.visibility = View.VISIBLE
        }
    }

    override fun hideProgress() {
        runOnUiThread {
            binding.layoutProgress.loader.visibility = View.GONE
        }
    }

    override fun setSubTitle(aAddTitle: String) {}

    override fun setText(aText: String?) {
        binding.pnlMessage.setValue(aText)
    }

    override fun showError(aMessage: String?) {
        Toast
            .makeText(
                this,
                aMessage,
                Toast.LENGTH_LONG,
            )
            .show()
    }

    override fun setEmail(aEmail: String?) {
        binding.pnlEmail.setValue(aEmail)
    }

    override fun setPhone(aPhone: String?) {
        binding.pnlPhone.setValue(aPhone)
    }

    override fun setDrivingLicenseBlockVisible(visible: Boolean) {
        binding.dlBlock.isVisible = visible
    }

    /**
     * Both buttons are set so that exactly one is checked.
     */
    override fun setHasDrivingLicense(yes: Boolean) {
        binding.rbHasLicenseYes.isChecked = yes
        binding.rbHasLicenseNo.isChecked = !yes
    }

    /**
     * Returns false both when No is checked and when neither button is checked.
     */
    override fun getHasDrivingLicense(): Boolean = binding.rbHasLicenseYes.isChecked

    /**
     * Removes every child except the title, walking backwards so that a removal never shifts
     * indices still to be visited. It then adds one CheckBox per category with the key in its tag
     * and the label as its text. Only the first box gets a size_1x top margin, which separates it
     * from the title.
     */
    override fun setDrivingLicenseCategories(categories: List<DrivingLicenseCategory>) {
        val container = binding.dlCategoriesContainer
        val titleId = binding.tvCategoriesTitle.id
        for (child in container.childCount - 1 downTo 0) {
            if (container.getChildAt(child).id != titleId) {
                container.removeViewAt(child)
            }
        }

        for ((index, category) in categories.withIndex()) {
            val checkBox = CheckBox(container.context)
            checkBox.tag = category.key
            checkBox.text = category.label
            val lp = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            if (index == 0) {
                lp.topMargin = checkBox.resources.getDimensionPixelSize(R.dimen.size_1x)
            }
            checkBox.layoutParams = lp
            container.addView(checkBox)
        }
    }

    /**
     * Collects keys in container order from checked CheckBoxes only. The title is skipped because
     * it is not a CheckBox, and null or empty tags are dropped. The result is empty when nothing
     * is checked.
     */
    override fun getSelectedCategories(): List<String> {
        val container = binding.dlCategoriesContainer
        val keys = mutableListOf<String>()
        for (i in 0 until container.childCount) {
            val view = container.getChildAt(i)
            if (view is CheckBox && view.isChecked) {
                val key = view.tag as? String
                if (!key.isNullOrEmpty()) keys.add(key)
            }
        }
        return keys
    }

    override fun setCategoriesVisible(visible: Boolean) {
        binding.dlCategoriesContainer.isVisible = visible
    }

    /**
     * null hides and clears the error, an empty string shows the default license error, and any
     * other text is shown as given.
     */
    override fun showDrivingLicenseError(message: String?) {
        if (message == null) {
            binding.tvDlError.visibility = View.GONE
            binding.tvDlError.text = null
        } else if (message.isEmpty()) {
            binding.tvDlError.text = getString(R.string.cv_driving_license_error)
            binding.tvDlError.visibility = View.VISIBLE
        } else {
            binding.tvDlError.text = message
            binding.tvDlError.visibility = View.VISIBLE
        }
    }

    /**
     * Reads the id from the intent again and sends only when it is positive; otherwise the click
     * has no effect.
     */
    fun sendCV() {
        val addId: Int = intent.getIntExtra(KEY_EXTRA_AD_ID, -1)
        if (addId > 0) {
            presenter.sendCv(addId)
        }
    }

    companion object {

        private const val KEY_EXTRA_AD_ID = "com.syverix.bazaraki.EXTRA_AD_ITEM_ID"
        private const val KEY_EXTRA_META_DATA = "com.syverix.bazaraki.EXTRA_AD_META"

        /**
         * Builds the intent with both extras that onCreate requires, so this is the only launch
         * path that satisfies its requireNotNull.
         */
        fun getStartIntent(
            aContext: Context?,
            aAdId: Int,
            metaData: MetaData,
        ): Intent {
            return Intent(aContext, SendCVActivity::class.java)
                .putExtra(KEY_EXTRA_AD_ID, aAdId)
                .putExtra(KEY_EXTRA_META_DATA, metaData)
        }

        /**
         * Queries the provider for all columns and returns DISPLAY_NAME from the first row. It
         * returns null when the cursor is null or empty, and use closes the cursor on every path.
         */
        fun getFileName(aContext: Context, aUri: Uri): String? {
            aContext.contentResolver.query(aUri, null, null, null, null).use { cursor ->
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getString(
                        cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME),
                    )
                }
                return null
            }
        }
    }
}
