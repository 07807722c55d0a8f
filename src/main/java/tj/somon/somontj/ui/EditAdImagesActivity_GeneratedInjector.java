/*
 * Hook a component implements to inject an EditAdImagesActivity's fields.
 */
package tj.somon.somontj.ui;

public interface EditAdImagesActivity_GeneratedInjector {
    void injectEditAdImagesActivity(EditAdImagesActivity editAdImagesActivity);
}
