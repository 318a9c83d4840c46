// Stand-in for Google Play services Tasks (not served by any registry here): called with the exception of a failed Task.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
