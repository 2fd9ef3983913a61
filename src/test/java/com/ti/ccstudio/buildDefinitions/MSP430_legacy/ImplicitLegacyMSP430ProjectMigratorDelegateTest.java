/*
 * Checks the MSP430 legacy migrator on stub build models: whether it applies for each ISA family,
 * the version and toolchain gates on configuration migration, and which file tools get their
 * include path rewritten. JUnit makes a new instance for each test, so each test starts from fresh
 * options. configuration() shares those options, and migrate edits them in place so the assertions
 * can read them back.
 */
package com.ti.ccstudio.buildDefinitions.MSP430_legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ti.ccstudio.devicemodel.ISAFamily;
import com.ti.common.project.core.Version;

import java.lang.reflect.Proxy;
import java.util.List;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.IResourceConfiguration;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.cdt.managedbuilder.core.IToolChain;
import org.eclipse.core.resources.IProject;
import org.junit.Test;

public class ImplicitLegacyMSP430ProjectMigratorDelegateTest {
    static final String BASE = "\"${CCS_BASE_ROOT}/msp430/include\"";
    static final String INSTALL = "\"${CCS_INSTALL_ROOT}/msp430/include\"";
    static final Version OLD = Version.parse("4.2.0");

    ImplicitLegacyMSP430ProjectMigratorDelegate delegate = new ImplicitLegacyMSP430ProjectMigratorDelegate();
    /**
     * After migration this becomes [BASE, inc, lib]: INSTALL turns into BASE at the front and the
     * repeated inc is dropped.
     */
    IOption includePath = new IOption(IOption.INCLUDE_PATH, "inc", INSTALL, "lib", "inc");
    IOption searchPath = new IOption(IOption.LIBRARY_PATHS, INSTALL, "lib");
    ITool compiler = new ITool("com.ti.tc.compiler", null, includePath);

    IConfiguration configuration(String toolChainId) {
        return new IConfiguration(new IToolChain(toolChainId, compiler,
                new ITool("com.ti.tc.linker", null, searchPath)));
    }

    boolean applies(ISAFamily isaFamily) {
        return delegate.isApplicableTo((IProject) Proxy.newProxyInstance(IProject.class.getClassLoader(),
                new Class<?>[] {IProject.class}, (proxy, method, args) -> isaFamily));
    }

    @Test
    public void appliesToMSP430FamilyOnly() {
        assertTrue(applies(ISAFamily.MSP430));
        assertFalse(applies(ISAFamily.C28));
        assertFalse(applies(null));
    }

    @Test
    public void migratesOldTIConfigurationPaths() throws Exception {
        // 5.0.0 is too new and org.gnu.tc is not a TI toolchain, so neither call changes anything;
        // they run first so that the check below still sees the original list.
        assertFalse(delegate.migrate(configuration("com.ti.tc"), null, Version.parse("5.0.0")));
        assertFalse(delegate.migrate(configuration("org.gnu.tc"), null, OLD));
        assertEquals(List.of("inc", INSTALL, "lib", "inc"), includePath.getValue());
        assertTrue(delegate.migrate(configuration("com.ti.tc"), null, OLD));
        assertEquals(List.of(BASE, "inc", "lib"), includePath.getValue());
        assertEquals(List.of(BASE, "lib"), searchPath.getValue());
    }

    @Test
    public void migratesOnlyIncludePathHeldByFileTool() throws Exception {
        IConfiguration configuration = configuration("com.ti.tc");
        IOption fileIncludePath = new IOption(IOption.INCLUDE_PATH, INSTALL, "drivers");
        // The new option has no holder yet, so the ITool constructor makes own its holder;
        // migration then turns [INSTALL, drivers] into [BASE, drivers].
        ITool own = new ITool("com.ti.tc.compiler.file", compiler, fileIncludePath);
        assertTrue(delegate.migrate(new IResourceConfiguration(configuration, own), null, OLD));
        assertEquals(List.of(BASE, "drivers"), fileIncludePath.getValue());

        // includePath is still held by compiler, so migrating through this tool reports false, and
        // so does a resource configuration with no tools.
        ITool listing = new ITool("com.ti.tc.compiler.file", compiler, includePath);
        assertFalse(delegate.migrate(new IResourceConfiguration(configuration, listing), null, OLD));
        assertFalse(delegate.migrate(new IResourceConfiguration(configuration), null, OLD));
    }
}
