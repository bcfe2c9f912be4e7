/*
 * Opens a Room database for each test and closes it afterwards, then checks two DAOs. golfShapeDao
 * stores marked shots and returns them per scorecard. liveScoreDao holds the cached iGolf shapes
 * that saveIGolfLocally writes, one row per shape kind, and deletes them per course.
 */
package app.shots

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.telvono.viewmodels.ShotType
import com.example.telvono.TelvoNoDatabase
import com.example.telvono.models.CourseGPSVectorDetails
import com.example.telvono.models.IGolfHole
import com.example.telvono.models.IGolfHoles
import com.example.telvono.models.IGolfPath
import com.example.telvono.models.IGolfShape
import com.example.telvono.models.IGolfShapes
import com.example.telvono.models.VectorGPSObject
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TelvoNoDatabaseTest {
    private lateinit var db: TelvoNoDatabase

    @Before
    fun open() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        db = Room.databaseBuilder(context, TelvoNoDatabase::class.java, "test.db").build()
    }

    @After
    fun close() = db.close()

    @Test
    fun markedShotsAreStoredAndReadBackPerScorecardWithHoleAndMarkType() = runBlocking {
        val shots = db.golfShapeDao()
        // Two shots on card-A, on different holes, and one on card-B, so the query must filter by
        // scorecard.
        shots.insertLiveScoreShot(LiveScoreShot(45.1, -93.2, "score-1", "card-A", 210, 0, ShotType.SHOT))
        shots.insertLiveScoreShot(LiveScoreShot(45.3, -93.4, "score-2", "card-A", 95, 1, ShotType.OPTION))
        shots.insertLiveScoreShot(LiveScoreShot(46.0, -94.0, "score-9", "card-B", 150, 0, ShotType.SEARCH))

        // Sorted by hole so the check does not depend on the order the query returns.
        val cardA = shots.getLiveScoreShots("card-A").sortedBy { it.holeIndex }
        assertEquals(
            listOf(
                LiveScoreShot(45.1, -93.2, "score-1", "card-A", 210, 0, ShotType.SHOT),
                LiveScoreShot(45.3, -93.4, "score-2", "card-A", 95, 1, ShotType.OPTION)
            ),
            cardA
        )
        // Ids are generated on insert: each one is positive, and the two differ.
        assertTrue(cardA.all { it.id > 0 } && cardA[0].id != cardA[1].id)
        assertEquals(listOf(ShotType.SEARCH), shots.getLiveScoreShots("card-B").map { it.markType })
    }

    @Test
    fun cachedShapesKeepGreenAndGreenCentreApartAndAreDeletedPerCourse() = runBlocking {
        val shapes = db.liveScoreDao()
        // Builds a path holding one shape from a points string.
        fun path(points: String) = IGolfPath(shapes = IGolfShapes(listOf(IGolfShape(points))))
        val hole = IGolfHole(
            holeNumber = 7,
            green = path("-93.1 45.1,-93.2 45.2"),
            greenCenter = path("-93.15 45.15"),
            fairway = path("-93.3 45.3,-93.4 45.4")
        )
        val course = CourseGPSVectorDetails("course-1", VectorGPSObject(holes = IGolfHoles(listOf(hole))), status = 1)
        // saveIGolfLocally turns the hole's paths into rows keyed by shape type.
        saveIGolfLocally(course, shapes)
        // A row for another course, to check that reads and deletes stay within one course.
        shapes.insertGolfShape(DBIGolfShape("course-2", 1, "GREEN", "-90.0 40.0", 1))

        // Green and green centre must arrive as separate GREEN and GREENCENTER rows, each with its
        // own points.
        val cached = shapes.getIGolf("course-1").associate { it.shape_type to it.points }
        assertEquals(
            mapOf("GREEN" to "-93.1 45.1,-93.2 45.2", "GREENCENTER" to "-93.15 45.15", "FAIRWAY" to "-93.3 45.3,-93.4 45.4"),
            cached
        )
        // Every row keeps the hole's number, 7.
        assertEquals(setOf(7), shapes.getIGolf("course-1").map { it.hole_number }.toSet())

        shapes.deleteIGolf("course-1")
        assertTrue(shapes.getIGolf("course-1").isEmpty())
        // course-2's single row survives the delete of course-1.
        assertEquals(1, shapes.getIGolf("course-2").size)
    }
}
