/*
 * Bundles the VIN documents with a local-changes flag and optional screen texts; JvmOverloads lets
 * Java callers leave out the trailing nullable texts.
 */
package com.syverix.presentation.vin.images.util

import com.aldenex.DomainModel
import kotlinx.parcelize.Parcelize

@Parcelize
class VinScannerArgs @JvmOverloads constructor(
    val vinDocuments: VinDocuments,
    val isLocalChanges: Boolean,
    val actionBarTitle: String? = null,
    val loadingTitle: String? = null,
    val errorTitle: String? = null,
    val frontLabel: String? = null,
    val backLabel: String? = null
) : DomainModel
