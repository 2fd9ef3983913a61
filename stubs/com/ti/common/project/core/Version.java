// Host IDE stand-in: project version tag.
package com.ti.common.project.core;

public class Version extends org.osgi.framework.Version {
    private Version(String version) {
        super(version);
    }

    public static Version parse(String version) {
        return new Version(version);
    }

    public boolean isOlderThan(Version other) {
        return compareTo(other) < 0;
    }
}
