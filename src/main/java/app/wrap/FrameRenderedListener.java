/*
 * Relays MediaCodec frame-rendered events to one of four handlers chosen by mode. Modes 0 and 1
 * pass the stored ck1 argument, the codec and both timestamps to the target's a method. Modes 2
 * and 3 use the target only for a null check and deliver the presentation time to the stored b3.k.
 * That delivery happens either directly or as a message on the b3.k's handler.
 */
package app.wrap;

import android.media.MediaCodec;
import android.os.Handler;
import android.os.Message;

import yads.ck1;
import yads.e53;
import yads.qj;

public final class FrameRenderedListener implements MediaCodec.OnFrameRenderedListener {
    public final Object arg;
    public final int mode;
    public final Object target;

    @Override
    public final void onFrameRendered(MediaCodec mediaCodec, long presentationTimeUs, long nanoTime) {
        switch (this.mode) {
            case 0:
                ((e53) this.target).a((ck1) this.arg, mediaCodec, presentationTimeUs, nanoTime);
                break;
            case 1:
                ((qj) this.target).a((ck1) this.arg, mediaCodec, presentationTimeUs, nanoTime);
                break;
            case 2:
                ((S2.b_2) this.target).getClass();
                b3.k codecCallback = (b3.k) this.arg;
                codecCallback.getClass();
                // When F2.y_2.a_5 is below 30, the time is sent as a Message with the high 32 bits
                // in arg1 and the low 32 bits in arg2, so 0x100000005 becomes arg1 1 and arg2 5.
                // sendMessageAtFrontOfQueue places it ahead of any messages already queued.
                if (F2.y_2.a_5 >= 30) {
                    codecCallback.a(presentationTimeUs);
                    break;
                } else {
                    Handler callbackHandler = codecCallback.b;
                    callbackHandler.sendMessageAtFrontOfQueue(Message.obtain(callbackHandler, 0, (int) (presentationTimeUs >> 32), (int) presentationTimeUs));
                    break;
                }
            // Handled the same way as mode 2, except the target is checked as an A3.p_2 instead of
            // an S2.b_2.
            default:
                ((A3.p_2) this.target).getClass();
                b3.k frameCallback = (b3.k) this.arg;
                frameCallback.getClass();
                if (F2.y_2.a_5 >= 30) {
                    frameCallback.a(presentationTimeUs);
                    break;
                } else {
                    Handler frameHandler = frameCallback.b;
                    frameHandler.sendMessageAtFrontOfQueue(Message.obtain(frameHandler, 0, (int) (presentationTimeUs >> 32), (int) presentationTimeUs));
                    break;
                }
        }
    }

    public FrameRenderedListener(int mode, Object target, Object arg) {
        this.mode = mode;
        this.target = target;
        this.arg = arg;
    }
}
