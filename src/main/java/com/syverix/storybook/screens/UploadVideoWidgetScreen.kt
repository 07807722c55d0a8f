/*
 * Shows uploadVideoScreenContent full screen inside a Scaffold whose background is the
 * backgroundPrimary colour taken from the MaterialTheme colour scheme.
 */
package com.syverix.storybook.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.syverix.palette.backgroundPrimary

@Composable
fun UploadVideoWidgetScreen() {
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.backgroundPrimary)
    ) {
        // Here it is the PaddingValues the Scaffold gives its content lambda, passed on unchanged.
        uploadVideoScreenContent(it)
    }
}
