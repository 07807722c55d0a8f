/*
 * Holds two reusable composable lambdas: one draws the full MenuScreen from a fixed UiState with
 * ignored events and login clicks, and the other draws AppToolbar with its default arguments.
 */
package tj.somon.somontj.ui.menu.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.syverix.storybook.components.AppToolbar
import tj.somon.somontj.domain.entity.Profile
import tj.somon.somontj.ui.menu.MenuItem
import tj.somon.somontj.ui.menu.MenuState

// Shared composable lambda instances for MenuScreen.kt.
internal object ComposableSingletonsMenuScreen {
    @JvmField
    val lambda58617682 =
        composableLambdaInstance(
            58617682,
            false,
        ) @Composable {
            // UiState receives menu and profile by name but the remaining ten values by position,
            // so their order must match the UiState constructor; menu gets every MenuItem and
            // profile a default Profile().
            MenuScreen(
                onEvent = { _ -> },
                onLoginClick = {},
                state =
                    MenuState.UiState(
                        menu = MenuItem.values().toList(),
                        profile = Profile(),
                        2,
                        4,
                        "100",
                        false,
                        true,
                        false,
                        0,
                        true,
                        true,
                        true,
                    ),
            )
        }

    val lambda853893864 =
        composableLambdaInstance(
            853893864,
            false,
        ) @Composable {
            AppToolbar()
        }
}
