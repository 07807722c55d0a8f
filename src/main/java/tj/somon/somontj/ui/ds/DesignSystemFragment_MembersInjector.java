/*
 * Writes the given PostAdFeature straight into a DesignSystemFragment's postAdFeature field, with
 * no null check.
 */
package tj.somon.somontj.ui.ds;

import com.syverix.postad.contract.PostAdFeature;

public final class DesignSystemFragment_MembersInjector {
  public static void injectPostAdFeature(DesignSystemFragment instance,
      PostAdFeature postAdFeature) {
    instance.postAdFeature = postAdFeature;
  }
}
