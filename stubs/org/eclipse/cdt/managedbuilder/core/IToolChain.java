// Host IDE stand-in: toolchain.
package org.eclipse.cdt.managedbuilder.core;

public class IToolChain {
    private final String id;
    private final ITool[] tools;

    public IToolChain(String id, ITool... tools) {
        this.id = id;
        this.tools = tools;
    }

    public String getId() { return id; }
    public ITool[] getTools() { return tools; }
}
