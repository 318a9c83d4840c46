/*
 * Builds the value chosen by id anew on each invoke call, and nothing is cached here. Id 1
 * assembles an HTTP client from a JSON converter, a checked base URL and platform defaults. Id 2
 * assembles a layered file-backed store, and ids 10 to 14 build serializers for kotlinx.datetime
 * unit types. The other ids return shared instances, small new objects, a boolean or null, and any
 * id not listed builds the same value as 27 and 28.
 */
package lazy

import G0.K_2
import Hd.b0_2
import J.y_2
import Je.J_2
import Je.S_2
import be.E_2
import i2.Q_2
import i2.U_2
import i2.V_2
import java.util.Collections
import kotlin.jvm.internal.D_2

// Zero-argument factory shared by several lazily created values; [id] selects the value.
class ProviderFactory(val id: Int) : gd.a_2 {
    override fun invoke(): Any? {
        return when (id) {
            0 -> y_2(0, 0)
            1 -> {
                // HTTP API client with a JSON converter
                val json = re.a_2.I(b0_2(8))
                be.A_2.d
                val mediaType = K0.c_2.o("application/json")
                val jsonSerializer = a9.c_2(json, 17)
                val converterFactory = Ke.a_2(mediaType, jsonSerializer)
                val converterFactories = ArrayList<Any?>()
                val callAdapterFactories = ArrayList<Any?>()
                val urlBuilder = be.w_2()
                urlBuilder.c("https://sv1.backend.example/", null)
                val baseUrl = urlBuilder.a()
                val pathSegments = baseUrl.f
                // The last path segment is empty only when the URL ends in a slash: a path of /api
                // gives the segment api and throws, while /api/ gives an empty last segment and
                // passes.
                if ("" != pathSegments[pathSegments.size - 1]) {
                    val message = "baseUrl must end in /: $baseUrl"
                    throw IllegalArgumentException(message)
                }
                converterFactories.add(converterFactory)
                val callFactory = E_2()
                val callbackExecutor = J_2.a
                val platform = J_2.c
                // Caller-supplied adapters come first, and there are none here; the platform
                // defaults built for the callback executor are added after them.
                val allCallAdapterFactories = ArrayList<Any?>(callAdapterFactories)
                val defaultCallAdapterFactories = platform.a(callbackExecutor)
                allCallAdapterFactories.addAll(defaultCallAdapterFactories)
                val defaultConverterFactories = platform.b()
                val defaultConverterCount = defaultConverterFactories.size
                // Leaves room for the JSON converter, the built-in one added first and the
                // platform defaults; with no defaults the capacity is 2.
                val capacity = converterFactories.size + 1 + defaultConverterCount
                val allConverterFactories = ArrayList<Any?>(capacity)
                // The order is the built-in converter, then the JSON one, then the platform
                // defaults.
                allConverterFactories.add(Je.c_2(0))
                allConverterFactories.addAll(converterFactories)
                allConverterFactories.addAll(defaultConverterFactories)
                // Both lists reach S_2 as read-only views, so any write through them throws.
                val unmodifiableConverterFactories = Collections.unmodifiableList(allConverterFactories)
                val unmodifiableCallAdapterFactories = Collections.unmodifiableList(allCallAdapterFactories)
                defaultCallAdapterFactories.size
                S_2(callFactory, baseUrl, unmodifiableConverterFactories, unmodifiableCallAdapterFactories, callbackExecutor)
            }
            2 -> {
                val context = La.a_2.q()
                val source = Uc.v_2.b
                val coroutineScope = Na.a_2.a
                // The store is built from the application context: a file provider, then a path
                // producer and supplier, then storage with a format and coordinator, then
                // migrations from source, a handler and the scope.
                val fileProvider = Oa.e_2(context, 0)
                val pathProducer = A9.b_2(fileProvider, 11)
                val pathSupplier = K_2(pathProducer, 28)
                V_2.d
                val format = m2.h_2.a
                val pathFactory = be.t_2(1, pathSupplier)
                val coordinator = U_2.f
                val storage = V_2(format, coordinator, pathFactory)
                val handler = i8.i_2(3)
                val migrations = La.a_2.M(i2.f_2(source, null))
                val store = Q_2(storage, migrations, handler, coroutineScope)
                val innerStore = m2.d_2(store)
                // The store is wrapped in m2.d_2 twice, and the outer wrapper is returned.
                m2.d_2(innerStore)
            }
            3 -> Ia.a_2.a
            4 -> K.w_2(0, 0)
            // Mode 0 opens this preferences file in private mode.
            5 -> La.a_2.q().getSharedPreferences("com.google.android.gms.consent_store", 0)
            6 -> Rd.d_2(L9.j_2.a, 0)
            7 -> Rd.d_2(L9.p_2.a, 0)
            8 -> Rd.d_2(M9.d_2.a, 0)
            9 -> Rd.d_2(M9.g_2.a, 0)
            10 -> {
                // Subclasses and serializers are matched by position, so both arrays must keep the
                // same length and order.
                val baseClass = D_2.a(Gd.d_2::class.java)
                val subclasses = arrayOf<nd.c_2>(D_2.a(Gd.f_2::class.java), D_2.a(Gd.h_2::class.java))
                val subclassSerializers = arrayOf<Nd.b_2>(Md.c_2.a, Md.h_2.a)
                Nd.g_2("kotlinx.datetime.DateTimeUnit.DateBased", baseClass, subclasses, subclassSerializers)
            }
            11 -> {
                val baseClass = D_2.a(Gd.k::class.java)
                // Works the same way as id 10, with a third subclass paired with Md.i_2.a.
                val subclasses = arrayOf<nd.c_2>(D_2.a(Gd.f_2::class.java), D_2.a(Gd.h_2::class.java), D_2.a(Gd.j_2::class.java))
                val subclassSerializers = arrayOf<Nd.b_2>(Md.c_2.a, Md.h_2.a, Md.i_2.a)
                Nd.g_2("kotlinx.datetime.DateTimeUnit", baseClass, subclasses, subclassSerializers)
            }
            12 -> com.bumptech.glide.c_2.l("kotlinx.datetime.DayBased", arrayOf<Pd.g_2>(), b0_2(14))
            13 -> com.bumptech.glide.c_2.l("kotlinx.datetime.MonthBased", arrayOf<Pd.g_2>(), b0_2(15))
            14 -> com.bumptech.glide.c_2.l("kotlinx.datetime.TimeBased", arrayOf<Pd.g_2>(), b0_2(16))
            15 -> {
                Q.q_2.a
                null
            }
            // Ids 16 and 17 each return a new r1.j_2(0L) instance.
            16 -> r1.j_2(0L)
            17 -> r1.j_2(0L)
            18 -> true
            19 -> Sd.x_2.b
            20 -> Sd.t_2.b
            21 -> Sd.r_2.b
            22 -> Sd.w_2.b
            23 -> Sd.f_2.b
            24 -> Ua.b_2()
            25 -> Ua.c_2()
            26 -> {
                X.h_2.a
                null
            }
            27 -> Rd.d_2(Z9.a_2.a, 0)
            28 -> Rd.d_2(Z9.a_2.a, 0)
            else -> Rd.d_2(Z9.a_2.a, 0)
        }
    }
}
