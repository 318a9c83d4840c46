/*
 * A Comparator whose ordering rule is chosen by mode. It can delegate to wk1 with a vk1, compare
 * by an S2.z_2 score, compare through a chain of c_2 key selectors, or take the int returned by an
 * s_2 function.
 */
package app.wrap;

import a1.s_2;

import gd.c_2;

import java.util.Comparator;

import yads.vk1;
import yads.wk1;

public final class ModeComparator implements Comparator {
    public final int mode;
    public final Object source;

    @Override
    public final int compare(Object left, Object right) {
        switch (this.mode) {
            case 0:
                return wk1.a((vk1) this.source, left, right);
            case 1:
                S2.z_2 scorer = (S2.z_2) this.source;
                // Subtracting left's score from right's puts higher scores first. With scores 3
                // for left and 5 for right the result is 2, so left sorts after right.
                return scorer.a(right) - scorer.a(left);
            case 2:
                c_2[] selectors = (c_2[]) this.source;
                int length = selectors.length;
                // Keys are compared in array order, and the first nonzero result decides. An empty
                // array makes every pair compare equal.
                for (int i = 0; i < length; i++) {
                    c_2 selector = selectors[i];
                    int result = com.bumptech.glide.c_2.s((Comparable) selector.invoke(left), (Comparable) selector.invoke(right));
                    if (result != 0) {
                        return result;
                    }
                }
                return 0;
            default:
                // The function may return any Number, and intValue truncates it to an int.
                return ((Number) ((s_2) this.source).invoke(left, right)).intValue();
        }
    }

    public ModeComparator(Object source, int mode) {
        this.mode = mode;
        this.source = source;
    }
}
