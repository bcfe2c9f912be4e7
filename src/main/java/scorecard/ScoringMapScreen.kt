/*
 * Lays out a horizontal row of map controls. The items shown depend on the polygon types in
 * currentPositionState, MapState's loading flag, the camera zoom and the signed-in user's email.
 * The caller's callbacks and states pass straight into the item composables, which do the work.
 * For example, with [TEE, GREEN], loading false and zoom 18, the row holds SetButtonItem,
 * SetChipItemLambda, LocateButtonItem and ZoomOutButtonItem.
 */
package scorecard

import app.store.UserStore
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.actions.RoundAction
import app.actions.LiveScorecardAction
import app.golf.state.MapState
import app.golf.state.ScoringState
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import androidx.compose.material3.SheetState
import androidx.compose.material3.ExperimentalMaterial3Api
import app.ui.theme.LocalSpacing

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun ScoringMapContent(
        modifier: Modifier = Modifier,
        extra: Int,
        animateMapTo: (LatLng, LatLng) -> Unit,
        setMoved: (Boolean) -> Unit,
        scoringState: ScoringState,
        columns: Int,
        currentPositionState: List<PolygonType>,
        setPin: (LatLng) -> Unit,
        cameraPositionState: CameraPositionState,
        setZoom: (Float) -> Unit = {},
        bottomSheetState: SheetState,
        isMoved: Boolean,
        padding: Int,
        onScoringEvent: (LiveScorecardAction) -> Unit,
        mapState: MapState,
        onMapEvent: (RoundAction) -> Unit,
    ) {
        val coroutineScope = rememberCoroutineScope()

        // Padding and spacing come from LocalSpacing, read during composition, so they follow
        // whatever spacing is provided above this call.
        LazyRow(
            modifier = modifier,
            contentPadding = PaddingValues(LocalSpacing.current.contentPadding),
            horizontalArrangement = Arrangement.spacedBy(LocalSpacing.current.itemSpacing)
        ) {



            // TEE decides between MapButtonItem, when absent, and SetButtonItem, when present, so
            // exactly one of the two is in the row. The GREEN check below is independent and can
            // add the pin chip alongside either.
            if (!currentPositionState.contains(PolygonType.TEE)) {
                item {
                    MapButtonItem(
                        setMoved,
                        animateMapTo,
                        mapState
                    )
                }
            }

            if (currentPositionState.contains(PolygonType.TEE)) {
                item {
                    SetButtonItem(
                        onMapEvent,
                        cameraPositionState
                    )
                }
            }

            if (currentPositionState.contains(PolygonType.GREEN)) {
                item {
                    SetChipItemLambda(
                        setPin,
                        cameraPositionState
                    )
                }
            }

            // With an empty currentPositionState, loading true and zoom 15, only MapButtonItem and
            // ZoomInItem appear.
            if (!mapState.loading) {
                item {
                    LocateButtonItem(onMapEvent, setMoved, animateMapTo, mapState)
                }
            }

            // Above zoom 17 the zoom-out item (back to 17) is shown, at 17 or below the zoom-in
            // item (to 20); exactly one is always added.
            if (cameraPositionState.position.zoom > 17f) {
                item {
                    ZoomOutButtonItem(setZoom)(this)
                }
            }
            else {
                item {
                    ZoomInItem(setZoom, this)
                }
            }

            // The mark button is shown only for one specific account
            val curEmail = UserStore.currentUser.value.email?.lowercase()
            // The email is lowercased before comparing, so differences in case still match. A null
            // email gives null, which never matches, so no mark item is added.
            val showDebugMark = curEmail == "developer@company.example"
            if (showDebugMark) {
                item {
                    MarkItemContent(
                        scoringState,
                        scoringState.currentHole,
                        currentPositionState,
                        onScoringEvent,
                        mapState,
                        cameraPositionState,
                        onMapEvent
                    )(this)
                }
            }
        }

    }
