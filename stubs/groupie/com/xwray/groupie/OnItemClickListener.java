// Stand-in for Groupie's OnItemClickListener (com.xwray.groupie), written for this project.
package com.xwray.groupie;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Told when the root view of a bound item is clicked.
 */
public interface OnItemClickListener {

    void onItemClick(Item item, View view);
}
