// Does the host IDE's part on a project read from a properties file.
import com.ti.ccstudio.buildDefinitions.MSP430_legacy.ImplicitLegacyMSP430ProjectMigratorDelegate;
import com.ti.ccstudio.devicemodel.ISAFamily;
import com.ti.common.project.core.Version;

import java.io.FileReader;
import java.lang.reflect.Proxy;
import java.util.Properties;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.IResourceConfiguration;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.cdt.managedbuilder.core.IToolChain;
import org.eclipse.core.resources.IProject;

public class MigrateExample {
    public static void main(String[] args) throws Exception {
        Properties props = new Properties();
        // args[0] names a properties file with the keys isa, toolchain, file, compiler, linker and
        // version.
        props.load(new FileReader(args[0]));
        String isa = props.getProperty("isa");
        // Every method called on this proxy returns the ISAFamily named by isa, or null when isa
        // is absent. valueOf runs on each call, so an unknown name throws IllegalArgumentException
        // only when a method is invoked.
        IProject project = (IProject) Proxy.newProxyInstance(IProject.class.getClassLoader(),
                new Class<?>[] {IProject.class}, (p, m, a) -> isa == null ? null : ISAFamily.valueOf(isa));
        ImplicitLegacyMSP430ProjectMigratorDelegate delegate = new ImplicitLegacyMSP430ProjectMigratorDelegate();
        if (!delegate.isApplicableTo(project)) {
            System.out.println("Not an MSP430 project: nothing to migrate.");
            return;
        }

        String id = props.getProperty("toolchain"), file = props.getProperty("file");
        // The compiler and linker keys are required ;-separated lists, so "inc;lib" gives [inc,
        // lib]; a missing key throws NullPointerException at split.
        IOption includePath = new IOption(IOption.INCLUDE_PATH, props.getProperty("compiler").split(";"));
        IOption searchPath = new IOption(IOption.LIBRARY_PATHS, props.getProperty("linker").split(";"));
        // Each tool id is the toolchain id plus .compiler or .linker, the suffixes that the stub
        // tool lookups match on.
        ITool compiler = new ITool(id + ".compiler", null, includePath);
        // Without the file key, the file tool reuses the compiler's option, whose holder stays the
        // compiler; the test expects a migrate on such a tool to report false.
        IOption fileIncludePath = file == null ? includePath : new IOption(IOption.INCLUDE_PATH, file.split(";"));
        IConfiguration configuration = new IConfiguration(new IToolChain(id, compiler,
                new ITool(id + ".linker", null, searchPath)));
        Version version = Version.parse(props.getProperty("version"));
        // The configuration is migrated before the file configuration, which reuses its compiler
        // tool as superclass.
        System.out.println("configuration changed: " + delegate.migrate(configuration, null, version));
        System.out.println("file changed: " + delegate.migrate(new IResourceConfiguration(configuration,
                new ITool(id + ".compiler.file", compiler, fileIncludePath)), null, version));
        System.out.println("compiler include path: " + includePath.getValue() + "\nlinker search path: "
                + searchPath.getValue() + "\nfile include path: " + fileIncludePath.getValue());
    }
}
