/*
 * Holds an index for a loading placeholder, random unless one is given.
 */
package tj.somon.somontj.ui.home.compose

import kotlin.random.Random

data class GridAdvertLoadingData(
    val index: Int = Random.nextInt()
) {

}
