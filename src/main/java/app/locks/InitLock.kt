package app.locks

/** The lock that SDK set-up holds while it builds shared objects. */
object InitLock {
    @JvmField
    val monitor = Any()
}
