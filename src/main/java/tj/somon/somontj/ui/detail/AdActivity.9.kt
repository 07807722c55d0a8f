package tj.somon.somontj.ui.detail

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.media3.exoplayer.ExoPlayer
import com.syverix.bazaraki.R
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import tj.somon.somontj.AlertDialogFactory
import tj.somon.somontj.AppActivity
import tj.somon.somontj.databinding.ActivityAdBinding
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.Claim
import tj.somon.somontj.presentation.pay.docs.DocsVerifyListener
import tj.somon.somontj.retrofit.response.Translate
import tj.somon.somontj.utils.ChatTokenRetriever

@AndroidEntryPoint
class AdActivity : com.syverix.common.ui.LangAppCompatActivity(), AuthorActions, CarCheckActions, DocsVerifyListener {

    private var mAdId: Int = -1
    private var isPush: Boolean = false
    private var adItem: AdItem? = null

    private lateinit var binding: ActivityAdBinding
    private var lastTimeClicked: Long = 0

    private var isPreview: Boolean = false

    private var videoExoPlayer: ExoPlayer? = null

    private var mCustomerChatOpener: CustomerChatOpener? = null

    private lateinit var mChatTokenRetriever: ChatTokenRetriever

    fun senClaim(adId: Int, reason: String, claim: Claim) {
        // The request is disposed in onStop; network work runs on io and callbacks run on the UI
        // scheduler.
        disposeOnStop(
            claimRepository.sendClaimRx(adId, reason, claim)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .doOnSubscribe { onClaimSubscribe(it) }
                .subscribeBy(
                    onError = { onClaimError(it) },
                    onSuccess = { onClaimSuccess(it) }
                )
        )
    }

    fun handleSuccessClaimResult() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this, R.style.myDialog)
        builder.setTitle(R.string.report_success_dialog_title)
        builder.setMessage(this.getString(R.string.report_success_dialog_message))

        // Кнопка согласен
        builder.setCancelable(true)
        builder.setPositiveButton(
            this.getString(R.string.report_success_dialog_btn)
        ) { dialog, _ ->
            dialog?.dismiss()
        }
        builder.show()
    }

    private fun showErrorDialog(errorMsg: String?) {
        // A null message falls back to the socket-timeout text.
        val messageText: String = errorMsg
            ?: getString(R.string.error_message_socket_timeout)
        val dialog: AlertDialog = AlertDialogFactory
            .createDialog(
                this,
                messageText,
                getString(R.string.alertOKButton),
                null
            )
        dialog.show()
    }


    fun onLongClickListenerCopy(): View.OnLongClickListener {
        return View.OnLongClickListener {
            copyToClipBoard()
            // Returning true consumes the long press so no ordinary click follows it.
            true
        }
    }

    fun onLanguageClick(translateTo: Translate) {
        translateViewModel.translateAdDescription(
            mAdId,
            translateTo,
            viewModel.category.value,
            viewModel.categories.value.orEmpty()
        ){
            AlertDialogFactory
                .createDialog(
                    this,
                    getString(R.string.connection_error),
                    getString(R.string.alertOKButton),
                    null
                ).show()
        }
    }



    fun initBzrkLanguages() {
        if (viewModel.isBzrk()) {
            translateViewModel.translateDescription.observe(this, ::onTranslateDescription)
            translateViewModel.loading.observe(this, ::onTranslateLoading)
            // Cleared before the languages observer fills the area again, so buttons are not
            // duplicated.
            binding.contentAdLayout.llTranslateArea.removeAllViews()
            translateViewModel.languages.observe(this, ::onLanguagesLoaded)
            binding.contentAdLayout.tvShowOrigin.setOnClickListener(::onShowOriginClick)
        }
    }

    override fun onStart() {
        super.onStart()
        // A loaded ad only needs the chat token retriever. A lite-ad placeholder or an absent ad
        // is fetched by id, and an id of -1 (no id given) falls back to showAdItem.
        adItem.let { adItem ->
            if (adItem != null && !adItem.tag.equals("from_lite_ad")) {
                Timber.d("Has ad %d", mAdId)
                if (mChatTokenRetriever.shouldStart()) {
                    mChatTokenRetriever.start()
                }
            } else if (mAdId >= 0) {
                // extra_personal_ad switches to the own-ad request instead of the public one.
                if (intent.getBooleanExtra("extra_personal_ad", false)) {
                    loadPersonalAd(commonRepository.myAdvertiseRx(mAdId.toInt()))
                } else {
                    loadPersonalAd(commonRepository.getAdvertRx(mAdId.toInt()))
                }
            } else {
                showAdItem()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        hideProgressDialog()
        mChatTokenRetriever.stop()
        mCustomerChatOpener?.cancel()
        // Cleared so the next onStart works without a stale opener.
        mCustomerChatOpener = null
    }

    override fun onDestroy() {
        // The player is released before super.onDestroy so it does not outlive the activity.
        if (videoExoPlayer != null) {
            videoExoPlayer!!.release()
        }
        super.onDestroy()
    }

    fun prepareOptionsMenu(menu: Menu) {
        val shareItem: MenuItem? = menu.findItem(R.id.share)
        val favoriteItem: MenuItem? = menu.findItem(R.id.favorite)

        // Both items stay hidden until their async checks finish. Favorite is shown even if its
        // check fails, while share stays hidden when the user is banned or the ban check fails.
        favoriteItem?.setVisible(false)
        shareItem?.setVisible(false)

        disposeOnDestroy(
            liteAdInteractor.isAdInFavorites(advertId = mAdId)
                .subscribeBy(
                    onSuccess = { inFavorites ->
                        favoriteItem?.setIcon(if (inFavorites) R.drawable.ic_favorite_active else R.drawable.ic_favorite)
                        favoriteItem?.setVisible(true)
                    },
                    onError = {  favoriteItem?.setVisible(true) }
                )
        )

        val subscription: Disposable = profileInteractor.isUserBanned()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { isBanned ->
                    shareItem?.setVisible(!isBanned)
                },
                onError = {  }
            )
        disposeOnDestroy(subscription)
    }

    override fun onBackPressed() {
        openMainScreen()
    }

    fun openMainScreen() {
        // Opened from a push or a fresh launch, there is no caller to return to. The main screen
        // is started with CLEAR_TOP and SINGLE_TOP so an existing instance is reused rather than
        // stacked.
        if (isPush || (intent != null && intent.getBooleanExtra("com.syverix.bazaraki.EXTRA_IS_NEW_LAUNCH", false))) {
            Timber.e("startActivity")
            startActivity(
                AppActivity.startIntent(this)
                    .addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                Intent.FLAG_ACTIVITY_SINGLE_TOP or
                                Intent.FLAG_ACTIVITY_NO_ANIMATION
                    )
            )
            finish()
        } else {
            Timber.e("onBackPressed")
            // RESULT_OK tells the caller to refresh before the default back handling closes this
            // screen.
            setResult(Activity.RESULT_OK)
            super.onBackPressed()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.getItemId()) {
            android.R.id.home -> {
                openMainScreen()
                true
            }

            R.id.share -> {
                // Taps on share within 2000 ms of the last accepted tap are ignored and reported
                // as not handled. elapsedRealtime is used because it is monotonic and unaffected
                // by wall-clock changes.
                if (SystemClock.elapsedRealtime() - lastTimeClicked > 2000) {
                    lastTimeClicked = SystemClock.elapsedRealtime()
                    shareAd()
                } else {
                    false
                }
            }

            R.id.favorite -> {
                // Reads the current state, writes its inverse, then reads it again so the icon
                // shows the stored state rather than an assumed one.
                liteAdInteractor.isAdInFavorites(advertId = mAdId)
                    .flatMapCompletable { inFavorites ->
                        liteAdInteractor.updateFavoriteState(!inFavorites, adItem!!)
                    }
                    .andThen(liteAdInteractor.isAdInFavorites(advertId = mAdId))
                    .subscribeBy(
                        onSuccess = {
                            item.setIcon(
                                if (it) R.drawable.ic_favorite_active
                                else R.drawable.ic_favorite
                            )
                        },
                        onError = {
                            if (it is IllegalAccessException) {
                                // An IllegalAccessException starts the login flow with request
                                // code 123, which onActivityResult handles by retrying the
                                // favorite for this ad id.
                                shouldLoginWithFavorite(
                                    123,
                                    mAdId
                                )
                            }
                        }
                    )
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Preview mode shows no menu, so share and favorite never appear.
        if (!isPreview) {
            val menuInflater: MenuInflater = getMenuInflater()
            menuInflater.inflate(R.menu.ad_item_menu, menu)
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both result branches apply the same value, so a returning login always marks the ad as a
        // favorite.
        val isFavorite = true
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                124 -> if (data != null) {
                    // A missing extra yields -1, which is still passed on to handleFavoriteClick.
                    val id: Int = data.getIntExtra("EXTRA_AD_ITEM_IDS", -1)
                    handleFavoriteClick(isFavorite, id)
                }

                123 -> if (data != null) {
                    val id: Int = data.getIntExtra("EXTRA_AD_ITEM_IDS", -1)
                    handleFavoriteClick(isFavorite, id, false)
                }

                else -> {}
            }
        }
    }

    fun onPostAdClick() {
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

}
