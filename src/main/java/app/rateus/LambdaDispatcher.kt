/*
 * Maps an integer kind to one of 29 small actions, 0 through 28, on a single target object, so one
 * Function0 class can serve in place of many separate lambdas. invoke casts target to the type the
 * chosen case expects and returns that case's result, or Unit for side-effect-only cases. If the
 * kind and the target's type do not match, a ClassCastException is thrown. Any kind outside 0 to
 * 28 falls to the final branch, which returns a fresh random UUID string. The dispatcher holds no
 * state of its own, so each call runs its action anew.
 */
package app.rateus

import android.app.ActivityOptions
import android.app.PendingIntent
import android.app.RemoteAction
import android.os.Build
import android.util.Log
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import app.appcontext.AppContextProvider
import app.core.StateFlowHolder
import app.descriptor.ContextDescriptor
import app.descriptor.PolymorphicDescriptor
import app.descriptor.SerialDescriptorKind
import app.dispatch.ActivityOptionsCompat
import app.editing.Editor
import app.editing.EditorSession
import app.editor.EditorController
import app.encoding.DescriptorUtils
import app.font.ProviderHolder
import app.font.SessionInfo
import app.font.SessionParams
import app.font.SessionState
import app.live.LiveDataSource
import app.logging.AppLogger
import app.properties.JedyProperties
import app.render.ProgressModifier
import app.render.Renderer
import app.resource.ResourceHandle
import app.savedstate.DeferredObserver
import app.savedstate.FragmentHolder
import app.serialization.SerializersModuleBuilder
import app.session.SessionIdProvider
import app.size.Size
import app.size.SizedValue
import app.source.TextSource
import app.state.Closeable2
import app.state.EmptyState
import app.storage.ContextDescriptorFactory
import app.text.StringUtils
import app.time.ClockSource
import app.time.Timestamp
import app.toggle.ToggleState
import app.ads.AdRepository
import app.ads.InputConnectionHost
import app.view.AttachableView
import app.view.ProgressSource
import app.view.ViewState
import app.parser.ParseState
import app.parser.ParserToken
import app.reflection.Adapter
import app.util.Supplier
import app.util.Unwrapper
import app.ui.state.Attachable
import androidx.lifecycle.b0_2
import androidx.lifecycle.q0_2
import com.bumptech.glide.c_2
import com.zendavia.jedy_core_sdk.fragments.ExitDialogFragment
import java.io.IOException
import java.util.Properties
import java.util.UUID
import kotlin.jvm.functions.Function0

// Runs one of several small actions on [target], chosen by [kind].
class LambdaDispatcher(val target: Any?, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                val dialog = target as ExitDialogFragment
                // The event is logged before finish so it is recorded even though the activity is
                // then torn down; requireActivity throws IllegalStateException if the fragment is
                // not attached.
                dialog.stateHolder.logEvent(
                    "exit_dialog_button_clicked",
                    "type",
                    "BANNER"
                )
                dialog.requireActivity().finish()
            }
            1 -> {
                val state = target as SessionState
                // Reads the current session parameters; a null result clears both params and info
                // instead of leaving stale values.
                val params = EditorController.currentValueOf(state, ProviderHolder.sessionParams) as SessionParams?
                state.params = params
                state.info = if (params != null) {
                    // Info is rebuilt from the same params snapshot, so params and info always
                    // agree after this case.
                    SessionInfo(params.context, params.timing, params.value, params.layout)
                } else {
                    null
                }
                Unit
            }
            2 -> Unwrapper.unwrap((target as Supplier<*>).current()) as ViewState
            3 -> (target as AttachableView).isAttached()
            4 -> {
                val properties = Properties()
                val jedyProperties = target as JedyProperties
                try {
                    // use closes the asset stream even when load fails.
                    AppContextProvider.context().assets.open("zendavia.properties").use { properties.load(it) }
                } catch (e: IOException) {
                    // On a missing asset the error is logged and an empty Properties object is
                    // returned rather than throwing.
                    AppLogger.instance.error("Missing properties file. SDK won't work without the default properties file")
                }
                properties
            }
            5 -> {
                "Unexpected end of input: yet to parse " + (target as ParseState).remaining()
            }
            6 -> {
                "Unexpected end of input: yet to parse '" + (target as ParserToken).input + '\''
            }
            7 -> {
                // Returns target unchanged; the cast only checks its type.
                target as SizedValue
            }
            8 -> {
                val builder = target as SerializersModuleBuilder
                // Builds a polymorphic descriptor with no type parameters, then wraps it with the
                // builder's context.
                val descriptor = c_2.m(
                    "kotlinx.serialization.Polymorphic",
                    SerialDescriptorKind.POLYMORPHIC,
                    emptyArray(),
                    ContextDescriptorFactory(builder, 21)
                )
                ContextDescriptor(descriptor, builder.context)
            }
            9 -> {
                val list = (target as ArrayList<*>)
                (list[0] as Adapter).resolve()
            }
            10 -> {
                val toggle = target as ToggleState
                // Passes the inverted checked value, so true becomes false and false becomes true.
                toggle.onToggle(!toggle.checked)
                Unit
            }
            11 -> {
                StringUtils.normalize((target as TextSource).invoke() as String)
            }
            12 -> {
                val descriptor = target as PolymorphicDescriptor
                DescriptorUtils.combine(descriptor, descriptor.parts)
            }
            13 -> {
                target as ResourceHandle
            }
            14 -> {
                // Starts the progress modifier at 0f.
                ProgressModifier(target as ProgressSource, 0f)
            }
            15 -> {
                (target as Renderer).render()
            }
            16 -> {
                Timestamp((target as ClockSource).now())
            }
            17 -> {
                kotlin.jvm.internal.m_2.k(target as Array<Any?>)
            }
            18 -> {
                (target as LiveDataSource).snapshot()
            }
            19 -> {
                (target as Closeable2).close()
            }
            20 -> {
                val action = target as RemoteAction
                val actionIntent = action.actionIntent
                // From API 34 onward the intent is sent with a basic ActivityOptions bundle, and a
                // cancelled PendingIntent is only logged.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        actionIntent.send(ActivityOptionsCompat.prepare(ActivityOptions.makeBasic()).toBundle())
                    } catch (e: PendingIntent.CanceledException) {
                        Log.e(
                            "TextClassification",
                            "error sending pendingIntent: $actionIntent error: $e"
                        )
                    }
                } else {
                    actionIntent.send()
                }
                Unit
            }
            21 -> {
                val node = target as Attachable
                // Detached nodes yield EmptyState.NONE instead of a located value.
                if (node.isAttached()) AppContextProvider.locate(node) else EmptyState.NONE
            }
            22 -> {
                val repository = target as AdRepository
                (repository.host as View).context.getSystemService("input_method") as InputMethodManager
            }
            23 -> {
                val host = target as InputConnectionHost
                // The false argument marks the connection as not a full editor.
                BaseInputConnection(host.view, false)
            }
            24 -> {
                val editor = target as Editor
                // Clears the pending request first, then asks the host for an update and a redraw
                // and invalidates the editor; returns true.
                editor.pendingRequest = null
                EditorController.hostOf(editor).requestUpdate()
                EditorController.hostOf(editor).requestRedraw()
                EditorController.invalidate(editor)
                true
            }
            25 -> {
                val session = target as EditorSession
                // Same sequence as kind 24, applied to an editor session.
                session.pendingRequest = null
                EditorController.hostOf(session).requestUpdate()
                EditorController.hostOf(session).requestRedraw()
                EditorController.invalidate(session)
                true
            }
            26 -> {
                b0_2.i(target as q0_2)
            }
            27 -> {
                val packed = ((target as StateFlowHolder<*>).value as Size).packedValue
                // Returns a new Size built from the same packed value as the current one in the
                // holder.
                Size(packed)
            }
            28 -> {
                val holder = target as FragmentHolder
                // Attaches a deferred observer to the holder's own lifecycle.
                holder.lifecycle.addObserver(DeferredObserver(holder, 0))
            }
            else -> {
                // Only the target's type is checked; the returned UUID does not depend on it.
                target as SessionIdProvider
                UUID.randomUUID().toString()
            }
        }
}
