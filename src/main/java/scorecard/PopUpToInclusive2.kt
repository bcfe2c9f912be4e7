package scorecard

import androidx.navigation.PopUpToBuilder

/**
 * A navigation popUpTo option that also removes the target destination itself.
 */
object PopUpToInclusive2 : (PopUpToBuilder) -> Unit {

    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = true
    }
}
