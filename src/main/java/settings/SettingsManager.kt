package settings

/** The SDK settings service; ServiceFactoryThunk makes it after the DataStore and properties are ready. */
class SettingsManager
