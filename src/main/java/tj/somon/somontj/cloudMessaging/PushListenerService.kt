/*
 * Turns incoming Firebase messages into notifications that open a screen when tapped, and forwards
 * refreshed push tokens. onMessageReceived first applies the user's push preference and stores any
 * antiblock server. It then sends blog targets straight to a blog notification, offers everything
 * else to the Mindbox SDK, and builds its own notification only for messages the SDK declines. For
 * those, findActivityForUri parses the "target" deep link and reads the signed-in profile.
 * PushNotificationActionMapper then picks an action and buildNotificationIntent turns it into an
 * Intent, falling back to AppActivity with the raw target whenever a step fails. Several of the
 * profile, search and image calls block the calling thread until they finish.
 */
package tj.somon.somontj.cloudMessaging

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder

import cloud.mindbox.mindbox_firebase.MindboxFirebase
import cloud.mindbox.mobile_sdk.Mindbox
import cloud.mindbox.mobile_sdk.putMindboxPushExtras

import com.bumptech.glide.Glide
import com.google.firebase.messaging.RemoteMessage
import com.syverix.bazaraki.R
import com.syverix.inappwebview.ui.platform.InAppWebViewUtils
import com.syverix.models.deeplink.AppLinkPrefix

import io.reactivex.schedulers.Schedulers

import java.net.URL
import java.util.Random

import javax.inject.Inject

import timber.log.Timber

import tj.somon.somontj.AppActivity
import tj.somon.somontj.blog.BlogBringToFrontActivity
import tj.somon.somontj.deeplink.registry.DeepLinkAddress
import tj.somon.somontj.deeplink.registry.DeepLinkChannel
import tj.somon.somontj.deeplink.registry.DeepLinkResolution
import tj.somon.somontj.deeplink.registry.DeepLinkResolver
import tj.somon.somontj.deeplink.registry.DeepLinkUri
import tj.somon.somontj.domain.favorites.searches.RemoteSearchRepository
import tj.somon.somontj.domain.favorites.searches.SavedSearchInteractor
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.mindbox.MindboxLogger
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.statistic.PushSource
import tj.somon.somontj.ui.login.LogInActivity
import tj.somon.somontj.ui.personal.detail.PersonalAdvertActivity
import tj.somon.somontj.utils.AppSettings

class PushListenerService : Hilt_PushListenerService() {

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var profileInteractor: ProfileInteractor

    @Inject
    lateinit var remoteSearchRepository: RemoteSearchRepository

    @Inject
    lateinit var prefManager: PrefManager

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val from = remoteMessage.from
        Timber.v("onMessageReceived: $remoteMessage, From: $from")
        // Returns only when push is disabled and the user is also not signed in, so a signed-in
        // user still gets notifications with push disabled.
        if (!prefManager.isPushEnable() && !prefManager.isSingIn) {
            Timber.d("Push notifications are disabled by user")
            return
        }

        val data = remoteMessage.data
        var isAntiBlockMessage = false
        if (data.isNotEmpty()) {
            Timber.d("Message data payload: $data")

            // An antiblock entry is saved through AppSettings and flags the message, which raises
            // the importance of the notification channel if this message is the one that creates
            // it.
            if (data.containsKey("antiblock")) {
                isAntiBlockMessage = true
                AppSettings.storeAntiblockServer(data["antiblock"])
            }
        }

        // Holds "target", or the target inside a JSON "payload", and is an empty string when
        // neither gives one; it drives blog detection and the analytics events.
        val pushTarget = PushPayloadParser.extractTarget(remoteMessage.data)

        // Blog targets never reach the Mindbox SDK: the notification is built here, counted as a
        // MAESTRA receipt, and opens BlogBringToFrontActivity with the link converted by
        // InAppWebViewUtils.
        if (AppLinkPrefix.isBlogLink(pushTarget)) {
            eventTracker.logEvent(Event.PushReceived(label = PushSource.MAESTRA.type, pushTarget), AnalyticsType.ANALYTICS2)
            val intent = Intent(this, BlogBringToFrontActivity::class.java)
            intent.putExtra("extra_blog_url", InAppWebViewUtils.getLink(pushTarget))
            // When the data carries "uniqueKey", it is attached through putMindboxPushExtras;
            // without that key the intent has no such extras.
            data["uniqueKey"]?.let { mindboxId ->
                intent.putMindboxPushExtras(mindboxId)
            }
            val notification = remoteMessage.notification
            // Passing true for isAntiBlockMessage gives the channel high importance if a blog push
            // creates it, and isBlogNotification selects the plain PendingIntent. Title, body and
            // icon prefer the notification block and fall back to the data map.
            displayNotification(
                intent,
                true,
                PushPayloadParser.resolveTitle(notification?.title, remoteMessage.data),
                PushPayloadParser.resolveBody(notification?.body, remoteMessage.data),
                PushPayloadParser.resolveIcon(notification?.icon, remoteMessage.data),
                isBlogNotification = true
            )
            return
        }

        val activity = mapOf(
            "default" to AppActivity::class.java,
        )


        // isBlogNotification holds the SDK's Boolean result; when true the SDK has taken the
        // message, so it is only counted as a MAESTRA receipt and logged. The single "default"
        // entry maps to AppActivity.
        val isBlogNotification = Mindbox.handleRemoteMessage(
            context = applicationContext,
            message = remoteMessage,
            channelId = "mindbox_notifications",
            channelName = getString(R.string.mindbox_notification_channel_name),
            smallIconId = R.drawable.ic_stat_somon,
            activity = AppActivity::class.java,
            channelDescription = getString(R.string.mindbox_notification_channel_description),
            activities = activity
        )

        if (isBlogNotification) {
            eventTracker.logEvent(Event.PushReceived(label = PushSource.MAESTRA.type, pushTarget), AnalyticsType.ANALYTICS2)
            MindboxLogger.logPushProcessed("Message handled successfully by Mindbox SDK")
            return
        }

        // Messages that are neither blog targets nor taken by the SDK are counted as SYSTEM pushes
        // and shown by this service.
        eventTracker.logEvent(Event.PushReceived(label = PushSource.SYSTEM.type, pushTarget), AnalyticsType.ANALYTICS2)
        val notification = remoteMessage.notification
        // Reads only the raw "target" key and skips the payload fallback of extractTarget, so a
        // target found only in "payload" reaches findActivityForUri as null.
        val activityIntent = findActivityForUri(data["target"])
        data["uniqueKey"]?.let { activityIntent.putMindboxPushExtras(it) }
        // With a notification block its fields are used as sent; a data-only message reads
        // "title", "text" and "icon", without the "message" fallback that resolveBody applies.
        if (notification != null) {
            Timber.d("Message Notification Body: ${notification.body}")
            displayNotification(activityIntent, isAntiBlockMessage, notification.title, notification.body, notification.icon)
        } else {
            Timber.d("Message Notification Body: ${data["text"]}")
            displayNotification(
                activityIntent,
                isAntiBlockMessage,
                title = data["title"],
                body = data["text"],
                icon = data["icon"]
            )
        }
    }

    /**
     * Each new token is uploaded through PushTokenUploadWorker and is also registered with Mindbox
     * through the Firebase provider.
     */
    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
        PushTokenUploadWorker.startNow(newToken)
        Mindbox.updatePushToken(applicationContext, newToken, MindboxFirebase)
    }

    /**
     * Builds and posts one notification; isBlogNotification only changes how the tap intent is
     * wrapped.
     */
    private fun displayNotification(
        activityIntent: Intent,
        isAntiBlockMessage: Boolean,
        title: String?,
        body: String?,
        icon: String?,
        isBlogNotification: Boolean = false
    ) {
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val channelId = "route_messages"
        val channelTitle = getString(R.string.route_messages_channel)
        // The channel is created only when it is missing, so the first message to get here fixes
        // its importance and later antiblock flags do not change it.
        if (notificationManager.getNotificationChannel(channelId) == null) {
            val importance = if (isAntiBlockMessage) NotificationManager.IMPORTANCE_HIGH else NotificationManager.IMPORTANCE_DEFAULT
            val notificationChannel = NotificationChannel(channelId, channelTitle, importance)
            notificationManager.createNotificationChannel(notificationChannel)
        }

        val builder = NotificationCompat.Builder(this, channelId)
            .setContentTitle(title)
            .setContentText(body)
            .setDefaults(Notification.DEFAULT_SOUND)
            .setAutoCancel(true)

        // Tries the icon URL first and falls back to the launcher icon when the URL is absent or
        // fails; this blocks on network I/O, which works because onMessageReceived runs off the
        // main thread.
        val loadedIcon: Bitmap? = loadBitmap(icon)
            ?: BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
        builder.setLargeIcon(loadedIcon)

        val smallIconRes = R.drawable.ic_stat_somon
        builder.setSmallIcon(smallIconRes)

        // Blog intents are wrapped as they are, with no back stack. Other intents get NEW_TASK,
        // SINGLE_TOP and CLEAR_TOP plus their activity's parent stack. A random request code keeps
        // the PendingIntents of different pushes apart, so FLAG_UPDATE_CURRENT does not overwrite
        // an earlier notification's extras.
        val pendingIntent: PendingIntent? = if (isBlogNotification) {
            PendingIntent.getActivity(
                this, Random().nextInt(), activityIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            activityIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
            TaskStackBuilder.create(this)
                .addNextIntentWithParentStack(activityIntent)
                .getPendingIntent(Random().nextInt(), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }

        builder.setContentIntent(pendingIntent)

        val notification = builder.build()
        // A random id posts each push as its own notification instead of replacing the previous
        // one.
        notificationManager.notify(Random().nextInt(), notification)
    }

    /**
     * Returns null for a null or blank URL; otherwise tries a direct stream decode first, then
     * Glide.
     */
    private fun loadBitmap(url: String?): Bitmap? {
        if (url.isNullOrBlank()) {
            Timber.d("loadBitmap skipped: url is null or blank")
            return null
        }
        val bitmap: Bitmap? = try {
            Timber.d("loadBitmap $url")
            // decodeStream returns null rather than throwing when the bytes are not an image,
            // which also leads to the Glide attempt.
            URL(url).openStream().use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            Timber.e(e, "Can't load image url = $url")
            null
        }
        // fall back to Glide when the direct download gave no bitmap
        return bitmap ?: try {
            // Glide waits up to 30 seconds and scales to 512 by 512; get() blocks this thread, and
            // any failure, including interruption, yields null.
            Glide.with(applicationContext)
                .asBitmap()
                .load(url)
                .timeout(30000)
                .submit(512, 512)
                .get()
        } catch (e: Throwable) {
            Timber.e(e, "Can't load image")
            null
        }
    }

    /**
     * Turns a target string into the tap intent. Example: a HistoryAd link for ad 42 owned by user
     * 7, opened by unbanned user 7, maps to OpenPersonalAdvert(42, true) and opens
     * PersonalAdvertActivity in history mode. An unparsable target goes straight to AppActivity.
     */
    private fun findActivityForUri(sourceUri: String?): Intent {
        val uri = DeepLinkUri.parse(sourceUri) ?: return forwardToPush(sourceUri)

        Timber.e("PushListenerService $uri")
        var isUserActive = false
        var loginUserId: Int? = null

        try {

            // Waits for the profile. isUserActive becomes true only for a loaded profile whose
            // isBanned is false, and loginUserId stays null without a profile.
            val userProfile = profileInteractor.getProfile().blockingGet()
            isUserActive = userProfile?.isBanned == false
            if (userProfile != null) {
                loginUserId = userProfile.id
            }
        } catch (_: Exception) {
            // no profile available: handled as a signed-out user
        }

        // Any result other than Resolved, and any destination the mapper returns null for, falls
        // back to AppActivity carrying the original string.
        val destination = (DeepLinkResolver.resolve(
            uri,
            DeepLinkChannel.BACKEND_NOTIFICATION
        ) as? DeepLinkResolution.Resolved)?.destination
            ?: return forwardToPush(sourceUri)
        val action = PushNotificationActionMapper.map(destination, isUserActive, loginUserId)
            ?: return forwardToPush(sourceUri)
        return buildNotificationIntent(action)
    }

    /**
     * The target, which may be null, travels to AppActivity in the "push_or_deeplink" extra.
     */
    private fun forwardToPush(target: String?): Intent {
        return AppActivity.startIntent(applicationContext)
            .putExtra("push_or_deeplink", target)
    }

    private fun buildNotificationIntent(action: NotificationAction): Intent =
        when (action) {
            is NotificationAction.ForwardToPush -> forwardToPush(action.address)
            NotificationAction.OpenLogin -> LogInActivity.getStartIntent(applicationContext)
            is NotificationAction.OpenPersonalAdvert -> if (action.isHistory) {
                PersonalAdvertActivity.getStartIntent(applicationContext, action.adId, true)
            } else {
                PersonalAdvertActivity.getStartIntent(applicationContext, action.adId, "push_or_deeplink")
            }

            is NotificationAction.VerifyOtherUserSearchThenForward ->
                try {
                    // Blocks until the saved search loads and discards its value: success forwards
                    // the favorite-search address, and any error opens login.
                    remoteSearchRepository
                        .getSavedSearch(action.searchId)
                        .observeOn(Schedulers.io())
                        .blockingGet()
                    forwardToPush(DeepLinkAddress.favoriteSearchAd(action.searchId))
                } catch (_: Exception) {
                    LogInActivity.getStartIntent(applicationContext)
                }
            is NotificationAction.OpenSavedSearchOrListing -> {
                // A fresh interactor is built here from the injected repository and tracker.
                val savedSearchInteractor = SavedSearchInteractor(
                    remoteSearchRepository,
                    eventTracker,
                )
                // isExistsInDbSearch is true when loadFavoriteSearch returns an empty list, and
                // only emptiness is checked, not whether action.searchId is present. An empty list
                // opens AppActivity with no target; otherwise the favorite-search address is
                // forwarded.
                val isExistsInDbSearch = savedSearchInteractor
                    .loadFavoriteSearch()
                    .blockingGet()
                    .isEmpty()
                if (isExistsInDbSearch) {
                    Timber.v("Search no found ${action.searchId}")
                    AppActivity.startIntent(applicationContext)
                } else {
                    forwardToPush(DeepLinkAddress.favoriteSearchAd(action.searchId))
                }
            }
        }
}
