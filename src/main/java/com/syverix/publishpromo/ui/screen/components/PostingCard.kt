/*
 * Renders the posting card inside a shared PromoCardFrame. Its plaque title and opening subtitle
 * come from the strings map, chosen by whether the block is paid. Below them it draws the block's
 * bullets and at most one bottom row. That row is package coverage when one of the block's tariffs
 * applies to it; otherwise, for a paid block, it is the selected tariff.
 */
package com.syverix.publishpromo.ui.screen.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.syverix.designsystem.theme.DsTheme
import com.syverix.designsystem.tokens.AppSpacing
import com.syverix.publishpromo.domain.model.BulletState
import com.syverix.publishpromo.domain.model.PostingBlock
import com.syverix.publishpromo.domain.model.PromoTariff
import com.syverix.publishpromo.domain.model.TierBullet
import com.syverix.publishpromo.domain.model.applyTariff
import com.syverix.publishpromo.ui.PromoPriceFormat
import com.syverix.typography.appTypography

/**
 * A fixed sample of four bullets, two EXCLUDED and two UNAVAILABLE, each with null as its third
 * argument.
 */
internal val previewBullets = listOf(
    TierBullet("Показывается после платных", BulletState.EXCLUDED, null),
    TierBullet("Не выделяется среди других", BulletState.EXCLUDED, null),
    TierBullet("Больше просмотров и звонков", BulletState.UNAVAILABLE, null),
    TierBullet("Большая галерея фотографий", BulletState.UNAVAILABLE, null),
)

/** Заголовок плашки карточки: posting_title_paid для платного размещения, иначе posting_title_free. */
internal fun PostingBlock.postingPlaqueTitle(strings: Map<String, String>): String? =
    if (isPaid) strings["posting_title_paid"] else strings["posting_title_free"]

/** Подпись в карточке: posting_subtitle_paid для платного размещения, иначе posting_subtitle_free. */
internal fun PostingBlock.postingSubtitle(strings: Map<String, String>): String? =
    if (isPaid) strings["posting_subtitle_paid"] else strings["posting_subtitle_free"]

/**
 * A paid block with a null tariff and no applicable package gets no bottom row at all. Each click
 * callback is passed only to its matching row.
 */
@Composable
fun PostingCard(
    block: PostingBlock,
    tariff: PromoTariff?,
    format: PromoPriceFormat,
    strings: Map<String, String>,
    onTariffClick: () -> Unit,
    onPackageClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Обёртка — единый PromoCardFrame: рамка + плашка.
    // Заголовок плашки — posting_title_*, в начале содержимого — подпись (posting_subtitle_*).
    PromoCardFrame(
        title = block.postingPlaqueTitle(strings),
        style = plaqueStyleFor("posting_card"),
        modifier = modifier,
    ) {
        // A missing key or a blank value drops the subtitle line entirely.
        block.postingSubtitle(strings)?.takeIf { it.isNotBlank() }?.let { subtitle ->
            Text(
                text = subtitle,
                style = MaterialTheme.appTypography.body2,
                color = DsTheme.colors.textAndIcon.primary,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppSpacing.Core.s4)
                    .padding(bottom = AppSpacing.Core.s6),
            )
        }

        // An empty bullet list skips BulletsCard entirely.
        if (block.bullets.isNotEmpty()) {
            BulletsCard(
                bullets = block.bullets,
                uiTexts = strings,
            )
        }

        // Пакет показывается, только если к нему применим один из тарифов блока.
        val packageChoice = block.coveredByPackage?.takeIf { it.applyTariff(block.tariffs) != null }
        // The package row takes precedence. For example, with isPaid true, a non-null tariff and a
        // non-null applyTariff result, only PackageCoverageRow is shown.
        if (packageChoice != null) {
            PackageCoverageRow(
                coverage = packageChoice,
                uiTexts = strings,
                onClick = onPackageClick
            )
        } else if (block.isPaid && tariff != null) {
            // Reached only when no package applies; free blocks never show a tariff row.
            SelectedTariffRow(
                tariff = tariff,
                format = format,
                uiTexts = strings,
                onClick = onTariffClick,
            )
        }
    }
}
