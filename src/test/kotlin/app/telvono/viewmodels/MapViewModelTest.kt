/*
 * These tests build a MapViewModel over a fresh in-memory-per-test Room database, send it
 * RoundAction events, and poll both the DAOs and the view model's state flows. The first test
 * stores a marked shot, then reads it back through a second view model over the same database.
 * This shows the shot was persisted rather than only held in memory. The second test fetches
 * course shapes from the backend and waits until they are cached. It then stops the backend and
 * checks that a new view model rebuilds the same shapes from the cache alone.
 */
package app.telvono.viewmodels

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.actions.RoundAction
import com.example.data.models.CourseDetails
import com.example.telvono.TelvoNoDatabase
import com.example.telvono.models.HoleScore
import com.example.telvono.models.LiveScorecard
import com.google.android.gms.maps.model.LatLng
import database.DatabaseProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.BackendRule

/** The map's marked shots and iGolf shapes, through MapViewModel and the app's Room database. */
@RunWith(RobolectricTestRunner::class)
class MapViewModelTest {
    @get:Rule
    val backend = BackendRule()

    /**
     * A new database is opened before and closed after each test, so no rows carry over between
     * tests.
     */
    private lateinit var db: TelvoNoDatabase

    @Before
    fun open() {
        db = DatabaseProvider.databaseBuilder(ApplicationProvider.getApplicationContext<Context>()).build()
    }

    @After
    fun close() = db.close()

    /**
     * Each call makes a new view model over the same database, so a second instance can only see
     * what the first one stored.
     */
    private fun mapViewModel() = MapViewModel(db.golfShapeDao(), db.liveScoreDao())

    /**
     * Polls for up to ten seconds, idling the main looper between checks, and fails with "timed
     * out" if the condition is still false.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("timed out", condition())
    }

    @Test
    fun markedShotIsStoredAndReadBackForTheScorecard() {
        // The hole's index 3 is expected to come back as the first field of the HoleShot read
        // below.
        val hole = HoleScore(scoreKey = "s-4", index = 3, scorecardKey = "card-1")
        mapViewModel().onEvent(RoundAction.UpdateHoleShot(hole, LatLng(30.29, -97.79), 142, ShotType.OPTION))
        // The DAO query runs inside runBlocking because waitFor's condition is a plain function,
        // not a coroutine.
        waitFor { runBlocking { db.golfShapeDao().getLiveScoreShots("card-1").isNotEmpty() } }

        val reopened = mapViewModel()
        reopened.onEvent(RoundAction.LoadScorecardShots("card-1"))
        waitFor { reopened.holeShots.value.isNotEmpty() }
        assertEquals(listOf(HoleShot(3, LatLng(30.29, -97.79), 142, ShotType.OPTION)), reopened.holeShots.value)
    }

    @Test
    fun courseShapesAreFetchedCachedAndReadBackFromTheCache() {
        // The same igolf id is used later to read the cached rows.
        val course = CourseDetails().apply { setIgolfId("ig-101"); setHoles(18) }
        val card = LiveScorecard(courses = listOf(course))
        val fetched = mapViewModel()
        fetched.onEvent(RoundAction.GetIGolfData(card))
        waitFor { fetched.courseVectors.value.isNotEmpty() }
        // Counts every shape over all holes and all seven shape kinds, with nulls counted as 0.
        // For example, a hole with 2 bunker shapes and one shape of each other kind counts 8.
        val shapeCount = fetched.courseVectors.value.single().vectorGPSObject!!.holes!!.holes!!.sumOf { hole ->
            listOf(hole.perimeter, hole.fairway, hole.green, hole.greenCenter, hole.teeBox, hole.teeBoxCenter, hole.bunker)
                .sumOf { it?.shapes?.shape?.size ?: 0 }
        }
        // One cached row is expected per shape, so the counts must match before the cache is
        // relied on.
        waitFor { runBlocking { db.liveScoreDao().getIGolf("ig-101").size == shapeCount } }

        // With the backend stopped, the next fetch can only be answered from the cache.
        backend.server.stop()
        val cached = mapViewModel()
        cached.onEvent(RoundAction.GetIGolfData(card))
        waitFor { cached.courseVectors.value.isNotEmpty() }
        val remoteHole = fetched.courseVectors.value.single().vectorGPSObject!!.holes!!.holes!!.first { it.holeNumber == 1 }
        val cachedHole = cached.courseVectors.value.single().vectorGPSObject!!.holes!!.holes!!.first { it.holeNumber == 1 }
        // Only point lists are compared. The shape geometry must survive the trip into the cache
        // and back unchanged.
        assertEquals(remoteHole.green!!.shapes!!.shape!!.map { it.points }, cachedHole.green!!.shapes!!.shape!!.map { it.points })
        assertEquals(remoteHole.greenCenter!!.shapes!!.shape!!.map { it.points }, cachedHole.greenCenter!!.shapes!!.shape!!.map { it.points })
        assertEquals(remoteHole.fairway!!.shapes!!.shape!!.map { it.points }, cachedHole.fairway!!.shapes!!.shape!!.map { it.points })
    }
}
