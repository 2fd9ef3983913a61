// Host IDE stand-in: build option.
package org.eclipse.cdt.managedbuilder.core;

import java.util.List;

public class IOption {
    public static final int INCLUDE_PATH = 1;
    public static final int LIBRARY_PATHS = 2;

    private final int valueType;
    private List<String> value;
    ITool holder;

    public IOption(int valueType, String... value) {
        this.valueType = valueType;
        setValue(value);
    }

    public int getValueType() { return valueType; }
    public Object getValue() { return value; }
    /**
     * Gives null, as holder is never set; CDT returns the option's holder.
     */
    public ITool getOptionHolder() { return holder; }
    public void setValue(String[] value) { this.value = List.of(value); }
}
