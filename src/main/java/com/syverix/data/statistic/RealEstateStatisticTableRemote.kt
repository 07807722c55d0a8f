/*
 * Column headers plus rows; without annotations, Gson reads them from keys named like the fields.
 */
package com.syverix.data.statistic

class RealEstateStatisticTableRemote(
    val columns: List<String>? = null,
    val rows: List<RealEstateStatisticRowRemote>? = null,
)
