// Host IDE stand-in: build model error.
package org.eclipse.cdt.managedbuilder.core;

public class BuildException extends Exception {
}
