// Stand-in for Groupie's GroupieViewHolder (com.xwray.groupie), written for this project.
package com.xwray.groupie;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds an item's view and remembers which item is bound to it, so it can be unbound on recycle.
 */
public class GroupieViewHolder extends RecyclerView.ViewHolder {

    private Item item;

    public GroupieViewHolder(@NonNull View rootView) {
        super(rootView);
    }

    void setItem(@Nullable Item item) {
        this.item = item;
    }

    @Nullable
    public Item getItem() {
        return item;
    }
}
