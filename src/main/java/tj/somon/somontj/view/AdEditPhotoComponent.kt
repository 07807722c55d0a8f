/*
 * Shows the photos of an ad being edited as a horizontal strip, or an add-photo prompt when there
 * are none, and reports taps to editListener with the stored field key. Construction inflates the
 * layout and wires the adapter, and bind then sets the key, the count title and the items.
 */
package tj.somon.somontj.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.syverix.bazaraki.R
import com.xwray.groupie.GroupieAdapter
import tj.somon.somontj.databinding.AdEditPhotoComponentBinding
import tj.somon.somontj.model.advert.AdEditPhotoItem
import tj.somon.somontj.model.advert.FieldKey
import tj.somon.somontj.view.util.OnFeatureEditBtnClickListener

class AdEditPhotoComponent(
    context: Context,
) : FrameLayout(context) {

    private val groupAdapter = GroupieAdapter()
    private var binding: AdEditPhotoComponentBinding? = null
    lateinit var key: FieldKey

    init {
        init()
    }

    var editListener: OnFeatureEditBtnClickListener? = null

    fun init() {
        binding = AdEditPhotoComponentBinding.inflate(LayoutInflater.from(context), this, true)

        // Tapping any photo starts the same edit action as tapping the container, not an action
        // for that photo alone.
        groupAdapter.setOnItemClickListener { _, _ -> editListener?.onEditBtnClicked(key) }

        binding?.rvPhotos?.apply {
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = groupAdapter
        }
        binding?.root?.setOnClickListener { editListener?.onEditBtnClicked(key) }
        binding?.rvPhotos?.setOnClickListener { editListener?.onEditBtnClicked(key) }
        binding?.viewAddPhoto?.setOnClickListener { editListener?.onEditBtnClicked(key) }
    }

    fun bind(photos: List<AdEditPhotoItem>, key: FieldKey) {
        this.key = key
        // Only one of the prompt and the strip is shown: an empty list gives the prompt, and any
        // other list gives the strip.
        binding?.viewAddPhoto?.visibility = if (photos.isEmpty()) VISIBLE else GONE
        binding?.viewAddPhoto?.bind(R.string.addPhoto)
        binding?.rvPhotos?.isVisible = photos.isNotEmpty()
        binding?.tvTitle?.text =
            context.getString(R.string.uploaded_photos_format, photos.size)
        // The items go to the Groupie adapter as they are, and it diffs them against the rows
        // already shown.
        groupAdapter.update(photos)
    }
}
