/*
 * log fans one message out to every tree in turn, passing each tree an empty argument array. With
 * the default empty array, the loop does nothing.
 */
package logging;

import android.util.Log;

/**
 * App log with planted trees: each message goes to every tree. This app plants none, so its
 * messages are dropped, as a release build's are.
 */
public final class Logger {
    /**
     * Volatile, so a new array assigned by one thread is seen by the others. Each log call
     * iterates over whichever array it read.
     */
    public static volatile Tree[] trees = new Tree[0];

    private Logger() {
    }

    public static void log(String message) {
        Object[] noArgs = new Object[0];
        for (Tree tree : trees) {
            tree.log(message, noArgs);
        }
    }

    /** Writes to the Android log; the callers pass no format arguments. */
    public static class Tree {
        public void log(String message, Object[] args) {
            Log.d("Logger", message);
        }
    }
}
