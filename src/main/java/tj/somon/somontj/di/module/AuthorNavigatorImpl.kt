/*
 * Implements AuthorNavigator by building the start intent for the seller card screen, passing the
 * author id as the seller id and forwarding the new-launch flag unchanged.
 */
package tj.somon.somontj.di.module

import android.content.Context
import android.content.Intent
import com.syverix.seller.card.internal.presentation.SellerCardActivity
import javax.inject.Inject
import tj.somon.somontj.ui.listing.author.AuthorNavigator

class AuthorNavigatorImpl @Inject constructor() : AuthorNavigator {

    override fun getStartIntent(
        context: Context,
        authorId: Int,
        authorName: String,
        isNewLaunch: Boolean,
    ): Intent {
        return SellerCardActivity.newIntent(
            context = context,
            sellerId = authorId,
            isNewLaunch = isNewLaunch
        )
    }
}
