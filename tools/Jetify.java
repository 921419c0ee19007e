// Build tool: copies a library jar's classes into a class folder with the old support-library names it uses
// mapped to their AndroidX classes (material-calendarview 1.4.3 needs support-v4 25.1.1, which no registry serves).
// Run: java --add-exports java.base/jdk.internal.org.objectweb.asm=ALL-UNNAMED
//           --add-exports java.base/jdk.internal.org.objectweb.asm.commons=ALL-UNNAMED tools/Jetify.java IN.jar OUTDIR
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;
import jdk.internal.org.objectweb.asm.*;
import jdk.internal.org.objectweb.asm.commons.*;

public class Jetify {
    static final String[][] MAP = {
        {"android/support/v4/view/", "androidx/viewpager/widget/"},
        {"android/support/v4/util/", "androidx/collection/"},
        {"android/support/annotation/", "androidx/annotation/"},
    };

    public static void main(String[] args) throws IOException {
        Remapper remapper = new Remapper() {
            @Override public String map(String name) {
                for (String[] m : MAP) if (name.startsWith(m[0])) return m[1] + name.substring(m[0].length());
                return name;
            }
        };
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(args[0]))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || !e.getName().endsWith(".class")) continue;
                ClassWriter w = new ClassWriter(0);
                new ClassReader(in.readAllBytes()).accept(new ClassRemapper(w, remapper), 0);
                Path p = Paths.get(args[1], remapper.map(e.getName().replace(".class", "")) + ".class");
                Files.createDirectories(p.getParent());
                Files.write(p, w.toByteArray());
            }
        }
    }
}
