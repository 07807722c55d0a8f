/*
 * Narrow API other features see: only a way to launch the create-ad flow.
 */
package tj.somon.somontj.presentation.createadvert.di

import tj.somon.somontj.di.BaseAPI

interface FeatureApiCreateAd : BaseAPI {
    fun launcher(): CreateAdFlowLauncher
}
