/*
 * Holds two composable lambdas as fields: one draws the cancel icon tinted with the theme's
 * secondary icon colour, the other renders IncomeDescriptionScreen with a fixed sample Income.
 */
package tj.somon.somontj.ui.personal.income

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.syverix.bazaraki.R
import com.syverix.palette.iconSecondary
import tj.somon.somontj.model.personal.Income

internal object ComposableSingletonsIncomeBottomSheetFragmentKt {

    @JvmField
    val lambda1268015790: @Composable () -> Unit = @Composable {
        Icon(
            painter = painterResource(id = R.drawable.ic_cancel_fill),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.iconSecondary,
        )
    }

    @JvmField
    val `lambda-555864854`: @Composable () -> Unit = @Composable {
        // The sample's info list holds three identical rows from getIncomeProfit, and onClick is
        // empty, so the close button does nothing here.
        IncomeDescriptionScreen(
            income = Income(
                profit = "12 380 c.",
                description = "hello world",
                title = "Личная статистика продаж: как она работает",
                info = listOf(getIncomeProfit(), getIncomeProfit(), getIncomeProfit())
            ),
            onClick = {}
        )
    }
}
