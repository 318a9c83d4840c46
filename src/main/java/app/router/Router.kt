package app.router

/** The SDK's navigators to the app's screens. */
interface Router
