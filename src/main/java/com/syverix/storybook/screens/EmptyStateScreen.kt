/*
 * Builds a scrolling storybook page that shows AppEmptyState in eight configurations. Each
 * configuration goes through EmptyStateSection, which prints a bold heading and hands the same
 * content lambda to ThemedSampleSection twice, once with isDark false and once with isDark true.
 * The visual slot is filled by CrossGlyph for InlineIcon and by one of two full-size images for
 * the other layouts. FullScreen samples are also wrapped in FullScreenFrame. Every action is an
 * AppButton with an empty onClick.
 */
package com.syverix.storybook.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.syverix.designsystem.components.buttons.AppButton
import com.syverix.designsystem.components.emptystate.AppEmptyState
import com.syverix.designsystem.components.emptystate.AppEmptyStateLayout
import com.syverix.designsystem.resources.Res
import com.syverix.designsystem.resources.syverix_illustration_mailbox
import com.syverix.designsystem.resources.syverix_illustration_wtf
import com.syverix.designsystem.theme.DsTheme
import com.syverix.designsystem.tokens.ButtonSize
import com.syverix.designsystem.tokens.ButtonType
import com.syverix.icons._32.ArrowsAndActions32
import com.syverix.icons._32.arrowsandactions.icXSmall32
import com.syverix.typography.bold
import org.jetbrains.compose.resources.painterResource

/**
 * AppEmptyState gallery covering all three layouts — Inline-Icon,
 * Inline-Image, and Full-screen — across light/dark themes.
 */
@Composable
fun EmptyStateScreen() {
    // Modifier order matters here. The background is applied before verticalScroll, so it covers
    // the whole viewport. The padding comes after it, so the 16dp inset scrolls with the content.
    // spacedBy(24.dp) puts a gap between adjacent children: two Texts, one divider and eight
    // sections make 11 children, which gives 10 gaps, or 240dp.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(DsTheme.colors.surface.primary)
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        Text(text = "AppEmptyState", style = DsTheme.typography.h2)
        // The sizes quoted in this string are only text. Nothing in this file applies them; each
        // sample's layout argument selects the rendering.
        Text(
            text = "MDSL organism — pictogram + title (+ optional description) + 0..2 " +
                "actions. Three layouts: Inline-Icon (96dp circle + 32 icon) / Inline-Image " +
                "(transparent 96 + illustration) / Full-screen (140 illustration on " +
                "Background/Primary).",
            style = DsTheme.typography.body2,
            color = DsTheme.colors.textAndIcon.secondary,
        )

        HorizontalDivider()

        // Only the title is given here; the pictogram is the 32dp cross and there are no actions.
        EmptyStateSection("Inline-Icon — title only") {
            AppEmptyState(title = SAMPLE_TITLE, visual = { CrossGlyph() }, layout = AppEmptyStateLayout.InlineIcon)
        }

        // Adds a description and a Primary action to the InlineIcon sample. The button's onClick
        // is empty, so tapping it only shows the button's own pressed feedback.
        EmptyStateSection("Inline-Icon — title + description + Primary action") {
            AppEmptyState(
                title = SAMPLE_TITLE,
                description = SAMPLE_DESCRIPTION,
                visual = { CrossGlyph() },
                layout = AppEmptyStateLayout.InlineIcon,
                primaryAction = { AppButton(text = "Action", onClick = {}, size = ButtonSize.MD) },
            )
        }

        // Uses the InlineImage layout with an image visual and no action arguments, so it shows
        // how the layout looks without buttons.
        EmptyStateSection("Inline-Image — title + description") {
            AppEmptyState(
                title = SAMPLE_TITLE,
                description = SAMPLE_DESCRIPTION,
                visual = { IllustrationWtf() },
                layout = AppEmptyStateLayout.InlineImage,
            )
        }

        // Fills both action slots. Only the secondary button passes ButtonType.Secondary; the
        // primary one keeps AppButton's default type.
        EmptyStateSection("Inline-Image — Primary + Secondary actions") {
            AppEmptyState(
                title = SAMPLE_TITLE,
                description = SAMPLE_DESCRIPTION,
                visual = { IllustrationWtf() },
                layout = AppEmptyStateLayout.InlineImage,
                primaryAction = { AppButton(text = "Primary", onClick = {}, size = ButtonSize.MD) },
                secondaryAction = {
                    AppButton(text = "Secondary", onClick = {}, type = ButtonType.Secondary, size = ButtonSize.MD)
                },
            )
        }

        // FullScreen samples sit inside FullScreenFrame, because the scrolling parent gives its
        // children no height bound of its own.
        EmptyStateSection("Full-screen — title + description") {
            FullScreenFrame {
                AppEmptyState(
                    title = SAMPLE_TITLE,
                    description = SAMPLE_DESCRIPTION,
                    visual = { IllustrationWtf() },
                    layout = AppEmptyStateLayout.FullScreen,
                )
            }
        }

        EmptyStateSection("Full-screen — Primary + Secondary actions") {
            FullScreenFrame {
                AppEmptyState(
                    title = SAMPLE_TITLE,
                    description = SAMPLE_DESCRIPTION,
                    visual = { IllustrationWtf() },
                    layout = AppEmptyStateLayout.FullScreen,
                    primaryAction = { AppButton(text = "Primary", onClick = {}, size = ButtonSize.MD) },
                    secondaryAction = {
                        AppButton(text = "Secondary", onClick = {}, type = ButtonType.Secondary, size = ButtonSize.MD)
                    },
                )
            }
        }

        // Repeats the InlineImage text-only case with the mailbox image, so the two images can be
        // compared at the same layout.
        EmptyStateSection("Inline-Image (Mailbox) — title + description") {
            AppEmptyState(
                title = SAMPLE_TITLE,
                description = SAMPLE_DESCRIPTION,
                visual = { IllustrationMailbox() },
                layout = AppEmptyStateLayout.InlineImage,
            )
        }

        EmptyStateSection("Full-screen (Mailbox) — Primary action") {
            FullScreenFrame {
                AppEmptyState(
                    title = SAMPLE_TITLE,
                    description = SAMPLE_DESCRIPTION,
                    visual = { IllustrationMailbox() },
                    layout = AppEmptyStateLayout.FullScreen,
                    primaryAction = { AppButton(text = "Action", onClick = {}, size = ButtonSize.MD) },
                )
            }
        }
    }
}

/**
 * Shared by all eight samples, so the text is identical across layouts and themes and only the
 * visual and the actions differ.
 */
private const val SAMPLE_TITLE = "Title"
private const val SAMPLE_DESCRIPTION = "Description"

// Full-screen samples are shown in a fixed 480dp-high frame.
@Composable
fun FullScreenFrame(content: @Composable () -> Unit) {
    // Inside verticalScroll the available height is unbounded, so the fixed 480dp height gives the
    // empty state a finite height to lay out in. TopStart places content that is smaller than the
    // frame in the top-left corner.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(480.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        content()
    }
}

/**
 * The content lambda is invoked by both ThemedSampleSection calls, so it is composed twice. Any
 * state remembered inside it is separate for Light and Dark.
 */
@Composable
fun EmptyStateSection(
    title: String,
    content: @Composable () -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(text = title, style = DsTheme.typography.h4.bold)
        ThemedSampleSection(label = "Light", isDark = false, modifier = Modifier.fillMaxWidth(), content = content)
        ThemedSampleSection(label = "Dark", isDark = true, modifier = Modifier.fillMaxWidth(), content = content)
    }
}

@Composable
fun CrossGlyph() {
    // A null contentDescription marks the icon as decorative for accessibility. The size is fixed
    // at 32dp, and the tint comes from the theme's secondary text-and-icon color.
    Icon(
        imageVector = ArrowsAndActions32.icXSmall32,
        contentDescription = null,
        tint = DsTheme.colors.textAndIcon.secondary,
        modifier = Modifier.size(32.dp),
    )
}

@Composable
fun IllustrationWtf() {
    // fillMaxSize makes the image take all the space the visual slot allows. It loads the drawable
    // through the generated Res accessor with painterResource.
    Image(
        painter = painterResource(Res.drawable.syverix_illustration_wtf),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
    )
}

@Composable
fun IllustrationMailbox() {
    // Same as IllustrationWtf except for the drawable, so the two image samples differ only in the
    // picture shown.
    Image(
        painter = painterResource(Res.drawable.syverix_illustration_mailbox),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
    )
}
