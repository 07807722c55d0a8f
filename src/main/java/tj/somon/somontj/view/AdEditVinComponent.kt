/*
 * Shows the VINs of an ad being edited in a list that reuses the photo component's layout, with a
 * prompt in its place when the list is empty. Every tap, whether on an item, the list, the prompt
 * or the container, reports the stored field key to editListener.
 */
package tj.somon.somontj.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isInvisible
import com.syverix.bazaraki.R
import com.aldenex.coreui.items.VinItem
import com.xwray.groupie.GroupieAdapter
import tj.somon.somontj.databinding.AdEditPhotoComponentBinding
import tj.somon.somontj.model.advert.FieldKey
import tj.somon.somontj.model.advert.Vin
import tj.somon.somontj.view.util.OnFeatureEditBtnClickListener

class AdEditVinComponent(
    context: Context,
) : FrameLayout(context) {

    private val adapter = GroupieAdapter()
    private var binding: AdEditPhotoComponentBinding? = null
    lateinit var key: FieldKey

    init {
        init()
    }

    var editListener: OnFeatureEditBtnClickListener? = null

    fun init() {
        binding = AdEditPhotoComponentBinding.inflate(LayoutInflater.from(context), this, true)

        adapter.setOnItemClickListener { _, _ -> editListener?.onEditBtnClicked(key) }

        binding?.rvPhotos?.apply {
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            this.adapter = this@AdEditVinComponent.adapter
        }
        binding?.root?.setOnClickListener { editListener?.onEditBtnClicked(key) }
        binding?.rvPhotos?.setOnClickListener { editListener?.onEditBtnClicked(key) }
        binding?.viewAddPhoto?.setOnClickListener { editListener?.onEditBtnClicked(key) }
    }

    fun bind(vins: List<Vin>, key: FieldKey) {
        this.key = key
        binding?.apply {
            tvTitle.text =
                context.getString(R.string.ad_vin_edit_title)

            viewAddPhoto.apply {
                bind(R.string.ad_vin_title)
                // isInvisible keeps the hidden view's layout space, unlike the GONE used in the
                // photo component.
                isInvisible = vins.isNotEmpty()
            }
            rvPhotos.apply {
                adapter = this@AdEditVinComponent.adapter
                isInvisible = vins.isEmpty()
            }
        }

        // Each Vin is wrapped in a VinItem, and update replaces the shown rows with the new list.
        adapter.update(vins.map { VinItem(it) })
    }
}
