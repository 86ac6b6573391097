/*
 * Reads two path lists written by the dependency plugin, unpacks each listed AAR under target/aar
 * and copies the jars inside it into a class-path folder, then builds one aapt command line and
 * runs it. main drives the flow: listed parses each list file, unpack calls extract once for the
 * AAR and once per jar, and manifestPackage pulls the package name used for --extra-packages. The
 * aapt argument list grows as AARs are seen, so the -S folders follow the order of aars.txt, after
 * the app's own res. Test AARs are unpacked but add nothing to the aapt call.
 */
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Build step (run by exec-maven-plugin in generate-sources): unpacks every AAR that the
 * dependency plugin listed, puts its classes.jar and libs/*.jar onto the class path (the app's
 * AARs into target/classes, the test-only ones into target/test-libs, which surefire adds) and runs Debian's aapt
 * over the app's resources and every AAR's, writing R classes and the resource package that
 * Robolectric reads.
 * Arguments: project dir, build dir, framework-res.apk.
 */
public class AarStep {

    public static void main(String[] args) throws Exception {
        Path base = Path.of(args[0]);
        Path target = Path.of(args[1]);
        // The fixed options come first. Per-AAR -S folders, assets, extra packages and the output
        // paths are appended below, so the argument order matches the order in which they are
        // found.
        List<String> aapt = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", args[2],
                "-S", base.resolve("src/main/res").toString()));
        // Packages of AARs whose R.txt is non-empty. aapt is asked to write an R class for each of
        // these as well as the app's.
        List<String> packages = new ArrayList<>();
        for (Path aar : listed(target.resolve("aars.txt"))) {
            Path dir = unpack(aar, target.resolve("aar"), target.resolve("classes"));
            if (Files.isDirectory(dir.resolve("res"))) {
                aapt.add("-S");
                aapt.add(dir.resolve("res").toString());
            }
            Path rTxt = dir.resolve("R.txt");
            // A missing or empty R.txt means the AAR declares no resources, so no R class is
            // requested for it. A non-empty one needs an AndroidManifest.xml with a package
            // attribute, or manifestPackage throws.
            if (Files.exists(rTxt) && Files.size(rTxt) > 0) {
                packages.add(manifestPackage(dir.resolve("AndroidManifest.xml")));
            }
        }
        // Test-only AARs go to test-libs and are never given to aapt, so their resources get no R
        // class.
        for (Path aar : listed(target.resolve("test-aars.txt"))) {
            unpack(aar, target.resolve("aar"), target.resolve("test-libs"));
        }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) {
            aapt.add("-A");
            aapt.add(assets.toString());
        }
        // Example: packages [a.b, c.d] become the single argument a.b:c.d.
        if (!packages.isEmpty()) {
            aapt.add("--extra-packages");
            aapt.add(String.join(":", packages));
        }
        Path r = target.resolve("generated-sources/r");
        Files.createDirectories(r);
        aapt.addAll(List.of("-J", r.toString(), "-F", target.resolve("resources.ap_").toString()));
        // inheritIO sends aapt's output to this process's console. A non-zero exit fails the step
        // and reports the full command line.
        Process process = new ProcessBuilder(aapt).inheritIO().start();
        if (process.waitFor() != 0) {
            throw new IllegalStateException("aapt failed: " + String.join(" ", aapt));
        }
    }

    /**
     * Returns an empty list when the file is missing, so a build with no AARs still runs aapt. The
     * content is trimmed to drop a trailing newline and split on the platform path separator.
     * Empty pieces, such as those left by two separators in a row, are skipped.
     */
    private static List<Path> listed(Path file) throws IOException {
        List<Path> paths = new ArrayList<>();
        if (Files.exists(file)) {
            for (String path : Files.readString(file).trim().split(File.pathSeparator)) {
                if (!path.isEmpty()) {
                    paths.add(Path.of(path));
                }
            }
        }
        return paths;
    }

    /** Unpacks one AAR into its own folder (named by group and file) and its jars into classes. */
    private static Path unpack(Path aar, Path aarRoot, Path classes) throws IOException {
        // The group is the folder three levels above the file, which matches the repository layout
        // group/artifact/version/file.aar. Example: .../g/a/v/a-v.aar unpacks into aar/g_a-v.
        // replace strips every ".aar" in the name, not only the suffix.
        String group = aar.getParent().getParent().getParent().getFileName().toString();
        Path dir = aarRoot.resolve(group + "_" + aar.getFileName().toString().replace(".aar", ""));
        extract(aar.toFile(), dir);
        List<Path> jars = new ArrayList<>();
        jars.add(dir.resolve("classes.jar"));
        Path libs = dir.resolve("libs");
        if (Files.isDirectory(libs)) {
            try (var stream = Files.list(libs)) {
                stream.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
            }
        }
        for (Path jar : jars) {
            if (Files.exists(jar)) {
                extract(jar.toFile(), classes);
            }
        }
        return dir;
    }

    private static void extract(File zip, Path into) throws IOException {
        try (ZipFile file = new ZipFile(zip)) {
            Enumeration<? extends ZipEntry> entries = file.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                // After normalize, an entry such as ../x resolves outside the target folder, fails
                // startsWith and is skipped. The jar manifests are skipped as well, so none of
                // them is copied into the shared class folder.
                Path out = into.resolve(entry.getName()).normalize();
                if (!out.startsWith(into) || entry.getName().equals("META-INF/MANIFEST.MF")) {
                    continue;
                }
                if (entry.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    // The parent folders are created for every file, because a zip need not
                    // contain a directory entry before the files inside it.
                    Files.createDirectories(out.getParent());
                    try (InputStream in = file.getInputStream(entry)) {
                        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
    }

    /**
     * Takes the first package="..." found by a regex over the raw text, without parsing the XML. A
     * manifest without one stops the build with IllegalStateException.
     */
    private static String manifestPackage(Path manifest) throws IOException {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        if (!m.find()) {
            throw new IllegalStateException("no package in " + manifest);
        }
        return m.group(1);
    }
}
