package scorecard

class StatWidgetCoroutine(
    private val statsViewModel: F.J_2,
) {
    suspend fun run() {
        // Passes the view model's j() value plus one to F.J_2.g.
        F.J_2.g(statsViewModel, (statsViewModel.j() + 1))
    }
}
