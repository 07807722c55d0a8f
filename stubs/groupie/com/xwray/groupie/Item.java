// Stand-in for Groupie's Item (com.xwray.groupie), written for this project from its callers.
package com.xwray.groupie;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * One row of a GroupAdapter: it names its layout, makes a view holder for the inflated view and
 * binds itself to it. Two items are the same row when isSameAs holds, and the row is redrawn
 * when hasSameContentAs does not.
 */
public abstract class Item<VH extends GroupieViewHolder> implements Group {

    private static final AtomicLong NEXT_ID = new AtomicLong();

    /** Negative, so it does not collide with the ids that subclasses derive from their data. */
    private final long id = NEXT_ID.decrementAndGet();

    @LayoutRes
    public abstract int getLayout();

    public int getViewType() {
        return getLayout();
    }

    public long getId() {
        return id;
    }

    /** The whole row by default. */
    public int getSpanSize(int spanCount, int position) {
        return spanCount;
    }

    @NonNull
    public abstract VH createViewHolder(View itemView);

    public abstract void bind(VH viewHolder, int position);

    /** Payloads come from getChangePayload; an empty list asks for a full bind. */
    public void bind(VH viewHolder, int position, List<Object> payloads) {
        bind(viewHolder, position);
    }

    public void unbind(VH viewHolder) {
    }

    public boolean isSameAs(Item other) {
        return getViewType() == other.getViewType() && getId() == other.getId();
    }

    public boolean hasSameContentAs(Item other) {
        return equals(other);
    }

    @Nullable
    public Object getChangePayload(Item newItem) {
        return null;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @NonNull
    @Override
    public Item getItem(int position) {
        if (position != 0) throw new IndexOutOfBoundsException("Item has one position, asked for " + position);
        return this;
    }
}
