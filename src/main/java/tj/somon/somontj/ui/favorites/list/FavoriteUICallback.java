/*
 * Package-private interface with no methods, so implementing it adds no behaviour.
 */
package tj.somon.somontj.ui.favorites.list;

interface FavoriteUICallback {

}
