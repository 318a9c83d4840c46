// Stand-in for Google Play services Tasks (not served by any registry here): the result of an asynchronous call, whose listeners run on the main thread.
package com.google.android.gms.tasks;

public abstract class Task<TResult> {
    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    /** Throws IllegalStateException before completion, and a RuntimeException carrying the failure after one. */
    public abstract TResult getResult();

    public abstract Exception getException();

    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);

    public abstract Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener);

    public abstract Task<TResult> addOnFailureListener(OnFailureListener listener);

    /** As addOnSuccessListener, run by the executor instead of on the main thread. */
    public abstract Task<TResult> addOnSuccessListener(java.util.concurrent.Executor executor, OnSuccessListener<? super TResult> listener);

    /** As addOnFailureListener, run by the executor instead of on the main thread. */
    public abstract Task<TResult> addOnFailureListener(java.util.concurrent.Executor executor, OnFailureListener listener);
}
