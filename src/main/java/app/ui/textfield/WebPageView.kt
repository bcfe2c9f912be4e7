/*
 * Embeds an Android WebView in Compose, filling its parent and loading the given url with
 * JavaScript enabled.
 */
package app.ui.textfield

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebPage(modifier: Modifier = Modifier, url: String = "") {
    // The factory builds the WebView once; update runs after it and on later recompositions,
    // calling loadUrl again each time.
    AndroidView(
        factory = { context: Context ->
            WebView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )

                // A plain WebViewClient keeps link navigation inside this view instead of handing
                // it to another app.
                webViewClient = WebViewClient()

                // enable JavaScript
                settings.javaScriptEnabled = true

                loadUrl(url)
            }
        },
        modifier = modifier,
        update = {
            Log.d("navigating web-view to", url)
            it.loadUrl(url) // reload if url changes
        }
    )
}
