package app.credentials.callbacks

import E5.b_2
import X4.m_2
import a4.V_2
import androidx.credentials.playservices.HiddenActivity
import com.google.android.exoplayer2.i_2
import com.google.android.exoplayer2.w_2
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnFailureListener

/**
 * Shared callback.
 *
 * As a failure listener, `target` is a [HiddenActivity] that receives the public key
 * credential creation error. As a listener event, `mode` selects what is passed to the
 * listener:
 *  - 1: the `f` value of a [V_2] held in `target`
 *  - 2: the [i_2] held in `target`
 *  - otherwise: nothing, the listener is only type-checked
 */
class CredentialResultHandler(
    val target: Any,
    val mode: Int
) : OnFailureListener, m_2.a_2<Any?>, b_2.d_2 {

    /**
     * The cast throws ClassCastException unless target is a HiddenActivity. activity.a must be
     * non-null or the !! throws.
     */
    override fun onFailure(e: Exception) {
        val activity = target as HiddenActivity
        // Only an ApiException whose status code is in G1.a_2.a is reported as CREATE_INTERRUPTED.
        // Any other exception becomes CREATE_UNKNOWN.
        activity.a(
            activity.a!!,
            if (e is ApiException && e.statusCode in (G1.a_2.a)) {
                "CREATE_INTERRUPTED"
            } else {
                "CREATE_UNKNOWN"
            },
            "During create public key credential, fido registration failure: ${e.message}"
        )
    }

    /**
     * If mode, target and value do not match, a cast throws ClassCastException. The else branch
     * only checks the type.
     */
    override fun invoke(value: Any?) {
        when (mode) {
            1 -> {
                val state = target as V_2
                (value as w_2.c_2).z(state.f)
            }
            2 -> {
                val info = target as i_2
                (value as w_2.c_2).I(info)
            }
            else -> value as b4.b_2
        }
    }
}
