/*
 * Abstract parent of the adaptive sizes; it only forwards the size name to AdSizeBase.
 */
package ads3;

public abstract class AnchoredAdSize extends AdSizeBase {
    public AnchoredAdSize(String adSizeName) {
        super(adSizeName);
    }
}
