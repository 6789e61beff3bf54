package com.google.android.gms.tasks;

// Stand-in for the Google Play services tasks OnCompleteListener.

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
