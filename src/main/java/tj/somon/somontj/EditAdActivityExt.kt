/*
 * Extension functions drive the location step of ad editing and load an existing ad into an
 * editable draft. The place result saves the first chosen location filter, then either opens the
 * map picker through the launcher passed in or continues with no geo data. The map result forwards
 * a place name and coordinates, or reports a cancel. processAdvertise fetches the ad, its location
 * filter and the profile off the main thread, then on the main thread turns the ad into a draft
 * with a non-positive local id and fills the screen.
 */
package tj.somon.somontj

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.model.LatLng
import com.syverix.bazaraki.R
import com.syverix.domain.LocationFilter
import com.syverix.domain.common.Coordinates
import com.syverix.presentation.locationfilter.LocationFilterTable
import java.security.SecureRandom
import java.util.Objects
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tj.somon.somontj.domain.entity.Profile
import tj.somon.somontj.extension.toLatLng
import tj.somon.somontj.helper.ErrorHandling
import tj.somon.somontj.model.AdAttributeDescription
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.Author
import tj.somon.somontj.realm.Advertises
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.ui.geopoint.GeoPointMapActivity
import tj.somon.somontj.ui.geopoint.util.GeoPointArgs

/**
 * The context is passed as a lambda and is evaluated again each time it is used inside the result
 * callback.
 */
fun PlaceHandler.placeLauncher(
    context: () -> Context,
    geoLauncher: ActivityResultLauncher<Intent>,
) = registerForActivityResult(StartActivityForResult()) {
        result ->
    if (result.resultCode == Activity.RESULT_OK && result.data != null) {
        // A result that has data but lacks the table extra fails requireNotNull and throws
        // IllegalArgumentException.
        val placeData = result.data?.let { data ->
            val key = LocationFilterTable::class.java.name
            // API 33 and later use the typed getParcelableExtra, and older versions use the
            // untyped deprecated one.
            val table = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getParcelableExtra(key, LocationFilterTable::class.java)
            } else {
                @Suppress("DEPRECATION")
                data.getParcelableExtra<LocationFilterTable>(key)
            }
            requireNotNull(table)
        }
        // Only the first selected filter is used. If none is selected, nothing is saved and the
        // map opens at (-1, -1) with zoom 0, no place title and no location.
        val locationFilter = placeData?.selectedLocationFilters?.firstOrNull()
        locationFilter?.let {
            saveLocation(it)
        }
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val result = googleApiAvailability.isGooglePlayServicesAvailable(context())
        // The map picker needs both the geo feature and a Play services SUCCESS status. Otherwise
        // the flow continues with a null name and null coordinates.
        if (hasGeoPointFeature() && result == ConnectionResult.SUCCESS) {
            val args = GeoPointArgs(
                defaultCoordinates = (
                    locationFilter?.coordinates
                        ?: Coordinates(
                            latitude = -1.0,
                            longitude = -1.0,
                            zoom = 0.0,
                        )
                    ).toLatLng(),
                activityTitle = context().getString(R.string.location),
                placeTitle = locationFilter?.name,
                location = locationFilter?.coordinates?.toLatLng(),
            )
            geoLauncher.launch(GeoPointMapActivity.getStartIntent(context(), args))
        } else {
            nextStepAfterGeoData(null, null)
        }
    }
}

fun PlaceHandler.geoLauncher(): ActivityResultLauncher<Intent> = registerForActivityResult(StartActivityForResult()) {
        result ->
    if (result.resultCode == Activity.RESULT_OK) {
        // A missing coordinate extra yields null, and a missing title becomes an empty string, so
        // on this path the name is never null.
        val latLng = result.data?.getParcelableExtra(
            "EXTRA_LAT_LNG",
        ) as LatLng?
        val name = result.data?.getStringExtra(
            "place_title",
        )
        nextStepAfterGeoData(name.orEmpty(), latLng)
    } else {
        // Any result other than RESULT_OK, such as backing out of the map, counts as a cancel.
        geoCanceled()
    }
}

/**
 * Returns false for an empty map and true as soon as one description is a geo attribute.
 */
fun EditAdActivity.hasGeoPointFeature(availableAttributes: Map<String, AdAttributeDescription>): Boolean {
    return availableAttributes.values.any {
        it.isGeoAttrDescription()
    }
}

fun EditAdActivity.getLocationFilter(
    locationId: Long,
    callback: (locationFilter: LocationFilter) -> Unit,
) {
    // The callback runs on the Default dispatcher thread, so UI work inside it must switch
    // threads, as bindLocation does with runOnUiThread.
    lifecycleScope.launch(Dispatchers.Default) {
        val result = locationFilterRepository.getLocation(locationId)
        callback.invoke(result)
    }
}

fun EditAdActivity.bindLocation(item: AdItem) {
    // A fetch happens only when there is a location id with no resolved filter, so an already
    // bound filter is not requested again.
    if (item.location != null && item.locationFilter == null) {
        getLocationFilter(
            locationId = item.location!!.toLong(),
        ) { locationFilter ->
            runOnUiThread {
                item.setLocationFilter(locationFilter)
                this.fillCityData()
            }
        }
    }
}

/**
 * Negating the absolute value gives a non-positive id, for example 12345 becomes -12345.
 * Int.MIN_VALUE stays MIN_VALUE through both abs and negation, so it also stays negative.
 */
fun generateLocalId(): Int {
    val nextInt = abs(SecureRandom().nextInt())
    return nextInt * -1
}

fun createNewDraftAd(
    aLocalId: Int,
    aProfile: Profile,
): AdItem {
    // In a brand-new draft, id and originalId are the same local id.
    val item = AdItem(aLocalId)
    item.originalId = aLocalId

    val author = Author()
    author.id = aProfile.id
    author.name = aProfile.name
    author.email = aProfile.email
    author.phone = aProfile.phone
    item.author = author

    return item
}

private fun createDraftForExistsAd(
    editedAdItem: AdItem?,
    aUser: Profile,
): AdItem {
    val aLocalId = generateLocalId()
    // A non-null ad is changed in place: with id 5012 and local id -873, the result has id -873
    // and originalId 5012.
    if (editedAdItem == null) {
        return createNewDraftAd(aLocalId, aUser)
    }
    val originalId = editedAdItem.id
    editedAdItem.id = aLocalId
    editedAdItem.originalId = originalId
    return editedAdItem
}

fun EditAdActivity.processAdvertise() {
    binding.pnlSelectCategory.isEnabled = false
    showLoadingProgress()
    // A missing extra gives -1, which is passed unchanged to getMyAdvert.
    val intExtra = intent.getIntExtra("com.syverix.bazaraki.EXTRA_AD_ITEM_ID", -1)
    ErrorHandling.addBreadcrumb("processAdvertise: real Ad: $intExtra")
    lifecycleScope.launch(Dispatchers.Default) {
        try {
            val myAdvert = personalRepository.getMyAdvert(intExtra)
            // A null parse result or a null location throws here, and the catch block reports it
            // as a timeout error.
            val item = Advertises.createOrUpdateAd(myAdvert.string())!!
            val locationFilter =
                locationFilterRepository.getLocation(item.location!!.toLong())
            item.setLocationFilter(locationFilter)
            // blockingGet runs on the IO dispatcher so the wait does not block the Default thread.
            profile = withContext(Dispatchers.IO) {
                profileInteractor.getProfile(true).blockingGet()
            }
            // The baselines are read from the same object that was just turned into the draft.
            // Only id and originalId have changed, so they hold the values the ad had before
            // editing.
            withContext(Dispatchers.Main) {
                draftItem = createDraftForExistsAd(item, profile!!)
                editBaselinePrice = item.price
                editBaselineTitle = item.title
                editBaselineDescription = item.description
                editBaselineCategory = item.category
                editBaselineCurrencyId = item.currencyId
                bindPhotos(item)
                // initialVinDocumentIds keeps its earlier value when the draft has no VIN
                // documents.
                if (draftItem.vinDocumentIds != null) {
                    initialVinDocumentIds = draftItem.vinDocumentIds
                }
                ErrorHandling.addBreadcrumb("processAdvertise: created ${draftItem.id}")
                enableEditing()
                fillAdData(draftItem)

                val category = draftItem.category
                // The event carries the server id from originalId, and it is logged only after the
                // parent categories arrive.
                getParentCategories(category) {
                    eventTracker.logEvent(
                        Event.EditAdOpen(
                            draftItem.originalId,
                            Objects.requireNonNull(it),
                        ),
                        AnalyticsType.DEFAULT,
                    )
                }

                fillUserData(profile, draftItem)
                fillCityData()
                // The map pin is set only when the ad already has coordinates.
                if (draftItem.coordinates != null) {
                    val orig = draftItem.coordinates
                    val latLng = orig?.toLatLng()
                    geoPoint.setLatLng(
                        latLng,
                    )
                }
                hideLoadingProgress()
            }
        } catch (e: Throwable) {
            withContext(Dispatchers.Main) {
                hideLoadingProgress()
                ErrorHandling.addBreadcrumb("processAdvertise: http error ${e.message}")
                // FinishException shows the read-only moderation message. Every other error goes
                // through handleHttpError and then shows the timeout message.
                when (e) {
                    is FinishException -> {
                        proceedAdUpdateError(R.string.error_message_edit_readonly_moderating_ad_failed)
                    }
                    else -> {
                        ErrorHandling.handleHttpError(e)
                        proceedAdUpdateError(R.string.error_message_socket_timeout)
                    }
                }
            }
        }
    }
}
