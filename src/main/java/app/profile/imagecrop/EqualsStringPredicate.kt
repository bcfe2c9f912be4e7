package app.profile.imagecrop

/** Adapter for `{ it == expected }` lambdas. */
class EqualsStringPredicate(private val expectedRoute: String) : (String) -> Boolean {
    /**
     * Exact, case-sensitive comparison against the stored route.
     */
    override fun invoke(s: String): Boolean = expectedRoute == s
}
