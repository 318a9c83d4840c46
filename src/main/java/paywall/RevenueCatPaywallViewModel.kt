package paywall

/** The RevenueCat paywall activity's view model. */
typealias RevenueCatPaywallViewModel = app.paywall2.PaywallViewModel
