/*
 * Subclass of h_2 whose constructor ignores its argument and always passes 9 up.
 */
package app.model;

import C2.h_2;

public final class FixedKeyHolder extends h_2 {

    public FixedKeyHolder(Object obj) {
        super(9);
    }
}
