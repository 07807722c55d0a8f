/*
 * Shows a full-screen web page under a top bar that holds the page title, a close button and a
 * thin progress bar, all read from an optional WebViewState. When that state reports an error, an
 * error panel takes the place of the web content. Its retry button clears the error and increments
 * a counter that keys the platform web view, so a new view is built and the URL loads again. The
 * web view reports failures back through a callback that sets the state's error flag.
 */
package com.syverix.inappwebview.ui.screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.syverix.inappwebview.ui.composable.CloseButton
import com.syverix.inappwebview.ui.composable.ErrorState
import com.syverix.inappwebview.ui.platform.PlatformWebView
import com.syverix.inappwebview.ui.resources.Res
import com.syverix.inappwebview.ui.resources.webview_error_message
import com.syverix.inappwebview.ui.resources.webview_error_retry
import com.syverix.inappwebview.ui.resources.webview_error_title
import com.syverix.inappwebview.ui.util.WebViewUrlValidator
import com.syverix.palette.brandColor
import com.syverix.typography.appTypography
import com.aldenex.theme.SyverixAppTheme
import org.jetbrains.compose.resources.stringResource

/**
 * Both isDarkTheme and state may be null. A null state gives an empty title, no progress bar and
 * no error panel, and null is also passed on to the web view.
 */
@Composable
fun WebViewScreen(
    url: String,
    isDarkTheme: Boolean?,
    state: WebViewState?,
    urlValidator: WebViewUrlValidator,
    onClose: () -> Unit,
    onFinish: () -> Unit,
) {
    // Bumped on retry so the web view is recreated
    var retryCount by remember { mutableStateOf(0) }

    // A non-null isDarkTheme overrides the system setting; null falls back to
    // isSystemInDarkTheme().
    SyverixAppTheme(darkTheme = isDarkTheme ?: isSystemInDarkTheme()) {

        Scaffold(
            modifier = Modifier.Companion.fillMaxSize(),
            topBar = {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    CenterAlignedTopAppBar(
                        title = {
                            Text(
                                text = state?.title ?: "",
                                maxLines = 1,
                                style = MaterialTheme.appTypography.h3
                            )
                        },
                        navigationIcon = {},
                        actions = {
                            CloseButton(onClick = onClose)
                        }
                    )

                    // isLoading is true only while progress lies in 0.01..0.99. A progress of 0.5
                    // shows the bar, while 0 or 1.0 collapses it.
                    AnimatedVisibility(
                        visible = state?.isLoading == true,
                        enter = expandVertically(),
                        exit = shrinkVertically()
                    ) {
                        // Progress is given as a lambda, so the current value is read each time
                        // the bar draws. It falls back to 0f when there is no state.
                        LinearProgressIndicator(
                            progress = { state?.loadingProgress ?: 0f },
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(2.dp),
                            color = brandColor(MaterialTheme.colorScheme)
                        )
                    }
                }
            },
            containerColor = MaterialTheme.colorScheme.background,
        ) { paddingValues ->

            if (state?.hasError == true) {
                // Retry clears the error flag before bumping retryCount. The cleared flag makes
                // this branch switch back to the web view, and the new count gives that view a
                // fresh key.
                ErrorState(
                    title = stringResource(Res.string.webview_error_title),
                    text = stringResource(Res.string.webview_error_message),
                    buttonText = stringResource(Res.string.webview_error_retry),
                    onClick = {
                        state?.clearError()
                        retryCount++
                    }
                )
            } else {
                // Changing the key drops the earlier web view composition and everything it
                // remembered. Without the bump, clearing the error would bring back the same view.
                key(retryCount) {
                    // The lambda after onFinish sets the error flag, which swaps in the error
                    // panel on the next recomposition. It does nothing when state is null.
                    PlatformWebView(
                        url,
                        state,
                        urlValidator,
                        onFinish,
                        { state?.showError() },
                        onClose,
                        paddingValues,
                    )
                }
            }
        }
    }
}
