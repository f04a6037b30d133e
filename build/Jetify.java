// Runs Jetifier (com.android.tools.build.jetifier:jetifier-processor, copied to target/jetifier by the build) over
// one library archive: its classes, layouts and manifest move from the old support library (android.support.*)
// to AndroidX, with Jetifier's own default mapping. Run as a single-file program:
//   java -cp "target/jetifier/*" build/Jetify.java <in.aar> <out.aar>
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) {
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(),
                false, // reversedMode: support → AndroidX
                false, // rewritingSupportLib
                true,  // useFallbackIfTypeIsMissing
                false, // allowAmbiguousPackages
                false, // stripSignatures
                null); // dataBindingVersion
        processor.transform2(Set.of(new FileMapping(new File(args[0]), new File(args[1]))), true, false);
    }
}
