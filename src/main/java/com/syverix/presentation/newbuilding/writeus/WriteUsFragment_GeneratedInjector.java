/*
 * Declares the one method through which a WriteUsFragment receives its injected dependencies.
 */
package com.syverix.presentation.newbuilding.writeus;

public interface WriteUsFragment_GeneratedInjector {
  void injectWriteUsFragment(WriteUsFragment writeUsFragment);
}
