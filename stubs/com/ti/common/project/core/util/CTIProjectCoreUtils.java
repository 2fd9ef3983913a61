// Host IDE stand-in: common project helpers.
package com.ti.common.project.core.util;

import java.util.Arrays;

import org.eclipse.cdt.managedbuilder.core.BuildException;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.cdt.managedbuilder.core.IToolChain;

public class CTIProjectCoreUtils {
    public static ITool getLinkerTool(IToolChain toolChain) {
        return Arrays.stream(toolChain.getTools()).filter(t -> t.getId().endsWith(".linker"))
                .findFirst().orElse(null);
    }

    public static ITool getFirstToolBySuperClassId(ITool[] tools, String superClassId) {
        return Arrays.stream(tools).filter(t -> t.getSuperClass() != null
                && t.getSuperClass().getId().equals(superClassId)).findFirst().orElse(null);
    }

    public static String createMacroRef(String macro, String path, boolean quoted) {
        String ref = "${" + macro + "}/" + path;
        return quoted ? '"' + ref + '"' : ref;
    }

    public static void setBuildOption(ITool tool, IOption option, String[] value)
            throws BuildException {
        option.setValue(value);
    }
}
