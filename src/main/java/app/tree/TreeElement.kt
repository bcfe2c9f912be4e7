package app.tree

/** Element of the tree; Node and Node.Branch extend it. */
interface TreeElement
