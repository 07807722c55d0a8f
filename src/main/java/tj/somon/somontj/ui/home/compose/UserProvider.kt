/*
 * Supplies Compose previews with one sample User, a verified business account with a logo, name
 * and company name.
 */
package tj.somon.somontj.ui.home.compose

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import tj.somon.somontj.model.User

internal class UserProvider : PreviewParameterProvider<User> {
    /**
     * It holds a single element, so the preview tooling renders exactly one variant.
     */
    override val values: Sequence<User> = sequenceOf(
        User().apply {
            logo = "https://upload.wikimedia.org/wikipedia/commons/b/b6/Image_created_with_a_mobile_phone.png"
            name = "Name"
            companyName = "Company name"
            isVerified = true
            accountType = "business"
        },
    )
}
