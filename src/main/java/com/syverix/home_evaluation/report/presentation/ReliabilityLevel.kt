package com.syverix.home_evaluation.report.presentation

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import com.syverix.bazaraki.R

/**
 * How reliable a valuation is. [level] is the value the server sends in `ml_result.level`; the
 * level-description sheet lists the entries in declaration order, each with its price range,
 * description and coloured label.
 */
enum class ReliabilityLevel(
    val level: String,
    @StringRes val levelRange: Int,
    @StringRes val levelDescription: Int,
    @StringRes val levelText: Int,
    val backgroundColor: Color,
    val textColor: Color,
) {
    HIGH(
        level = "high",
        levelRange = R.string.widget_home_evaluation_level_high_range,
        levelDescription = R.string.widget_home_evaluation_level_high_description,
        levelText = R.string.widget_home_evaluation_level_high,
        backgroundColor = Color(0xFFE3F5EA),
        textColor = Color(0xFF1E7F45),
    ),
    MEDIUM(
        level = "medium",
        levelRange = R.string.widget_home_evaluation_level_medium_range,
        levelDescription = R.string.widget_home_evaluation_level_medium_description,
        levelText = R.string.widget_home_evaluation_level_medium,
        backgroundColor = Color(0xFFFFF3D6),
        textColor = Color(0xFF9A6400),
    ),
    LOW(
        level = "low",
        levelRange = R.string.widget_home_evaluation_level_low_range,
        levelDescription = R.string.widget_home_evaluation_level_low_description,
        levelText = R.string.widget_home_evaluation_level_low,
        backgroundColor = Color(0xFFFDE7E7),
        textColor = Color(0xFFB42323),
    ),
}
