// Stand-in for Groupie's viewbinding GroupieViewHolder (com.xwray.groupie.viewbinding), written for this project.
package com.xwray.groupie.viewbinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A view holder that keeps the view binding made for its root view.
 */
public class GroupieViewHolder<T extends ViewBinding> extends com.xwray.groupie.GroupieViewHolder {

    @NonNull
    public final T binding;

    public GroupieViewHolder(@NonNull T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
