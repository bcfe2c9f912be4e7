/*
 * Ignores the GenericResponse it receives and runs the no-argument callback instead.
 */
package app.telvono.viewmodels

import com.example.data.models.GenericResponse

class ResponseCompletion(private val callback: () -> Unit) : (GenericResponse) -> Unit {
    override fun invoke(it: GenericResponse) {
        callback()
    }
}
