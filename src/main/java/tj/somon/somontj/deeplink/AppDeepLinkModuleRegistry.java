/*
 * Matches an incoming link string against a fixed table of site paths and returns the first entry
 * that fits, or null when none does. Every entry is a class target on AppActivity. The advert,
 * success and author paths each appear with and without a trailing slash, and the new-buildings
 * paths appear only with one. The whole set of eight is repeated for both schemes, so a link that
 * differs only in scheme, or in that slash where both forms are listed, still finds an entry.
 */
package tj.somon.somontj.deeplink;

import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.Parser;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import tj.somon.somontj.AppActivity;

/**
 * The site links the app opens (over https and http, as the manifest takes them), written by
 * hand in the form DeepLinkDispatch generates for a deep-link module: each goes to AppActivity
 * with the link under "deep_link_uri" and its placeholders (e.g. "id") as extras. These are the
 * paths DeepLinkProcessorImpl reads ids from.
 */
public final class AppDeepLinkModuleRegistry implements Parser {
  /**
   * parseUri returns the first match, so list order decides between overlapping templates. The
   * list is wrapped unmodifiable, so entries cannot be added or removed at runtime.
   */
  public static final List<DeepLinkEntry> REGISTRY = Collections.unmodifiableList(Arrays.<DeepLinkEntry>asList(
    new DeepLinkEntry("https://www.marketplace.example/adv/{id}", DeepLinkEntry.Type.CLASS, AppActivity.class, null),
    new DeepLinkEntry("https://www.marketplace.example/adv/{id}/", DeepLinkEntry.Type.CLASS, AppActivity.class, null),
    new DeepLinkEntry("https://www.marketplace.example/success/{id}", DeepLinkEntry.Type.CLASS, AppActivity.class, null),
    new DeepLinkEntry("https://www.marketplace.example/success/{id}/", DeepLinkEntry.Type.CLASS, AppActivity.class, null),
    new DeepLinkEntry("https://www.marketplace.example/items/author/{id}", DeepLinkEntry.Type.CLASS, AppActivity.class, null),
    new DeepLinkEntry("https://www.marketplace.example/items/author/{id}/", DeepLinkEntry.Type.CLASS, AppActivity.class, null),
    new DeepLinkEntry("https://www.marketplace.example/new-buildings/", DeepLinkEntry.Type.CLASS, AppActivity.class, null),
    new DeepLinkEntry("https://www.marketplace.example/new-buildings/{slug}/", DeepLinkEntry.Type.CLASS, AppActivity.class, null),
    new DeepLinkEntry("http://www.marketplace.example/adv/{id}", DeepLinkEntry.Type.CLASS, AppActivity.class, null),
    new DeepLinkEntry("http://www.marketplace.example/adv/{id}/", DeepLinkEntry.Type.CLASS, AppActivity.class, null),
    new DeepLinkEntry("http://www.marketplace.example/success/{id}", DeepLinkEntry.Type.CLASS, AppActivity.class, null),
    new DeepLinkEntry("http://www.marketplace.example/success/{id}/", DeepLinkEntry.Type.CLASS, AppActivity.class, null),
    new DeepLinkEntry("http://www.marketplace.example/items/author/{id}", DeepLinkEntry.Type.CLASS, AppActivity.class, null),
    new DeepLinkEntry("http://www.marketplace.example/items/author/{id}/", DeepLinkEntry.Type.CLASS, AppActivity.class, null),
    new DeepLinkEntry("http://www.marketplace.example/new-buildings/", DeepLinkEntry.Type.CLASS, AppActivity.class, null),
    new DeepLinkEntry("http://www.marketplace.example/new-buildings/{slug}/", DeepLinkEntry.Type.CLASS, AppActivity.class, null)
  ));

  /**
   * Linear scan over the sixteen entries in list order; the first entry whose matches accepts the
   * string wins, and later entries are never tried.
   */
  @Override
  public DeepLinkEntry parseUri(String uri) {
    for (DeepLinkEntry entry : REGISTRY) {
      if (entry.matches(uri)) {
        return entry;
      }
    }
    // Null tells the caller the link fits none of the listed templates; the caller must handle
    // that case.
    return null;
  }
}
