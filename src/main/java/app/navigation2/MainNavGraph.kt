/*
 * Builds the main navigation graph as a function over NavGraphBuilder, so an instance can be
 * passed wherever a graph-building lambda is expected. Each destination gets one route object,
 * which is created when the graph is built and reused for every composition of that destination.
 * Each destination is registered under a fixed string route with no argument placeholders. The
 * shared controller goes to every route, and the (String?, String?) callback goes only to the
 * overview, settings and delete-account routes.
 */
package app.navigation2

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavController
import androidx.navigation.compose.composable

class MainNavGraph(private val navController: NavController,
                   private val callback: (String?, String?) -> Unit) : (NavGraphBuilder) -> Unit {

    override operator fun invoke(builder: NavGraphBuilder) {

        builder.apply {

            ActionScreenRoute(navController, callback).let { route ->

                composable("overview") { route(this, it) }
            }

            DefaultScreenRoute(navController).let { route ->

                composable("scorecards") { route(this, it) }
            }

            StateCollectingRoute(navController).let { route ->

                composable("friends") { route(this, it) }
            }

            NavigatedScreenRoute(navController).let { route ->

                composable("invite") { route(this, it) }
            }

            ContentScreenRoute(navController).let { route ->

                composable("leaderboards") { route(this, it) }
            }

            IdTitleRoute(navController).let { route ->

                composable("stats") { route(this, it) }
            }

            // BestsRoute, SettingsRoute and EditProfileImageRoute look up this graph's route
            // through the destination's parent; when that route exists, they share one
            // ProfileViewModel scoped to this graph's back stack entry.
            BestsRoute(navController).let { route ->

                composable("bests") { with(route) { invoke(it) } }
            }

            // Add settings screen to composition.
            SettingsRoute(navController, callback).let { route ->

                composable("settings") { with(route) { invoke(it) } }
            }

            EditProfileImageRoute(navController).let { route ->

                composable("edit_profile_image") {
                    with(route) { invoke(it) }
                }
            }

            UserProfileRoute(navController).let { route ->

                composable("edit_profile") { route(this, it) }
            }

            UserProfileEventsRoute(navController).let { route ->

                composable("ghin_connect") { route(this, it) }
            }

            ViewModelScreenRoute(navController).let { route ->

                composable("change_password") { route(this, it) }
            }

            StateScreenRoute(navController, callback).let { route ->

                composable("delete_account") { route(this, it) }
            }
        }
    }
}
