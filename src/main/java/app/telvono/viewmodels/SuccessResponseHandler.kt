/*
 * Discards the GenericResponse and just runs the supplied no-argument callback.
 */
package app.telvono.viewmodels

import com.example.data.models.GenericResponse

class SuccessResponseHandler(private val callback: () -> Unit) : (GenericResponse) -> Unit {
    override fun invoke(it: GenericResponse) {
        callback()
    }
}
