// Stand-in for Google Play services Tasks (not served by any registry here): creates a Task and completes it once with a result or an exception.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public class TaskCompletionSource<TResult> {
    private final CompletableTask<TResult> task = new CompletableTask<>();

    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        task.complete(result, null);
    }

    /**
     * A null exception here completes the task as successful with a null result, unlike Play
     * services, whose setException rejects a null exception.
     */
    public void setException(Exception e) {
        task.complete(null, e);
    }

    private static final class CompletableTask<T> extends Task<T> {
        private final List<Runnable> waiting = new ArrayList<>();
        private boolean complete;
        private T result;
        private Exception exception;

        synchronized void complete(T value, Exception e) {
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
            result = value;
            exception = e;
            for (Runnable r : waiting) post(r);
            waiting.clear();
        }

        private static void post(Runnable r) {
            new Handler(Looper.getMainLooper()).post(r);
        }

        private synchronized Task<T> whenComplete(Runnable r) {
            if (complete) post(r);
            else waiting.add(r);
            return this;
        }

        private Task<T> whenComplete(java.util.concurrent.Executor executor, Runnable r) {
            synchronized (this) {
                if (!complete) {
                    waiting.add(() -> executor.execute(r));
                    return this;
                }
            }
            executor.execute(r);
            return this;
        }

        @Override
        public synchronized boolean isComplete() {
            return complete;
        }

        @Override
        public synchronized boolean isSuccessful() {
            return complete && exception == null;
        }

        @Override
        public synchronized T getResult() {
            if (!complete) throw new IllegalStateException("Task is not yet complete");
            // The failure is wrapped in a plain RuntimeException, unlike Play services, which
            // throws RuntimeExecutionException, so a catch for that subclass never runs with this
            // stub.
            if (exception != null) throw new RuntimeException(exception);
            return result;
        }

        @Override
        public synchronized Exception getException() {
            return exception;
        }

        @Override
        public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
            return whenComplete(() -> listener.onComplete(this));
        }

        @Override
        public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
            return whenComplete(() -> {
                if (isSuccessful()) listener.onSuccess(getResult());
            });
        }

        @Override
        public Task<T> addOnFailureListener(OnFailureListener listener) {
            return whenComplete(() -> {
                Exception e = getException();
                if (e != null) listener.onFailure(e);
            });
        }

        @Override
        public Task<T> addOnSuccessListener(java.util.concurrent.Executor executor, OnSuccessListener<? super T> listener) {
            return whenComplete(executor, () -> {
                if (isSuccessful()) listener.onSuccess(getResult());
            });
        }

        @Override
        public Task<T> addOnFailureListener(java.util.concurrent.Executor executor, OnFailureListener listener) {
            return whenComplete(executor, () -> {
                Exception e = getException();
                if (e != null) listener.onFailure(e);
            });
        }
    }
}
