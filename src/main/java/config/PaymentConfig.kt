package config

import app.flags.FlagDefaults

/** The offer pages' view of the SDK settings: [config] holds the defaults of their remote flags. */
class PaymentConfig {
    val config = FlagDefaults()
}
