// Host IDE stand-in: build tool.
package org.eclipse.cdt.managedbuilder.core;

public class ITool {
    private final String id;
    private final ITool superClass;
    private final IOption[] options;
    Object parent;

    public ITool(String id, ITool superClass, IOption... options) {
        this.id = id;
        this.superClass = superClass;
        this.options = options;
        for (IOption option : options) {
            if (option.holder == null) {
                option.holder = this;
            }
        }
    }

    public String getId() { return id; }
    public ITool getSuperClass() { return superClass; }
    /**
     * For toolchain tools CDT returns the toolchain; this stub returns the configuration.
     */
    public Object getParent() { return parent; }
    public IOption[] getOptions() { return options; }
}
