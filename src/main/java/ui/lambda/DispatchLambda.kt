/*
 * Implements a single function object whose invoke picks one of several bodies by kind and casts
 * first, second and third to the types that body expects. Kinds 0 through 7 each have their own
 * branch, and any other kind, including the 8 set by the secondary constructor, runs the final
 * branch. The casts are unchecked, so a kind paired with captured values of the wrong types fails
 * with ClassCastException on the first cast that doesn't match. Some bodies write back into
 * captured Ref holders, so the caller sees results through those shared objects as well as through
 * the return value.
 */
package ui.lambda

import A0.W_2
import A0.d0_2
import P4.f_2
import P4.g_2
import P4.i_2
import S0.F0_2
import S0.G0_2
import S0.J_2
import Tc.A_2
import androidx.compose.runtime.snapshots.SnapshotStateList
import d0.x1_2
import app.core.L0_2
import kotlin.jvm.internal.Ref
import y.F_2
import y.Q_2
import y.S_2
import y.T_2
import z.e0_2

/**
 * Several one-argument callbacks that share this class; [kind] selects the body that runs,
 * and [first], [second] and [third] hold the values that body captured.
 */
class DispatchLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int
) : (Any?) -> Any? {

    /**
     * Stores source as first, owner as second and onVisit as third, and fixes kind at 8, which no
     * numbered branch matches, so invoke runs the final branch.
     */
    constructor(source: y0.u_2, owner: y0.k, onVisit: (y0.u_2) -> Boolean) : this(source, owner, onVisit, 8)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        return when (kind) {
            // Only g_2 and f_2 states are rebuilt; a null painter leaves the state unchanged, and
            // any other state is returned as is. For f_2, second is used when result.c is Z4.l,
            // otherwise third.
            0 -> {
                var state = o as i_2
                if (state is g_2) {
                    val painter = first as F0.b_2?
                    if (painter != null) {
                        state = g_2(painter)
                    }
                } else if (state is f_2) {
                    val result = state.b
                    if (result.c is Z4.l) {
                        val painter = second as F0.b_2?
                        if (painter != null) {
                            state = f_2(painter, result)
                        }
                    } else {
                        val painter = third as F0.b_2?
                        if (painter != null) {
                            state = f_2(painter, result)
                        }
                    }
                }
                state
            }
            // Turns a change in the value read from scope.e into a change on target and measures
            // how much of it target took. Example: previous 10 and current 14 give a delta of 4;
            // if target moves from 100 to 102, consumed is 2, and since 4 minus 2 exceeds 0.5,
            // scope.a() is called.
            1 -> {
                val scope = o as z.l
                val current = ((scope.e as L0_2).value as Number).toFloat()
                val previous = first as Ref.FloatRef
                val delta = current - previous.element
                val target = second as x1_2
                val before = target.b()
                target.d(before + delta)
                val consumed = Math.abs(before - target.b())
                // Updated only after target has been moved, so the next call measures only the
                // change since this one.
                previous.element = ((scope.e as L0_2).value as Number).toFloat()
                (third as Ref.FloatRef).element = (scope.a.b.invoke(scope.f) as Number).toFloat()
                // Stop once the target no longer follows the requested change.
                if (Math.abs(delta - consumed) > 0.5f) {
                    scope.a()
                }
                A_2.a
            }
            // Registers callback with registry for owner, then returns the result of Ga.c_2 on
            // that same callback.
            2 -> {
                val registry = first as d.A_2
                val owner = second as androidx.lifecycle.z_2
                val callback = third as e.b_2
                registry.a(owner, callback)
                Ga.c_2(callback, 8)
            }
            // When holder.view.visibility is 8 nothing is drawn and holder.y is left untouched;
            // otherwise holder.y is true for the whole drawing step and reset afterwards.
            3 -> {
                val target = (o as C0.e_2).j0().F()
                val holder = first as u1.p_2
                if (holder.view.visibility != 8) {
                    holder.y = true
                    val owner = (second as J_2).n
                    if (owner != null) {
                        val canvas = A0.c_2.a(target)
                        owner.`getAndroidViewsHandler$ui_release`()
                        (third as u1.p_2).draw(canvas)
                    }
                    holder.y = false
                }
                A_2.a
            }
            // Used as a traversal visitor: the first node that is in the manager's set and passes
            // the second test is stored in the ObjectRef held by first, and traversal is
            // cancelled, so later matches are never seen.
            4 -> {
                val node = o as G0_2
                val candidate = node as w0.e_2
                val owner = second as w0.e_2
                val action: F0_2
                if (((S0.f_2.u(owner) as T0.z_2).dragAndDropManager as w0.a_2).b.contains(candidate)
                    && com.bumptech.glide.d_2.e(candidate, id.a_2.E(third as Z2.c_2))
                ) {
                    (first as Ref.ObjectRef<Any?>).element = node
                    action = F0_2.CancelTraversal
                } else {
                    action = F0_2.ContinueTraversal
                }
                action
            }
            // Ignores the argument and delegates to q0.c_2 with the captured list, value and r_2,
            // plus the constant 1.
            5 -> q0.c_2(first as SnapshotStateList<Any?>, second, third as y.r_2, 1)
            // Each captured state is optional: a missing one gives 1.0f for the float setters or
            // d0_2.b for A. The second state feeds both r and t with the same value.
            6 -> {
                val scope = o as W_2
                val firstState = first as e0_2?
                scope.a(if (firstState != null) (firstState.value as Number).toFloat() else 1.0f)
                val secondState = second as e0_2?
                scope.r(if (secondState != null) (secondState.value as Number).toFloat() else 1.0f)
                scope.t(if (secondState != null) (secondState.value as Number).toFloat() else 1.0f)
                val thirdState = third as e0_2?
                scope.A(if (thirdState != null) (thirdState.value as d0_2).a else d0_2.b)
                A_2.a
            }
            // Ordinal 0 tries primary before secondary, ordinal 2 tries secondary before primary,
            // and ordinal 1 uses the value captured in first; any other ordinal throws Ce.b_2.
            7 -> {
                val ordinal = (o as F_2).ordinal
                var result: d0_2? = null
                val primary = second as Q_2
                val secondary = third as T_2
                when (ordinal) {
                    0 -> {
                        val fromPrimary = (primary as S_2).b.d
                        if (fromPrimary != null) {
                            result = d0_2(fromPrimary.b)
                        } else {
                            val fromSecondary = secondary.a.d
                            if (fromSecondary != null) {
                                result = d0_2(fromSecondary.b)
                            }
                        }
                    }
                    1 -> result = first as d0_2?
                    2 -> {
                        val fromSecondary = secondary.a.d
                        if (fromSecondary != null) {
                            result = d0_2(fromSecondary.b)
                        } else {
                            val fromPrimary = (primary as S_2).b.d
                            if (fromPrimary != null) {
                                result = d0_2(fromPrimary.b)
                            }
                        }
                    }
                    else -> throw Ce.b_2()
                }
                // If no source supplied a value, d0_2.b is used, so the branch never returns null.
                val packed = result?.a ?: d0_2.b
                d0_2(packed)
            }
            else -> {
                // Rejects the starting node itself, throws if the search reaches second's c, and
                // otherwise lets the captured predicate in third decide.
                val node = o as y0.u_2
                val visit: Boolean
                if (node == first) {
                    visit = false
                } else {
                    if (node == (second as y0.k).c) {
                        throw IllegalStateException("Focus search landed at the root.")
                    }
                    visit = (third as (y0.u_2) -> Boolean).invoke(node)
                }
                visit
            }
        }
    }
}
