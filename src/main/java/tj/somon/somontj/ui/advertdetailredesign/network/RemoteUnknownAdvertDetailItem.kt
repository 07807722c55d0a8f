/*
 * Subclass of RemoteAdvertDetailViewTypeItem that adds no data and fixes viewType to "unknown".
 */
package tj.somon.somontj.ui.advertdetailredesign.network

class RemoteUnknownAdvertDetailItem : RemoteAdvertDetailViewTypeItem() {
    override val viewType: String = "unknown"
}
