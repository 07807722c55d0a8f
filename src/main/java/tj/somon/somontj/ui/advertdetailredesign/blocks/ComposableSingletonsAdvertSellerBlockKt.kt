package tj.somon.somontj.ui.advertdetailredesign.blocks

import androidx.compose.runtime.Composable
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageScope
import com.aldenex.compose.ImageError
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.AdvertSellerBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.ContactChannelState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.ContactChannelType

/**
 * Fixed sample seller lambdas. The two samples differ in the online flag, the contact channels and
 * the blocked flag.
 */
internal object ComposableSingletonsAdvertSellerBlockKt {
    /**
     * Error slot for an async image load. It ignores both the scope and the error state and always
     * draws ImageError.
     */
    internal val lambda1112658683: @Composable (SubcomposeAsyncImageScope, AsyncImagePainter.State.Error) -> Unit = { _, _ ->
        ImageError()
    }

    /**
     * Online, verified and blocked seller with CALL and CV channels. The footer is hidden and
     * every action is ignored.
     */
    val lambda669293541: @Composable () -> Unit = {
        AdvertSellerBlock(
            state = AdvertSellerBlockState(
                id = 0,
                name = "Sample Realty Agency Sample Realty Agency",
                isVerified = true,
                isOnline = true,
                isRecentlyOnline = true,
                membershipText = "Posting since February 2017",
                activeAdsText = "76 active ads",
                avatarUrl = "",
                avatarFallbackRes = null,
                badges = emptyList(),
                rulesUrl = "N\u00ba 5845239",
                channels = listOf(
                    ContactChannelState(type = ContactChannelType.CALL, label = "Call"),
                    ContactChannelState(type = ContactChannelType.CV, label = "CV"),
                ),
                showReportLink = true,
                reportLinkLabel = "Отправить жалобу",
                isBlocked = true,
            ),
            showFooter = false,
            onAction = {},
        )
    }

    /**
     * Offline but recently online, with CALL and WHATSAPP channels. isBlocked is left to its
     * default.
     */
    val lambda1720512674: @Composable () -> Unit = {
        AdvertSellerBlock(
            state = AdvertSellerBlockState(
                id = 0,
                name = "Sample Realty Agency Sample Realty Agency",
                isVerified = true,
                isOnline = false,
                isRecentlyOnline = true,
                membershipText = "Posting since February 2017",
                activeAdsText = "76 active ads",
                avatarUrl = "",
                avatarFallbackRes = null,
                badges = emptyList(),
                rulesUrl = "N\u00ba 5845239",
                channels = listOf(
                    ContactChannelState(type = ContactChannelType.CALL, label = "Call"),
                    ContactChannelState(type = ContactChannelType.WHATSAPP, label = "WhatsApp"),
                ),
                showReportLink = true,
                reportLinkLabel = "Отправить жалобу",
            ),
            showFooter = false,
            onAction = {},
        )
    }
}
