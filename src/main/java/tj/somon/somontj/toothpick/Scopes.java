/*
 * Four string constants used as scope names, each with a distinct value.
 */
package tj.somon.somontj.toothpick;

public interface Scopes {

    String APP_SCOPE = "app_scope";
    String SERVER_SCOPE = "server_scope";
    String AUTHOR_SCOPE = "author_scope";
    String SELECT_CATEGORY_SCOPE = "select_category_scope";
}
