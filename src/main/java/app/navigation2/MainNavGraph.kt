package app.navigation2

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavController
import androidx.navigation.compose.composable

/**
 * Registers the main screens on a NavGraphBuilder; each route string must match what callers
 * navigate to.
 */
class MainNavGraph(private val navController: NavController,
                   private val callback: (String, String) -> Unit) : (NavGraphBuilder) -> Unit {

    override operator fun invoke(builder: NavGraphBuilder) {

        builder.apply {

            // Each route object is created once when the graph is built and reused by its
            // destination lambda.
            ActionScreenRoute(navController, callback).let { route ->

                composable("overview") { route(it) }
            }

            DefaultScreenRoute(navController).let { route ->

                composable("scorecards") { route(it) }
            }

            StateCollectingRoute(navController).let { route ->

                composable("friends") { route(it) }
            }

            NavigatedScreenRoute(navController).let { route ->

                composable("invite") { route(it) }
            }

            ContentScreenRoute(navController).let { route ->

                composable("leaderboards") { route(it) }
            }

            IdTitleRoute(navController).let { route ->

                composable("stats") { route(it) }
            }

            // bests, settings, edit_profile_image and the entry code screen share view models
            // through the parent graph's entry, so they must stay nested in that graph.
            BestsRoute(navController).let { route ->

                composable("bests") { route(it) }
            }

            // Add settings screen to composition.
            SettingsRoute(navController, callback).let { route ->

                composable("settings") { route(it) }
            }

            EditProfileImageRoute(navController).let { route ->

                composable("edit_profile_image") {
                    route(it)
                }
            }

            UserProfileRoute(navController).let { route ->

                composable("edit_profile") { route(it) }
            }

            UserProfileEventsRoute(navController).let { route ->

                composable("ghin_connect") { route(it) }
            }

            ViewModelScreenRoute(navController).let { route ->

                composable("change_password") { route(it) }
            }

            // Receives the same callback as the overview and settings routes.
            StateScreenRoute(navController, callback).let { route ->

                composable("delete_account") { route(it) }
            }
        }
    }
}
