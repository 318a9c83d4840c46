/*
 * Loads typefaces and resolves drawables from a stored Context, and builds a component graph from
 * that context. loadFont and getTypeface both branch on the font family type. One kind delegates
 * to an object the family holds. The other kind goes through a resource font lookup,
 * asynchronously or synchronously, and its result is passed with the family's d value to a further
 * step. With no context set, loadGoogleFont and createFontComponent throw.
 */
package app.fonts

import F5.b_2
import F5.g_2
import F5.u_2
import F5.z_2
import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.TypedValue
import h1.P_2
import kotlinx.coroutines.suspendCancellableCoroutine

class FontLoader : u_2, g_2 {

    var context: Context? = null

    constructor()

    constructor(context: Context, flags: Int) {
        // Flag 2 stores the application context instead of the one passed in; any other value
        // stores the argument as given.
        this.context = when (flags) {
            2 -> context.applicationContext
            else -> context
        }
    }

    override fun a(): Class<*> = Drawable::class.java

    suspend fun loadFont(fontFamily: h1.t_2): Typeface? {
        val ctx = context
        // Unlike getTypeface, which returns null for an unrecognized family, this throws
        // IllegalArgumentException.
        return when (fontFamily) {
            is h1.d_2 -> fontFamily.b.e(ctx, fontFamily)
            is P_2 -> {
                loadGoogleFont(ctx, fontFamily)
            }

            else -> throw IllegalArgumentException("Unknown font type: $fontFamily")
        }
    }

    private suspend fun loadGoogleFont(
        context: Context?,
        googleFont: P_2
    ): Typeface? {
        // The callback is built around the continuation. A restricted context skips the lookup and
        // calls the callback's a with -4 directly.
        val googleFontTypefaceResult = suspendCancellableCoroutine<Typeface> { continuation ->
            val callback = P7.b_2(continuation, googleFont)
            if (context!!.isRestricted) {
                callback.a(-4)
            } else {
                P1.l.b(
                    context,
                    googleFont.a,
                    TypedValue(),
                    0,
                    callback,
                    false,
                    false
                )
            }
        }

        // This runs only after the continuation resumes with a Typeface.
        return re.a_2.p0(googleFontTypefaceResult, googleFont.d, context)
    }


    override fun c(i: Int, theme: Resources.Theme?, resources: Resources?): Any? {
        val ctx = context
        return s5.a_2.e0(ctx, ctx, i, theme)
    }

    /**
     * The cast is the only effect: a non-null argument that is not a Drawable throws
     * ClassCastException.
     */
    override fun d(o: Any?) {
        o as Drawable?
    }


    fun createFontComponent(): f7.j_2 {
        return f7.j_2().apply {
            // Fields are assigned in dependency order. c is the context reference that d, e and f
            // are built from, and g combines b, d, f and the scheduler, so each later value reads
            // fields already set above it.
            context?.let {
                this.b = h7.a_2.a(f7.l.a)
                val contextReference = g7.e_2(it, 3)
                this.c = contextReference
                val androidVectorBindingReference = h7.a_2.a(
                    g7.g_2(
                        contextReference,
                        g7.e_2(contextReference, 0),
                        0
                    )
                )
                this.d = androidVectorBindingReference
                this.e = g7.e_2(this.c, 2)
                val httpClientReference = h7.a_2.a(g7.e_2(this.c, 1))
                this.f = h7.a_2.a(
                    g7.g_2(
                        this.e,
                        httpClientReference,
                        1
                    )
                )
                val downloadFontCache = f7.m_2(1)
                // scheduler is created once and passed to all three objects inside g, so they
                // share one instance.
                val scheduler = f7.q_2(this.c, this.f, downloadFontCache, 1)
                this.g = h7.a_2.a(
                    f7.q_2(
                        k7.b_2(
                            this.b,
                            this.d,
                            scheduler,
                            this.f,
                            this.f
                        ),
                        l7.h_2(
                            this.c,
                            this.d,
                            this.f,
                            scheduler,
                            this.b,
                            this.f,
                            this.f
                        ),
                        l7.j_2(
                            this.b,
                            this.f,
                            scheduler,
                            this.f
                        ),
                        0
                    )
                )
            } ?: throw IllegalStateException(Context::class.java.canonicalName + " must be set")
        }
    }

    fun getTypeface(fontFamily: h1.t_2): Typeface? {
        val ctx = context
        return when (fontFamily) {
            is h1.d_2 -> fontFamily.b.d(ctx, fontFamily)
            is P_2 -> {
                // If the lookup returns null, the !! throws NullPointerException instead of
                // letting getTypeface return null.
                val typeface = P1.l.a(ctx, fontFamily.a)!!
                re.a_2.p0(typeface, fontFamily.d, ctx)
            }
            else -> null
        }
    }

    override fun r(loaderFactory: z_2): F5.t_2 = b_2(context, this)
}
