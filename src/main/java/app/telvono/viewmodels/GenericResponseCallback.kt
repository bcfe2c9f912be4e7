/*
 * Turns a no-argument success action into a response callback; the response itself is ignored.
 */
package app.telvono.viewmodels

import com.example.data.models.GenericResponse

class GenericResponseCallback(private val onSuccess: () -> Unit) : (GenericResponse) -> Unit {
    override fun invoke(it: GenericResponse) {
        onSuccess()
    }
}
