/*
 * Base for every detail block; subclasses supply a viewType string.
 */
package tj.somon.somontj.ui.advertdetailredesign.network

abstract class RemoteAdvertDetailViewTypeItem {
    abstract val viewType: String
}
