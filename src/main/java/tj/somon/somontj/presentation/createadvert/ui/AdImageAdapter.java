/*
 * Shows ad photos in a list and lets the user reorder them by dragging. Rows come from the
 * adapter's own items list rather than from ListAdapter's list: getItemCount and onBindViewHolder
 * read items, and swapItems replaces it. A long press asks the listener to start a drag. Each drag
 * step then arrives as onItemMove, which reorders items, animates the move and reports the new
 * order to the same listener.
 */
package tj.somon.somontj.presentation.createadvert.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListAdapter;

import com.syverix.bazaraki.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tj.somon.somontj.model.AdImage;
import tj.somon.somontj.utils.ItemTouchHelperAdapter;

public class AdImageAdapter extends ListAdapter<AdImage, ImageHolder>
        implements ItemTouchHelperAdapter {

    /**
     * Source of every row. It is public and mutable, so any code that changes it outside swapItems
     * or onItemMove must also notify the adapter.
     */
    public final List<AdImage> items = new ArrayList<>();
    public final ImageAdapterListening listening;

    public AdImageAdapter(ImageAdapterListening listening) {
        super(new ImageDiffUtilsCallback());
        this.listening = listening;
    }

    @NonNull
    @Override
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.photo_item, viewGroup, false);
        return new ImageHolder(view, listening);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
        holder.bind(items.get(position));
        // Set again on every bind and capturing this holder, so a recycled view always starts a
        // drag for the row it is bound to now.
        holder.itemView.setOnLongClickListener(view -> {
            listening.onStartDrag(holder);
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {

        // Moves the item one slot at a time so the items in between shift by one. Example: from 1
        // to 3 on [A,B,C,D] gives [A,C,B,D], then [A,C,D,B].
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(items, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(items, i, i - 1);
            }
        }

        notifyItemMoved(fromPosition, toPosition);
        // Passes the adapter's own list, not a copy.
        listening.onItemMoved(items);
        return true;
    }

    @Override
    public void onItemDismiss(int position) {
        // Swipe to dismiss does nothing here.
    }

    /**
     * Replaces every row and redraws the whole list, with no per-item animation.
     */
    public void swapItems(List<AdImage> images) {
        items.clear();
        items.addAll(images);
        notifyDataSetChanged();
    }
}
