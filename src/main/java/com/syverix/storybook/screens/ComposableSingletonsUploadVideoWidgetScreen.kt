/*
 * Builds screen content that takes outer padding and lists UploadVideoWidget once for each state:
 * EMPTY, LOADING and PREVIEW, one lazy item each. The widgets share the same title, description
 * and placeholder, so each one differs only by its state, loadingText and previewUrl. The EMPTY
 * item passes "Uploading video..." with dots, and the others pass it without. Each item ends with
 * its own spacer to separate the widgets.
 */
package com.syverix.storybook.screens

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.syverix.storybook.Dimens
import com.syverix.storybook.organisms.UploadVideoWidget
import com.syverix.storybook.organisms.UploadVideoWidgetState

/**
 * The values padding is applied first and the horizontal Dimens.size4x padding second, so the side
 * insets add up, for example 16 + size4x on each side.
 */
val uploadVideoScreenContent: (@Composable() (values: PaddingValues) -> Unit) = @Composable { values ->
    LazyColumn(
    modifier = Modifier
        .fillMaxSize()
        .padding(values)
        .padding(horizontal = Dimens.size4x),
) {
    // The widget and its spacer sit in the same item, so the gap scrolls with the widget it
    // follows.
    item {
        UploadVideoWidget(
            title = "Upload a video",
            description = "Upload a video for better presentation of your whatever you sell.",
            placeholder = "Add video",
            loadingText = "Uploading video...",
            state = UploadVideoWidgetState.EMPTY,
        )

        Spacer(modifier = Modifier.fillMaxWidth().height(Dimens.size2x))
    }
    item {
        // This is the same widget as above, shown in the LOADING state.
        UploadVideoWidget(
            title = "Upload a video",
            description = "Upload a video for better presentation of your whatever you sell.",
            placeholder = "Add video",
            loadingText = "Uploading video",
            state = UploadVideoWidgetState.LOADING,
        )

        Spacer(modifier = Modifier.fillMaxWidth().height(Dimens.size2x))
    }
    item {
        // Only the PREVIEW item passes previewUrl, a remote image loaded over the network.
        UploadVideoWidget(
            title = "Upload a video",
            description = "Upload a video for better presentation of your whatever you sell.",
            placeholder = "Add video",
            loadingText = "Uploading video",
            state = UploadVideoWidgetState.PREVIEW,
            previewUrl = "https://imgd.aeplcdn.com/1920x1080/n/cw/ec/106815/creta-exterior-right-front-three-quarter-5.jpeg",
        )

        // Because this spacer follows the last item, it leaves a size2x gap at the bottom of the
        // list.
        Spacer(modifier = Modifier.fillMaxWidth().height(Dimens.size2x))
    }
}
}
