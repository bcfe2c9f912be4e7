/*
 * Hands each received string unchanged to the callback it wraps.
 */
package app.courses

private class StringCallbackForwarderThird(
    private val callback: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(p1: String) {
        callback(p1)
    }

}
