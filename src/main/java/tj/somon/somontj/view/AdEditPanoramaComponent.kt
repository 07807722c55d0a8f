/*
 * A FrameLayout that shows an advert's panorama images as a list, with an "add" tile at the end.
 * Each constructor inflates the binding into this view and then calls init. init needs the binding
 * already assigned. Clicking any list item, the root view or the list itself reports
 * FieldKey.PANORAMA to editListener. bind replaces the shown items.
 */
package tj.somon.somontj.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.xwray.groupie.GroupieAdapter
import tj.somon.somontj.databinding.AdEditPanoramaComponentBinding
import tj.somon.somontj.model.advert.AddPanoramaItem
import tj.somon.somontj.model.advert.FieldKey
import tj.somon.somontj.model.advert.PanoramaItem
import tj.somon.somontj.view.util.OnFeatureEditBtnClickListener

class AdEditPanoramaComponent : FrameLayout {
    private val binding: AdEditPanoramaComponentBinding
    /**
     * The listener is read at click time, so it can be set after construction. While it is null,
     * clicks do nothing.
     */
    var editListener: OnFeatureEditBtnClickListener? = null
    private val adapter: GroupieAdapter = GroupieAdapter()

    constructor(context: Context) : super(context) {
        binding = AdEditPanoramaComponentBinding.inflate(LayoutInflater.from(context), this, true)
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = AdEditPanoramaComponentBinding.inflate(LayoutInflater.from(context), this, true)
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = AdEditPanoramaComponentBinding.inflate(LayoutInflater.from(context), this, true)
        init()
    }

    fun init() {
        adapter.setOnItemClickListener { _, _ -> editListener?.onEditBtnClicked(FieldKey.PANORAMA )}
        // The list does not scroll on its own inside a scrolling parent.
        binding.rvPhotos.isNestedScrollingEnabled = false
        binding.rvPhotos.adapter = adapter
        binding.root.setOnClickListener { editListener?.onEditBtnClicked(FieldKey.PANORAMA) }
        binding.rvPhotos.setOnClickListener { editListener?.onEditBtnClicked(FieldKey.PANORAMA) }
    }

    fun bind(panoramas: List<String>) {
        // Adds one PanoramaItem per string, followed by a single AddPanoramaItem. An empty list
        // therefore still shows the add tile.
        adapter.update(panoramas.map(::PanoramaItem) + AddPanoramaItem())
    }
}
