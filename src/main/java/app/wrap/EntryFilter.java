/*
 * A predicate over either map entries or strings, with the kind chosen by mode.
 */
package app.wrap;

import java.util.Map;

import yads.og2;
import yads.rd0;

public final class EntryFilter implements og2 {
    public final int mode;

    @Override
    public final boolean apply(Object obj) {
        // Mode 0 casts to Map.Entry and any other mode casts to String. Each value goes to the
        // matching rd0.a overload.
        switch (this.mode) {
            case 0:
                return rd0.a((Map.Entry) obj);
            default:
                return rd0.a((String) obj);
        }
    }

    public EntryFilter(int mode) {
        this.mode = mode;
    }
}
