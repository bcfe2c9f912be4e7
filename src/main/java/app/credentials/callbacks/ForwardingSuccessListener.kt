package app.credentials.callbacks

import E5.b_2
import X4.m_2
import a4.V_2
import com.google.android.exoplayer2.w_2
import com.google.android.gms.tasks.OnSuccessListener

/**
 * Shared callback.
 *
 * As a success listener, `target` is a function that receives the result. As a listener
 * event, `target` is a [V_2] whose `i.d` value is passed to the listener.
 */
class ForwardingSuccessListener(
    val target: Any
) : OnSuccessListener<Any?>, m_2.a_2<Any?>, b_2.f_2 {

    /**
     * The cast checks only that target is a one-argument function. Its parameter type is erased,
     * so a wrong type fails inside the call.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(value: Any?) {
        (target as (Any?) -> Unit)(value)
    }

    /**
     * state.i.d is read when the event fires, not when the listener is built.
     */
    override fun invoke(value: Any?) {
        val state = target as V_2
        (value as w_2.c_2).A(state.i.d)
    }
}
