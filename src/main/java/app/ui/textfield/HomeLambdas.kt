/*
 * Prebuilt icon slots for composables that take a @Composable () -> Unit. Each one draws a single
 * Material Icon: two come from the built-in vector icon sets and two come from app drawables
 * loaded with painterResource.
 */
package app.ui.textfield

import com.example.telvono.R
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.outlined.Home
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

/**
 * Outlined Home vector icon.
 */
@JvmField
internal val homeIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Outlined.Home,
        contentDescription = ""
    )
}

@JvmField
internal val playArrowIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.PlayArrow,
        contentDescription = ""
    )
}

/**
 * This icon is backed by a drawable, so the resource must exist in the app's R class at build
 * time.
 */
@JvmField
internal val tournamentsIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.tournaments_icon),
        contentDescription = "tournaments"
    )
}

@JvmField
internal val drawableIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.map_icon),
        contentDescription = ""
    )
}
