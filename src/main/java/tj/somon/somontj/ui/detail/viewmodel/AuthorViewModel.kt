/*
 * Turns an ad and its author into display values held in LiveData fields for a seller block. The
 * Application comes in through the assisted Factory and PrefManager through injection. setAd fills
 * every field from one AdItem in a single synchronous pass. quickActionSet is derived from
 * actionSet, which callers assign.
 */
package tj.somon.somontj.ui.detail.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import android.text.format.DateFormat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.syverix.bazaraki.R
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.EmongoliaInfo
import tj.somon.somontj.model.getTitle
import tj.somon.somontj.model.helpers.FormatHelper
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.ui.detail.viewmodel.SellerAction.BUYNOW
import tj.somon.somontj.ui.detail.viewmodel.SellerAction.CONTACT_SELLER
import tj.somon.somontj.ui.detail.viewmodel.SellerAction.CREDIT

@SuppressLint("StaticFieldLeak")
class AuthorViewModel @AssistedInject constructor(
        @Assisted application: Application,
        private val prefManager: PrefManager
) : AndroidViewModel(application) {

    val name = MutableLiveData<String?>()
    val from = MutableLiveData<String>()
    val custom = MutableLiveData<String>()
    val presence = MutableLiveData<Boolean?>()
    val otherAdsText = MutableLiveData<String?>()
    val verified = MutableLiveData<Boolean>()

    val emongolia = MutableLiveData<Boolean>()
    val emongoliaInfo = MutableLiveData<EmongoliaInfo>()

    val avatar = MutableLiveData<String>()
    val buyButtonText = MutableLiveData<String>()

    val creditImageRes = MutableLiveData<Int>()
    val creditBackground = MutableLiveData<Int>()


    /**
     * The credit button starts with the in_credit label and is exposed read-only through
     * creditButtonContent.
     */
    private val _creditBtnContent = MutableLiveData(ButtonContent(application.resources.getString(R.string.in_credit)))
    val creditButtonContent: LiveData<ButtonContent> = _creditBtnContent

    /**
     * Starts empty, and setAd never touches it, so quickActionSet stays empty until a caller
     * assigns a set.
     */
    val actionSet = MutableLiveData(emptySet<SellerAction>())

    // Several contact actions collapse into a single CONTACT_SELLER entry
    val quickActionSet: LiveData<Set<SellerAction>> = actionSet.switchMap { actionSet ->
        val set = mutableSetOf<SellerAction>()
        // Example: two contact actions plus CREDIT give {CONTACT_SELLER, CREDIT}. One contact
        // action passes through as itself. No contact action adds nothing.
        if (actionSet.filter { it.contact }.size > 1)
            set.add(CONTACT_SELLER)
        else
            set.addAll(actionSet.filter { it.contact })
        // Apart from contact actions, only CREDIT and BUYNOW carry over, and any other entry is
        // dropped.
        if (actionSet.contains(CREDIT)) set.add(CREDIT)
        if (actionSet.contains(BUYNOW)) set.add(BUYNOW)
        MutableLiveData(set)
    }

    /**
     * Values are assigned with setValue, so this runs on the main thread. A null author gives
     * empty strings and false, except name and emongoliaInfo, which become null.
     */
    fun setAd(ad: AdItem) {
        val author = ad.author
        val resources = getApplication<Application>().resources

        name.value = author?.let { getTitle(it) }
        // The joined date becomes a full month name plus a four-digit year, in the verified or the
        // plain template. It is empty when the author or the date is missing.
        from.value =
            author
                ?.joined
                ?.let { it ->
                    if (author.isVerified)
                        resources.getString(
                            R.string.verified_seller_from,
                            FormatHelper.formatFullMonth(getApplication(), it.time),
                            DateFormat.format("yyyy", it)
                        )
                    else
                        resources.getString(
                            R.string.authorFrom,
                            FormatHelper.formatFullMonth(getApplication(), it.time),
                            DateFormat.format("yyyy", it)
                        )
                }
                ?: ""

        verified.value = author != null && author.isVerified

        // All three conditions must hold, and a null emongoliaInfo counts as not verified.
        emongolia.value = author != null &&
                author.emongoliaInfo.let { it?.isEmongoliaVerify == true } &&
                prefManager.isEmongoliaEnabled

        emongoliaInfo.value = author?.emongoliaInfo

        // Example: fields Color/Red and Size/L give "Color: Red\nSize: L".
        custom.value = author?.customFields?.joinToString("\n") { it.name + ": " + it.value } ?: ""
        otherAdsText.value =
            resources.getString(
                if (author != null && author.isVerified) R.string.verified_seller_all_ads
                else R.string.allAuthorsAdItems
            )

        avatar.value = author?.logo ?: ""
        // Null or empty itemLinkName falls back to the buy_now string.
        buyButtonText.value = if (!ad.itemLinkName.isNullOrEmpty()) ad.itemLinkName else resources.getString(R.string.buy_now)

        // The icon and the background use the same check, so they always match.
        creditImageRes.value = if (ad.hasZeelmeCreditAllowed()) R.drawable.ic_zeelme else R.drawable.ic_credit
        creditBackground.value = if (ad.hasZeelmeCreditAllowed()) R.drawable.ad_zeelme_action_button else R.drawable.ad_credit_action_button
    }


    @AssistedFactory
    interface Factory {
        fun create(application: Application): AuthorViewModel
    }
}
