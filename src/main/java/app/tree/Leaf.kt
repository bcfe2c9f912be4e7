/*
 * Marker interface: a Leaf is a TreeBase and declares nothing more of its own.
 */
package app.tree

interface Leaf : TreeBase
