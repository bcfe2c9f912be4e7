/*
 * Keeps slot content for a course search field as stored composable lambdas, so the same instances
 * are passed on every use.
 */
package app.courses.details

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.example.data.models.Course

object SearchFieldLambdas {

    val searchPlaceholderLambda: @Composable () -> Unit = @Composable { Text("Search Courses...") }

    /**
     * The label slot shows only an icon; "Search" is its accessibility description.
     */
    val searchLabelLambda: @Composable () -> Unit = @Composable {
        Icon(
            Icons.Filled.Search,
            contentDescription = "Search"
        )
    }

    /**
     * Draws each course result with the same CourseInfo card the map's info windows use.
     */
    val searchCourseItemLambda: @Composable (Course) -> Unit = { CourseInfo(it) }
}
