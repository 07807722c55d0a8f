/*
 * Seller button callbacks that AdActivity implements; onCreditClick receives the tapped button so
 * progress can show on it.
 */
package tj.somon.somontj.ui.detail

import android.view.View

interface AuthorActions {
    fun onCallClick()
    fun onWhatsappClick()
    fun onMessageClick()
    fun onBuyNowClick()
    fun onSendCV()
    fun onCreditClick(button: View)

}
