/*
 * Builds preview data for the home screen: one filled UiState and one that only sets the loading
 * flag. The filled state carries the same kinds of content twice, in composeItems and in
 * homeInfo.items, and each copy is built on its own. Each list is built by joining smaller lists
 * with plus. Ids come from Random, so they change every time the values are built.
 */
package tj.somon.somontj.ui.home.compose

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import io.realm.RealmList
import java.util.Date
import kotlin.random.Random
import kotlin.sequences.Sequence
import tj.somon.somontj.model.CustomGallery
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.User
import tj.somon.somontj.presentation.categoies.LiteCategory
import tj.somon.somontj.ui.home.HomeInfo
import tj.somon.somontj.ui.home.HomeItem
import tj.somon.somontj.ui.home.HomeState

/**
 * Supplies two preview states: a filled home screen with rubrics, galleries and ads, and an empty
 * state that is loading.
 */
class HomeStateProvider : PreviewParameterProvider<HomeState> {
    /**
     * Ads for the tail of composeItems come from this provider's first value.
     */
    private val liteAdProvider = LiteAdProvider()

    override val values: Sequence<HomeState.UiState> = sequenceOf(
        HomeState.UiState(
            searchHint = "293284 ads in Cyprus",
            composeItems = emptyList<HomeItem>() + HomeItem.RubricView((0..5).map {
                // Random.nextInt(200) yields ids from 0 to 199, so two categories may share an id.
                LiteCategory(id = Random.nextInt(200), imageUrl = "", name = "Name")
            }) + (0..2).map {
                HomeItem.Gallery("gallery " + Random.nextInt(200), CustomGallery(title = "Gallery title", adverts = (0..9).map {
                    LiteAd().apply {
                        id = Random.nextInt()
                        title = "lite title"
                        setStartPrice("300.000")
                        thumbUrl =
                            "https://upload.wikimedia.org/wikipedia/commons/b/b6/Image_created_with_a_mobile_phone.png"
                    }
                }))
            } + listOf(
                GroupHeader("recommendation", false)
            ) + (0..9).map {
                // apply sets a random id on the object that first() returns and changes it in
                // place instead of copying it.
                liteAdProvider.values.first().apply {
                    id = Random.nextInt()
                }
            },
            homeInfo = HomeInfo(
                advertsCountLabel = "293284 ads in Cyprus",
                items = emptyList<HomeItem>() + HomeItem.RubricView((0..5).map {
                    LiteCategory(id = Random.nextInt(200), imageUrl = "", name = "Name")
                }) + (0..2).map {
                    // These galleries hold three ads each with no thumbnail, while the
                    // composeItems galleries hold ten ads with thumbnails.
                    HomeItem.Gallery("gallery " + Random.nextInt(200), CustomGallery(title = "Gallery title", adverts = (0..2).map {
                        LiteAd().apply {
                            id = Random.nextInt()
                            title = "lite title"
                            setStartPrice("300.000")
                        }
                    }))
                } + HomeItem.RecommendationAds("Recommendation", 2, nextPage = "", adverts = (0..9).map {
                    LiteAd().apply {
                        id = Random.nextInt()
                        title = "Title"
                        setStartPrice("200")
                        setPrice("100")
                        thumbUrl =
                            "https://upload.wikimedia.org/wikipedia/commons/b/b6/Image_created_with_a_mobile_phone.png"
                        images = RealmList(
                            "https://upload.wikimedia.org/wikipedia/commons/b/b6/Image_created_with_a_mobile_phone.png"
                        )
                        user = User().apply {
                            logo =
                                "https://upload.wikimedia.org/wikipedia/commons/b/b6/Image_created_with_a_mobile_phone.png"
                        }
                        // Date() stamps the time at which this sequence is built.
                        raised = Date()
                    }
                })
            )
        ),
        HomeState.UiState(
            isLoad = true,
        )
    )
}
