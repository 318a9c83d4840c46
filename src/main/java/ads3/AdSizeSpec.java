/*
 * Abstract layer that hands a name, label and value straight to AdRequestParams and adds no state.
 */
package ads3;

public abstract class AdSizeSpec extends AdRequestParams {
    public AdSizeSpec(String name, String label, String value) {
        super(name, label, value);
    }
}
