package com.aldenex.compose

import kotlin.random.Random

/**
 * List item standing for a [TemporaryProblem] block; the random [index] keeps list keys apart.
 */
data class TemporaryProblemItem(val index: Int = Random.nextInt())
