package app.tags

/** Holds a map of tags. */
data class Tags(val tags: Map<String, Any>) {
    companion object {
        /**
         * Shared instance with no tags; equal to any Tags built from an empty map.
         */
        val EMPTY = Tags(emptyMap())
    }
}
