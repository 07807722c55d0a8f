/*
 * Draws a full-width rounded panel with a category title above a description that is cut to two
 * lines. Colours and text styles come from the app's theme extensions on MaterialTheme. The test
 * tag gives UI tests a fixed handle on the row.
 */
package com.syverix.advertdetails.ui.component.block

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.syverix.advertdetails.ui.component.block.blockstate.CategoryState
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.textPrimary
import com.syverix.typography.appTypography
import com.syverix.typography.medium

@Composable
fun CategoryBlock(state: CategoryState, onClick: (advertCategoryId: String) -> Unit) {
    // Background is applied before padding, so the 16dp spacing lies inside the rounded panel
    // rather than around it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("advert_detail_category")
            .background(
                color = MaterialTheme.colorScheme.backgroundPrimary,
                shape = RoundedCornerShape(12.dp)
            )
            .padding(
                vertical = 16.dp,
                horizontal = 16.dp
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all the row width left over, so long text wraps inside
        // the panel instead of running past its edge.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = state.title,
                modifier = Modifier.padding(bottom = 4.dp),
                color = MaterialTheme.colorScheme.textPrimary,
                style = MaterialTheme.appTypography.body1.medium
            )

            // A description longer than two lines ends in an ellipsis, while the title above has
            // no line limit and can grow to any height.
            Text(
                text = state.description,
                color = MaterialTheme.colorScheme.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.appTypography.body1
            )
        }
    }
}
