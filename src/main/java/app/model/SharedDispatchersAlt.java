/*
 * Holds one X0_2 around a u_2 made with 15; differs from SharedDispatchers only there.
 */
package app.model;

import b0.u_2;

import app.core.X0_2;

public abstract class SharedDispatchersAlt {
    public static final X0_2 alternateDispatcher = new X0_2(new u_2(15));
}
