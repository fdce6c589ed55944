/*
 * Sets resultHandled on the screen when run; continueAfterResult runs it synchronously.
 */
package app.screens;

/** Marks the screen's launched activity as returned. */
public final class ResultContinuation implements Runnable {
    public final ResultScreen screen;

    public ResultContinuation(ResultScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.resultHandled = true;
    }
}
