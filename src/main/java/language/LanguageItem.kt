package language

/** One row of the language picker: its flag and its name. */
data class LanguageItem(val iconRes: Int, val name: String)
