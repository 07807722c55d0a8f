/*
 * Builds a scrolling catalogue screen that demonstrates the AppTabs component in several
 * configurations, each shown as a section header followed by a sample card. Every composable piece
 * is held in a field of one object, and screenContent assembles them into a LazyColumn in a fixed
 * header-then-sample order. The tab sets (hugTabs, fillTabs, badgeTabs and the others) only
 * declare Tab entries inside AppTabsScope; the sample cards pair one of them with a remembered
 * selection string. Each card passes that state to AppTabs and writes it back from onSelect, so
 * the selection shown on screen always comes from this state.
 */
package com.syverix.storybook.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.syverix.designsystem.components.badge.AppBadge
import com.syverix.designsystem.components.badge.AppBadgeSize
import com.syverix.designsystem.components.badge.AppBadgeType
import com.syverix.designsystem.components.sectionheader.AppSectionHeader
import com.syverix.designsystem.components.tabs.AppTabs
import com.syverix.designsystem.components.tabs.AppTabsDistribution
import com.syverix.designsystem.components.tabs.AppTabsScope
import com.syverix.designsystem.components.tabs.AppTabsSize
import com.syverix.designsystem.theme.DsTheme
import com.syverix.icons._16.ArrowsAndActions16
import com.syverix.icons._16.arrowsandactions.icChevronRight16
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.icChevronRight

/**
 * Composable pieces of the tabs storybook screen: section headers, sample tab sets and the screen body.
 */
public object ComposableSingletonsAppTabsScreenKt {
	/**
	 * Storing the lambda in a field lets every recomposition and every LazyColumn item pass the
	 * same instance instead of creating a new one each time.
	 */
	@JvmField
	val sizesHugHeader: @Composable LazyItemScope.() -> Unit = @Composable fun LazyItemScope.() {
		AppSectionHeader(
			text = "Sizes — Hug",
			modifier = Modifier.listHeaderModifier()
		)
	}

	@JvmField
	val hugTabs: @Composable AppTabsScope.() -> Unit = @Composable fun AppTabsScope.() {
		Tab(value = "ads", label = "Ads")
		Tab(value = "contacts", label = "Contacts")
		Tab(value = "about", label = "About")
	}

	/**
	 * Shows one Hug row for each entry of AppTabsSize, in declaration order, stacked 12.dp apart.
	 */
	@JvmField
	val sizesHugItem: @Composable LazyItemScope.() -> Unit = @Composable fun LazyItemScope.() {
		// The background comes before the padding in the chain, so the primary colour also fills
		// the 16.dp inset around the rows.
		Column(
			modifier = Modifier.background(DsTheme.colors.background.primary).fillMaxWidth().padding(16.dp),
			verticalArrangement = Arrangement.spacedBy(12.dp),
			horizontalAlignment = Alignment.Start
		) {
			// Each size gets its own AppTabs with its own selection, so choosing a tab in one row
			// leaves the other rows unchanged.
			AppTabsSize.entries.forEach { record ->
				var selected by remember(record.ordinal) {
					/**
					 * The starting value matches the first Tab value in hugTabs, so each row opens
					 * with Ads selected.
					 */
					mutableStateOf("ads")
				}
				// The selection comes from the remembered state. The callback stores the chosen
				// value, and the next recomposition passes it back in as selected.
				AppTabs(
					selected = selected,
					onSelect = { selected = it },
					size = record,
					distribution = AppTabsDistribution.Hug,
					content = hugTabs
				)
			}
		}
	}

	@JvmField
	val sizesFillHeader: @Composable LazyItemScope.() -> Unit = @Composable fun LazyItemScope.() {
		AppSectionHeader(
			text = "Sizes — Fill",
			modifier = Modifier.listHeaderModifier()
		)
	}

	@JvmField
	val fillTabs: @Composable AppTabsScope.() -> Unit = @Composable fun AppTabsScope.() {
		Tab(value = "ads", label = "Ads")
		Tab(value = "contacts", label = "Contacts")
		Tab(value = "about", label = "About")
	}

	/**
	 * Uses the same layout as the Hug sample, but with the Fill distribution and full-width tabs.
	 */
	@JvmField
	val sizesFillItem: @Composable LazyItemScope.() -> Unit = @Composable fun LazyItemScope.() {
		Column(
			modifier = Modifier.background(DsTheme.colors.background.primary).fillMaxWidth().padding(16.dp),
			verticalArrangement = Arrangement.spacedBy(12.dp),
			horizontalAlignment = Alignment.Start
		) {
			AppTabsSize.entries.forEach { record ->
				var selected by remember(record.ordinal) {
					mutableStateOf("ads")
				}
				// Unlike the Hug rows, this row gets Modifier.fillMaxWidth(), so the Fill
				// distribution has the whole card width to share.
				AppTabs(
					selected = selected,
					onSelect = { selected = it },
					modifier = Modifier.fillMaxWidth(),
					size = record,
					distribution = AppTabsDistribution.Fill,
					content = fillTabs
				)
			}
		}
	}

	@JvmField
	val withIconHeader: @Composable LazyItemScope.() -> Unit = @Composable fun LazyItemScope.() {
		AppSectionHeader(
			text = "With icon",
			modifier = Modifier.listHeaderModifier()
		)
	}

	/**
	 * The small set uses 16-size icons. The medium and large sets below use the 24-size chevron.
	 */
	@JvmField
	val smallIconTabs: @Composable AppTabsScope.() -> Unit = @Composable fun AppTabsScope.() {
		Tab(value = "ads", label = "Ads", icon = ArrowsAndActions16.icChevronRight16)
		Tab(value = "contacts", label = "Contacts", icon = ArrowsAndActions16.icChevronRight16)
	}

	@JvmField
	val mediumIconTabs: @Composable AppTabsScope.() -> Unit = @Composable fun AppTabsScope.() {
		Tab(value = "ads", label = "Ads", icon = ArrowsAndActions24.icChevronRight)
		Tab(value = "contacts", label = "Contacts", icon = ArrowsAndActions24.icChevronRight)
	}

	@JvmField
	val largeIconTabs: @Composable AppTabsScope.() -> Unit = @Composable fun AppTabsScope.() {
		Tab(value = "ads", label = "Ads", icon = ArrowsAndActions24.icChevronRight)
		Tab(value = "contacts", label = "Contacts", icon = ArrowsAndActions24.icChevronRight)
	}

	@JvmField
	val withIconItem: @Composable LazyItemScope.() -> Unit = @Composable fun LazyItemScope.() {
		Column(
			modifier = Modifier.background(DsTheme.colors.background.primary).fillMaxWidth().padding(16.dp),
			verticalArrangement = Arrangement.spacedBy(12.dp),
			horizontalAlignment = Alignment.Start
		) {
			// Each of the three rows keeps a separate selection. Plain remember keeps it only
			// while this item stays composed, so after the item scrolls away and is disposed,
			// every row starts again on Ads.
			var smallSelected by remember {
				mutableStateOf("ads")
			}
			AppTabs(
				selected = smallSelected,
				onSelect = { smallSelected = it },
				size = AppTabsSize.Sm,
				content = smallIconTabs
			)
			var mediumSelected by remember {
				mutableStateOf("ads")
			}
			AppTabs(
				selected = mediumSelected,
				onSelect = { mediumSelected = it },
				size = AppTabsSize.Md,
				content = mediumIconTabs
			)
			var largeSelected by remember {
				mutableStateOf("ads")
			}
			AppTabs(
				selected = largeSelected,
				onSelect = { largeSelected = it },
				size = AppTabsSize.Lg,
				content = largeIconTabs
			)
		}
	}

	@JvmField
	val withBadgeHeader: @Composable LazyItemScope.() -> Unit = @Composable fun LazyItemScope.() {
		AppSectionHeader(
			text = "With badge",
			modifier = Modifier.listHeaderModifier()
		)
	}

	/**
	 * Both badges use the Xs size and differ only in type and counter value, which are 5 here and
	 * 99 below.
	 */
	@JvmField
	val infoBadge: @Composable () -> Unit = @Composable fun() {
		AppBadge(
			type = AppBadgeType.Info,
			size = AppBadgeSize.Xs,
			counter = 5
		)
	}

	@JvmField
	val negativeBadge: @Composable () -> Unit = @Composable fun() {
		AppBadge(
			type = AppBadgeType.Negative,
			size = AppBadgeSize.Xs,
			counter = 99
		)
	}

	/**
	 * Only the first and third tabs get a badge, so the set shows a tab without a badge between
	 * two tabs that have one.
	 */
	@JvmField
	val badgeTabs: @Composable AppTabsScope.() -> Unit = @Composable fun AppTabsScope.() {
		Tab(value = "inbox", label = "Inbox", badge = infoBadge)
		Tab(value = "sent", label = "Sent")
		Tab(value = "alerts", label = "Alerts", badge = negativeBadge)
	}

	@JvmField
	val withBadgeItem: @Composable LazyItemScope.() -> Unit = @Composable fun LazyItemScope.() {
		Column(
			modifier = Modifier.background(DsTheme.colors.background.primary).fillMaxWidth().padding(16.dp),
			verticalArrangement = Arrangement.spacedBy(12.dp),
			horizontalAlignment = Alignment.Start
		) {
			// The initial value has to match one of the Tab values in badgeTabs, here the first
			// tab, Inbox.
			var selected by remember {
				mutableStateOf("inbox")
			}
			AppTabs(
				selected = selected,
				onSelect = { selected = it },
				size = AppTabsSize.Md,
				content = badgeTabs
			)
		}
	}

	@JvmField
	val disabledTabHeader: @Composable LazyItemScope.() -> Unit = @Composable fun LazyItemScope.() {
		AppSectionHeader(
			text = "Disabled tab",
			modifier = Modifier.listHeaderModifier()
		)
	}

	@JvmField
	val disabledTabs: @Composable AppTabsScope.() -> Unit = @Composable fun AppTabsScope.() {
		Tab(value = "ads", label = "Ads")
		Tab(value = "contacts", label = "Contacts")
		// Only About is disabled. The initial selection, ads, points at an enabled tab.
		Tab(value = "about", label = "About", enabled = false)
	}

	@JvmField
	val disabledTabItem: @Composable LazyItemScope.() -> Unit = @Composable fun LazyItemScope.() {
		Column(
			modifier = Modifier.background(DsTheme.colors.background.primary).fillMaxWidth().padding(16.dp),
			verticalArrangement = Arrangement.spacedBy(12.dp),
			horizontalAlignment = Alignment.Start
		) {
			var selected by remember {
				mutableStateOf("ads")
			}
			AppTabs(
				selected = selected,
				onSelect = { selected = it },
				size = AppTabsSize.Md,
				content = disabledTabs
			)
		}
	}

	@JvmField
	val localizedHeader: @Composable LazyItemScope.() -> Unit = @Composable fun LazyItemScope.() {
		AppSectionHeader(
			text = "Localized labels",
			modifier = Modifier.listHeaderModifier()
		)
	}

	/**
	 * Three LocalizedSample calls each pass a locale caption and three tab labels. They show how
	 * the tabs render longer non-Latin text.
	 */
	@JvmField
	val localizedItem: @Composable LazyItemScope.() -> Unit = @Composable fun LazyItemScope.() {
		Column(
			modifier = Modifier.background(DsTheme.colors.background.primary).fillMaxWidth().padding(16.dp),
			verticalArrangement = Arrangement.spacedBy(12.dp),
			horizontalAlignment = Alignment.Start
		) {
			LocalizedSample(
				locale = "🇲🇳 Mongolian",
				items = listOf("Зар сурталчилгаа", "Холбоо барих", "Тухай")
			)
			LocalizedSample(
				locale = "🇹🇯 Tajik",
				items = listOf("Эълонҳо", "Тамос", "Дар бораи мо")
			)
			LocalizedSample(
				locale = "🇷🇺 Russian",
				items = listOf("Объявления", "Контакты", "О магазине")
			)
		}
	}

	/**
	 * The scaffold's content padding is applied after the secondary background and fillMaxSize, so
	 * the background covers the full screen while the items are inset by the given values.
	 */
	internal val screenContent: @Composable (PaddingValues) -> Unit = @Composable fun(values: PaddingValues) {
		LazyColumn(
			modifier = Modifier.background(DsTheme.colors.background.secondary).fillMaxSize().padding(values),
			content = fun LazyListScope.() {
				// Items are added without keys, so each one is identified by its position, and
				// reordering these calls changes which item state belongs to. Each header sits
				// directly before its sample card.
				item(content = sizesHugHeader)
				item(content = sizesHugItem)
				item(content = sizesFillHeader)
				item(content = sizesFillItem)
				item(content = withIconHeader)
				item(content = withIconItem)
				item(content = withBadgeHeader)
				item(content = withBadgeItem)
				item(content = disabledTabHeader)
				item(content = disabledTabItem)
				item(content = localizedHeader)
				item(content = localizedItem)
			}
		)
	}
}
