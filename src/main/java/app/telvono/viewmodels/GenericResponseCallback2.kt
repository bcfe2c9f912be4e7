/*
 * Wraps a response callback and forwards each GenericResponse to it unchanged.
 */
package app.telvono.viewmodels

import com.example.data.models.GenericResponse

class GenericResponseCallback2(private val callback: (GenericResponse) -> Unit) : (GenericResponse) -> Unit {
    override fun invoke(genericResponse: GenericResponse) {
        callback(genericResponse)
    }
}
