package app.paywall2

/** What the paywall view model keeps to show the RevenueCat paywall (PaywallLauncher). */
interface PaywallLauncherInterface
