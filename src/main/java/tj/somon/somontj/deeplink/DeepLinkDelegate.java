/*
 * Wraps the one app deep-link module registry in a single-element list and passes it to
 * BaseDeepLinkDelegate, which does all link matching.
 */
package tj.somon.somontj.deeplink;

import com.airbnb.deeplinkdispatch.BaseDeepLinkDelegate;

import java.util.Arrays;

public final class DeepLinkDelegate extends BaseDeepLinkDelegate {

    public DeepLinkDelegate(AppDeepLinkModuleRegistry appDeepLinkModuleRegistry) {
        super(Arrays.asList(appDeepLinkModuleRegistry));
    }

}
