/*
 * Shows live golf scorecards as cards in two layouts: a pager of hero cards that put a satellite
 * map behind the round details, and a horizontal carousel of compact text cards. Every card looks
 * up its course by facility key in a LaunchedEffect keyed on the scorecard. The result goes into
 * remembered state, so a card first draws placeholder or empty text and recomposes when the course
 * arrives. Both card kinds pass the scorecard to the same pair of primary and secondary action
 * composables.
 */
package app.round.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import app.dates.parseTimestamp
import app.ui.map.mapStyleJson
import app.text.formatTimestamp
import app.ui.theme.Color2
import app.ui.textfield.CardSize
import app.ui.textfield.ColumnsSpec
import app.ui.textfield.GSPager
import app.ui.textfield.ListOrientation
import app.ui.textfield.SectionItem
import app.ui.textfield.SectionLayout
import app.ui.textfield.SectionSpec
import app.ui.textfield.SectionsContent
import app.ui.textfield.SectionsScreenLayout
import app.ui.textfield.SizedCard
import app.ui.textfield.TextRole
import app.ui.textfield.lazyLoadingList
import app.ui.theme.AppTheme
import app.store.UserStore
import com.example.data.models.Course
import com.example.telvono.api.requests.getRemoteCourse
import com.example.telvono.api.requests.v1API
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapType
import com.google.maps.android.compose.MapUiSettings

/**
 * Forwards every argument unchanged to ScorecardLazyList, so a null onSelect stays null all the
 * way down to the primary action.
 */
@Composable
fun LiveScorecardList(
    modifier: Modifier,
    scorecards: List<UserLiveScorecard>,
    onSelect: ((UserLiveScorecard) -> Unit)? = null,
    onOpen: (UserLiveScorecard) -> Unit
) {
    ScorecardLazyList(modifier, scorecards, onSelect, onOpen)
}

@Composable
fun ScorecardLazyList(
    modifier: Modifier = Modifier,
    scorecards: List<UserLiveScorecard>,
    onSelect: ((UserLiveScorecard) -> Unit)? = null,
    onOpen: (UserLiveScorecard) -> Unit
) {
    // Shows one scorecard per page, in the order of the list. The first Modifier goes to the pager
    // and the second, positional one adds the theme background. Each page is a MEDIUM SizedCard
    // holding the hero card, with onSelect bound to the primary click and onOpen to the secondary
    // click.
    GSPager(
        modifier = modifier,
        Modifier.background(MaterialTheme.colorScheme.background),
        items = scorecards
    ) { scorecard ->
        SizedCard(size = CardSize.MEDIUM) {
            LiveScorecardInfoGroupHero(
                liveScorecard = scorecard,
                onPrimaryClick = onSelect,
                onSecondaryClick = onOpen,
            )
        }
    }
}

/**
 * Compact card used by the carousel, with course name and start time above the two action buttons
 * and no map.
 */
@Composable
internal fun LiveScorecardListInfoGroup(
    liveScorecard: UserLiveScorecard,
    modifier: Modifier = Modifier,
    onPrimaryClick: ((UserLiveScorecard) -> Unit)? = null,
    onSecondaryClick: (UserLiveScorecard) -> Unit
) {
    // Starts as an empty Course(). While its name is null the card shows "Searching for course..."
    // in place of the name.
    val course: MutableState<Course> = remember { mutableStateOf(Course()) }
    // Keyed on the scorecard object, so a different scorecard cancels and restarts the lookup. The
    // callback replaces the whole Course, and that state write triggers the recomposition that
    // shows the real name.
    LaunchedEffect(liveScorecard) {
        getRemoteCourse(v1API, liveScorecard.liveScorecard.facilityKey) {
            course.value = it
        }
    }
    // Two sections spaced by sectionSpacing. The first holds the emphasised course name and a
    // single "Started <time>" line at 0.7 alpha. The second holds the primary and secondary action
    // slots.
    SectionsContent(
        modifier = modifier.fillMaxWidth(),
        layout = ColumnsSpec(
            SectionLayout(
                sections = arrayOf(
                    SectionSpec(
                        items = listOf(
                            SectionItem(role = TextRole.BODY,
                                text = course.value.name ?: "Searching for course...",
                                color = Color2.emphasis),
                            SectionItem(
                                role = TextRole.BODY_REGULAR,
                                text = "Started ".plus(
                                    formatTimestamp(parseTimestamp(liveScorecard.liveScorecard.createdAt))),
                                alpha = 0.7f,
                                maxLines = 1,
                            )
                        ).toTypedArray()
                    ), SectionSpec(
                        modifier = Modifier.fillMaxWidth(),
                        items = arrayOf(
                            SectionItem(content = {
                                ScorecardLayoutLambdaPrimary(onPrimaryClick, liveScorecard)
                            }), SectionItem(content = {
                                ScorecardLayoutLambdaSecondary(onSecondaryClick, liveScorecard)
                            })
                        )
                    )
                ),
                arrangement = Arrangement.spacedBy(AppTheme.dimensions.sectionSpacing)
            )
        )
    )
}

@Composable
internal fun LiveScorecardInfoGroupHero(
    liveScorecard: UserLiveScorecard,
    modifier: Modifier = Modifier,
    onPrimaryClick: ((UserLiveScorecard) -> Unit)? = null,
    onSecondaryClick: (UserLiveScorecard) -> Unit
) {
    // Same course state and placeholder behaviour as the compact card. Here the location and city
    // text stay empty until the lookup returns.
    val course: MutableState<Course> = remember { mutableStateOf(Course()) }
    // Read from UserStore once, on first composition. The remember has no keys, so later location
    // updates never move this starting point.
    val latLng = remember { mutableStateOf(UserStore.location.value.let { userLatLng -> LatLng(userLatLng.latitude, userLatLng.longitude) }) }
    // Kept with CameraPositionState.Saver so a saved camera survives recreation. The initial
    // camera uses zoom 17, tilt 45 and bearing 180 over the user's location.
    val cameraPositionState: CameraPositionState = rememberSaveable(saver = CameraPositionState.Saver) {
        CameraPositionState().apply {
            position = CameraPosition(latLng.value, 17f, 45f, 180f)
        }
    }
    LaunchedEffect(liveScorecard) {
        getRemoteCourse(v1API, liveScorecard.liveScorecard.facilityKey) {
            course.value = it
            // Once the course arrives, the camera jumps to the course coordinates with the same
            // zoom, tilt and bearing. The coordinates pass through Float before becoming Double.
            cameraPositionState.position =
                CameraPosition(
                    LatLng(it.latitude.toFloat().toDouble(), it.longitude.toFloat().toDouble()),
                    17f, 45f, 180f
                )
        }
    }
    // Background slot of the hero layout: a satellite map styled by mapStyleJson(true), driven by
    // the shared camera state, with the my-location layer turned off.
    val map: @Composable (Modifier) -> Unit = { modifier ->
        GoogleMap(
            modifier = modifier.alpha(1f),
            cameraPositionState = cameraPositionState,
            properties = MapProperties(
                isMyLocationEnabled = false,
                mapStyleOptions = MapStyleOptions(mapStyleJson(true)),
                mapType = MapType.SATELLITE,
            ),
            uiSettings = MapUiSettings(myLocationButtonEnabled = true),
        )

    }
    // Reads course.value inside the lambda, so only this slot depends on the lookup result. The
    // origin player is the one whose userKey equals originUserKey; if none matches, the name is
    // empty. otherPlayerCount subtracts two from the player count: 4 players gives 2 and " and 2
    // others", 3 gives " and 1 other", and 2 or fewer gives no suffix.
    val scorecard: @Composable (Modifier) -> Unit = { modifier ->
        val courseValue = course.value
        val liveScorecardData = liveScorecard.liveScorecard
        val originPlayer = liveScorecardData.players.firstOrNull { it.userKey == liveScorecardData.originUserKey }
        val playerName = originPlayer?.name ?: ""
        val otherPlayerCount = liveScorecardData.players.size - 2
        val scorecardInfo = if (liveScorecard.type == RoundStatus.ACTIVE) {
            // ACTIVE rounds show only the course name. Any other status builds a sentence, for
            // example course "Pine", origin "Ann" and 3 players give "Play golf at Pine with Ann
            // and 1 other". Before the course loads, this becomes "Play golf with Ann and 1
            // other". The location line is "city, state" only when city is non-null.
            courseValue.name ?: ""
        } else {
            "Play golf" + (if (courseValue.name != null) " at ${courseValue.name}" else "") + " with " + playerName +
                (if (otherPlayerCount == 1) " and 1 other" else if (otherPlayerCount > 1) " and $otherPlayerCount others" else "")
        }
        val location = if (courseValue.city != null) "${courseValue.city}, ${courseValue.state}" else ""
        SectionsContent(
            modifier = modifier.fillMaxWidth().padding(horizontal = AppTheme.dimensions.sectionSpacing, vertical = AppTheme.dimensions.verticalPadding),
            layout = ColumnsSpec(
                SectionLayout(
                    sections =
                    arrayOf(
                        SectionSpec(
                            items = arrayOf(
                                SectionItem(
                                    role = TextRole.PRIMARY,
                                    content = LiveRoundBadgeComposables.liveRoundBadgeLambda
                                )
                            )
                        ),
                        SectionSpec(
                            items = listOf(
                                SectionItem(
                                    role = TextRole.PRIMARY,
                                    text = scorecardInfo,
                                    color = Color2.emphasis
                                ),
                                SectionItem(
                                    role = TextRole.BODY_REGULAR,
                                    alpha = 0.7f,
                                    text = location
                                ),
                                SectionItem(
                                    role = TextRole.BODY_REGULAR,
                                    maxLines = 1,
                                    alpha = 0.7f,
                                    text = formatTimestamp(parseTimestamp(liveScorecardData.createdAt))
                                )
                            ).toTypedArray()
                        ),
                        SectionSpec(
                            arrangement = Arrangement.spacedBy(AppTheme.dimensions.buttonSpacing),
                            modifier = Modifier.fillMaxWidth(),
                            items = arrayOf(SectionItem(
                                content = { ScorecardLayoutLambdaPrimary(onPrimaryClick, liveScorecard) }),
                                SectionItem(content = { ScorecardLayoutLambdaSecondary(onSecondaryClick, liveScorecard) }))
                        )
                    ),
                    arrangement = Arrangement.spacedBy(AppTheme.dimensions.sectionSpacing)
                )
            )
        )
    }
    // MEDIUM card with the map passed as the image layer and the text sections drawn as top
    // content above it.
    SectionsScreenLayout(
        modifier = modifier,
        size = CardSize.MEDIUM,
        images = map,
        topContent = scorecard
    )
}

/**
 * Horizontal carousel of LARGE cards, one compact info group per scorecard, with onSelect and
 * onOpen wired the same way as in the pager.
 */
@Composable
fun ScorecardCarousel(
    scorecards: List<UserLiveScorecard>,
    onSelect: ((UserLiveScorecard) -> Unit)? = null,
    onOpen: (UserLiveScorecard) -> Unit
) {
    // The Modifier and itemSpacing are passed by position. Cards are spaced by itemSpacing, and
    // the list is padded horizontally by sectionSpacing so the first and last cards sit clear of
    // the screen edges.
    lazyLoadingList(
        Modifier,
        AppTheme.dimensions.itemSpacing,
        items = scorecards,
        direction = ListOrientation.HORIZONTAL,
        contentPaddingValues = PaddingValues(horizontal = AppTheme.dimensions.sectionSpacing),
        content = { scorecard ->
            SizedCard(
                size = CardSize.LARGE,
                content = {
                    LiveScorecardListInfoGroup(
                        liveScorecard = scorecard,
                        onPrimaryClick = onSelect,
                        onSecondaryClick = onOpen
                    )
                })
        })
}
