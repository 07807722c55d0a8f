/*
 * Declares the single entry point that the activity component implements to inject a
 * PostAdActivity.
 */
package com.syverix.postad.internal;

public interface PostAdActivity_GeneratedInjector {
  void injectPostAdActivity(PostAdActivity postAdActivity);
}
