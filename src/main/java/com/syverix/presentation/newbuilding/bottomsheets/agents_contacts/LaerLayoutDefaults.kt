package com.syverix.presentation.newbuilding.bottomsheets.agents_contacts

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.syverix.palette.textPrimary
import com.syverix.typography.appTypography
import com.syverix.typography.medium
import com.aldenex.Dimens

/** Layout pieces of the agents' contacts sheet. */
object LaerLayoutDefaults {

    /** A full-width section of the sheet's list, set off from the rows above it. */
    @Composable
    fun Layout(content: @Composable () -> Unit) {
        Box(modifier = Modifier.fillMaxWidth().padding(top = Dimens.size4x)) {
            content()
        }
    }
}

/** Title of a section of the sheet. */
@Composable
fun Header(title: String) {
    Text(
        text = title,
        style = MaterialTheme.appTypography.h3.medium,
        color = MaterialTheme.colorScheme.textPrimary,
    )
}
