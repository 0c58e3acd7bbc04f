/*
 * Runs Jetifier once: builds a processor from the default mapping config, then rewrites the jar
 * named by the first argument into the path given by the second.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.Set;

/**
 * Build step: rewrites a library jar that still names the old support library (ARouter) to the AndroidX
 * names the app uses, as the Android Gradle plugin's Jetifier does. Usage: {@code java Jetify.java in.jar out.jar}.
 */
public class Jetify {

    public static void main(String[] args) {
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null);
        // A single mapping pairs the input jar with its output file; with fewer than two
        // arguments, the array access throws before any file is touched.
        processor.transform2(Set.of(new FileMapping(new File(args[0]), new File(args[1]))), false, true);
    }
}
