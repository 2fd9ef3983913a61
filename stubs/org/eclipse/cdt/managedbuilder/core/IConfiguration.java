// Host IDE stand-in: build configuration.
package org.eclipse.cdt.managedbuilder.core;

public class IConfiguration {
    private final IToolChain toolChain;

    public IConfiguration(IToolChain toolChain) {
        this.toolChain = toolChain;
        for (ITool tool : toolChain.getTools()) {
            tool.parent = this;
        }
    }

    public IToolChain getToolChain() { return toolChain; }
}
