package logging;

import android.util.Log;

import java.util.Arrays;

/**
 * App log with planted trees: each message goes to every tree (none until one is planted).
 */
public final class Logger {
    public static volatile Tree[] trees = new Tree[0];

    private Logger() {
    }

    public static synchronized void plant(Tree tree) {
        Tree[] planted = Arrays.copyOf(trees, trees.length + 1);
        planted[trees.length] = tree;
        trees = planted;
    }

    public static void log(String message) {
        Object[] noArgs = new Object[0];
        for (Tree tree : trees) {
            tree.log(message, noArgs);
        }
    }

    /** Writes to the Android log; subclasses may send messages elsewhere. */
    public static class Tree {
        public void log(String message, Object[] args) {
            Log.d("Logger", args.length == 0 ? message : String.format(message, args));
        }
    }
}
