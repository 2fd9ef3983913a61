/*
 * Migrates MSP430 project settings whose build tag is older than 5.0.0. It rewrites the compiler
 * include path and the linker search path so that each starts with the msp430/include folder under
 * CCS_BASE_ROOT, and it drops the same folder under CCS_INSTALL_ROOT. isApplicableTo picks
 * projects by device family. The configuration-level migrate handles both the compiler and the
 * linker of a TI tool chain. The resource-level migrate handles only the file's compiler that
 * derives from the parent configuration's compiler. Each path reports true only after at least one
 * option was written.
 */
package com.ti.ccstudio.buildDefinitions.MSP430_legacy;

import com.ti.ccstudio.devicemodel.ISAFamily;
import com.ti.ccstudio.project.core.internal.ProjectCorePlugin;
import com.ti.ccstudio.project.core.internal.legacy.AImplicitLegacyCCSProjectMigratorDelegate;
import com.ti.ccstudio.project.core.util.ProjectCoreUtils;
import com.ti.common.core.ICommonTypes;
import com.ti.common.project.core.Version;
import com.ti.common.project.core.util.CTIProjectCoreUtils;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.cdt.managedbuilder.core.BuildException;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedProject;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.IResourceConfiguration;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;

/**
 * Supports MSP430 projects, converting old legacy project configurations to new configurations.
 */
public class ImplicitLegacyMSP430ProjectMigratorDelegate extends AImplicitLegacyCCSProjectMigratorDelegate {

    @Override
    public boolean isApplicableTo(IProject project) {
        // A project whose ISA family cannot be resolved is treated as not being an MSP430 project.
        ISAFamily isaFamily = ProjectCoreUtils.getISAFamily(project);
        if (isaFamily != null && isaFamily.toCommonType() == ICommonTypes.DeviceFamily.MSP430) {
            return true;
        }
        
        return false;
    }
    
    @Override
    public boolean migrate(IConfiguration configuration, IManagedProject mproj,
            Version ccsMBSVersionTag) throws CoreException {
        // Configurations on a non-TI tool chain are left untouched and report no change.
        if (!ProjectCoreUtils.isUsingTIToolChain(configuration)) {
            return false;
        }

        boolean changesMade = false;

        ITool compilerTool = ProjectCoreUtils.getTICompilerTool(configuration.getToolChain());
        if (compilerTool != null) {
            // The migrate call comes before the || so that it always runs; written the other way
            // round, short-circuiting would skip it once changesMade is true.
            changesMade = migrateCompilerOptions(compilerTool, ccsMBSVersionTag) || changesMade;
        }

        ITool linkerTool = CTIProjectCoreUtils.getLinkerTool(configuration.getToolChain());
        if (linkerTool != null) {
            // The linker is migrated independently of the compiler, so a change in either one
            // makes the result true.
            changesMade = migrateLinkerOptions(linkerTool, ccsMBSVersionTag) || changesMade;
        }

        return changesMade;
        
    }
    
    @Override
    public boolean migrate(IResourceConfiguration resConfiguration, IManagedProject mproj,
            Version ccsMBSVersionTag) throws CoreException {
        // File-level settings hang off their parent configuration, and that parent's tool chain
        // identifies which compiler to look for.
        IConfiguration configuration = resConfiguration.getParent();
        
        if (!ProjectCoreUtils.isUsingTIToolChain(configuration)) {
            return false;
        }
        
        ITool parentCompilerTool = ProjectCoreUtils.getTICompilerTool(configuration.getToolChain());
        if (parentCompilerTool == null) {
            return false;
        }
        
        // Finds the file's own compiler by the parent compiler's id; a file that has no such tool
        // is skipped with false.
        ITool compilerTool = CTIProjectCoreUtils.getFirstToolBySuperClassId(resConfiguration
                .getTools(), parentCompilerTool.getId());
        if (compilerTool == null) {
            return false;
        }
        
        return migrateCompilerOptions(compilerTool, ccsMBSVersionTag);
    }
    
    /**
     * Returns true only when the rewritten include path was stored without a BuildException.
     */
    private boolean migrateCompilerOptions(ITool compilerTool, Version ccsMBSVersionTag) {
        boolean changesMade = false;
        
        // Only tags older than 5.0.0 are migrated: a tag of 4.x is rewritten, while 5.0.0 or later
        // returns false.
        if (ccsMBSVersionTag.isOlderThan(Version.parse("5.0.0"))) {
            IOption includePathOption = ProjectCoreUtils.getIncludePathOption(compilerTool);
            if (includePathOption != null) {
                // at file configuration level, only migrate an include path the tool holds itself
                if (!(compilerTool.getParent() instanceof IResourceConfiguration)
                        || includePathOption.getOptionHolder() == compilerTool) {
                    // LinkedHashSet keeps insertion order and drops duplicates, so the
                    // CCS_BASE_ROOT entry stays first and an identical existing entry is not
                    // repeated. For example, an existing [A, the CCS_INSTALL_ROOT ref] becomes
                    // [the CCS_BASE_ROOT ref, A].
                    Set<String> value = new LinkedHashSet<String>();
                    value.add(CTIProjectCoreUtils.createMacroRef("CCS_BASE_ROOT", //$NON-NLS-1$
                            "msp430/include", true)); //$NON-NLS-1$

                    @SuppressWarnings("unchecked")
                    List<String> optionVal = (List<String>) includePathOption.getValue();
                    value.addAll(optionVal);

                    /* If an existing installation path was part of the include path, then we need to change the prefix macro 
                     * to CCS_BASE_ROOT. 
                     */
                    value.remove(CTIProjectCoreUtils.createMacroRef("CCS_INSTALL_ROOT", //$NON-NLS-1$
                            "msp430/include", true)); //$NON-NLS-1$

                    try {
                        // If storing fails, the error is logged and the method reports no change
                        // instead of throwing.
                        CTIProjectCoreUtils.setBuildOption(compilerTool, includePathOption, value
                                .toArray(new String[value.size()]));
                        changesMade = true;
                    } catch (BuildException bx) {
                        ProjectCorePlugin.log(bx);
                    }
                }
            }
        }
        
        return changesMade;
    }
    
    /**
     * Mirrors migrateCompilerOptions for the linker search path, using the same msp430/include
     * folder, but without the option-holder check, since only configuration-level linkers reach
     * it.
     */
    private boolean migrateLinkerOptions(ITool linkerTool, Version ccsMBSVersionTag) {
        boolean changesMade = false;
        
        if (ccsMBSVersionTag.isOlderThan(Version.parse("5.0.0"))) {
            IOption searchPathOption = ProjectCoreUtils.getSearchPathOption(linkerTool);
            if (searchPathOption != null) {
                // Ordering and de-duplication work as in the compiler path, so the CCS_BASE_ROOT
                // entry leads the search path.
                Set<String> value = new LinkedHashSet<String>();
                value.add(CTIProjectCoreUtils.createMacroRef("CCS_BASE_ROOT", //$NON-NLS-1$
                        "msp430/include", true)); //$NON-NLS-1$

                @SuppressWarnings("unchecked")
                List<String> optionVal = (List<String>) searchPathOption.getValue();
                value.addAll(optionVal);

                /* If an existing installation path was part of the search path, then we need to change the prefix macro 
                 * to CCS_BASE_ROOT. 
                 */
                value.remove(CTIProjectCoreUtils.createMacroRef("CCS_INSTALL_ROOT", //$NON-NLS-1$
                        "msp430/include", true)); //$NON-NLS-1$

                try {
                    // On success the whole search path is replaced with the rebuilt list; on a
                    // BuildException it is logged and false is returned.
                    CTIProjectCoreUtils.setBuildOption(linkerTool, searchPathOption, value
                            .toArray(new String[value.size()]));
                    changesMade = true;
                } catch (BuildException bx) {
                    ProjectCorePlugin.log(null, bx);
                }
            }
        }
        
        return changesMade;
    }
}
