/*
 * Draws a row of map controls: a TO TARGET distance button on the left, a centering icon in the
 * middle and a TO PIN distance button on the right. A distance button is shown only when its
 * distance is nonzero. Tapping a distance button logs a telemetry event, updates the moved flag
 * through setMoved and asks the caller to animate the camera between the current origin and pin.
 * The icon moves the origin to the camera's current target and turns off location tracking through
 * onMapEvent. MeasurementButton is the card layout shared by both buttons, and all state and
 * actions arrive as parameters, so nothing is remembered here.
 */
package scorecard

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Adjust
import app.golf.state.MapState
import app.golf.state.ScoringState
import app.golf.state.ScorecardSettingsState
import com.google.maps.android.compose.MapType
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.font.FontWeight
import app.golf.GolfUtils
import app.ui.theme.LocalDimensions
import app.golf.ui.theme.Dimen
import app.golf.ui.theme.SatelliteIconColor
import app.telvono.viewmodels.Telemetry
import app.actions.LiveScorecardAction
import app.actions.RoundAction
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

@Composable
fun ScoringMap(
    modifier: Modifier,
    distToTarget: Int,
    distToPin: Int,
    mapCameraPosition: CameraPosition,
    onScoringEvent: (LiveScorecardAction) -> Unit,
    animateMapTo: (LatLng, LatLng, Boolean, Float?) -> Unit,
    setMoved: (Boolean) -> Unit,
    scoringState: ScoringState,
    mapState: MapState,
    scorecardSettingsState: ScorecardSettingsState,
    onMapEvent: (RoundAction) -> Unit,
) {
    // Each side box has weight 1, so the two split the width left over by the 32dp icon equally.
    // This keeps the icon centered even when one or both buttons are hidden.
    Row(modifier = modifier.fillMaxWidth(1.0f)) {
        Box(modifier = Modifier.weight(1.0f, true)) {
            // A distance of 0 hides the button, but the empty weighted box still keeps its half of
            // the row.
            if (distToTarget != 0) {
                // Animates from currentOrigin to currentPin with false and 17f. The TO PIN button
                // reverses the pair and passes true and 20f.
                MeasurementButton(
                    modifier = Modifier
                        .align(alignment = Alignment.Center),
                    value = distToTarget.toString(),
                    label = "TO TARGET",
                    divider = LiveRoundComposables.spacerLambda,
                    onClick = {
                        Telemetry.logEvent(29)
                        if (mapState.trackMyLocation) {
                            // The moved flag is cleared only while tracking is on. Tapping TO PIN
                            // always sets it to true.
                            setMoved(false)
                        }
                        animateMapTo(mapState.currentOrigin, mapState.currentPin, false, 17.0f)
                    },
                )
            }
        }
        val icon = Icons.Outlined.Adjust
        // Satellite imagery gets its own tint. Every other map type uses the theme's primary
        // color.
        val iconColor = if (scorecardSettingsState.mapType == MapType.SATELLITE) {
            SatelliteIconColor
        } else {
            MaterialTheme.colorScheme.primary
        }
        Icon(
            imageVector = icon,
            contentDescription = "center",
            modifier = Modifier
                .clickable {
                    // The new origin is wherever the camera is centered at the moment of the
                    // click, read from mapCameraPosition. Location tracking is switched off after
                    // that.
                    onMapEvent(RoundAction.SetOrigin(mapCameraPosition.target))
                    onMapEvent(RoundAction.TrackMyLocation(false))
                }
                .size(32.dp),
            tint = iconColor,
        )
        Box(modifier = Modifier.weight(1.0f, true)) {
            if (distToPin != 0) {
                // The TO PIN button animates in the opposite direction to TO TARGET, from pin to
                // origin, and always marks the map as moved.
                MeasurementButton(
                    modifier = Modifier
                        .align(alignment = Alignment.Center),
                    value = distToPin.toString(),
                    label = "TO PIN",
                    divider = LiveRoundComposables.dividerLambda,
                    onClick = {
                        Telemetry.logEvent(30)
                        setMoved(true)
                        animateMapTo(mapState.currentPin, mapState.currentOrigin, true, 20.0f)
                    },
                )
            }
        }
    }
}

/**
 * The card uses the surface color at 90% alpha and the theme shape. Its value, unit, divider and
 * label are stacked as a bold number row over a small caps-spaced label.
 */
@Composable
fun MeasurementButton(
    modifier: Modifier,
    value: String,
    label: String,
    divider: @Composable () -> Unit,
    onClick: () -> Unit,
) {
    // clickable comes before background and padding, so the whole padded card is the touch target,
    // not just the text.
    Box(
        modifier = modifier
            .clickable { onClick() }
            .background(
                color = GolfUtils.withAlpha(0.9f, MaterialTheme.colorScheme.surface),
                shape = Dimen.shape(MaterialTheme.shapes),
            )
            .padding(
                horizontal = LocalDimensions.current.spacingLarge,
                vertical = LocalDimensions.current.spacingMedium,
            ),
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.spacingSmall)) {
            Row(horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.spacingExtraSmall)) {
                Text(
                    text = value,
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.headlineMedium,
                )
                // The unit label follows GolfUtils.useMetric when this is composed. value is shown
                // exactly as given, with no conversion.
                Text(
                    text = if (GolfUtils.useMetric) "meters" else "yds",
                    modifier = Modifier.alpha(0.7f),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
            // The caller supplies the divider between the number row and the label. ScoringMap
            // passes a different lambda for each side.
            divider()
            Text(
                text = label,
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.labelSmall.copy(
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 1.5.sp,
                ),
            )
        }
    }
}
