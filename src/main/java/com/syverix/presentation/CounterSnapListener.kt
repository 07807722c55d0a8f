/*
 * Keeps the image counter in step with the snapped page by turning the zero-based position into
 * one-based text, so position 2 of 5 shows 3/5.
 */
package com.syverix.presentation

import tj.somon.somontj.databinding.FragmentFullscreenImagesPreviewBinding
import tj.somon.somontj.utils.OnSnapPositionChangeListener

class CounterSnapListener(
    private val binding: FragmentFullscreenImagesPreviewBinding
) : OnSnapPositionChangeListener {

    override fun onSnapPositionChange(position: Int) {

        binding.textCounter.text =
            "${position + 1}/${binding.rvImages.adapter?.itemCount}"
    }
}
