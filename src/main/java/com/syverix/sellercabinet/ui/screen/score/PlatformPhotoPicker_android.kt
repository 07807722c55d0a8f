/*
 * Returns a launcher for the system photo picker, limited to images and at most ten per pick.
 * Picked images are read into memory on the IO dispatcher and handed to onPicked as PickedPhoto
 * items, and a cancelled or empty pick reports an empty list.
 */
package com.syverix.sellercabinet.ui.screen.score

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Composable
fun rememberPlatformPhotoPicker(onPicked: (List<PickedPhoto>) -> Unit): () -> Unit {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.PickMultipleVisualMedia(maxItems = 10),
    ) { uris ->
        if (uris.isEmpty()) { onPicked(emptyList()); return@rememberLauncherForActivityResult }
        scope.launch {
            // Read the picked images off the main thread; unreadable URIs are skipped
            val photos = withContext(Dispatchers.IO) {
                // Names follow the position in the picker result, so the second image is
                // photo_1.jpg even when the first one was skipped.
                uris.mapIndexedNotNull { index, uri ->
                    context.contentResolver.openInputStream(uri)?.use { stream ->
                        PickedPhoto("photo_$index.jpg", stream.readBytes())
                    }
                }
            }
            onPicked(photos)
        }
    }
    return { launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)) }
}
