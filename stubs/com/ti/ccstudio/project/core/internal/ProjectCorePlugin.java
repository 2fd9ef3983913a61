// Host IDE stand-in: project core plug-in log.
package com.ti.ccstudio.project.core.internal;

public class ProjectCorePlugin {
    public static void log(Throwable error) { error.printStackTrace(); }
    public static void log(String message, Throwable error) { System.err.println(message + ": " + error); }
}
