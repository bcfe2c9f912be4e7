package app.profile.imagecrop

import T.n0_2
import T.p3_2
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object GhinComposables {
    /**
     * A plain composable lambda with no LazyItemScope receiver, so it can be placed outside a lazy
     * list.
     */
    val ghinInfoComposable: (@Composable () -> Unit) = {
        Text(
            text = "Connect your GHIN account and post your scores directly from ParPal.",
            color = n0_2.a_5.current.a,
            style = p3_2.a_5.current.k
        )
    }
}
