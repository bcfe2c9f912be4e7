/*
 * Singleton response handler that reads the response's error value and returns.
 */
package app.telvono.viewmodels

import com.example.telvono.api.responses.TelvoNoResponse

object TelvoNoErrorHandler : Function1<TelvoNoResponse, Unit> {

    override fun invoke(p1: TelvoNoResponse) {

        p1.error
    }
}
