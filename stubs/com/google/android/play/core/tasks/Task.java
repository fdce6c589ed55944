/* Stand-in for Play Core's Task: a result that is already there when the task is handed out. */
package com.google.android.play.core.tasks;

public final class Task<T> {
    private final T result;

    public Task(T result) {
        this.result = result;
    }

    public boolean isSuccessful() {
        return true;
    }

    public T getResult() {
        return result;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        // Runs at once, unlike Play Core's main-thread callback.
        listener.onComplete(this);
        return this;
    }
}
