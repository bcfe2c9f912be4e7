/*
 * Renders a course summary card from a Course and the action callbacks the caller supplies.
 * CourseCard wraps CourseInfo in a full-width SizedCard and always passes inactive as false.
 * CourseInfo builds a list of SectionSpec values: a text section for the name and location, plus
 * an optional button section. It hands that list to SectionsContent as one column. Which buttons
 * appear depends only on which callback lambdas are non-null, and each button passes the rendered
 * course back to its callback.
 */
package app.courses.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.example.data.models.Course
import app.ui.textfield.ButtonByVariant
import app.ui.textfield.ButtonVariant
import app.ui.textfield.ColumnsSpec
import app.ui.textfield.SectionItem
import app.ui.textfield.SectionLayout2
import app.ui.textfield.SectionSpec
import app.ui.textfield.SectionsContent
import app.ui.textfield.SizedCard
import app.ui.textfield.TextRole
import java.math.BigDecimal
import java.math.RoundingMode
import app.ui.theme.LocalAppDimensions
import app.ui.theme.appDimensions
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.font.FontWeight

/**
 * Both callbacks are required and non-null here, so the card always shows Play Now and View
 * Course. It never shows Preview Course, because previewClicked keeps its null default.
 */
@Composable
fun CourseCard(
    modifier: Modifier = Modifier,
    course: Course = Course(),
    playNowClicked: (Course) -> Unit,
    courseDetailsClicked: (Course) -> Unit,
) {
    // fillMaxWidth is chained after the caller's modifier, so the card stretches to full width
    // even when the caller passes its own modifier.
    SizedCard(modifier = modifier.fillMaxWidth()) {
        CourseInfo(
            course = course,
            inactive = false,
            playNowClicked = playNowClicked,
            viewCourseClicked = courseDetailsClicked,
        )
    }
}

/**
 * Every callback defaults to null, so a bare call with only a course renders the text section
 * alone. The modifier is applied to SectionsContent only, not to the button column.
 */
@Composable
fun CourseInfo(
    course: Course,
    inactive: Boolean = false, // Shows an inactive notice instead of the Play Now button
    modifier: Modifier = Modifier,

    playNowClicked: ((Course) -> Unit)? = null,
    viewCourseClicked: ((Course) -> Unit)? = null,
    previewClicked: ((Course) -> Unit)? = null,
) {
    // The sections are collected in a list so the button section can be added conditionally. The
    // list is then turned into an array for SectionLayout2.
    val sections = buildList {
        add(
            SectionSpec(arrayOf(
                SectionItem(
                    type = TextRole.BODY,
                    text = course.name ?: "",
                    textStyle = FontWeight.Bold,
                ),
                SectionItem(
                    type = TextRole.PRIMARY,
                    text = run {
                        // A distance is rounded to two decimals with HALF_EVEN and appended in
                        // miles. For example, Austin, TX with distance 12.5 gives "Austin, TX /
                        // 12.50 Mi". A null distance leaves just city and state.
                        course.distance?.let { d ->
                            "${course.city}, ${course.state} / ${BigDecimal(d.toDouble()).setScale(2, RoundingMode.HALF_EVEN)} Mi"
                        } ?: "${course.city}, ${course.state}"
                    },
                    weight = 0.7f,
                ),
            ))
        )
        // The button section is only shown when at least one action is available
        if (playNowClicked != null || viewCourseClicked != null || previewClicked != null) {
            // This section holds a single item whose view is a custom composable column rather
            // than text.
            add(
                SectionSpec(arrayOf(
                    SectionItem(
                        type = TextRole.PRIMARY,
                        view = {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth(),
                                verticalArrangement = Arrangement.spacedBy(appDimensions().buttonSpacing),
                                horizontalAlignment = Alignment.Start,
                            ) {
                                // The inactive flag matters only when a play callback exists.
                                // Without playNowClicked, neither the play button nor the inactive
                                // notice appears.
                                if (playNowClicked != null) {
                                    if (inactive)
                                        // This disabled button has a no-op onClick, so an inactive
                                        // course never reaches playNowClicked.
                                        ButtonByVariant(
                                            modifier = Modifier.fillMaxWidth(),
                                            enabled = false,
                                            text = "This Course Is Inactive",
                                            onClick = {},
                                            leadingIcon = rememberVectorPainter(Icons.Filled.Lock),
                                        )
                                    else
                                        ButtonByVariant(
                                            modifier = Modifier.fillMaxWidth(),
                                            text = "Play Now",
                                            onClick = { playNowClicked(course) },
                                            leadingIcon = rememberVectorPainter(Icons.Filled.PlayArrow),
                                        )
                                }
                                // The buttons always stack in the same order: play or inactive
                                // notice, then View Course, then Preview Course.
                                if (viewCourseClicked != null) {
                                    ButtonByVariant(
                                        modifier = Modifier.fillMaxWidth(),
                                        text = "View Course",
                                        variant = ButtonVariant.TRANSPARENT,
                                        onClick = { viewCourseClicked(course) },
                                    )
                                }
                                if (previewClicked != null) {
                                    ButtonByVariant(
                                        modifier = Modifier.fillMaxWidth(),
                                        text = "Preview Course",
                                        variant = ButtonVariant.TRANSPARENT,
                                        onClick = { previewClicked(course) },
                                    )
                                }
                            }
                        },
                    ),
                ))
            )
        }
    }.toTypedArray()
    // The button column takes its spacing from appDimensions(), while the spacing between sections
    // comes from LocalAppDimensions.current.sectionSpacing.
    SectionsContent(
        modifier = modifier,
        columnsSpec = ColumnsSpec(
            columns = arrayOf(
                SectionLayout2(
                    sections = sections,
                    verticalArrangement = Arrangement.spacedBy(LocalAppDimensions.current.sectionSpacing),
                )
            ),
        ),
    )
}
