/*
 * Abstract sibling of AdSizeSpec under AdRequestParams that forwards name, label and value
 * unchanged.
 */
package ads3;

public abstract class VariantAdSizeBase extends AdRequestParams {
    public VariantAdSizeBase(String name, String label, String value) {
        super(name, label, value);
    }
}
