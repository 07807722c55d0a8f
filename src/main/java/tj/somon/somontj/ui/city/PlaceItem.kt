/*
 * A FastAdapter list row for a place, identified by placeId, that shows a name and an optional
 * trailing icon. Builder-style with* methods configure the item before it is added. bindView
 * derives the icon and background from the subitem, arrow and selection flags, and unbindView
 * resets the recycled view. Equality combines the adapter's base equality with the name.
 */
package tj.somon.somontj.ui.city

import android.view.View

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.syverix.bazaraki.R
import com.mikepenz.fastadapter.commons.utils.FastAdapterUIUtils
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.materialize.holder.ImageHolder
import com.mikepenz.materialize.holder.StringHolder

import tj.somon.somontj.databinding.PlaceItemBinding

class PlaceItem(val placeId: Int) : AbstractItem<PlaceItem, PlaceItem.ViewHolder>() {
    var name: StringHolder? = null
    /**
     * Settable only through withHasSubitems; it takes priority over selection when choosing the
     * icon.
     */
    var mHasSubitems: Boolean = false
        private set
    var isArrow: Boolean = false
    var selectedIcon: ImageHolder? = null
    /**
     * Chevron shown whenever the row leads to subitems or isArrow is set.
     */
    private val mHasSubitemIcon = ImageHolder(R.drawable.ic_chevron_right)

    override fun getLayoutRes(): Int = R.layout.place_item

    override fun getType(): Int = R.id.place_item_id

    override fun bindView(holder: ViewHolder, payloads: MutableList<Any>) {
        super.bindView(holder, payloads)

        name?.applyTo(holder.binding.tvName)

        // Icon choice: with subitems or arrow it is the chevron, even if selected; otherwise a
        // selected row shows selectedIcon, which may be null and then hides the view, and an
        // unselected row is always hidden.
        if (mHasSubitems || isArrow) {
            ImageHolder.applyToOrSetInvisible(mHasSubitemIcon, holder.binding.ivIcon)
        } else {
            if (isSelected) {
                ImageHolder.applyToOrSetInvisible(selectedIcon, holder.binding.ivIcon)
            } else {
                ImageHolder.applyToOrSetInvisible(null, holder.binding.ivIcon)
            }
        }

        val ctx = holder.itemView.context
        // Selected rows get a flat secondary background, and unselected rows get the theme's
        // selectable ripple background.
        if (isSelected) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(ctx, R.color.background_secondary))
        } else {
            holder.itemView.setBackgroundResource(FastAdapterUIUtils.getSelectableBackground(ctx))
        }
    }

    /**
     * Restores a neutral look so a recycled holder does not keep the previous row's text, icon or
     * selected background.
     */
    override fun unbindView(holder: ViewHolder) {
        holder.binding.tvName.text = null
        holder.binding.ivIcon.visibility = View.INVISIBLE
        holder.itemView.setBackgroundResource(FastAdapterUIUtils.getSelectableBackground(holder.itemView.context))
    }

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = PlaceItemBinding.bind(view)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        // Base equality is checked first, so two items with the same name but differing base
        // properties are still unequal.
        if (!super.equals(other)) return false

        val that = other as PlaceItem

        return name == that.name

    }

    override fun hashCode(): Int {
        // Mixes the name into the base hash in the same way equals combines them, keeping equal
        // items' hashes equal.
        var result = super.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    fun withName(name: String?): PlaceItem {
        // Always creates a holder, even for a null name, so name is non-null after this call.
        this.name = StringHolder(name)
        return this
    }

    fun withHasSubitems(aHasSubitems: Boolean): PlaceItem {
        this.mHasSubitems = aHasSubitems
        return this
    }

    fun withSelectedIcon(@DrawableRes iconRes: Int): PlaceItem {
        this.selectedIcon = ImageHolder(iconRes)
        return this
    }

    fun hasSubitems(): Boolean {
        return mHasSubitems
    }
}
