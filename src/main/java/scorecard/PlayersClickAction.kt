/*
 * Click action that asks the navigation callback for the "players" route.
 */
package scorecard

// lambda
private class PlayersClickAction(
    @JvmField val onNavigate: (String) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        onNavigate("players")
    }
}
