/*
 * Builds a fresh ScorecardViewModel and ignores the supplied CreationExtras.
 */
package app.golf.statistics

import androidx.lifecycle.viewmodel.CreationExtras
import app.telvono.viewmodels.ScorecardViewModel

val StatisticsViewModelInitializer: (CreationExtras) -> ScorecardViewModel = {
    ScorecardViewModel()
}
