package app.suspend

/** The payment config's name for the Google Play Billing backend. */
typealias GooglePlayPaymentProvider = BillingManager
