package scorecard

/**
 * The kind of course shape a polygon draws (iGolf shapes and the course outline).
 */
enum class PolygonType {
    /**
     * One position can lie inside several shapes, so containment lookups return a list of these.
     */
    COURSE, GRID, DRIVING_RANGE, TEE_BOX, TEE, GREEN, FAIRWAY, BUNKER, PERIMETER
}
