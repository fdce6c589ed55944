/*
 * perform neither queues nor catches, so an exception from the action reaches the caller.
 */
package ui;

/**
 * The action handler that a screen's listeners hand their work to: each action runs at once, on
 * the caller's thread.
 */
public final class UiState {
    public void perform(Runnable action) {
        action.run();
    }
}
