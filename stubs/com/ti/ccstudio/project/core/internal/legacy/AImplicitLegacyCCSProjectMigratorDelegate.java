// Host IDE stand-in: base of legacy project migrators.
package com.ti.ccstudio.project.core.internal.legacy;

import com.ti.common.project.core.Version;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedProject;
import org.eclipse.cdt.managedbuilder.core.IResourceConfiguration;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;

public abstract class AImplicitLegacyCCSProjectMigratorDelegate {
    public abstract boolean isApplicableTo(IProject project);

    public abstract boolean migrate(IConfiguration configuration, IManagedProject mproj,
            Version ccsMBSVersionTag) throws CoreException;

    public abstract boolean migrate(IResourceConfiguration resConfiguration, IManagedProject mproj,
            Version ccsMBSVersionTag) throws CoreException;
}
