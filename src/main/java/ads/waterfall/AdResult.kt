package ads.waterfall

/** One waterfall entry's outcome: Success with its adapter, or Empty. */
internal sealed class AdResult {
    object Empty : AdResult()
}
