/*
 * Interface without members; by itself it declares no methods or bindings.
 */
package tj.somon.somontj.favorite;

public interface SavedSearchWorker_HiltModule {
}
