/*
 * Declares one method that injects an EditAdActivity's dependencies.
 */
package tj.somon.somontj;

public interface EditAdActivity_GeneratedInjector {void injectEditAdActivity(EditAdActivity editAdActivity);}
