/*
 * Draws one course polygon on a Compose map. Colours depend on the polygon type, on whether its
 * holeIndex equals the selected hole, and on whether the map is satellite. Course, grid and
 * driving-range shapes use the shared strokeColor and fillColor helpers. Tee boxes are drawn only
 * for the selected hole, and greens have their own colour rules. Any other type draws nothing.
 */
package scorecard

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.golf.GolfUtils
import app.ui.theme.AppColorsLocal
import com.google.maps.android.compose.MapType
import com.google.maps.android.compose.Polygon as MapPolygon
import app.telvono.MapColors

@Composable
fun drawPolygon(iGolfPolygon: IGolfPolygon, selectedHole: Int, mapType: MapType) {
    when (iGolfPolygon.type) {
        PolygonType.COURSE, PolygonType.GRID, PolygonType.DRIVING_RANGE -> {
            MapPolygon(
                points = iGolfPolygon.points,
                strokeColor = strokeColor(iGolfPolygon, selectedHole, mapType),
                fillColor = fillColor(iGolfPolygon, selectedHole, mapType),
                strokeWidth = 4f
            )
        }
        // zIndex -1 puts the tee box beneath polygons drawn at the default z-index.
        PolygonType.TEE_BOX -> {
            if (iGolfPolygon.holeIndex == selectedHole) MapPolygon(
                points = iGolfPolygon.points,
                strokeColor = MapColors.tee,
                fillColor = MapColors.tee,
                strokeWidth = 4f,
                zIndex = -1f
            )
        }
        // Unlike the shared helpers, a selected green uses the primary colour in every map type.
        // Unselected greens use the same 0.1 fill and 0.2 stroke alphas as the helpers.
        PolygonType.GREEN -> {
            val isSatellite = mapType == MapType.SATELLITE
            val fill = if (iGolfPolygon.holeIndex == selectedHole) {
                GolfUtils.withAlpha(0.5f, MapColors.primary)
            } else {
                GolfUtils.withAlpha(0.1f, if (isSatellite) MapColors.satelliteBase else AppColorsLocal.current.baseColor)
            }
            val stroke = if (iGolfPolygon.holeIndex == selectedHole) {
                MapColors.primary
            } else {
                GolfUtils.withAlpha(0.2f, if (isSatellite) MapColors.satelliteBase else AppColorsLocal.current.baseColor)
            }
            MapPolygon(
                points = iGolfPolygon.points,
                strokeColor = stroke,
                fillColor = fill,
                strokeWidth = 4f
            )
        }
        else -> {}
    }
}

/**
 * Reads AppColorsLocal.current, which only works inside composition, so this must be composable.
 * Unselected outlines use the base colour at 0.2 alpha.
 */
@Composable
fun strokeColor(polygon: IGolfPolygon, selectedHole: Int, mapType: MapType): Color {
    return if (polygon.holeIndex == selectedHole) {
        if (mapType == MapType.SATELLITE) MapColors.satelliteSelected else AppColorsLocal.current.selectedColor
    } else {
        GolfUtils.withAlpha(
            0.2f,
            if (mapType == MapType.SATELLITE) MapColors.satelliteBase else AppColorsLocal.current.baseColor
        )
    }
}

/**
 * Uses the same colour choice as strokeColor but more transparent. For selectedHole 3, a polygon
 * with holeIndex 3 gets the selected colour at 0.5 alpha, and one with holeIndex 4 gets the base
 * colour at 0.1.
 */
@Composable
fun fillColor(polygon: IGolfPolygon, selectedHole: Int, mapType: MapType): Color =
    if (polygon.holeIndex == selectedHole) {
        GolfUtils.withAlpha(
            0.5f,
            if (mapType == MapType.SATELLITE) MapColors.satelliteSelected else AppColorsLocal.current.selectedColor
        )
    } else {
        GolfUtils.withAlpha(
            0.1f,
            if (mapType == MapType.SATELLITE) MapColors.satelliteBase else AppColorsLocal.current.baseColor
        )
    }
