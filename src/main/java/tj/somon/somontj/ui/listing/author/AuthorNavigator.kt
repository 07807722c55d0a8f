/*
 * Builds the intent that opens an author's listing, optionally flagged as a new launch.
 */
package tj.somon.somontj.ui.listing.author

import android.content.Context
import android.content.Intent

interface AuthorNavigator {
    fun getStartIntent(context: Context, authorId: Int, authorName: String, isNewLaunch: Boolean = false): Intent
}
