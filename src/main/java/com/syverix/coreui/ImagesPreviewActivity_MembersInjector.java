/*
 * Assigns a PrefManager straight into the activity's prefManager field when its members are
 * injected.
 */
package com.syverix.coreui;

import tj.somon.somontj.model.system.PrefManager;

public final class ImagesPreviewActivity_MembersInjector {

  public static void injectPrefManager(ImagesPreviewActivity instance, PrefManager prefManager) {
    instance.prefManager = prefManager;
  }
}
