package com.kika.modulesystem.workman;

/**
 * The module system's work manager; callers hand each next step in as a WorkNextCallback.
 */
public final class WorkMan {

    public interface WorkNextCallback {
        Object work(Object state);
    }
}
