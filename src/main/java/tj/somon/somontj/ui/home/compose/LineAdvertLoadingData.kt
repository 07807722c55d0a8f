/*
 * Rows shown while loading; a data class compares by index, so a random default makes instances
 * usually unequal.
 */
package tj.somon.somontj.ui.home.compose

import kotlin.random.Random

data class LineAdvertLoadingData(val index: Int = Random.nextInt())
