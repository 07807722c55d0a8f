/*
 * Holds a row's view binding for the adapter and hands its root view to RecyclerView.
 */
package com.cyteto.mobile.sdk.im.adapter

import androidx.recyclerview.widget.RecyclerView

import com.cyteto.mobile.sdk.android.databinding.ImItemBinding

internal class IMViewHolder(view: ImItemBinding) :
        RecyclerView.ViewHolder(view.getRoot()) {
    val binding: ImItemBinding = view
}
