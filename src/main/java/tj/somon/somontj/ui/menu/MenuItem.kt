package tj.somon.somontj.ui.menu

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.syverix.bazaraki.R

/**
 * Rows of the profile menu, in the order signed-in users see them. LOG_OUT is drawn as a
 * destructive row.
 */
enum class MenuItem(
    @StringRes val titleRes: Int,
    @DrawableRes val iconRes: Int,
    val isDestructive: Boolean = false,
) {
    MY_PROFILE(R.string.menu_my_profile, R.drawable.ic_person_fill),
    REVIEWS(R.string.menu_reviews, R.drawable.ic_star_enable),
    PACKAGES(R.string.menu_packages, R.drawable.ic_menu_packages),
    MY_PAYMENTS(R.string.menu_my_payments, R.drawable.ic_payments),
    SETTINGS(R.string.settings, R.drawable.ic_menu_settings),
    FAQ(R.string.menu_faq, R.drawable.ic_menu_faq),
    ABOUT_APP(R.string.menu_about_app, R.drawable.ic_menu_about),
    DESIGN_SYSTEM(R.string.menu_design_system, R.drawable.ic_menu_design_system),
    LOG_OUT(R.string.settings_logout, R.drawable.ic_menu_logout, isDestructive = true),
}
