// Stand-in for Groupie's GroupAdapter (com.xwray.groupie), written for this project from its callers.
package com.xwray.groupie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * A RecyclerView adapter over a list of groups, flattened to items. Each item names its layout
 * and binds itself; update diffs the new groups against the shown ones with DiffUtil.
 */
public class GroupAdapter<VH extends GroupieViewHolder> extends RecyclerView.Adapter<VH> {

    private final List<Group> groups = new ArrayList<>();
    @Nullable private OnItemClickListener onItemClickListener;
    private int spanCount = 1;
    @Nullable private Item lastItemForViewType;

    private final GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            return getItem(position).getSpanSize(spanCount, position);
        }
    };

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    @NonNull
    public GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
        return spanSizeLookup;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Group group : groups) count += group.getItemCount();
        return count;
    }

    @NonNull
    public Item getItem(int position) {
        int start = 0;
        for (Group group : groups) {
            int count = group.getItemCount();
            if (position < start + count) return group.getItem(position - start);
            start += count;
        }
        throw new IndexOutOfBoundsException("Position " + position + ", item count " + start);
    }

    /** The position of this very item, or -1 when it is not shown. */
    public int getAdapterPosition(Item item) {
        for (int i = 0, n = getItemCount(); i < n; i++) {
            if (getItem(i) == item) return i;
        }
        return -1;
    }

    @Override
    public int getItemViewType(int position) {
        Item item = getItem(position);
        lastItemForViewType = item;
        return item.getViewType();
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getId();
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        Item item = lastItemForViewType;
        if (item == null || item.getViewType() != viewType) {
            item = null;
            for (int i = 0, n = getItemCount(); i < n && item == null; i++) {
                if (getItem(i).getViewType() == viewType) item = getItem(i);
            }
            if (item == null) throw new IllegalStateException("No item for view type " + viewType);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(item.getLayout(), parent, false);
        return (VH) item.createViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
        Item item = getItem(position);
        holder.setItem(item);
        // Set before the item binds, so an item that handles its own root clicks keeps them.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(view -> {
                int adapterPosition = holder.getBindingAdapterPosition();
                if (onItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(getItem(adapterPosition), view);
                }
            });
        }
        item.bind(holder, position, payloads);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewRecycled(VH holder) {
        Item item = holder.getItem();
        if (item != null) item.unbind(holder);
        holder.setItem(null);
    }

    public void add(Group group) {
        add(groups.size(), group);
    }

    /**
     * Groupie also registers the adapter as an observer of the added group, so items later added
     * to or removed from inside that group are announced to the RecyclerView; this stub registers
     * nothing and only reports the insertion itself, so a group changed after it is added stays
     * out of step until update, clear or remove is called.
     */
    public void add(int index, Group group) {
        int start = positionOfGroup(index);
        groups.add(index, group);
        notifyItemRangeInserted(start, group.getItemCount());
    }

    public void addAll(Collection<? extends Group> newGroups) {
        int start = getItemCount();
        groups.addAll(newGroups);
        notifyItemRangeInserted(start, getItemCount() - start);
    }

    public void remove(Group group) {
        int index = groups.indexOf(group);
        if (index < 0) return;
        int start = positionOfGroup(index);
        groups.remove(index);
        notifyItemRangeRemoved(start, group.getItemCount());
    }

    public void clear() {
        int count = getItemCount();
        groups.clear();
        notifyItemRangeRemoved(0, count);
    }

    public void update(Collection<? extends Group> newGroups) {
        update(newGroups, true);
    }

    /** Replaces the groups, telling the RecyclerView only what changed. */
    public void update(Collection<? extends Group> newGroups, boolean detectMoves) {
        final List<Item> oldItems = flatten(groups);
        final List<Item> newItems = flatten(newGroups);
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldItems.size();
            }

            @Override
            public int getNewListSize() {
                return newItems.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                return newItems.get(newPosition).isSameAs(oldItems.get(oldPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                return newItems.get(newPosition).hasSameContentAs(oldItems.get(oldPosition));
            }

            @Nullable
            @Override
            public Object getChangePayload(int oldPosition, int newPosition) {
                return oldItems.get(oldPosition).getChangePayload(newItems.get(newPosition));
            }
        }, detectMoves);
        groups.clear();
        groups.addAll(newGroups);
        diff.dispatchUpdatesTo(this);
    }

    private int positionOfGroup(int index) {
        int start = 0;
        for (int i = 0; i < index; i++) start += groups.get(i).getItemCount();
        return start;
    }

    private static List<Item> flatten(Collection<? extends Group> groups) {
        List<Item> items = new ArrayList<>();
        for (Group group : groups) {
            for (int i = 0; i < group.getItemCount(); i++) items.add(group.getItem(i));
        }
        return items;
    }
}
