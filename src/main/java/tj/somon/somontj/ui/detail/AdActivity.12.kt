package tj.somon.somontj.ui.detail

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.syverix.bazaraki.R
import com.xwray.groupie.GroupieAdapter
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.zipWith
import java.math.BigDecimal
import javax.inject.Inject
import tj.somon.somontj.extension.convertToPriceConversation
import tj.somon.somontj.helper.ErrorHandling
import tj.somon.somontj.model.AdAttributeDescription
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.City
import tj.somon.somontj.model.District
import tj.somon.somontj.model.helpers.FormatHelper
import tj.somon.somontj.model.interactor.city.CityInteractor
import tj.somon.somontj.model.title
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.presentation.pay.docs.DocsVerifyListener
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.ui.listing.adapter.ImageAdvertDetailItem
import tj.somon.somontj.utils.ChatTokenRetriever

// Copying an advert to the clipboard, sharing it, starting a chat after login,
// and showing the error and confirmation dialogs.
// Members used here and declared elsewhere in the class:
//   val profileInteractor: ProfileInteractor
//   val categoryInteractor: CategoryInteractor
//   val commonRepository: CommonRepository
//   val schedulers: SchedulersProvider
//   val eventTracker: EventTracker
//   val serverTimeProvider: ServerTimeProvider
//   val viewModel: AdsViewModel
//   fun loadPersonalAd(single: Single<AdItem>, function: (() -> Unit)? = null)
//   fun showProgressDialog(aMessage: String)
@AndroidEntryPoint
class AdActivity : BaseToolbarActivity(),
        CarCheckActions,
        DocsVerifyListener, AuthorActions {

    @Inject
    lateinit var cityInteractor: CityInteractor

    var mAdId: Int = 0

    var adItem: AdItem? = null

    var isPreview = false
    lateinit var mChatTokenRetriever: ChatTokenRetriever
    var shouldStartChat = false

    val imageAdapter = GroupieAdapter()

    /**
     * Only valid adverts are copied. Exceptions thrown synchronously in here are swallowed, but
     * the try does not cover the async callbacks.
     */
    fun copyToClipBoard() {
        try {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            clipboard?.let {
                adItem?.let {
                    if (it.isValid) {
                        eventTracker.logEvent(Event.AdScreenDataCopy, AnalyticsType.DEFAULT)
                        // This title is both the first line of the copied text and the clip label.
                        val postTitle = getString(R.string.copy_ad_title, adItem?.id, adItem?.url)
                        val city = adItem?.city ?: -1
                        // -1 marks an advert without a city. In that case the district lookup is
                        // skipped and neither city nor districts are printed.
                        if (city != -1) {
                            val citiesWithDistricts = mutableMapOf<Int, List<Int>>()
                            val districts = adItem?.districts?.toList().orEmpty()
                            citiesWithDistricts[city] = districts
                            cityInteractor.getCitiesWithDistricts(citiesWithDistricts)
                                    .subscribeOn(schedulers.computation())
                                    .observeOn(schedulers.ui())
                                    .subscribeBy(onSuccess = {
                                        it.entries.firstOrNull()?.let {
                                            // Only one city key is requested, so only the first
                                            // entry is used. An empty result copies without city
                                            // or districts.
                                            showClipBoard(clipboard, postTitle, it.key, it.value)
                                        } ?: showClipBoard(clipboard, postTitle, null, emptyList())
                                    })
                        } else {
                            showClipBoard(clipboard, postTitle, null, emptyList())
                        }
                    }
                }
            }
        } catch (e: Exception) {

        }
    }

    fun showClipBoard(clipboard: ClipboardManager, postTitle: String, city: City?, districts: List<District?>) {
        var category: Category? = null
        var parentCategories = emptyList<Category>()
        adItem?.category?.let {
            // The parents source never errors or comes back empty, so only the category lookup
            // decides the outcome. On error, or on completion without a value, category stays
            // null. The copied text then has no category line and no attributes.
            categoryInteractor.getCategory(it)
                    .zipWith(getCategoryParentsMaybe(it))
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.ui())
                    .subscribeBy(
                            onSuccess = {
                                category = it.first
                                parentCategories = it.second
                                showClipBoard(clipboard,
                                        postTitle,
                                        city,
                                        districts,
                                        category,
                                        parentCategories)
                            },
                            onError = {
                                showClipBoard(clipboard,
                                        postTitle,
                                        city,
                                        districts,
                                        category,
                                        parentCategories)
                            },
                            onComplete = {
                                showClipBoard(clipboard,
                                        postTitle,
                                        city,
                                        districts,
                                        category,
                                        parentCategories)
                            }
                    )
            // The copy happens in the async callback, so the synchronous fallback below must not
            // run as well.
            return
        }
        showClipBoard(clipboard, postTitle, city, districts, category, parentCategories)
    }

    fun showClipBoard(clipboard: ClipboardManager, postTitle: String,
                              city: City?, districts: List<District?>, category: Category?,
                              parentCategories: List<Category>) {
        val sb = StringBuilder(postTitle).append("\n")
        sb.append(adItem?.title).append("\n")
        if (category != null) {
            val categoryBuilder = StringBuilder()
            sb.append(getString(R.string.category)).append(": ")
            for (c in parentCategories) {
                // Each parent is inserted at the front, so the parent order is reversed. Parents
                // [Cars, Transport] with category Sedan give "Transport/Cars/Sedan".
                categoryBuilder.insert(0, c.name + "/")
            }
            sb.append(categoryBuilder.append(category.name))
            sb.append("\n")
        }
        // A preview has no publish time yet, so the server's current time is shown. A missing
        // created date falls back to 0L.
        val createdDate = if (isPreview) serverTimeProvider.now() else adItem?.longCreatedDate
                ?: 0L
        val formattedTime = FormatHelper.formatDateTime(this, createdDate)
        sb.append(getString(R.string.published)).append(": ").append(formattedTime).append("\n")
        sb.append(getString(R.string.seller)).append(": ").append(adItem?.author?.title).append("\n")
        city?.name?.let {
            sb.append(it).append("\n")
        }
        if (districts.isNotEmpty()) {
            sb.append(districts.map { it?.name }
                    .joinToString(separator = ",", postfix = "\n"))
        }
        // Job rubrics label the price as a salary.
        val priceTitle = getString(if (category != null && category.isJobRubric()) R.string.salary else R.string.price)
        sb.append(priceTitle).append(": ")
        val price = adItem?.price
        // compareTo ignores scale, so 0 and 0.00 both count as zero. Only a price strictly above
        // zero is printed; a null or zero price prints just priceDescription.
        if (price != null && price.compareTo(BigDecimal.ZERO) == 1) {
            sb.append(convertToPriceConversation(price, this, adItem?.currencyId ?: -1))
            // The price description is appended after the price only when it is non-empty.
            if (adItem?.priceDescription != null && adItem?.priceDescription?.isNotEmpty() == true) {
                sb.append(" ").append(adItem?.priceDescription)
            }
        } else {
            sb.append(adItem?.priceDescription)
        }
        sb.append("\n")
        // Attributes
        if (category != null) {
            val attributesDescription = getAdAttributes(category)
            // An advert without attributes is parsed from an empty string.
            val attrs = adItem?.attributes ?: ""
            val attributesMap = AdItem.getAttributesMap(attrs)
            sb.append(viewModel.getAttributeItemList(attributesMap, attributesDescription)
                    .joinToString("\n") {
                        "${it.label}: ${it.value}"
                    }
            )
            sb.append("\n")
        }
        sb.append(adItem?.description)
        clipboard.setPrimaryClip(ClipData.newPlainText(postTitle, sb.toString()))
        Toast.makeText(this, R.string.ad_has_been_copied, Toast.LENGTH_SHORT).show()
    }

    /**
     * An empty result or an error falls back to an empty list. This way the zip in showClipBoard
     * always has a second value.
     */
    fun getCategoryParentsMaybe(id: Int): Maybe<List<Category>> {
        return categoryInteractor.getParents(id)
                .toMaybe()
                .switchIfEmpty(Maybe.fromCallable {
                    emptyList<Category>()
                })
                .onErrorResumeNext(Maybe.fromCallable {
                    emptyList<Category>()
                })
    }

    // Blocks until the category attributes are loaded; an error yields an empty list
    fun getAdAttributes(category: Category): List<AdAttributeDescription> {
        return categoryInteractor.getAttributes(category.id)
                .onErrorResumeNext(Single.just(emptyList()))
                .blockingGet()
    }

    fun bindPhotos() {
        // Each item gets its position in the image list.
        val items = viewModel.imagesUrls.value?.mapIndexed { i, url ->
            ImageAdvertDetailItem(url, i)
        }

        imageAdapter.update(items ?: listOf())
    }

    fun startChatAfterLogin() {
        // Nothing happens unless the retriever reports it should start.
        if (mChatTokenRetriever.shouldStart()) {
            val message = getString(R.string.chat_token_request_progress_message)
            showProgressDialog(message)
            // The flag is set before start(), so it is already true when the retriever reports
            // back.
            shouldStartChat = true
            mChatTokenRetriever.start()
        }
    }

    fun shareAd(): Boolean {
        val banRequest = profileInteractor.isUserBanned()
                .observeOn(AndroidSchedulers.mainThread())

        // The ban check runs asynchronously and is disposed on stop. Banned users and invalid
        // adverts get no share sheet and no message.
        disposeOnStop(banRequest.subscribe({
            if (it) return@subscribe
            if (adItem == null || !adItem!!.isValid) {
                return@subscribe
            }

            adItem?.let {
                eventTracker.logEvent(Event.Share(it.id.toString(), it.authorId.toString()), AnalyticsType.MINDBOX)
            }
            eventTracker.logEvent(Event.ShareAdvert(
                Analytics.Page.ADVERT,
                adItem?.id ?: 0,
                adItem?.category ?: 0
            ), AnalyticsType.ANALYTICS2)
            val sendIntent = Intent(Intent.ACTION_SEND)
            // A missing url shares an empty text.
            val url = adItem?.url ?: ""
            sendIntent.putExtra(Intent.EXTRA_TEXT, url)
                .type = "text/plain"
            startActivity(Intent.createChooser(sendIntent, getString(R.string.send)))
        }, {
            ErrorHandling.handleWarningException(it)
        }))

        // This always returns true straight away, before the ban check finishes.
        return true
    }

    private fun showError500RetryDialog() {
        val title: CharSequence = getString(R.string.dialog_server_error_title, getString(R.string.app_name))
        val message: CharSequence = getString(R.string.dialog_server_error_description)

        AlertDialog.Builder(this)
                .apply {
                    setTitle(title)
                    setMessage(message)
                    setNegativeButton(R.string.cancel) { dialog, _ ->
                        try {
                            dialog.dismiss()
                        } catch (e: Exception) {
                        }
                        finish()
                    }
                    setPositiveButton(R.string.retry) { dialog, _ ->
                        try {
                            dialog.dismiss()
                        } catch (e: Exception) {
                        }
                        loadPersonalAd(commonRepository.getAdvertRx(mAdId))
                    }
                    // Only the buttons close the dialog. Cancel leaves the screen and Retry
                    // reloads the same mAdId.
                    setCancelable(false)
                }
                .show()

    }

    fun showLoadingErrorDialog() {
        val title = getString(R.string.ad_not_found_no_args)
        // This dialog cannot be dismissed without OK, and OK always finishes the activity.
        AlertDialog.Builder(this)
                .setTitle(title)
                .setPositiveButton(R.string.ok) { dialog, _ ->
                    try {
                        dialog.dismiss()
                    } catch (e: Exception) {
                        //ignore
                    }
                    finish()
                }
                .setCancelable(false)
                .create()
                .show()
    }

    override fun onCarCheckSuccess() {
        AlertDialog.Builder(this)
                .setTitle(R.string.car_check_request_success_title)
                .setMessage(R.string.car_check_request_success_body)
                .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                .create()
                .show()
    }
}
