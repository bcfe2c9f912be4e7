package app.auth

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

object TelvoNoComposables {
    /**
     * Takes the caller's Modifier so the image can be sized and placed from outside.
     */
    val telvoNoContent: @Composable (Modifier) -> Unit = {
        Image(
            painter = painterResource(R.drawable.golf_status),
            contentDescription = "TelvoNo",
            modifier = it,
            contentScale = A0.f_2.a_2.c
        )
    }
}
