/*
 * Integer bounds of a rating scale, checked when built.
 */
package com.syverix.advert.review.domain.model

data class RatingScale(val min: Int, val max: Int) {
    /**
     * For example (1, 5) passes, while (0, 5) or (3, 3) throws IllegalArgumentException.
     */
    init {
        require(min < max) { "Min must be less than max" }
        require(min >= 1) { "Min must be at least 1" }
    }
}
