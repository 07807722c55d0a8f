/*
 * Declares the component method that fills a RemoveAccountFragment's injected fields.
 */
package tj.somon.somontj.ui.settings;

public interface RemoveAccountFragment_GeneratedInjector {
    void injectRemoveAccountFragment(RemoveAccountFragment removeAccountFragment);
}
