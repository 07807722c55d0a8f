/*
 * Supplies sample LiteAd data for Compose previews through PreviewParameterProvider. values holds
 * a single ad built with setters and apply blocks: raw and display prices, a thumbnail and an
 * image list, a verified business user with emongolia info, a credit attribute, three visible
 * attributes, a label and several flags. The id comes from Random.nextInt, and raised comes from
 * the current time, so both differ between provider instances.
 */
package tj.somon.somontj.ui.home.compose

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.syverix.domain.Label
import io.realm.RealmList
import java.util.Date
import kotlin.random.Random
import tj.somon.somontj.domain.entity.CreditAttribute
import tj.somon.somontj.model.AttributeVisible
import tj.somon.somontj.model.EmongoliaInfo
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.User

class LiteAdProvider : PreviewParameterProvider<LiteAd> {

    /**
     * The same entry is repeated seven times, giving the sample ad a multi-image list that is
     * assigned to images below.
     */
    private val imageList = RealmList(
        "https://upload.wikimedia.org/wikipedia/commons/b/b6/Image_created_with_a_mobile_phone.png",
        "https://upload.wikimedia.org/wikipedia/commons/b/b6/Image_created_with_a_mobile_phone.png",
        "https://upload.wikimedia.org/wikipedia/commons/b/b6/Image_created_with_a_mobile_phone.png",
        "https://upload.wikimedia.org/wikipedia/commons/b/b6/Image_created_with_a_mobile_phone.png",
        "https://upload.wikimedia.org/wikipedia/commons/b/b6/Image_created_with_a_mobile_phone.png",
        "https://upload.wikimedia.org/wikipedia/commons/b/b6/Image_created_with_a_mobile_phone.png",
        "https://upload.wikimedia.org/wikipedia/commons/b/b6/Image_created_with_a_mobile_phone.png",
    )
    /**
     * A one-element sequence makes a preview that uses this provider render exactly one variant;
     * values is built once, when the provider is constructed.
     */
    override val values = sequenceOf(
        LiteAd().apply {
            id = Random.nextInt()
            title = "Title"
            // Raw prices go through setters while the display strings are set separately;
            // LineVacancyCompose reads only priceText.
            setStartPrice("200")
            setPrice("100")
            priceText = "100$"
            thumbUrl =
                "https://upload.wikimedia.org/wikipedia/commons/b/b6/Image_created_with_a_mobile_phone.png"
            images = imageList
            user = User().also {
                it.logo =
                    "https://upload.wikimedia.org/wikipedia/commons/b/b6/Image_created_with_a_mobile_phone.png"
                it.companyName = "Company name"
                it.setVerified(true)
                it.accountType = "business"
                it.setEmongolia(EmongoliaInfo(true, "Verified since November 2024"))
            }
            creditAttrs = CreditAttribute()
                .apply {
                    monthlyPayment = "some pay"
                }
            // The first attribute passes every constructor argument by position, while the other
            // two name only splitter and verboseName and leave the rest at their defaults.
            attrsVisible = RealmList(
                AttributeVisible(
                    0,
                    "м",
                    null,
                    "5",
                    "·"
                ),
                AttributeVisible(
                    splitter = ":",
                    verboseName = "Attribute 2"
                ),
                AttributeVisible(
                    splitter = ":_",
                    verboseName = "Attribute 3"
                )
            )
            viewed = true
            description =
                "lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut"
            raised = Date()
            inTop = true
            newAd = true
            // The label color is a hex string, not a Compose Color.
            labels = listOf(
                Label(
                    text = "Рассрочка",
                    color = "#00BA10"
                )
            )
            startPriceText = "50$"
            cityAndTimeText = "time, city"
        }
    )
}
