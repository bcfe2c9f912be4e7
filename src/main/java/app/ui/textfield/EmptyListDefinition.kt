/*
 * Holds an empty state's optional title, description and its action list.
 */
package app.ui.textfield

data class GSEmptyListDefinition(val title: String? = null, val description: String? = null, val actions: List<FormItem> = emptyList())
