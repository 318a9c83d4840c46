/*
 * Abstract parent of the fixed sizes; it only forwards the name to AdSizeBase.
 */
package ads3;

public abstract class FixedAdSize extends AdSizeBase {
    public FixedAdSize(String name) {
        super(name);
    }
}
