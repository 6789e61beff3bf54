package com.google.android.gms.tasks;

// Stand-in for the Google Play services Task: an already finished task, whose listeners are
// called at once.

public class Task<TResult> {
    private final TResult result;

    public Task(TResult result) {
        this.result = result;
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        listener.onComplete(this);
        return this;
    }

    public TResult getResult() {
        return result;
    }
}
