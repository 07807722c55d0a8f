/*
 * A FastAdapter list row that renders one HistoryLog. It shows the date with an optional moderator
 * name, the action, and an optional text block with links. withLog supplies the log before the row
 * is bound. bindView fills the HistoryItemBinding views from the log, and unbindView clears their
 * text when the row is recycled.
 */
package tj.somon.somontj.ui.personal.detail

import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.mikepenz.fastadapter.items.AbstractItem

import tj.somon.somontj.R
import tj.somon.somontj.databinding.HistoryItemBinding
import tj.somon.somontj.domain.entity.HistoryLog
import tj.somon.somontj.utils.Views

class HistoryItem : AbstractItem<HistoryItem, HistoryItem.ViewHolder>() {

    private var mHistoryLog: HistoryLog? = null

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    override fun getLayoutRes(): Int = R.layout.history_item

    /**
     * The item type id lets FastAdapter tell these rows apart from other item kinds.
     */
    override fun getType(): Int = R.id.history_ad_item_id

    override fun bindView(
        holder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.bindView(holder, payloads)

        // Creation date, followed by the moderator's name when one is set
        val moderatorText = if (TextUtils.isEmpty(mHistoryLog?.moderator)) ""
        else ", ${mHistoryLog?.moderator}"
        // With created "X" and moderator "M" this shows "X, M"; a null or empty moderator leaves
        // just "X".
        holder.binding.tvDateTime.text = "${mHistoryLog?.created}$moderatorText"

        holder.binding.tvAction.text = mHistoryLog?.action

        val text = mHistoryLog?.text
        // TextUtils.isEmpty is true for both null and "", so either case hides the text view.
        if (!TextUtils.isEmpty(text)) {
            holder.binding.tvText.visibility = View.VISIBLE
            holder.binding.tvText.text = text
            // Links in the text are styled with the urlspan_color resource colour.
            Views.linkify(
                holder.binding.tvText,
                true,
                ContextCompat.getColor(holder.itemView.context, R.color.urlspan_color)
            )
        } else {
            // The view is hidden explicitly, so a recycled holder does not keep showing the
            // previous row's text.
            holder.binding.tvText.visibility = View.GONE
        }
    }

    /**
     * Clears all three texts, so a recycled holder shows nothing stale before the next bindView.
     */
    override fun unbindView(holder: ViewHolder) {
        super.unbindView(holder)
        holder.binding.tvDateTime.text = null
        holder.binding.tvAction.text = null
        holder.binding.tvText.text = null
    }

    /**
     * Returns this so creation can chain, as in HistoryItem().withLog(log).
     */
    fun withLog(aLog: HistoryLog): HistoryItem {
        mHistoryLog = aLog
        return this
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val binding = HistoryItemBinding.bind(itemView)
    }
}
