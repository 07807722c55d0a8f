/*
 * Holds one index that defaults to a random Int, so default instances almost never compare equal.
 */
package tj.somon.somontj.ui.home.compose

import kotlin.random.Random

data class RubricBlockLoadingData(val index: Int = Random.nextInt())
