package tj.somon.somontj.view.menu

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet

/**
 * The app's menu row view, the root of the abc_menu_item_view layout.
 */
@SuppressLint("RestrictedApi")
class ListMenuItemView(context: Context, attrs: AttributeSet?) :
    androidx.appcompat.view.menu.ListMenuItemView(context, attrs)
