/*
 * Sets resultHandled on the fragment when run; runAction runs it at once on the calling thread.
 */
package app.fragments;

/** Marks the fragment's launched activity as returned. */
public final class ResultAction implements Runnable {
    public final ResultFragment fragment;

    public ResultAction(ResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.resultHandled = true;
    }
}
