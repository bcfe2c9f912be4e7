/*
 * Two composables point a user without location access to the system settings that can grant it.
 * NoLocationPermission stacks three sections through SectionsContent: a picture, a heading with a
 * short explanation, and a full-width button to the app's own settings page. EnableLocationPrompt
 * is a plain column with dimmed text and a button to the device's location settings. Neither keeps
 * state.
 */
package app.round.ui

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import app.ui.textfield.ColumnsSpec
import app.ui.textfield.SectionItem
import app.ui.textfield.SectionLayout2
import app.ui.textfield.SectionSpec
import app.ui.textfield.SectionsContent
import app.ui.textfield.TextRole
import app.ui.textfield.ButtonByVariant
import app.ui.theme.LocalSpacing

/**
 * The three SectionSpecs sit in one SectionLayout2 inside a single ColumnsSpec and render in
 * order: picture, text, button. The button's Intent carries a URI of scheme "package" built from
 * the running app's package name, with a null fragment, which is how the settings screen knows
 * which app to show.
 */
@Composable
fun NoLocationPermission(
    modifier: Modifier = Modifier
) {
    // The context is read here, during composition, because the onClick lambda runs later outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current
    // The gap between the three sections comes from the theme's sectionSpacing rather than a fixed
    // size.
    SectionsContent(modifier, ColumnsSpec(
        arrayOf(
            SectionLayout2(verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.sectionSpacing), sections = arrayOf(
                SectionSpec(arrayOf(
                    SectionItem(view = NoLocationComposables.noLocationLambda)
                )),
                SectionSpec(arrayOf(
                    SectionItem(type = TextRole.BODY, text = "No Location"),
                    SectionItem(weight = 0.7f, type = TextRole.BODY_REGULAR, text = "Use your location to discover nearby courses and tournaments!"),
                )),
                SectionSpec(arrayOf(
                    SectionItem(view = {
                        ButtonByVariant(
                            modifier = Modifier.fillMaxWidth(),
                            text = "Open App Settings",
                            onClick = {
                                // Opens this app's page in the system settings
                                context.startActivity(
                                    Intent(
                                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        Uri.fromParts(
                                            "package",
                                            context.packageName,
                                            null
                                        )
                                    )
                                )
                            },
                        )
                    })
                ))
            ))
        )
    ))
}

/**
 * The body is written as an expression with run; it still returns Unit, as Column does.
 */
@Composable
fun EnableLocationPrompt(
    modifier: Modifier = Modifier
) = run {
    // The context is captured during composition for the same reason as in NoLocationPermission:
    // the button's click runs outside composition.
    val context = LocalContext.current
        // Children are centred horizontally and spaced by the theme's contentSpacing, a different
        // spacing key from the one NoLocationPermission uses.
        Column(
            verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.contentSpacing),
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = modifier
        ) {
            // Alpha 0.7f draws this line partly transparent, below the full-opacity button.
            Text(
                text = "Enable your location to use GPS",
                style = MaterialTheme.typography.bodyMedium,
                modifier = Modifier.alpha(0.7f)
            )
            // The button opens the system location settings page, where location services can be
            // switched on.
            ButtonByVariant(
                modifier = Modifier.fillMaxWidth(),
                text = "Enable GPS", leadingIcon = rememberVectorPainter(Icons.Filled.Settings),
                onClick = {
                    context.startActivity(
                        Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    )
                }
            )
        }
}
