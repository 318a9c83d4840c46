/*
 * Holds two lists of ad size singletons, one with the three adaptive kinds and one with the three
 * fixed kinds, built once at class load through Kotlin's listOf.
 */
package ads3;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AdSizeRegistry extends AdSizeSpec {

    /**
     * Equality on these types depends on class alone, so contains finds any instance of a listed
     * class, not only the singleton.
     */
    public static final List ADAPTIVE_SIZES = CollectionsKt.listOf(new AnchoredAdSize[]{
            AdaptiveAdSize.INSTANCE,
            AdaptiveAnchoredAdSize.INSTANCE,
            AdaptiveInlineAdSize.INSTANCE
    });

    public static final List FIXED_SIZES = CollectionsKt.listOf(new FixedAdSize[]{
            SmallAdSize.INSTANCE,
            LargeAdSize.INSTANCE,
            MrecAdSize.INSTANCE
    });

    public AdSizeRegistry(String name, String label, String value) {
        super(name, label, value);
    }
}
