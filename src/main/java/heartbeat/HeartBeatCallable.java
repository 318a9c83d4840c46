/*
 * Runs heart-beat work for HeartBeatController as a Callable: kind 0 produces the encoded payload
 * and any other kind records one beat. Both branches lock the controller first and then the
 * storage, so they keep the same lock order and cannot interleave on one controller.
 */
package heartbeat;

import android.util.Base64OutputStream;

import flow.FlowMapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import mappers.FlowMappers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.storage.ContextDescriptorFactory;

import tasks.StorageUpdateTask;

import useragent.UserAgentPublisher;

public final class HeartBeatCallable implements Callable {
    public final int kind;
    public final HeartBeatController controller;

    public HeartBeatCallable(HeartBeatController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object call() throws IOException, JSONException {
        switch (this.kind) {
            // Reads the stored beats and submits a preferences update. It then returns the beats
            // read as {"heartbeats":[{"agent":...,"dates":[...]}],"version":"2"} in encoded form.
            case 0: {
                HeartBeatController this_ = this.controller;
                synchronized (this_) {
                    HeartBeatStorage heartBeatStorage = (HeartBeatStorage) this_.store.get();
                    // The list is taken before the preferences update below, so the payload holds
                    // the beats as they stood before that update.
                    ArrayList tagsAndDates = heartBeatStorage.readHeartBeats();
                    synchronized (heartBeatStorage) {
                        heartBeatStorage.preferences.update(new ContextDescriptorFactory(heartBeatStorage, 25));
                    }
                    JSONArray heartbeats = new JSONArray();
                    // Each HeartBeatResult becomes one object, with usedDates wrapped in a
                    // JSONArray.
                    for (int i = 0; i < tagsAndDates.size(); i++) {
                        HeartBeatResult heartBeatResult = (HeartBeatResult) tagsAndDates.get(i);
                        JSONObject singleHeartBeatObj = new JSONObject();
                        singleHeartBeatObj.put("agent", heartBeatResult.userAgent);
                        singleHeartBeatObj.put("dates", new JSONArray(heartBeatResult.usedDates));
                        heartbeats.put(singleHeartBeatObj);
                    }
                    JSONObject finalObj = new JSONObject();
                    finalObj.put("heartbeats", heartbeats);
                    finalObj.put("version", "2");
                    // The JSON payload is gzipped, then Base64-encoded.
                    ByteArrayOutputStream obStream = new ByteArrayOutputStream();
                    Base64OutputStream b64os = new Base64OutputStream(obStream, 11);
                    try {
                        // The gzip stream is closed before the Base64 stream. Closing gzip writes
                        // its trailer and closing Base64 flushes its last block, so obStream is
                        // complete only after both closes.
                        GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(b64os);
                        try {
                            gZIPOutputStream.write(finalObj.toString().getBytes("UTF-8"));
                        } catch (Throwable th) {
                            // If the write fails, the gzip stream is still closed. Any close error
                            // is attached as suppressed, so the write's exception is the one that
                            // propagates.
                            try {
                                gZIPOutputStream.close();
                            } catch (Throwable th2) {
                                th.addSuppressed(th2);
                            }
                            throw th;
                        }
                        gZIPOutputStream.close();
                    } catch (Throwable th3) {
                        // Same pattern one layer out: the Base64 stream is closed even when gzip
                        // fails, and the gzip exception keeps priority.
                        try {
                            b64os.close();
                        } catch (Throwable th4) {
                            th3.addSuppressed(th4);
                        }
                        throw th3;
                    }
                    b64os.close();
                    // Base64 output is ASCII, so reading it back as UTF-8 loses nothing.
                    return obStream.toString("UTF-8");
                }
            }
            default: {
                // Records one beat. It takes the current time, turns it into a date string through
                // the storage, pairs that with the current user agent, and submits a
                // StorageUpdateTask to the preferences update.
                HeartBeatController this_ = this.controller;
                synchronized (this_) {
                    HeartBeatStorage storage = (HeartBeatStorage) this_.store.get();
                    long currentMillis = System.currentTimeMillis();
                    // The user agent is fetched while holding the controller lock but before
                    // taking the storage lock.
                    String userAgent = ((UserAgentPublisher) this_.heartBeatInfo.get()).getUserAgent();
                    synchronized (storage) {
                        String date = storage.getDateString(currentMillis);
                        FlowMapper singleHeartBeat = FlowMappers.of(userAgent);
                        StorageUpdateTask callable =
                                new StorageUpdateTask(storage, date, userAgent, singleHeartBeat, 5);
                        storage.preferences.update(callable);
                    }
                }
                // The callable is run only for its side effect, so it returns null.
                return null;
            }
        }
    }
}
