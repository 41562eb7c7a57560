/*
 * Runs one of three Android build steps, chosen by the first argument, using only JDK file, zip
 * and process APIs. extract-aars writes per-AAR folders holding res/ and a package file, and aapt
 * reads those same folders back as extra -S inputs and --extra-packages names, so extract-aars
 * must run first. Each step first deletes the output folder it owns, so reruns start clean. write
 * and deleteTree are the shared file helpers, and write overwrites any existing file.
 */
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The Android steps of the Maven build, run with the JDK's source launcher:
 * <ul>
 * <li>extract-aars AAR_DIR CLASSES_OUT RES_OUT: each AAR's classes.jar and libs/*.jar into CLASSES_OUT,
 * its res/ into RES_OUT/NAME/res (not for places, whose res/ aapt v1 cannot link) and its manifest package into RES_OUT/NAME/package;</li>
 * <li>sources SRC LEFT_OUT OUT: copies SRC to OUT, less the paths that the left-out list names;</li>
 * <li>aapt MANIFEST RES ASSETS AAR_RES FRAMEWORK GEN APK TEST_CONFIG [PACKAGE...]: R classes for the app, the
 * given packages and every AAR package, and the resource package that Robolectric loads as the app's own.</li>
 * </ul>
 */
public class AndroidBuild {

    /**
     * args[0] names the step, and any other value fails with that value as the message. Arguments
     * after the step are read by position, with no count check.
     */
    public static void main(String[] args) throws Exception {
        switch (args[0]) {
            case "extract-aars":
                extractAars(Paths.get(args[1]), Paths.get(args[2]), Paths.get(args[3]));
                break;
            case "sources":
                copySources(Paths.get(args[1]), Paths.get(args[2]), Paths.get(args[3]));
                break;
            case "aapt":
                aapt(args);
                break;
            default:
                throw new IllegalArgumentException(args[0]);
        }
    }

    private static void extractAars(Path aarDir, Path classesOut, Path resOut) throws IOException {
        // Only RES_OUT is cleared. CLASSES_OUT keeps earlier content, and entries with the same
        // path are overwritten.
        deleteTree(resOut);
        List<Path> aars;
        try (Stream<Path> files = Files.list(aarDir)) {
            // Sorting fixes the order, so when two AARs hold a class with the same path, the one
            // later by name wins.
            aars = files.filter(p -> p.toString().endsWith(".aar")).sorted().toList();
        }
        for (Path aar : aars) {
            // Strips only a trailing ".aar": "foo-1.2.aar" becomes "foo-1.2", the folder name
            // under RES_OUT.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(aar))) {
                for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                    String path = entry.getName();
                    if (entry.isDirectory()) {
                        continue;
                    }
                    if (path.equals("classes.jar") || (path.startsWith("libs/") && path.endsWith(".jar"))) {
                        // The nested jar is buffered because unpackJar closes its stream, which
                        // would otherwise close the outer AAR stream. readAllBytes reads only the
                        // current entry.
                        unpackJar(new ByteArrayInputStream(zip.readAllBytes()), classesOut);
                    } else if (path.startsWith("res/") && !name.startsWith("places-")) { // aapt v1 fails on places' res
                        write(resOut.resolve(name).resolve(path), zip.readAllBytes());
                    } else if (path.equals("AndroidManifest.xml")) {
                        // Takes the first package="..." in the manifest text. If none matches, no
                        // package file is written and aapt gets no R class for this AAR.
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"")
                                .matcher(new String(zip.readAllBytes(), StandardCharsets.UTF_8));
                        if (m.find()) {
                            write(resOut.resolve(name).resolve("package"), m.group(1).getBytes(StandardCharsets.UTF_8));
                        }
                    }
                }
            }
        }
    }

    private static void unpackJar(InputStream jar, Path out) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(jar)) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                String path = entry.getName();
                // Skips directories, module-info.class at the jar root and all of META-INF except
                // *.kotlin_module files. For example, META-INF/MANIFEST.MF is dropped and
                // META-INF/x.kotlin_module is kept.
                if (!entry.isDirectory() && (!path.startsWith("META-INF/") || path.endsWith(".kotlin_module")) && !path.equals("module-info.class")) {
                    write(out.resolve(path), zip.readAllBytes());
                }
            }
        }
    }

    private static void copySources(Path src, Path leftOutList, Path out) throws IOException {
        Set<String> leftOut = new HashSet<>();
        for (String line : Files.readAllLines(leftOutList)) {
            // Only the first whitespace-separated token counts, so "src/main/java/a/B.java  why"
            // gives "src/main/java/a/B.java". Blank lines and lines starting with # add nothing.
            String path = line.trim().split("\\s+")[0];
            if (!path.isEmpty() && !path.startsWith("#")) {
                leftOut.add(path);
            }
        }
        // Clearing OUT keeps files that were left out or removed from SRC from staying in the
        // copy.
        deleteTree(out);
        // Three levels up from SRC, so for SRC=/p/src/main/java the root is /p. A file is then
        // matched as "src/main/java/..." against the list, using the platform's separator.
        Path root = src.toAbsolutePath().getParent().getParent().getParent();
        try (Stream<Path> files = Files.walk(src)) {
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                if (!leftOut.contains(root.relativize(file.toAbsolutePath()).toString())) {
                    Path target = out.resolve(src.relativize(file).toString());
                    Files.createDirectories(target.getParent());
                    Files.copy(file, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    private static void aapt(String[] args) throws Exception {
        Path manifest = Paths.get(args[1]), res = Paths.get(args[2]), assets = Paths.get(args[3]);
        Path aarRes = Paths.get(args[4]);
        Path apk = Paths.get(args[7]), testConfig = Paths.get(args[8]);
        // Standard aapt v1 flags: -m writes R.java into package folders under -J (args[6]), -I is
        // the framework jar (args[5]) and -F is the resource APK. The AAR res folders are appended
        // as further -S entries below.
        List<String> command = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", manifest.toString(), "-I", args[5], "-A", assets.toString(),
                "-J", args[6], "-F", apk.toString(), "-S", res.toString()));
        // Only the keys are used. The TreeMap removes duplicates and sorts names, so "b.x" from
        // args plus "a.y" and "b.x" from AARs become "a.y:b.x".
        TreeMap<String, String> packages = new TreeMap<>();
        for (int i = 9; i < args.length; i++) {
            packages.put(args[i], args[i]);
        }
        try (Stream<Path> libraries = Files.list(aarRes)) {
            for (Path library : (Iterable<Path>) libraries.sorted()::iterator) {
                // An AAR folder with no res/ still adds its package, so its R class is generated
                // from the merged resources.
                if (Files.isDirectory(library.resolve("res"))) {
                    command.add("-S");
                    command.add(library.resolve("res").toString());
                }
                if (Files.exists(library.resolve("package"))) {
                    String name = Files.readString(library.resolve("package")).trim();
                    packages.put(name, name);
                }
            }
        }
        command.add("--extra-packages");
        command.add(String.join(":", packages.keySet()));
        // The gen folder is cleared so that R classes of packages no longer listed do not remain.
        deleteTree(Paths.get(args[6]));
        Files.createDirectories(Paths.get(args[6]));
        Files.createDirectories(apk.getParent());
        // inheritIO sends aapt's output to the build log. A non-zero exit fails with the full
        // command line.
        Process process = new ProcessBuilder(command).inheritIO().start();
        if (process.waitFor() != 0) {
            throw new IllegalStateException("aapt failed: " + String.join(" ", command));
        }
        // Written only after aapt succeeds. The paths are absolute, and the final "" entry ends
        // the file with a newline.
        write(testConfig, String.join("\n",
                "android_merged_manifest=" + manifest.toAbsolutePath(),
                "android_merged_resources=" + res.toAbsolutePath(),
                "android_merged_assets=" + assets.toAbsolutePath(),
                "android_resource_apk=" + apk.toAbsolutePath(),
                "android_custom_package=com.pelberio.drsconfigurator", "").getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Creates missing parent folders. An existing file is truncated and replaced.
     */
    private static void write(Path path, byte[] bytes) throws IOException {
        Files.createDirectories(path.getParent());
        Files.write(path, bytes);
    }

    /**
     * A missing folder is a no-op.
     */
    private static void deleteTree(Path dir) throws IOException {
        if (Files.exists(dir)) {
            try (Stream<Path> files = Files.walk(dir)) {
                // Reverse path order puts "a/b" before "a", so each folder is already empty when
                // it is deleted.
                for (Path file : (Iterable<Path>) files.sorted(Comparator.reverseOrder())::iterator) {
                    Files.delete(file);
                }
            }
        }
    }
}
