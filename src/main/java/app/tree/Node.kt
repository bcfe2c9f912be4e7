/*
 * Node and its nested Branch interface both extend TreeElement and add no members.
 */
package app.tree

interface Node : TreeElement {
    interface Branch : TreeElement
}
