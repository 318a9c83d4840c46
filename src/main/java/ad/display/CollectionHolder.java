/*
 * Holds one collection behind a Serializable field, chosen when the object is built, plus static
 * instance and lock fields shared by the whole class.
 */
package ad.display;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.concurrent.ConcurrentHashMap;

public final class CollectionHolder {
    public final Serializable storage;
    public static volatile CollectionHolder instance;
    public static final Object lock = new Object();

    // The kind selects the backing collection.
    public CollectionHolder(int digits) {
        // Example: 1 gives an ArrayList, 2 gives a ConcurrentHashMap, and 0 or any other value
        // gives a LinkedHashSet.
        switch (digits) {
            case 1: {
                this.storage = new ArrayList();
                break;
            }
            case 2: {
                this.storage = new ConcurrentHashMap();
                break;
            }
            default: {
                this.storage = new LinkedHashSet();
                break;
            }
        }
    }
}
