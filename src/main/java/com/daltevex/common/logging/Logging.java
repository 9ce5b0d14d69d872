package com.daltevex.common.logging;

/**
 * Central place where the library reports throwables; it logs them and never throws.
 */
public class Logging {

    private static final Logging instance = new Logging();

    protected Logging() {
    }

    public static Logging getInstance() {
        return instance;
    }

    /**
     * Writes the throwable's message and stack trace to standard error.
     */
    public void process(Throwable t) {
        // Prints and returns; the throwable is not rethrown.
        t.printStackTrace(System.err);
    }
}
