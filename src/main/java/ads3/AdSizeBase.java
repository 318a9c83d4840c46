/*
 * Root of every ad size type, holding one immutable name set once at construction.
 */
package ads3;

public abstract class AdSizeBase {
    public final String name;

    public AdSizeBase(String name) {
        this.name = name;
    }
}
