package app.lanrivel.confirm

/**
 * NoOpAction — A callback that does nothing when invoked.
 */
object NoOpAction : Function0<Unit> {
    /**
     * Used where a callback is required but nothing should happen.
     */
    override fun invoke() {}
}
