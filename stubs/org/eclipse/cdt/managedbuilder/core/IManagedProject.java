// Host IDE stand-in: managed project.
package org.eclipse.cdt.managedbuilder.core;

public interface IManagedProject {
}
