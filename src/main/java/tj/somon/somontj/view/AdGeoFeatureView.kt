/*
 * Edits an advert's location through a single picker. Tapping the picker hands the current geo
 * point and the editable item's cities to the callback. The clear action calls clear() on the
 * point, shows it again and tells the callback. bindGeoData shows a new point, and checkErrors
 * shows the "geometry" validation message on the picker.
 */
package tj.somon.somontj.view

import android.content.Context
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import org.json.JSONObject
import tj.somon.somontj.databinding.AdGeoFeatureViewBinding
import tj.somon.somontj.model.advert.CityEditableItem
import tj.somon.somontj.ui.geopoint.GeoPoint
import tj.somon.somontj.utils.Views
import tj.somon.somontj.view.util.BaseAdView

class AdGeoFeatureView : BaseAdView {

    private lateinit var binding: AdGeoFeatureViewBinding

    private val cityEditableItem: CityEditableItem = CityEditableItem()
    /**
     * The clear action works on this same instance and then hands it back to the picker, and
     * bindGeoData replaces it.
     */
    private var geoPoint: GeoPoint = GeoPoint()
    var callback: OnGeoFeatureListener? = null

    @Suppress("UNUSED")
    constructor(context: Context) : super(context) {
        init()
    }

    private fun init() {
        binding = AdGeoFeatureViewBinding.inflate(LayoutInflater.from(context), this, true)
        binding.pickerGeoCoder.apply {
            setActionListener {
                callback?.geoCoderClicked(geoPoint, cityEditableItem.cities)
            }

            setOnClearActionListener {
                geoPoint.clear()
                value = geoPoint
                callback?.geoPointCleared()
            }

            setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE)
            setRawInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE)
        }
    }

    fun bindTitle(title: String) {
        binding.pickerGeoCoder.setHint(title)
    }

    fun bindGeoData(newGeoPoint: GeoPoint?) {
        // A null argument keeps the previous point, yet the picker is still set from it.
        newGeoPoint?.let { geoPoint = it }
        binding.pickerGeoCoder.value = geoPoint
    }

    override fun checkErrors(errorJson: JSONObject): Boolean {
        val error = Views.getValidateErrorString("geometry", errorJson)
        binding.pickerGeoCoder.setError(error)
        // TextUtils.isEmpty treats null and "" alike, so true means a non-empty message was found
        // and shown.
        return !TextUtils.isEmpty(error)
    }
}
