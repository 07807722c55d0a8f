/*
 * Declares one method that takes a CreateNewAdActivity so an implementer can fill in its fields.
 */
package tj.somon.somontj;

public interface CreateNewAdActivity_GeneratedInjector {
  void injectCreateNewAdActivity(CreateNewAdActivity createNewAdActivity);
}
