package tj.somon.somontj.ui.detail

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import com.syverix.bazaraki.R
import com.syverix.models.domain.PermissionType
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import timber.log.Timber
import tj.somon.somontj.AlertDialogFactory
import tj.somon.somontj.domain.profile.ProfileCache
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.getTitle
import tj.somon.somontj.model.helpers.FormatHelper
import tj.somon.somontj.presentation.pay.docs.DocsVerificationSheetFragment
import tj.somon.somontj.presentation.pay.docs.DocsVerifyListener
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.PromotionType
import tj.somon.somontj.ui.detail.cv.MetaData
import tj.somon.somontj.ui.detail.cv.SendCVActivity
import tj.somon.somontj.ui.listing.author.AuthorNavigator
import tj.somon.somontj.ui.login.LogInActivity
import tj.somon.somontj.ui.personal.list.util.AdvertStatus
import tj.somon.somontj.utils.Networks
import tj.somon.somontj.view.AdDetailAction

@AndroidEntryPoint
class AdActivity : BaseActionBarActivity(), AuthorActions, CarCheckActions, DocsVerifyListener {

    companion object

    @Inject
    lateinit var authorNavigator: AuthorNavigator

    private var adItem: AdItem? = null
    private lateinit var loginLauncher: ActivityResultLauncher<Intent>
    private lateinit var loginBeforeChatLauncher: ActivityResultLauncher<Intent>
    private lateinit var loginBeforeCvLauncher: ActivityResultLauncher<Intent>

    private var mAdId: Int = 0
    private var isUSPSent = false
    private var isAuthorsAdItems = false

    fun onAllAuthorsAdItemsClick() {
        // When this screen was opened from the author's listing, finishing returns there instead
        // of stacking another copy of it.
        if (isAuthorsAdItems) {
            finish()
            return
        }
        eventTracker.logEvent(Event.AdScreenAllAuthorsAdsClick, AnalyticsType.DEFAULT)
        // The `isValid` check guards the `authorId!!` below. A null `adItem` makes the click do
        // nothing beyond logging the event.
        if (adItem != null && adItem!!.isValid) {
            startActivity(
                authorNavigator.getStartIntent(
                    this,
                    adItem?.authorId!!,
                    adItem?.author?.getTitle() ?: ""
                )
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    /**
     * True only for an active ad whose author has an email and is not the signed-in profile.
     */
    private fun isAdValidForResume(ad: AdItem): Boolean {
        return ad.status == AdvertStatus.ACTIVE_TAB.status && ad.author.isHasEmail && ad.author.id != prefManager.getProfileId()
    }

    private fun shouldLoginWithFavorite(requestCode: Int, adId: Int) {
        startActivityForResult(LogInActivity.getStartIntent(this, adId), requestCode)
    }

    override fun onCreditClick(view: AdDetailAction) {
        validateUserClick {
            val id = adItem?.id
            val creditType = adItem?.creditType
            // Zeelme credit takes precedence. When it is allowed, the click event is logged and
            // the generic credit link is skipped by the early return.
            if (id !== null) {
                if (adItem?.hasZeelmeCreditAllowed() == true) {
                    adItem?.let {
                        eventTracker.logEvent(
                            Event.ZeelmeClick(
                                Analytics.Page.ADVERT,
                                it.id,
                                it.category
                            ),
                            AnalyticsType.ANALYTICS3
                        )
                    }
                    loadCreditZeelmeLink(id, view)
                    return@validateUserClick
                }
            }
            // The generic credit link is opened only when the ad declares a credit type.
            if (id !== null && creditType != null) {
                loadCreditLink(view, creditType, id)
            }
        }
    }

    private fun loadCreditZeelmeLink(id: Int, view: AdDetailAction) {
        // Progress is shown on subscribe and hidden in `doFinally`, so it clears on both success
        // and error.
        mAdvertInteractor.getCreditZeelmeLink(id)
            .doOnSubscribe { view.showProgress(true) }
            .doFinally { view.showProgress(false) }
            .subscribeBy(
                onError = { showCreditLinkError() },
                onSuccess = { link ->
                    if (link.isSuccess) {
                        // `NEW_TASK` opens the redirect in the external handler's own task.
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link.redirectUrl)).apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                        startActivity(intent)
                    } else {
                        showCreditLinkError()
                    }
                }
            ).disposeOnDestroy()
    }

    private fun loadCreditLink(view: AdDetailAction, creditType: String, id: Int) {
        validateUserClick { systemProvider.openUrlInApp(adItem?.creditLink.orEmpty()) }
    }

    private fun showCreditLinkError() {
        Toast.makeText(this, "Loading failed", Toast.LENGTH_SHORT).show()
    }

    override fun onCallClick() {
        validateUserClick {
            // Analytics are sent before the permission check, so a click that only leads to login
            // or verification is still counted.
            sendCallButtonEvent()
            when (PermissionType.findType(adItem?.permissions?.phone)) {
                PermissionType.SHOW_AUTH_DIALOGUE -> openAuthScreen()
                PermissionType.SHOW_VERIFICATION_DIALOGUE -> openVerificationDialog()
                else -> {
                    adItem?.let {
                        loadPhone(it.id)
                    }
                }
            }
        }
    }

    private fun loadPhone(id: Int) {
        mAdvertInteractor.getPhone(id)
            .subscribeBy(
                onError = { e -> showPhoneError(e) { loadPhone(id) } },
                onSuccess = { phone -> callToPhone(phone.phone) }
            )
            .disposeOnDestroy()
    }

    private fun showPhoneError(throwable: Throwable, onPositiveClickAction: () -> Unit) {
        // Connection failures get the connection message. Every other error is reported with the
        // socket-timeout text.
        val message = if (Networks.isConnectionException(throwable)) {
            getString(R.string.connection_error)
        } else {
            getString(R.string.error_message_socket_timeout)
        }
        AlertDialogFactory.createDialog(
            this,
            message,
            getString(R.string.retry),
            { dialog, _ ->
                onPositiveClickAction.invoke()
                dialog.dismiss()
            },
            getString(R.string.cancel),
            null,
            null
        )
    }

    private fun openVerificationDialog() {
        profileInteractor.passVerificationUrl()
            .doOnSubscribe { showVerificationProgress(it) }
            .doFinally { hideVerificationProgress() }
            .subscribeBy(
                onError = {
                    AlertDialogFactory.createDialog(
                        this,
                        getString(R.string.server_error) + "\n" + it.localizedMessage,
                        getString(R.string.alertOKButton),
                        null
                    ).show()
                },
                onSuccess = {
                    if (it.success == true) {
                        // The sheet takes its arguments from the verification response.
                        DocsVerificationSheetFragment().apply {
                            arguments = it.toBundle()
                        }.show(supportFragmentManager)
                    } else {
                        // A response whose `success` is not true, including null, shows the
                        // generic error dialog.
                        AlertDialogFactory.createDialog(
                            this,
                            getString(R.string.activity_remove_account_error),
                            getString(R.string.alertOKButton),
                            null
                        ).show()
                    }
                }
            )
            .disposeOnDestroy()
    }

    private fun openAuthScreen() {
        loginLauncher.launch(LogInActivity.getStartIntent(this))
    }

    private fun callToPhone(phone: String) {
        try {
            // The unique show-phone event is sent at most once per activity instance. The flag is
            // set only when `adItem` was present.
            if (!isUSPSent) {
                adItem?.let {
                    val priceString = it.price?.toPlainString() ?: ""
                    val profile = ProfileCache.getInstance().getProfile()
                    eventTracker.logEvent(
                        Event.UniqueShowPhoneEvent(
                            it.id,
                            priceString,
                            it.currencyId.toString(),
                            it.category,
                            profile?.id ?: -1
                        )
                    )
                    isUSPSent = true
                }
            }
            // `ACTION_DIAL` only opens the dialer with the number filled in. It places no call, so
            // no call permission is needed.
            val uri = Uri.parse("tel:" + FormatHelper.formatPhoneNumber(phone))
            startActivity(Intent(Intent.ACTION_DIAL, uri))
        } catch (e: Exception) {
            Toast.makeText(this, R.string.error_call_phone, Toast.LENGTH_SHORT).show()
            Timber.i(e, "Error while trying to call phone %s for ad=%d", phone, mAdId)
        }
    }

    private fun sendCallButtonEvent() {
        adItem?.let {
            val callPrice = it.price?.toPlainString() ?: ""
            eventTracker.logEvent(
                Event.Call(
                    callPrice,
                    it.id.toString(),
                    it.id.toString(),
                    it.authorId.toString()
                ),
                AnalyticsType.MINDBOX
            )
        }
        // This event is logged even when `adItem` is null. The others in this method are not.
        eventTracker.logEvent(Event.AdScreenCallButtonPressed, AnalyticsType.DEFAULT)
        adItem?.let {
            eventTracker.logEvent(
                Event.ShowPhoneClick(
                    Analytics.Page.ADVERT,
                    it.id,
                    it.category,
                    PromotionType.of(it.isTop, it.isPremium)
                ),
                AnalyticsType.ANALYTICS3
            )
            eventTracker.logEvent(Event.InnerShowPhone(it.id), AnalyticsType.INNER)
            val priceString = it.price?.toPlainString() ?: ""
            val profile = ProfileCache.getInstance().getProfile()
            eventTracker.logEvent(
                Event.ShowPhone(
                    it.id,
                    priceString,
                    it.currencyId.toString(),
                    it.category,
                    profile?.id ?: -1
                ),
                AnalyticsType.FIREBASE
            )
        }
    }

    override fun onMessageClick() {
        validateUserClick {
            // With no `adItem`, the ids and category fall back to 0 and both promotion flags to
            // false.
            eventTracker.logEvent(
                Event.StartChatClick(
                    Analytics.Page.ADVERT,
                    adItem?.id ?: 0,
                    adItem?.category ?: 0,
                    PromotionType.of(
                        adItem?.isTop ?: false,
                        adItem?.isPremium ?: false,
                    )
                ),
                AnalyticsType.ANALYTICS3
            )
            eventTracker.logEvent(Event.AdScreenChatButtonPressed, AnalyticsType.DEFAULT)

            when (PermissionType.findType(adItem?.permissions?.chat)) {
                PermissionType.SHOW_AUTH_DIALOGUE -> {
                    // A separate login launcher is used so its result can be handled apart from
                    // `loginLauncher`. The early return skips any further chat handling.
                    loginBeforeChatLauncher.launch(LogInActivity.getStartIntent(this))
                    return@validateUserClick
                }
                PermissionType.SHOW_VERIFICATION_DIALOGUE -> openVerificationDialog()
                else -> startChat()
            }
        }
    }

    override fun onSendCV() {
        validateUserClick {
            eventTracker.logEvent(Event.AdScreenCvButtonPressed, AnalyticsType.DEFAULT)

            when (PermissionType.findType(adItem?.permissions?.cvForm)) {
                PermissionType.SHOW_AUTH_DIALOGUE -> {
                    // A separate login launcher is used so its result can be handled apart from
                    // `loginLauncher` and `loginBeforeChatLauncher`.
                    loginBeforeCvLauncher.launch(LogInActivity.getStartIntent(this))
                    return@validateUserClick
                }
                PermissionType.SHOW_VERIFICATION_DIALOGUE -> openVerificationDialog()
                else -> {
                    // The ad id passed here is `mAdId`, not `adItem.id`. The category falls back
                    // to 0 when `adItem` is null.
                    startActivity(
                        SendCVActivity.getStartIntent(
                            context = this,
                            adId = mAdId,
                            metaData = MetaData(categoryId = adItem?.category ?: 0),
                        )
                    )
                    return@validateUserClick
                }
            }
        }
    }

    override fun onWhatsappClick() {
        validateUserClick {
            // As with calls, the click is logged before the permission check. Auth and
            // verification reuse the same screens as the phone button.
            sendWhatsappClickEvent()
            when (PermissionType.findType(adItem?.permissions?.whatsapp)) {
                PermissionType.SHOW_AUTH_DIALOGUE -> openAuthScreen()
                PermissionType.SHOW_VERIFICATION_DIALOGUE -> openVerificationDialog()
                else -> {
                    adItem?.let { loadWhatsAppPhone(it.id) }
                }
            }
        }
    }

}
