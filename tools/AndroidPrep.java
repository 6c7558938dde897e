// The Android steps of the Maven build (run by exec-maven-plugin in generate-sources, see pom.xml):
// unpacks each AAR's classes into target/classes (test-only AARs into target/test-classes), jetifies the
// support-library builds of SmartRefreshLayout, links src/main/res with the AARs' resources through Debian's
// aapt into R sources and target/resources.ap_, and tells Robolectric where that apk and the manifest are.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Turns Android library archives and resources into plain classes, R sources and a resource apk so
 * the project can compile and test on the JVM. main drives every step from the project root in
 * args[0], reading the classpath lists that an earlier step wrote under target. Each AAR is
 * unpacked once into a cached directory, and its jars' classes are then copied into the main or
 * test output. Resource directories and manifest packages gathered from main AARs feed link, which
 * makes one aapt call that writes R.java files and resources.ap_. The static base and target
 * fields are set at the start of main and must be set before any other method runs.
 */
public class AndroidPrep {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Every helper resolves its paths against these fields, so they are null until main assigns
     * them.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]);
        target = base.resolve("target");
        List<String> main = aars("aars-main.txt");
        // Copied into an ArrayList because aars returns List.of() or Arrays.asList, neither of
        // which supports the removal on the next line.
        List<String> test = new ArrayList<>(aars("aars-test.txt"));
        // An AAR on both lists is unpacked only into target/classes, so its classes are not copied
        // twice.
        test.removeAll(main);
        List<Path> resDirs = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        for (String aar : main) {
            Path dir = unpack(aar, target.resolve("classes"));
            Path res = dir.resolve("res");
            // Only AARs with a non-empty res directory add a -S directory and a package for
            // --extra-packages, so aapt writes an R class under each such library's package.
            if (Files.isDirectory(res) && hasEntries(res)) {
                resDirs.add(res);
                packages.add(manifestPackage(dir.resolve("AndroidManifest.xml")));
            }
        }
        for (String aar : test) {
            unpack(aar, target.resolve("test-classes"));
        }
        link(resDirs, packages);
        // Placed under test-classes so it is on the test classpath; the keys point at the project
        // manifest, the apk that link just wrote, and the app package.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=com.obmetia.homemaking\n");
        String jars = Files.readString(target.resolve("jars.txt")).trim();
        // The result is target/classes followed by the jar list, e.g.
        // "/p/target/classes:/m2/a.jar:/m2/b.jar" on Linux.
        Files.writeString(target.resolve("cp.txt"), target.resolve("classes") + File.pathSeparator + jars);
    }

    static List<String> aars(String list) throws IOException {
        String text = Files.readString(target.resolve(list)).trim();
        // An empty file gives an empty list rather than [""], which would otherwise be treated as
        // an AAR path; "a.aar:b.aar" gives two entries.
        return text.isEmpty() ? List.of() : Arrays.asList(text.split(File.pathSeparator));
    }

    private static boolean hasEntries(Path dir) throws IOException {
        try (Stream<Path> entries = Files.list(dir)) {
            return entries.findAny().isPresent();
        }
    }

    /** Unpacks the AAR once into target/aars/NAME and copies its jars' classes into classesDir. */
    static Path unpack(String aar, Path classesDir) throws Exception {
        // Only a trailing .aar is removed, e.g. "/repo/refresh-kernel.aar" becomes
        // "refresh-kernel", which is the cache directory name.
        String name = Paths.get(aar).getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = target.resolve("aars").resolve(name);
        Path done = dir.resolve(".done");
        // The .done marker is created last, so a run that stops midway redoes the unzip, XML
        // rewrite and jetifying next time; once it exists, only the class copying repeats.
        if (!Files.exists(done)) {
            unzip(Paths.get(aar), dir);
            Path values = dir.resolve("res");
            if (Files.isDirectory(values)) {
                try (Stream<Path> files = Files.walk(values)) {
                    // This matches only XML files whose parent folder name starts with "values",
                    // such as values or values-v21.
                    for (Path f : files.filter(p -> p.toString().endsWith(".xml")
                            && p.getParent().getFileName().toString().startsWith("values")).collect(Collectors.toList())) {
                        // aapt 1 does not know <id name="x"/>
                        String xml = Files.readString(f);
                        // `<id name="foo" />` becomes `<item type="id" name="foo"/>`; only the
                        // self-closing form with name as its sole attribute is matched.
                        String fixed = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                        if (!fixed.equals(xml)) Files.writeString(f, fixed);
                    }
                }
            }
            if (name.startsWith("refresh-")) {
                Path jar = dir.resolve("classes.jar");
                Path out = dir.resolve("classes-jetified.jar");
                Processor processor = Processor.Companion.createProcessor3(
                        ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
                processor.transform2(Set.of(new FileMapping(jar.toFile(), out.toFile())), true, false);
                // The jetifier writes to a separate file, and that file then replaces classes.jar,
                // so the class copy below sees only the rewritten jar.
                Files.move(out, jar, StandardCopyOption.REPLACE_EXISTING);
            }
            Files.createFile(done);
        }
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs"))) {
            try (Stream<Path> libs = Files.list(dir.resolve("libs"))) {
                libs.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
            }
        }
        for (Path jar : jars) {
            unzipClasses(jar, classesDir);
        }
        return dir;
    }

    static void unzip(Path zip, Path dir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Directory entries are skipped, and the parent folders of each file are created
                // as needed.
                Path out = dir.resolve(e.getName()).normalize();
                if (e.isDirectory()) continue;
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void unzipClasses(Path jar, Path dir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || e.getName().startsWith("META-INF/MANIFEST")) continue;
                Path out = dir.resolve(e.getName()).normalize();
                // A file already there with the entry's size is left alone, which makes repeat
                // runs cheap. When ZipInputStream reports the size as unknown (-1), the entry is
                // always copied. A later jar overwrites a same-named class of a different size.
                if (Files.exists(out) && Files.size(out) == e.getSize()) continue;
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        // Returns the first package attribute found, or null when the manifest has none.
        return m.find() ? m.group(1) : null;
    }

    /** A one-attribute "android" package that adds android:lStar (SDK 31+) to the API 29 framework. */
    static Path lStar() throws Exception {
        Path dir = target.resolve("lstar");
        Path apk = dir.resolve("lstar.apk");
        // Cached across builds: once the apk exists, it is returned without running aapt.
        if (Files.exists(apk)) return apk;
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        Files.writeString(dir.resolve("res/values/attrs.xml"), "<resources>\n"
                + "<attr name=\"lStar\" format=\"float\"/>\n"
                + "<public type=\"attr\" name=\"lStar\" id=\"0x01010647\"/>\n</resources>\n");
        // Builds lstar.apk from the two generated files; link passes it as a second -I so
        // references to android:lStar resolve.
        run("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString());
        return apk;
    }

    static void link(List<Path> resDirs, List<String> packages) throws Exception {
        Path rDir = target.resolve("generated-sources/r");
        Files.createDirectories(rDir);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay", "-m",
                "-J", rDir.toString(), "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", FRAMEWORK, "-I", lStar().toString(),
                "-F", target.resolve("resources.ap_").toString()));
        if (Files.isDirectory(base.resolve("src/main/res"))) {
            // The project's own res is put ahead of the AAR directories, and aapt gives earlier -S
            // directories precedence. This also changes the caller's list.
            resDirs.add(0, base.resolve("src/main/res"));
        }
        for (Path res : resDirs) {
            cmd.add("-S");
            cmd.add(res.toString());
        }
        if (Files.isDirectory(base.resolve("src/main/assets"))) {
            cmd.add("-A");
            cmd.add(base.resolve("src/main/assets").toString());
        }
        cmd.add("--extra-packages");
        // Packages are deduplicated, since several AARs can declare the same one.
        cmd.add(packages.stream().distinct().collect(Collectors.joining(":")));
        run(cmd.toArray(new String[0]));
        try (Stream<Path> files = Files.walk(rDir)) {
            // Only R sources are kept: every Manifest.java that aapt wrote anywhere under rDir is
            // deleted before compilation.
            for (Path f : files.filter(p -> p.getFileName().toString().equals("Manifest.java")).collect(Collectors.toList())) {
                Files.delete(f);
            }
        }
    }

    static void run(String... cmd) throws Exception {
        // stderr is merged into stdout so one reader drains both, and reading to the end before
        // waitFor keeps the child from stalling on a full pipe.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        try (BufferedReader out = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            // aapt's warnings about the API 29 framework and the AARs' PNG profiles are noise
            out.lines().filter(l -> !l.contains("ResourceType W") && !l.contains("libpng warning")).forEach(System.out::println);
        }
        // A non-zero exit aborts the build with the full command line in the message.
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd));
    }
}
