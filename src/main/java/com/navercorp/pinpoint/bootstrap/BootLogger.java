package com.navercorp.pinpoint.bootstrap;

// The bootstrap's own logger: one line a message, to standard error.
public class BootLogger {

    private final String name;

    private BootLogger(String name) {
        this.name = name;
    }

    public static BootLogger getLogger(String name) {
        return new BootLogger(name);
    }

    public void warn(String msg) {
        System.err.println("WARN " + name + " - " + msg);
    }
}
