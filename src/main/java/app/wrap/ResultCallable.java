/*
 * A Callable with two behaviours. Mode 0 returns ts2.a computed from a Display, a Point and a ts2.
 * Any other mode wraps a Callable and a d0.Y_2 in an a_2 and submits it to the owner's b.
 */
package app.wrap;

import android.graphics.Point;
import android.view.Display;

import java.util.concurrent.Callable;

import yads.ts2;

public final class ResultCallable implements Callable {
    public final Object first;
    public final int mode;
    public final Object second;
    public final Object third;

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                // first must be the Display, second the Point and third the ts2.
                return ts2.a((Display) this.first, (Point) this.second, (ts2) this.third);
            default:
                s8.e_2 owner = (s8.e_2) this.first;
                d0.Y_2 result = (d0.Y_2) this.third;
                Callable task = (Callable) this.second;
                com.unity3d.services.ads.gmascar.managers.a_2 wrapper = new com.unity3d.services.ads.gmascar.managers.a_2(26, task, result);
                // Returns what owner.b.submit returns. call itself does not invoke the wrapped
                // Callable.
                return owner.b.submit(wrapper);
        }
    }

    public ResultCallable(Object first, Object second, Object third, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
