// Host IDE stand-in: file-level build configuration.
package org.eclipse.cdt.managedbuilder.core;

public class IResourceConfiguration {
    private final IConfiguration parent;
    private final ITool[] tools;

    public IResourceConfiguration(IConfiguration parent, ITool... tools) {
        this.parent = parent;
        this.tools = tools;
        for (ITool tool : tools) {
            tool.parent = this;
        }
    }

    public IConfiguration getParent() { return parent; }
    public ITool[] getTools() { return tools; }
}
