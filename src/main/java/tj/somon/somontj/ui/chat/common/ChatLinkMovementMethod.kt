package tj.somon.somontj.ui.chat.common

import android.content.Context
import android.text.Layout
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import tj.somon.somontj.AppActivity
import tj.somon.somontj.deeplink.registry.DeepLinkChannel
import tj.somon.somontj.deeplink.registry.DeepLinkDestination
import tj.somon.somontj.deeplink.registry.DeepLinkResolution
import tj.somon.somontj.deeplink.registry.DeepLinkResolver
import tj.somon.somontj.di.module.AdvertDetailsLauncher

class ChatLinkMovementMethod private constructor() : LinkMovementMethod() {

    companion object {
        private var instance: ChatLinkMovementMethod? = null

        fun getInstance(): ChatLinkMovementMethod {
            if (instance == null) {
                instance = ChatLinkMovementMethod()
            }
            return instance!!
        }
    }

    /**
     * Lets this class, which Hilt does not create, fetch AdvertDetailsLauncher from the
     * application's singleton graph.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface ChatLinkMovementMethodEntryPoint {
        fun advertDetailsLauncher(): AdvertDetailsLauncher
    }

     override fun onTouchEvent(
        widget: TextView,
        buffer: Spannable,
        event: MotionEvent
    ): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            var x = event.x.toInt()
            var y = event.y.toInt()

            // Converts view coordinates into layout coordinates by removing padding and adding
            // scroll; for example, a tap at x=50 with 16 left padding and scrollX 0 maps to x=34.
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop

            x += widget.scrollX
            y += widget.scrollY

            val layout = widget.layout
            val line = layout.getLineForVertical(y)
            val off = layout.getOffsetForHorizontal(line, x.toFloat())

            // A zero-width query returns the spans covering the offset; only the first one is
            // used.
            val links = buffer.getSpans(off, off, URLSpan::class.java)
            if (links.isNotEmpty()) {
                val url = links[0].url
                val context = widget.context
                if (handleInternalLink(context, url)) {
                    // Returning here keeps LinkMovementMethod from also opening the URL.
                    return true
                }
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }

    private fun handleInternalLink(context: android.content.Context, url: String): Boolean {
        when (val res = DeepLinkResolver.resolve(url, DeepLinkChannel.CHAT)) {
            is DeepLinkResolution.Resolved -> {
                val dest = res.destination
                if (dest is DeepLinkDestination.AdvertDetail) {
                    if (dest.advertId >= 0) {
                        openAdvert(context, dest.advertId)
                        return true
                    }
                    return false
                }
            }
            else -> { }
        }
        if (url.startsWith("lc://", ignoreCase = true)) {
            val intent = AppActivity.startIntent(context).putExtra("push_or_deeplink", url)
            context.startActivity(intent)
            return true
        }
        return false
    }

    private fun openAdvert(context: android.content.Context, advertId: Int) {
        val appContext = context.applicationContext
        // The entry point is looked up from the application context on each advert tap.
        val entryPoint = EntryPointAccessors.fromApplication(appContext, ChatLinkMovementMethodEntryPoint::class.java)
        val launcher = entryPoint.advertDetailsLauncher()
        
        context.startActivity(
            launcher.advertDetailIntent(
                context,
                advertId,
                false,
                null,
                true,
            )
        )
    }
}
