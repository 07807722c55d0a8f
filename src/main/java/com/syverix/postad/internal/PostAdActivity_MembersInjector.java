/*
 * Assigns a supplied PostAdAnalytics to PostAdActivity's analytics field, outside any constructor.
 */
package com.syverix.postad.internal;

import com.syverix.postad.contract.PostAdAnalytics;

public final class PostAdActivity_MembersInjector {
  public static void injectAnalytics(PostAdActivity instance, PostAdAnalytics analytics) {
    instance.analytics = analytics;
  }
}
