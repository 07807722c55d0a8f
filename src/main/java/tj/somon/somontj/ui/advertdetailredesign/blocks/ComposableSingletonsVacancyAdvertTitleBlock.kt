/*
 * Holds one fixed sample of VacancyAdvertTitleBlock, built once as a composable lambda instance.
 * Its onEvent and onTitleClick callbacks are both no-ops.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.VacancyAdvertTitleBlockState

object ComposableSingletonsVacancyAdvertTitleBlock {

    val `_lambda$_1787415799` = composableLambdaInstance(-1787415799, false, @Composable {
        // duration, title and salary are plain strings, and countVacancies 2 and category 0 are
        // the only numeric fields set here.
        VacancyAdvertTitleBlock(
            state = VacancyAdvertTitleBlockState(
                duration = "Договорная",
                title = "Мастер по установке и настройке телевизоров в районе Исфара",
                countVacancies = 2,
                category = 0,
                salary = "1 долоо хоногийн өмнө"
            ),
            onEvent = { },
            onTitleClick = { },
        )
    })
}
