/*
 * Holds a composable lambda that draws the golf_status drawable scaled with ContentScale.Fit. The
 * caller passes in the Modifier, so size and placement are set outside, while the content
 * description stays fixed.
 */
package app.auth

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.example.telvono.R

object TelvoNoComposables {
    val telvoNoContent: @Composable (Modifier) -> Unit = {
        Image(
            painter = painterResource(R.drawable.golf_status),
            contentDescription = "TelvoNo",
            modifier = it,
            contentScale = ContentScale.Fit
        )
    }
}
