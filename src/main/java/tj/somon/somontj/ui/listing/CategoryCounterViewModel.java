/*
 * Describes one row of a FastAdapter list that shows a category name followed by its count as a
 * single styled string. bindView rebuilds that string from the stored name and count each time the
 * row is bound, and unbindView empties the text when the row is released. The nested holder keeps
 * the row's view binding so bindView can reach the text view.
 */
package tj.somon.somontj.ui.listing;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

import tj.somon.somontj.R;
import tj.somon.somontj.databinding.ItemCategoryCounterBinding;

public class CategoryCounterViewModel extends AbstractItem<CategoryCounterViewModel, CategoryCounterViewModel.CategoryCounterViewHolder> {

    /**
     * Reused on every bind of this item; bindView clears it first, so text from an earlier bind
     * never piles up.
     */
    private SpannableStringBuilder sb = new SpannableStringBuilder();

    int mCategoryId;
    String mName;
    int mCount;

    public CategoryCounterViewModel(final int aCategoryId, final String aName, final int aCount) {
        mCategoryId = aCategoryId;
        mName = aName;
        mCount = aCount;
    }

    @Override
    public void bindView(CategoryCounterViewHolder holder, List<Object> aPayloads) {
        super.bindView(holder, aPayloads);
        sb.clear();
        final Context context = holder.itemView.getContext();
        final int black = ContextCompat.getColor(context, R.color.black);
        final int grey = ContextCompat.getColor(context, R.color.adlist_category_counter_text_color);
        // For name "Cars" and count 12, black and medium type cover indexes 0 to 4, the space sits
        // at index 4, and grey covers "12" from offset 5 to 7. mName must be non-null because its
        // length is read here.
        sb.append(mName)
                .setSpan(new ForegroundColorSpan(black), 0, mName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        sb.setSpan(new TypefaceSpan("sans-serif-medium"), 0, mName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // A non-breaking space keeps the count from wrapping onto a separate line from the name.
        sb.append("\u00A0");
        final int offset = sb.length();
        sb.append(String.valueOf(mCount))
                .setSpan(new ForegroundColorSpan(grey), offset, sb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        holder.binding.text1.setText(sb);
    }

    @Override
    public void unbindView(final CategoryCounterViewHolder aHolder) {
        super.unbindView(aHolder);
        // Clearing the text stops a recycled view from briefly showing the previous row's label.
        aHolder.binding.text1.setText(null);
    }

    @Override
    public CategoryCounterViewHolder getViewHolder(final View aView) {
        return new CategoryCounterViewHolder(aView);
    }

    public int getCategoryId() {
        return mCategoryId;
    }

    @Override
    public int getType() {
        // A resource id serves as this item's view type value for the adapter.
        return R.id.rvCategoryCounters;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_category_counter;
    }

    static public class CategoryCounterViewHolder extends RecyclerView.ViewHolder {

        private ItemCategoryCounterBinding binding;

        public CategoryCounterViewHolder(final View aItemView) {
            super(aItemView);
            binding = ItemCategoryCounterBinding.bind(aItemView);
        }
    }
}
