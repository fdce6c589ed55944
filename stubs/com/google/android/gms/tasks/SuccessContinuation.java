/* Stand-in for Play services' SuccessContinuation: the next task to run after a successful one. */
package com.google.android.gms.tasks;

public interface SuccessContinuation<TResult, TContinuationResult> {
    Task<TContinuationResult> then(TResult result) throws Exception;
}
