package com.syverix.designsystem.components.tabbar

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Data-driven описание одного таба для [AppTabBar].
 *
 * @param icon Неактивная иконка таба (например `Icons.Outlined.Home`).
 * @param label Отображаемый текст таба.
 * @param selectedIcon Опциональный заполненный вариант для активного состояния
 *   (например `Icons.Filled.Home`).
 * @param badgeCount Опциональный бейдж.
 * @param contentDescription Переопределение семантики для скринридеров в интернационализированных
 *   сборках.
 */
data class AppTabBarItem(
    val icon: ImageVector,
    val label: String,
    val selectedIcon: ImageVector? = null,
    val badgeCount: Int? = null,
    val contentDescription: String? = null,
)
