/*
 * Holds one map polygon's outline points, hole numbers and type. Drawing compares holeIndex, not
 * hole, with the selected hole.
 */
package scorecard

import com.google.android.gms.maps.model.LatLng

data class IGolfPolygon(
    val hole: Int,
    val holeIndex: Int,
    val points: List<LatLng>,
    val type: PolygonType
)
