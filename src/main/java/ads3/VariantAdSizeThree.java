/*
 * Final VariantAdSizeBase subclass without state; constructing it only forwards name, label and
 * value.
 */
package ads3;

public final class VariantAdSizeThree extends VariantAdSizeBase {
    public VariantAdSizeThree(String name, String label, String value) {
        super(name, label, value);
    }
}
