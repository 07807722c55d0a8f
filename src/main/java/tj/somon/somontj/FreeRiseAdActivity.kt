/*
 * Lets the user apply a free rise to one ad held in the local database. onCreate looks the ad up
 * by the id passed in the intent, then waits for both the profile and the settings before
 * bindContent shows either the time left until the next free rise or the Apply button. Tapping
 * Apply calls riseMyAdItem, and handleSuccessResult parses its response. Status 0 switches the
 * screen to the updated state and replaces adItem with the advert returned by the server. If the
 * ad is not found, closeScreen ends the screen.
 */
package tj.somon.somontj

import android.app.Activity
import android.os.Bundle
import android.text.format.DateUtils
import android.util.Pair
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import com.syverix.bazaraki.R

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

import java.io.IOException

import javax.inject.Inject

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

import tj.somon.somontj.databinding.ActivityRiseMyAdItemBinding
import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor
import tj.somon.somontj.helper.ErrorHandling
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.realm.Advertises
import tj.somon.somontj.retrofit.response.ApiSetting
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import com.syverix.core.network.providers.ServerTimeProvider

@AndroidEntryPoint
class FreeRiseAdActivity : Hilt_FreeRiseAdActivity() {

    /**
     * Set in onCreate from the database query and replaced after a successful rise; it stays null
     * when no ad has the requested id.
     */
    var adItem: AdItem? = null

    lateinit var binding: ActivityRiseMyAdItemBinding

    @Inject lateinit var advertInteractor: AdvertInteractor

    @Inject lateinit var eventTracker: EventTracker

    @Inject lateinit var schedulers: SchedulersProvider

    @Inject lateinit var serverTimeProvider: ServerTimeProvider

    @Inject lateinit var profileInteractor: ProfileInteractor

    @Inject lateinit var settingsInteractor: SettingsInteractor

    /**
     * Lets a call chain end in .disposeOnStop(). The JvmName gives the extension its own compiled
     * name, since it would otherwise get the same JVM signature as the disposeOnStop(Disposable)
     * it forwards to.
     */
    @JvmName("disposeOnStopThis") private fun Disposable.disposeOnStop() = disposeOnStop(this)

    @JvmName("disposeOnDestroyThis") private fun Disposable.disposeOnDestroy() = disposeOnDestroy(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRiseMyAdItemBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)

        // -1 is the fallback when the extra is missing; it is then queried like any other id, and
        // a null result goes to closeScreen.
        val adId = intent.getIntExtra("com.syverix.bazaraki.EXTRA_AD_ITEM_ID", -1)
        adItem = mRealm.where(AdItem::class.java).equalTo("id", adId).findFirst()
        adItem?.let { ad ->
            binding.adTitle.text = ad.title

            binding.contentRiseAd.btnDone.setSingleOnClickListener {
                setResult(Activity.RESULT_OK)
                finish()
            }

            val profile = profileInteractor.getProfile()
            val settings = settingsInteractor.settings()

            // zipWith emits only once both profile and settings have produced a value, so the ban
            // flag and the free rise period arrive together. A failure in either one goes to the
            // error branch.
            profile.zipWith(settings) { profileData, settingsData -> Pair.create(profileData, settingsData) }
                .observeOn(schedulers.ui())
                .subscribe({ data ->
                    bindContent(ad, data.second)
                    // A banned profile still sees Apply but cannot press it.
                    binding.contentRiseAd.btnApply.isEnabled = !data.first.isBanned
                    binding.contentRiseAd.btnApply.setOnClickListener {
                        // Stops repeat taps from sending more rise requests while one is pending;
                        // only a rise response that cannot be read makes it clickable again.
                        it.isClickable = false
                        riseMyAdItem(adId)
                    }
                }, {
                    // On failure, both period texts are formatted with 0 in place of the settings
                    // value.
                    binding.contentRiseAd.textFreeRiseDate.text =
                        getString(R.string.nextDateUp, 0)
                    binding.contentRiseAd.textFreeRaiseAdDescription.text =
                        getString(R.string.raiseDescriptionTitle, 0)
                    ErrorHandling.handleWarningException(it)
                })
                .disposeOnStop()
        } ?: closeScreen(adId)
    }

    /**
     * Leaves a breadcrumb with the id, shows a not-found toast and finishes without calling
     * setResult.
     */
    fun closeScreen(adId: Int) {
        ErrorHandling.addBreadcrumb("Can find ad: $adId")
        Toast.makeText(this, getString(R.string.ad_not_found), Toast.LENGTH_SHORT).show()
        finish()
    }

    fun bindContent(item: AdItem, settings: ApiSetting) {
        // A non-empty followingLifting means the next free rise time is already set, so the
        // countdown is shown with Done instead of Apply. Otherwise the ad can rise now.
        val info: String = if (!item.followingLifting.isNullOrEmpty()) {
            bindActionButtons(false)

            // Example: a time 2 days 5 hours ahead gives diffDays 2 and diffHours 5, shown as the
            // days string followed by the hours string. A time 20 hours ahead gives diffDays 0, so
            // only the hours plural is used.
            val diff = (item.longFollowingLifting - ServerTimeProvider.now(this))
            val diffDays = (diff / DateUtils.DAY_IN_MILLIS).toInt()
            // Hours left over after the whole days
            val diffHours = (diff % DateUtils.DAY_IN_MILLIS / DateUtils.HOUR_IN_MILLIS).toInt()
            val resources = resources

            if (diffDays != 0) {
                var info = resources.getQuantityString(
                    R.plurals.numberOfDaysToRiseInRiseActivity,
                    diffDays,
                    diffDays
                )
                // Whole days with no leftover hours show the days part alone.
                if (diffHours > 0) {
                    info = String.format(
                        "%s %s",
                        info,
                        resources.getQuantityString(R.plurals.numberOfHours, diffHours, diffHours)
                    )
                }
                info
            } else {
                resources.getQuantityString(
                    R.plurals.numberOfHoursToRiseInRiseActivity,
                    diffHours,
                    diffHours
                )
            }
        } else {
            bindActionButtons(true)
            getString(R.string.riseNow)
        }

        // groupFreeRise becomes visible only here, after settings have loaded; both descriptions
        // use settings.freeUpPeriod.
        with(binding.contentRiseAd) {
            textFreeRiseDate.text = info
            textFreeRaiseAdDescription.text =
                getString(R.string.raiseDescriptionTitle, settings.freeUpPeriod)
            textFreRiseUpdatedDesc.text =
                getString(R.string.nextDateUp, settings.freeUpPeriod)
            groupFreeRise.visibility = View.VISIBLE
        }
    }

    /**
     * Apply and Done are never shown together: true shows Apply, false shows Done.
     */
    fun bindActionButtons(isNeedUpdate: Boolean) {
        binding.contentRiseAd.run {
            btnApply.visibility = if (isNeedUpdate) View.VISIBLE else View.GONE
            btnDone.visibility = if (isNeedUpdate) View.GONE else View.VISIBLE
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow closes the screen.
            android.R.id.home -> {
                finish()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    fun riseMyAdItem(aAdId: Int) {
        // The loader appears when the request is subscribed and is hidden when it ends, whether it
        // succeeds or fails. The subscription is handed to disposeOnDestroy.
        advertInteractor.pickUpAd(aAdId)
            .doOnSubscribe {
                binding.contentRiseAd.viewLoader.visibility = View.VISIBLE
            }
            .doFinally {
                binding.contentRiseAd.viewLoader.visibility = View.GONE
            }
            .subscribeBy(
                onError = {
                    binding.contentRiseAd.viewLoader.visibility = View.GONE
                    AlertDialogFactory.createDialog(
                        this@FreeRiseAdActivity,
                        getString(R.string.raiseError),
                        getString(R.string.alertOKButton),
                        { _, _ ->
                            setResult(Activity.RESULT_OK)
                            // Even after a failed request, pressing OK returns RESULT_OK before
                            // finishOrLogout runs.
                            finishOrLogout()
                        },

                        null,
                        null,
                        null
                    )
                },

                onSuccess = { handleSuccessResult(it) }
            )
            .disposeOnDestroy()
    }

    fun handleSuccessResult(responseBody: ResponseBody) {
        try {
            // string() reads the whole body. A read failure lands in the IOException branch, and
            // malformed JSON or a missing "status" or "advert" key lands in the JSONException
            // branch.
            val jsonObject = JSONObject(responseBody.string())
            when (jsonObject.getInt("status")) {
                // Status 0: the updated-state group replaces the rise group, Apply is hidden, and
                // the "advert" object is passed to Advertises.createOrUpdateAd, whose result
                // becomes adItem.
                0 -> {
                    eventTracker.logEvent(Event.UpdateAdFree, AnalyticsType.DEFAULT)
                    with(binding.contentRiseAd) {
                        groupFreeRiseUpdated.visibility = View.VISIBLE
                        groupFreeRise.visibility = View.INVISIBLE
                    }
                    bindActionButtons(false)
                    adItem = Advertises.createOrUpdateAd(jsonObject.getJSONObject("advert"))
                }

                // Status 1 shows an error dialog; any other status changes nothing except hiding
                // the loader.
                1 -> AlertDialogFactory.createDialog(
                    this@FreeRiseAdActivity,
                    getString(R.string.raiseError),
                    getString(R.string.alertOKButton),
                    null
                )

                else -> {
                }
            }
        } catch (e: JSONException) {
            showRiseResponseError(e)
        } catch (e: IOException) {
            showRiseResponseError(e)
        }

        // Runs even when parsing failed, because JSON and IO errors are handled above.
        binding.contentRiseAd.viewLoader.visibility = View.GONE
    }

    /**
     * Reports the failure as a warning, makes Apply clickable again so the user can retry, and
     * shows the error dialog.
     */
    private fun showRiseResponseError(error: Throwable) {
        ErrorHandling.handleWarningException(error)
        binding.contentRiseAd.btnApply.isClickable = true
        AlertDialogFactory.createDialog(
            this@FreeRiseAdActivity,
            getString(R.string.raiseError),
            getString(R.string.alertOKButton),
            null
        )
    }

}
