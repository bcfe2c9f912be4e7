/*
 * Ignores its string argument and always forwards the fixed action name map_options to onAction.
 */
package scorecard

class MapOptionsAction(
    private val onAction: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(it: String) {
        onAction("map_options")
    }

}
