/*
 * Shows a list of image URL strings in a RecyclerView and loads each into the item_image view with
 * GlideSyverix, using center crop, rounded corners, a cross-fade and placeholder drawables. The
 * Glide handle is created when the adapter is attached to a RecyclerView, and every bind reuses
 * it, so the adapter must be attached before anything binds. Diffing treats each string as both
 * its identity and its content. Tapping an image passes its string to imageClickListener.
 */
package tj.somon.somontj.ui.listing.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.syverix.bazaraki.R
import tj.somon.somontj.databinding.ItemImageBinding
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.interactor.setSingleOnClickListener

class ImageAdapter :
    ListAdapter<String, RecyclerView.ViewHolder>(ImageDiffUtilsCallback()) {

    var imageClickListener: ((uri: String) -> Unit)? = null

    /**
     * Set in onAttachedToRecyclerView; a bind before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var glideSyverix: GlideSyverix

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        glideSyverix = GlideSyverix.with(recyclerView.context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_image, parent, false)
        return ImageViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates ImageViewHolder.
        holder as ImageViewHolder
        val binding = holder.binding
        val item = getItem(position)

        val cornerRadius = binding.image.resources.getDimensionPixelSize(R.dimen.size_2x)

        glideSyverix.load(item)
            .transform(CenterCrop(), RoundedCorners(cornerRadius))
            .transition(DrawableTransitionOptions.withCrossFade())
            .error(R.drawable.photo_error_placeholder)
            .fallback(R.drawable.photo_error_placeholder)
            .placeholder(R.drawable.photo_placeholder)
            .into(binding.image)

        // The listener is read when the click happens, so a listener assigned after binding still
        // receives the URL.
        holder.binding.image.setSingleOnClickListener { imageClickListener?.invoke(item) }
    }

    override fun getItemId(position: Int): Long {
        return getItem(position).hashCode().toLong()
    }

    class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: ItemImageBinding = ItemImageBinding.bind(view)
    }

    private class ImageDiffUtilsCallback : DiffUtil.ItemCallback<String>() {

        /**
         * A changed URL counts as a different item, so DiffUtil reports a removal plus an
         * insertion rather than a change.
         */
        override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem

        override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    }
}
