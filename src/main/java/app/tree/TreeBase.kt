package app.tree

/** Base of the tree types; Leaf extends it. */
interface TreeBase
