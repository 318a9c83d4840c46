/*
 * Concrete AdSizeSpec with no behaviour of its own, built from a name, label and value.
 */
package ads3;

public final class CustomAdSize extends AdSizeSpec {
    public CustomAdSize(String name, String label, String value) {
        super(name, label, value);
    }
}
