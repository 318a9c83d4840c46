/*
 * Runs one of many tasks, chosen by taskId, on whichever thread the Runnable is posted to. Each
 * branch casts the untyped target and payload to the types that id expects, so a mismatched pair
 * throws ClassCastException when run. Ids 0 and 1 close a loading dialog and hand a result list to
 * a screen. Ids 2 to 7 drive playback and message objects. Ids 8 to 28 each forward the payload to
 * one method, and every other id falls to the last branch.
 */
package app.storage

import C2.P_2
import app.mixed.MultiRoleAdapter
import com.quavotix.allappsupdate.storagecleaner.LoadSongActivity
import com.quavotix.allappsupdate.uninstall.LoadDataActivity
import yads.at1
import yads.bf2
import yads.cj3
import yads.cl
import yads.co
import yads.cq
import yads.d02
import yads.dd0
import yads.dr2
import yads.ek2
import yads.eo2
import yads.g9_2
import yads.go0
import yads.io_2
import yads.j5_2
import yads.jd1
import yads.jm
import yads.l4_2
import yads.m82
import yads.mx0
import yads.nk3
import yads.o82
import yads.oj3
import yads.qk2
import yads.uh
import yads.vw2
import L2.G_2
import L2.F_2
import L2.c0_2
import L2.f0_2
import L2.h0_2
import N2.K_2
import N2.M_2
import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.CountDownLatch

/**
 * taskId selects the branch. target and payload are kept untyped and are cast only inside that
 * branch.
 */
class TaskRunnable(val taskId: Int, val target: Any?, val payload: Any?) : Runnable {
    override fun run() {
        when (taskId) {
            // The list cast is unchecked, so wrong element types surface only when the new
            // SongAdapter reads songs.
            0 -> {
                val activity = target as LoadSongActivity
                activity.apply {
                    dailoge.cancel()
                    (binding.fourth as RecyclerView).adapter = SongAdapter(activity, payload as ArrayList<MediaInfo>)
                }
            }

            // progressDialog may be null, in which case only the list is passed to
            // dataObservable.postValue.
            1 -> {
                val activity = target as LoadDataActivity
                activity.apply {
                    progressDialog?.dismiss()
                    dataObservable.postValue(payload as ArrayList<*>)
                }
            }

            2 -> {
                val queue = target as E8.c_2
                // Any Exception here is swallowed so that countDown always runs and a thread
                // waiting on the latch is released.
                try {
                    val transport = queue.h
                    val priority = c7.d_2.HIGHEST
                    val context = (transport.b as f7.i_2).b(priority)
                    f7.p_2.a().d.a(context, 1)
                } catch (e: Exception) {
                    // Ignored; the latch is released either way
                }
                (payload as CountDownLatch).countDown()
            }

            3 -> {
                val mediaItem = (target as F2.p_2).g()
                (payload as Z2.f_2).a(mediaItem)
            }

            // D counts outstanding updates. For example, with D = 3 and b = 2, D becomes 1 and
            // nothing more happens. A later b = 1 brings D to 0 and runs the rest.
            4 -> {
                val baseHandler = target as G_2
                val pendingSequenceNumbers = payload as J3.w_2
                baseHandler.D -= pendingSequenceNumbers.b
                if (pendingSequenceNumbers.c) {
                    baseHandler.E = pendingSequenceNumbers.d
                    baseHandler.F = true
                }
                if (baseHandler.D == 0) {
                    val timeline = (pendingSequenceNumbers.e as c0_2).a
                    // When a0's timeline is not empty by p() but the new one is, b0 is reset to -1
                    // and c0 to 0.
                    if (!baseHandler.a0.a.p() && timeline.p()) {
                        baseHandler.b0 = -1
                        baseHandler.c0 = 0L
                    }

                    if (!timeline.p()) {
                        val timelines = (timeline as h0_2).h
                        // The loop indexes q by the timelines' indices, so q needs at least as
                        // many entries as timelines.
                        F2.b_2.h(timelines.size == baseHandler.q.size)

                        for (i in timelines.indices) {
                            (baseHandler.q[i] as F_2).b = timelines[i] as P_2
                        }
                    }
                    var positionDiscontinuity = false
                    // Unset time value
                    var discontinuityPositionUs = -9223372036854775807L
                    // F is set only when some merged payload had c true, so positions are compared
                    // only in that case.
                    if (baseHandler.F) {
                        positionDiscontinuity =
                            (pendingSequenceNumbers.e as c0_2).b != baseHandler.a0.b || (pendingSequenceNumbers.e as c0_2).d != baseHandler.a0.s
                        if (positionDiscontinuity) {
                            // The value is d when the timeline is empty or b.b() is true.
                            // Otherwise timeline.g fills baseHandler.p for period uid b.a, and the
                            // result is d plus p.e.
                            discontinuityPositionUs = if (timeline.p()) (pendingSequenceNumbers.e as c0_2).d else if ((pendingSequenceNumbers.e as c0_2).b.b()) (pendingSequenceNumbers.e as c0_2).d else {
                                val tmp = pendingSequenceNumbers.e as c0_2
                                val oldPeriodUid = tmp.b.a
                                val oldPeriodIndex = tmp.d
                                val period = baseHandler.p
                                timeline.g(
                                    oldPeriodUid,
                                    period
                                )
                                oldPeriodIndex + period.e
                            }
                        }
                    }
                    // F is cleared before b0 is called so that the next batch starts without a
                    // stale flag.
                    baseHandler.F = false
                    baseHandler.b0(
                        pendingSequenceNumbers.e as c0_2,
                        1,
                        positionDiscontinuity,
                        baseHandler.E,
                        discontinuityPositionUs,
                        -1
                    )
                }
            }

            5 -> {
                val messageData = payload as f0_2
                try {
                    // The empty block takes and releases messageData's monitor, so this waits for
                    // any thread that currently holds it.
                    synchronized(messageData) {}
                    try {
                        messageData.a.handleMessage(
                            messageData.d,
                            messageData.e
                        )
                    } finally {
                        // b(true) runs even if handleMessage throws. Only L2.m_2 is logged and
                        // wrapped; other exceptions propagate unchanged.
                        messageData.b(true)
                    }
                } catch (e: L2.m_2) {
                    F2.b_2.m("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    throw RuntimeException(e)
                }
            }

            6 -> {
                val baseHandler = target as N2.n_2
                val schedulingHandlerMessage = payload as L2.f_2
                // The same empty-block wait as in task 5, then event code 1013 is passed to s.i
                // along with M2.c_2(5).
                synchronized(schedulingHandlerMessage) {}
                val invaPlayer = baseHandler.b
                val ctx = F2.y_2.a_5
                invaPlayer.b.s.i(
                    invaPlayer.b.s.c(invaPlayer.b.s.e.e as V2.A_2),
                    1013,
                    M2.c_2(5)
                )
            }

            7 -> {
                val mediaSession = (target as MultiRoleAdapter).delegate as M_2
                val sessionCommand = payload as K_2
                val controllerCb = mediaSession.H0
                // If controllerCb.a is null, nothing is posted and the command is dropped.
                controllerCb.a?.post(N2.l(controllerCb, sessionCommand, 2))
            }

            // The payload casts are nullable, so a null payload is passed through rather than
            // rejected.
            8 -> at1.a(target as at1, payload as eo2?)
            9 -> at1.a(target as at1, payload as Map<String, String>?)
            10 -> at1.a(target as at1, payload as Throwable?)
            11 -> (target as cj3).a(payload as oj3?)
            12 -> (target as cj3).b(payload as String?)
            13 -> (target as cj3).a(payload as Exception?)
            14 -> (target as cl).b(payload as String?)
            15 -> co.a(target as co, payload as g9_2?)
            16 -> cq.a(target as cq, payload as Bitmap?)
            17 -> d02.a(target as d02, payload as View?)
            18 -> (target as dd0).b(payload as mx0?)
            19 -> dr2.a(target as dr2, payload as Activity?)
            20 -> (target as ek2).b(payload as vw2?)
            21 -> (target as go0).b(payload as bf2?)
            22 -> io_2.a(target as io_2, payload as g9_2?)
            23 -> jd1.a(target as jd1, payload as Activity?)
            24 -> jm.a(target as jm, payload as l4_2?)
            25 -> jm.a(target as jm, payload as j5_2?)
            26 -> nk3.a(target as ViewGroup, payload as View?)
            27 -> (target as o82).a(payload as m82?)
            28 -> qk2.a(target as qk2, payload as l4_2?)
            else -> {
                // Any id outside 0 to 28, including negative ones, reaches this branch and needs a
                // qk2 target and a uh or null payload.
                val vimeoClient = target as qk2
                val video = payload as uh?
                qk2.a(vimeoClient, video)
            }
        }
    }


}
