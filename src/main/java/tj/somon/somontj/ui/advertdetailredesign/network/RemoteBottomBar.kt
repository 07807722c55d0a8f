/*
 * Holds the bottom bar contact and, unlike the detail items, has no view type.
 */
package tj.somon.somontj.ui.advertdetailredesign.network

data class RemoteBottomBar(

    val contact: RemoteContact = RemoteContact(),

)
