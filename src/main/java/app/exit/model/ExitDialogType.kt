package app.exit.model

/** What back on home shows before the app closes. */
enum class ExitDialogType { NONE, BANNER, RATE_US }
