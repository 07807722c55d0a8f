/*
 * Declares the method that Hilt_RemoveAccountActivity.inject calls to fill a
 * RemoveAccountActivity's fields.
 */
package tj.somon.somontj.ui.settings;

public interface RemoveAccountActivity_GeneratedInjector {
    void injectRemoveAccountActivity(RemoveAccountActivity removeAccountActivity);
}
