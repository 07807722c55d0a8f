/*
 * Describes one ad shown in a recommendation, with its price held as preformatted text.
 */
package com.syverix.sellercabinet.domain.model.vas

data class AdPreview(val id: Long, val title: String, val imageUrl: String?, val price: String)
