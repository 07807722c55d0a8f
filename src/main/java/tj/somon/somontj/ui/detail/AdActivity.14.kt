package tj.somon.somontj.ui.detail

import android.app.ProgressDialog
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.media3.exoplayer.ExoPlayer
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.syverix.bazaraki.R
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.realm.RealmList
import javax.inject.Inject
import timber.log.Timber
import tj.somon.somontj.databinding.ActivityAdBinding
import tj.somon.somontj.extension.openBrowser
import tj.somon.somontj.helper.ErrorHandling
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.VideoApp
import tj.somon.somontj.model.interactor.ads.LiteAdInteractor
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.presentation.pay.docs.DocsVerifyListener
import tj.somon.somontj.ui.detail.adapter.AdAttributeItem
import tj.somon.somontj.ui.detail.adapter.AttrAdapter
import tj.somon.somontj.ui.detail.viewmodel.SellerAction
import tj.somon.somontj.utils.ChatTokenRetriever

@AndroidEntryPoint
class AdActivity : ActionBarActivity(),
    AuthorActions, CarCheckActions, DocsVerifyListener {

    @Inject
    lateinit var liteAdInteractor: LiteAdInteractor

    var videoExoPlayer: ExoPlayer? = null

    lateinit var mChatTokenRetriever: ChatTokenRetriever
    var mCustomerChatOpener: CustomerChatOpener? = null
    var mChatOff: Boolean = false
    var mProgressDialog: ProgressDialog? = null
    var adItem: AdItem? = null
    var shouldStartChat: Boolean = false

    val attrAdapter = AttrAdapter(resources, schedulers.computation())

    lateinit var binding: ActivityAdBinding

    val docVerificationLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(DocsVerificationLauncher(this)) {

            // A null link is ignored and opens nothing.
            it.onSuccess { docsLink ->
                docsLink?.let { openBrowser(docVerificationLauncher, it) }
            }
            it.onFailure {
                showToast(getString(R.string.cant_download_contract_error))
            }
        }

    fun bindCloudinaryVideo(video: RealmList<VideoApp>?) {
        with(binding.contentAdLayout) {
            if (!video.isNullOrEmpty()) {
                // Only the first video in the list is played.
                initExoPlayer(video[0])
                videoPlayer.player = videoExoPlayer
                videoPlayer.hideController()
                iconPlayVideo.setOnClickListener {
                    if (videoExoPlayer?.isPlaying == true) {
                        videoExoPlayer?.pause()
                    } else {
                        videoExoPlayer?.play()
                    }
                }
                setVideoViewVisibility(true)
                // The player is prepared only after it is attached to the view.
                videoExoPlayer?.prepare()
            } else {
                setVideoViewVisibility(false)
            }
        }
    }


    fun loadVideoThumb() {
        // Any failure while building the thumbnail is reported as a warning and never escapes to
        // the caller.
        try {
            val videoLink = adItem?.videoLink.orEmpty()
            if (!videoLink.isEmpty()) {
                    binding.contentAdLayout.pnlVideo.visibility = View.VISIBLE

                val youtubeIdStartIdx = videoLink.lastIndexOf("/") + 1
                val youtubeId = videoLink.substring(youtubeIdStartIdx)

                // A link ending in "/" yields an empty id, and the video panel is hidden instead
                // of loading a broken thumbnail.
                if (!youtubeId.isEmpty()) {
                    GlideSyverix.with(binding.contentAdLayout.ivVideo)
                        .load("https://img.youtube.com/vi/$youtubeId/0.jpg")
                        .into(binding.contentAdLayout.ivVideo)

                    binding.contentAdLayout.ivVideo.setOnClickListener {
                        startActivity(VideoViewActivity.getIntent(this, videoLink))
                    }
                } else {
                    hideYoutubeView()
                }
            } else {
                hideYoutubeView()
            }
        } catch (throwable: Throwable) {
            ErrorHandling.handleWarningException(throwable)
        }

    }

    fun hideYoutubeView() {
        binding.contentAdLayout.pnlVideo.visibility = View.GONE
    }

    fun addAdvertAttributes(item: AdItem, category: Category?) {
        // With a null category nothing is loaded, and the adapter is not attached.
        category?.also {
            binding.contentAdLayout.attrList.adapter = attrAdapter
            categoryInteractor.getAttributes(category.id)
                .subscribeOn(schedulers.computation())
                .observeOn(schedulers.ui())
                .subscribeBy(
                    onError = {
                        val attributesMap = AdItem.getAttributesMap(item.attributes)
                        val attributeList =
                            viewModel.getAttributeItemList(attributesMap, emptyList())
                        attrAdapter.submitList(attributeList)
                    },
                    onSuccess = { attributeGroups ->
                        val attributesMap =
                            AdItem.getAttributesMap(item.attributes)
                        val attributeList =
                            viewModel.getAttributeItemList(attributesMap, attributeGroups)
                                .toMutableList()
                        val article = item.article.orEmpty()
                        if (article.isNotEmpty()) {
                            // The article row is put at index 0 so it is listed first. The error
                            // branch above shows the ad's attributes without groups and without
                            // this row.
                            attributeList.add(
                                0,
                                AdAttributeItem(
                                    getString(R.string.ad_component_article),
                                    article
                                )
                            )
                        }
                        attrAdapter.submitList(attributeList)
                    }
                )
        }
    }

    fun isJobRubric(category: Category?): Boolean {
        return category != null && category.isJobRubric
    }

    fun hideProgressDialog() {
        // The reference is cleared only when the dialog was showing. A dismiss that throws is
        // ignored so the reference is still cleared.
        if (mProgressDialog != null) {
            if (mProgressDialog!!.isShowing) {
                try {
                    mProgressDialog?.dismiss()
                } catch (ignore: Exception) {
                }
                mProgressDialog = null
            }
        }
    }

    fun showProgressDialog(aMessage: String) {
        // Dismissing first keeps at most one progress dialog on screen. The new one is
        // indeterminate and cannot be cancelled by the user.
        hideProgressDialog()
        mProgressDialog = ProgressDialog.show(this, null, aMessage, true, false)
    }

    fun tryToStartChat(aChatToken: String) {
        val auth = FirebaseAuth.getInstance()
        val currentUser = auth.currentUser
        if (currentUser == null || currentUser.isAnonymous) {
            // Firebase sign-in with the chat token runs only when there is no user or only an
            // anonymous one. Otherwise the chat opens at once.
            auth.signInWithCustomToken(aChatToken)
                .addOnCompleteListener { task: Task<AuthResult> ->
                    if (task.isSuccessful) {
                        startChat()
                        Timber.w("Firebase auth successfully")
                    } else {
                        // A failed sign-in turns chat off for this ad, so the message action stays
                        // hidden.
                        hideChatControls()
                        Timber.e(
                            task.exception,
                            "Firebase auth failed: отключаем возможность чата на это объявление."
                        )
                    }
                    // The progress dialog is dismissed only here, after sign-in completes, whether
                    // it succeeded or failed.
                    hideProgressDialog()
                }
        } else {
            startChat()
        }
    }

    fun setupChat(aAdItem: AdItem, category: Category?) {
        // Job ads and ads that disallow chat never fetch a chat token.
        if (isJobRubric(category) || aAdItem.isDisallowChat) {
            hideChatControls()
        } else {
            // A token is requested only for app-signed-in users who lack a non-anonymous Firebase
            // user.
            if (prefManager.isSingIn) {
                val currentUser = FirebaseAuth.getInstance().currentUser
                if (currentUser == null || currentUser.isAnonymous) {
                    mChatTokenRetriever.start()
                }
            }
        }
    }

    fun isOwnAd(aAdItem: AdItem?, aId: Int): Boolean {
        if (aAdItem != null) {
            if (aAdItem.authorId == aId) {
                return true
            }
        }
        return false
    }

    fun hideChatControls() {
        // This flag stops updateActionsVisibility from adding MSG back on a later rebuild.
        mChatOff = true
        val action = authorViewModel.actionSet
        // A new set is assigned rather than mutated in place, so observers see the change. A null
        // value stays null.
        action.value = authorViewModel.actionSet.value?.toMutableSet()?.apply {
            remove(SellerAction.MSG)
        }
    }

    fun updateActionsVisibility(adItem: AdItem, category: Category?) {
        // The whole action set is rebuilt each time, replacing whatever was there before.
        authorViewModel.actionSet.value = mutableSetOf<SellerAction>().apply {
            if (!adItem.isHidePhone) {
                add(SellerAction.CALL)
            }
            if (!mChatOff) {
                add(SellerAction.MSG)
            }
            if (isJobRubric(category) && isAdValidForResume(adItem)) {
                add(SellerAction.CV)
            }
            if (adItem.isShowWhatsapp) {
                add(SellerAction.WHATSAPP)
            }
            if (adItem.hasCreditStatus() || adItem.hasZeelmeCreditAllowed()) {
                add(SellerAction.CREDIT)
            }
            if (!adItem.itemLink.isNullOrEmpty()) {
                add(SellerAction.BUYNOW)
            }
        }
    }

    fun startChat() {
        // A negative id is treated the same as an invalid ad, and no chat is started.
        if (adItem == null || adItem?.isValid()?.not() == true || adItem?.id!! < 0) {
            Timber.w("startChat: AdItem is %s", if (adItem == null) "null" else "invalid")
        } else {
            if (FirebaseAuth.getInstance().currentUser == null) {
                // This records that the chat should open once token retrieval finishes.
                shouldStartChat = true
                mChatTokenRetriever.start()
            } else {
                // The opener is created only once. Later calls while it exists do nothing.
                if (mCustomerChatOpener == null) {
                    profileInteractor.getProfile()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            adItem?.let { ad ->
                                mCustomerChatOpener = CustomerChatOpener(it, ad, this)
                            }
                            mCustomerChatOpener?.start()
                        }) { ErrorHandling.handleWarningException(it) }
                        .disposeOnStop()
                }
            }
        }
    }

    fun handleFavoriteClick(state: Boolean, id: Int, isRecommendationClick: Boolean = true) {
        // Recommendation clicks update by id. Other clicks need adItem to be non-null.
        val completable: Completable = if (isRecommendationClick) {
            liteAdInteractor.updateFavoriteState(state, id)
        } else {
            liteAdInteractor.updateFavoriteState(state, adItem!!)
        }
        completable
            .subscribeBy(
                onError = {
                    // Not signed in: ask to log in, then retry the favorite action
                    if (it is IllegalAccessException) {
                        // Only IllegalAccessException leads to the login prompt. Any other error
                        // is dropped.
                        shouldLoginWithFavorite(124, id)
                    }
                },
                onComplete = { updateRecommendation() }
            )
            .disposeOnDestroy()
    }

    fun loadParentCategories(
        categoryId: Int,
        onParentsRetrieveAction: (List<Category>) -> Unit
    ) {
        // Errors are turned into an empty list, so the callback runs on both success and failure.
        categoryInteractor.getParents(categoryId)
            .subscribeBy(
                onError = { onParentsRetrieveAction(emptyList()) },
                onSuccess = { onParentsRetrieveAction(it) }
            )
            .disposeOnDestroy()
    }

    override fun openLink(url: String, params: Map<String, String>) {
        openBrowser(docVerificationLauncher, url, params)
    }

    companion object
}
