/*
 * Chooses the post-ad screen: with the NewPostAd toggle on, the intent comes from PostAdFeature,
 * and otherwise from CreateNewAdActivity. The toggle is read on each createIntent call, so a
 * change applies to the next intent built.
 */
package tj.somon.somontj.postad

import android.content.Context
import android.content.Intent

import com.syverix.featuretoggles.FeatureToggle
import com.syverix.featuretoggles.FeatureToggleProvider
import com.syverix.postad.contract.PostAdFeature

import javax.inject.Inject
import javax.inject.Singleton

import tj.somon.somontj.CreateNewAdActivity

@Singleton
class PostAdLauncher @Inject constructor(
    private val featureToggleProvider: FeatureToggleProvider,
    private val postAdFeature: PostAdFeature,
) {

    fun createIntent(context: Context): Intent {
        return if (featureToggleProvider.isEnabled(FeatureToggle.PostHog.NewPostAd)) {
            postAdFeature.getIntent(context)
        } else {
            CreateNewAdActivity.getIntent(context)
        }
    }
}
