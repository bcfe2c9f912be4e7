/*
 * Adapts a Boolean listener to an index callback, ignoring the Boolean argument.
 */
package app.ui.textfield

class PageIndexCallback(val callback: (Int) -> Unit, val index: Int) : (Boolean) -> Unit {
	override fun invoke(p1: Boolean) {
		callback(index)
	}
}
