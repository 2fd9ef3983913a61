// Host IDE stand-in: project core helpers.
package com.ti.ccstudio.project.core.util;

import com.ti.ccstudio.devicemodel.ISAFamily;

import java.util.Arrays;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.cdt.managedbuilder.core.IToolChain;
import org.eclipse.core.resources.IProject;

public class ProjectCoreUtils {
    public static ISAFamily getISAFamily(IProject project) {
        return project.getAdapter(ISAFamily.class);
    }

    public static boolean isUsingTIToolChain(IConfiguration configuration) {
        return configuration.getToolChain().getId().startsWith("com.ti.");
    }

    public static ITool getTICompilerTool(IToolChain toolChain) {
        return Arrays.stream(toolChain.getTools()).filter(t -> t.getId().endsWith(".compiler"))
                .findFirst().orElse(null);
    }

    public static IOption getIncludePathOption(ITool tool) { return getOption(tool, IOption.INCLUDE_PATH); }
    public static IOption getSearchPathOption(ITool tool) { return getOption(tool, IOption.LIBRARY_PATHS); }

    private static IOption getOption(ITool tool, int valueType) {
        return Arrays.stream(tool.getOptions()).filter(o -> o.getValueType() == valueType)
                .findFirst().orElse(null);
    }
}
