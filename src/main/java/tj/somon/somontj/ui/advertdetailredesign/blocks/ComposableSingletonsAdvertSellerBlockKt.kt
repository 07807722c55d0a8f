/*
 * Holds fixed Compose lambdas that draw AdvertSellerBlock from hard-coded seller data, plus one
 * image-error slot lambda. Each seller lambda builds a complete AdvertSellerBlockState inline,
 * with authorId 0, no badges and complaints allowed. Each also passes isLoading = false and a
 * no-op onEvent, so the block shows its settled state and no event goes anywhere. The lambdas
 * share no state, and every call builds a new state object. Because they are vals on a singleton
 * object, each lambda is created once, when the object is first used, and then reused.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks

import androidx.compose.runtime.Composable
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageScope
import com.aldenex.compose.ImageError
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.AdvertSellerBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.ContactChannelState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.ContactChannelType

/**
 * Fixed sample seller lambdas. The two samples differ in the online flag and the contact channels.
 */
internal object ComposableSingletonsAdvertSellerBlockKt {
    /**
     * Error slot matching the coil SubcomposeAsyncImage error content signature. It ignores both
     * the scope and the error state, so every load failure draws the same ImageError, whatever the
     * cause.
     */
    internal val lambda1112658683: @Composable (SubcomposeAsyncImageScope, AsyncImagePainter.State.Error) -> Unit = { _, _ ->
        ImageError()
    }

    /**
     * Online, verified seller with CALL and CV channels. Nothing is loading and every action is
     * ignored.
     */
    val lambda669293541: @Composable () -> Unit = {
        AdvertSellerBlock(
            state = AdvertSellerBlockState(
                authorId = 0,
                sellerName = "Sample Realty Agency Sample Realty Agency",
                isVerified = true,
                isOnline = true,
                memberSinceLabel = "Posting since February 2017",
                activeAdsCount = "76 active ads",
                logoUrl = "",
                badges = emptyList(),
                advertNumber = "N\u00ba 5845239",
                contactChannels = listOf(
                    ContactChannelState(type = ContactChannelType.CALL, title = "Call"),
                    ContactChannelState(type = ContactChannelType.CV, title = "CV"),
                ),
                canComplain = true,
                complainText = "Отправить жалобу",
            ),
            isLoading = false,
            onEvent = {},
        )
    }

    /**
     * Offline, with CALL and WHATSAPP channels.
     */
    val lambda1720512674: @Composable () -> Unit = {
        AdvertSellerBlock(
            state = AdvertSellerBlockState(
                authorId = 0,
                sellerName = "Sample Realty Agency Sample Realty Agency",
                isVerified = true,
                isOnline = false,
                memberSinceLabel = "Posting since February 2017",
                activeAdsCount = "76 active ads",
                logoUrl = "",
                badges = emptyList(),
                advertNumber = "N\u00ba 5845239",
                contactChannels = listOf(
                    ContactChannelState(type = ContactChannelType.CALL, title = "Call"),
                    ContactChannelState(type = ContactChannelType.WHATSAPP, title = "WhatsApp"),
                ),
                canComplain = true,
                complainText = "Отправить жалобу",
            ),
            isLoading = false,
            onEvent = {},
        )
    }
}
