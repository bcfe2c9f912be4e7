package com.example.telvono

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.golf.GolfUtils
import app.telvono.viewmodels.MapViewModel
import app.telvono.viewmodels.ScoringViewModel
import app.telvono.viewmodels.ScorecardSettingsViewModel
import database.DatabaseProvider

/**
 * Builds the scoring view model of a live round.
 */
class RoundViewModelFactory : ViewModelProvider.Factory {
    /**
     * modelClass is ignored and a ScoringViewModel is always returned, so requesting any other
     * class fails at the cast where the model is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        GolfUtils.createViewModel(ScoringViewModel::class.java) as T
}

/**
 * Builds the settings view model of a live round (setup, players, map type, scorecard view).
 */
class StateViewModelFactory : ViewModelProvider.Factory {
    /**
     * Always returns a ScorecardSettingsViewModel, whatever modelClass asks for.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        GolfUtils.createViewModel(ScorecardSettingsViewModel::class.java) as T
}

/**
 * Builds the map view model on the app's database: marked shots and cached iGolf shapes.
 */
class EventViewModelFactory(private val activity: ScorecardActivity) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The application context is used so the database does not hold on to the activity; both
        // DAOs come from the same database.
        val database = DatabaseProvider.getInstance(activity.applicationContext).getDatabase()
        return MapViewModel(database.golfShapeDao(), database.liveScoreDao()) as T
    }
}
