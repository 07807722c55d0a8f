// Stand-in for Groupie's Group (com.xwray.groupie), written for this project from its callers.
package com.xwray.groupie;

import androidx.annotation.NonNull;

/**
 * A run of one or more items in a GroupAdapter. Every Item is a group of one.
 */
public interface Group {

    int getItemCount();

    @NonNull
    Item getItem(int position);
}
