package com.syverix.designsystem.semantics

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * На Android [Modifier.testTag] пишет resource-id на дерево, но UIAutomator его не
 * видит без этого per-node флага — отсюда [testTagsAsResourceId]. Entry-point
 * ([DsTheme]) оборачивает контент в одну ноду с этим флагом и `mergeDescendants=false`,
 * чтобы тег не поднимался/мёрджился наверх.
 */
@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.exposeTestTags(): Modifier = semantics(mergeDescendants = false) {
    // Set once here, the flag covers the whole subtree, so descendants' testTag values show as
    // resource-ids without setting it themselves.
    testTagsAsResourceId = true
}
