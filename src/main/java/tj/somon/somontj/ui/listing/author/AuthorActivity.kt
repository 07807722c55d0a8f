/*
 * Shows one author's adverts inside a fragment container. The launching intent carries an
 * AuthorData extra, which onCreate hands to the view model before inflating the layout. From
 * onResumeFragments to onPause the activity listens to the shared system message stream and shows
 * only toast messages. Back presses either return to the main app activity, when the intent flags
 * a new launch, or go to the BaseFragment in the container.
 */
package tj.somon.somontj.ui.listing.author

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import com.syverix.bazaraki.R
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import tj.somon.somontj.AppActivity
import tj.somon.somontj.extension.BundleExtractorDelegate
import tj.somon.somontj.model.system.message.SystemMessageNotifier
import tj.somon.somontj.model.system.message.SystemMessageType
import tj.somon.somontj.ui.global.BaseFragment
import tj.somon.somontj.ui.listing.AuthorData
import tj.somon.somontj.ui.listing.author.viewmodel.AuthorViewModel

@Deprecated("")
@AndroidEntryPoint
class AuthorActivity : Hilt_AuthorActivity() {


    companion object {
        /**
         * The authorData extractor repeats this key as a literal string, so both must change
         * together.
         */
        private const val EXTRA_AUTHOR_DATA = "com.syverix.bazaraki.EXTRA_AUTHOR_DATA"

        /**
         * Opens the author's listing; the id and name travel as the AuthorData extra that
         * [authorData] reads back.
         */
        fun getStartIntent(context: Context, userId: Int, userName: String): Intent =
            Intent(context, AuthorActivity::class.java).putExtra(
                EXTRA_AUTHOR_DATA,
                AuthorData().apply {
                    mAuthorId = userId
                    mAuthorName = userName
                }
            )
    }

    val viewModel: AuthorViewModel by viewModels()

    @Inject
    lateinit var systemMessageNotifier: SystemMessageNotifier
    private var notifierDisposable: Disposable? = null

    // Taken from the launching intent's extras; a missing or mistyped value fails on access
    var authorData: AuthorData by BundleExtractorDelegate { activity: Activity ->
        val key = "com.syverix.bazaraki.EXTRA_AUTHOR_DATA"
        // Untyped Bundle.get is deprecated; it is used here so the check below can report a wrong
        // type itself.
        @Suppress("DEPRECATION")
        val value = activity.intent?.extras?.get(key)
        if (value != null && value !is AuthorData) {
            throw ClassCastException("Extra $key has a different type")
        }
        value as AuthorData
    }
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setData(authorData)
        setContentView(R.layout.activity_author_container)
    }

    override fun onPause() {
        // Disposing on every pause stops toasts while the screen is hidden and keeps a second
        // subscription from piling up on the next resume.
        unsubscribeOnSystemMessages()

        super.onPause()
    }

    override fun onResumeFragments() {
        super.onResumeFragments()

        subscribeOnSystemMessages()
    }

    private fun subscribeOnSystemMessages() {
        val notifier = systemMessageNotifier.notifier
        // Each resume overwrites the stored disposable, so the previous one must already have been
        // disposed in onPause.
        notifierDisposable = notifier.subscribe { message ->
            when (message.type) {
                // Only toast messages are shown; every other message type is ignored here.
                SystemMessageType.TOAST -> showToastMessage(message.text)
                else -> Unit
            }
        }
    }

    private fun showToastMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    private fun unsubscribeOnSystemMessages() {
        notifierDisposable?.dispose()
    }

    private fun getCurrentFragment(): BaseFragment? {
        val fragment = supportFragmentManager.findFragmentById(R.id.container)
        return if (fragment is BaseFragment) {
            fragment
        } else {
            null
        }
    }

    override fun onBackPressed() {
        // A missing extra reads as false, which takes the fragment path.
        val isNewLaunch = intent?.getBooleanExtra("com.syverix.bazaraki.EXTRA_IS_NEW_LAUNCH", false)
        if (isNewLaunch == true) {
            // CLEAR_TOP with SINGLE_TOP brings an existing main activity forward and removes the
            // activities above it, rather than stacking a new copy.
            val intent = (AppActivity.startIntent(this))
                .addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or
                        Intent.FLAG_ACTIVITY_NO_ANIMATION
                )
            startActivity(intent)
            finish()
        } else {
            val currentFragment = getCurrentFragment()
            if (currentFragment != null) {
                // The fragment handles back on its own; super is not called, so the activity does
                // not finish here by itself.
                currentFragment.onBackPressed()
            } else {
                super.onBackPressed()
            }
        }
    }
}
