/*
 * Wraps the list of EmongoliaInfoUser entries found under the JSON key detail.
 */
package com.syverix.data.emongolia

import tj.somon.somontj.model.EmongoliaInfoUser

data class EmongoliaInfoUserWrapper(
    val detail: List<EmongoliaInfoUser>
)
