package app.compare

/** One step of a data class hash over a packed colour: (hash + hash of value) * factor. */
object HashHelper {
    @JvmStatic
    fun hashLongAndInt(hash: Int, factor: Int, value: Long): Int = (hash + value.toULong().hashCode()) * factor
}
