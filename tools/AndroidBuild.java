/*
 * Brings Android library resources and R classes into a plain Maven build. main first hashes every
 * input and returns early when the hash matches the saved stamp and the outputs exist. Otherwise
 * it extracts each AAR, copies its jar classes into target/classes, and rewrites library XML in
 * two passes: macros are gathered from every library before any file is rewritten. It then runs
 * aapt and compiles the generated R sources in-process. The stamp is written only after both steps
 * succeed, so any failure forces a full rerun next time.
 */
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.tools.JavaCompiler;
import javax.tools.ToolProvider;

/**
 * The part of an Android build that Maven lacks, run by exec-maven-plugin in generate-sources:
 * unpacks the AARs that maven-dependency-plugin copied to target/aars (their classes go into
 * target/classes), makes their resources readable by Debian's aapt 1, runs aapt over the app's
 * res/ and the libraries' res/ (R.java for every package, target/resources.ap_) and compiles the
 * R classes into target/classes.
 *
 * Arguments: project dir, target dir, framework-res.apk.
 */
public class AndroidBuild {

    /**
     * Takes the first "-v" plus digits that ends at a hyphen or at the end of the folder name,
     * e.g. 31 from "values-v31" or 30 from "drawable-night-v30".
     */
    private static final Pattern API_QUALIFIER = Pattern.compile("-v(\\d+)(-|$)");
    /**
     * DOTALL lets a macro body span lines, and the reluctant group ends each match at the nearest
     * closing tag.
     */
    private static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    private static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    /**
     * Matches both the self-closing and the empty-element form of an id declaration.
     */
    private static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
    /**
     * A format may sit before or after the name; only the name group is kept, so `<attr
     * format="color" name="android:textColor"` becomes `<attr name="android:textColor"`, leaving
     * whatever followed untouched.
     */
    private static final Pattern ANDROID_ATTR_FORMAT = Pattern.compile("<attr\\s+(?:format=\"[^\"]*\"\\s+)?(name=\"android:[^\"]+\")(?:\\s+format=\"[^\"]*\")?");
    /**
     * Only values ending in %, e.g. `<dimen name="w">50%</dimen>`, become fraction items.
     */
    private static final Pattern PERCENT_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>");

    public static void main(String[] args) throws Exception {
        Path project = Path.of(args[0]);
        Path target = Path.of(args[1]);
        Path framework = Path.of(args[2]);
        Path work = target.resolve("android");
        Path classes = target.resolve("classes");
        Path apk = target.resolve("resources.ap_");
        Path manifest = project.resolve("src/main/AndroidManifest.xml");
        Path res = project.resolve("src/main/res");
        Path assets = project.resolve("src/main/assets");

        List<Path> aars;
        // Sorting fixes the AAR order, which drives both the stamp digest and the order of the -S
        // directories.
        try (Stream<Path> s = Files.list(target.resolve("aars"))) {
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().toList();
        }

        // Generated assets under target/assets are hashed too, because they are merged into the
        // package.
        String stamp = stamp(aars, manifest, res, assets, target.resolve("assets"));
        Path stampFile = work.resolve("stamp");
        // A matching stamp is not enough; the package and the app's R class must also still exist,
        // e.g. after a clean.
        if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp) && Files.exists(apk)
                && Files.exists(classes.resolve("cn/ralverel/minespacex/R.class"))) {
            System.out.println("[android] resources up to date");
            return;
        }

        List<String> resDirs = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        Map<String, String> macros = new HashMap<>();
        List<Path> libraryRes = new ArrayList<>();
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
            Path dir = work.resolve("aar").resolve(name);
            // Each AAR is extracted into an emptied folder so that files from an earlier version
            // of the library cannot linger.
            deleteTree(dir);
            unzip(aar, dir);
            for (Path jar : jarsOf(dir)) {
                unzipClasses(jar, classes);
            }
            Path libRes = dir.resolve("res");
            Path rTxt = dir.resolve("R.txt");
            // Libraries without resources or with an empty R.txt contribute only classes, with no
            // -S entry and no R package.
            if (Files.isDirectory(libRes) && Files.exists(rTxt) && Files.size(rTxt) > 0) {
                // New-API folders are removed before macros are collected, so macros defined only
                // there are never recorded.
                dropNewApiFolders(libRes);
                collectMacros(libRes, macros);
                libraryRes.add(libRes);
                resDirs.add(libRes.toString());
                packages.add(packageOf(dir.resolve("AndroidManifest.xml")));
            }
        }
        // Runs only after every library's macros are known, so one library can expand a macro
        // defined in another.
        for (Path libRes : libraryRes) {
            fixResources(libRes, macros);
        }

        Path gen = work.resolve("gen");
        deleteTree(gen);
        Files.createDirectories(gen);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", manifest.toString(), "-I", framework.toString(),
                "-J", gen.toString(), "-F", apk.toString(), "-S", res.toString()));
        for (String dir : resDirs) {
            cmd.add("-S");
            cmd.add(dir);
        }
        // Null means neither asset folder exists, and then no -A option is passed.
        Path mergedAssets = mergeAssets(assets, target.resolve("assets"), work.resolve("assets"));
        if (mergedAssets != null) {
            cmd.add("-A");
            cmd.add(mergedAssets.toString());
        }
        cmd.add("--extra-packages");
        // One extra R class is generated per library package, in the same order as the -S
        // directories.
        cmd.add(String.join(":", packages));
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        if (aapt.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }

        List<String> sources;
        try (Stream<Path> s = Files.walk(gen)) {
            sources = s.filter(p -> p.toString().endsWith(".java")).map(Path::toString).toList();
        }
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        List<String> options = new ArrayList<>(List.of("-d", classes.toString(), "-nowarn", "-proc:none",
                "-implicit:none", "--release", "17", "-encoding", "UTF-8"));
        options.addAll(sources);
        // Null streams make javac use the standard streams; a nonzero result means compilation
        // errors.
        if (javac.run(null, null, null, options.toArray(new String[0])) != 0) {
            throw new IllegalStateException("compiling R failed");
        }
        // Written last, so a failed aapt or javac run leaves the old stamp and the next build
        // redoes everything.
        Files.writeString(stampFile, stamp);
        // The extra one is the app's own package.
        System.out.println("[android] " + aars.size() + " AARs, R for " + (packages.size() + 1) + " packages");
    }

    /** A digest of everything that goes into the resource table. */
    private static String stamp(List<Path> aars, Path... inputs) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        // Both each file's path and its content are hashed, so a rename changes the digest just as
        // an edit does; inputs that do not exist are skipped.
        List<Path> files = new ArrayList<>(aars);
        for (Path input : inputs) {
            if (Files.isDirectory(input)) {
                try (Stream<Path> s = Files.walk(input)) {
                    s.filter(Files::isRegularFile).sorted().forEach(files::add);
                }
            } else if (Files.exists(input)) {
                files.add(input);
            }
        }
        for (Path f : files) {
            md.update(f.toString().getBytes(StandardCharsets.UTF_8));
            md.update(Files.readAllBytes(f));
        }
        return HexFormat.of().formatHex(md.digest());
    }

    private static Path mergeAssets(Path assets, Path generated, Path merged) throws IOException {
        // The merged folder is rebuilt from scratch so assets removed from either source
        // disappear.
        deleteTree(merged);
        boolean any = false;
        // Generated assets are copied second, so they replace project assets at the same relative
        // path.
        for (Path from : List.of(assets, generated)) {
            if (!Files.isDirectory(from)) {
                continue;
            }
            any = true;
            try (Stream<Path> s = Files.walk(from)) {
                for (Path p : s.filter(Files::isRegularFile).toList()) {
                    Path to = merged.resolve(from.relativize(p).toString());
                    Files.createDirectories(to.getParent());
                    Files.copy(p, to, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        return any ? merged : null;
    }

    private static List<Path> jarsOf(Path dir) throws IOException {
        List<Path> jars = new ArrayList<>();
        // classes.jar comes first and the sorted libs jars after it; when jars share a class name,
        // the later copy wins in unzipClasses.
        if (Files.exists(dir.resolve("classes.jar"))) {
            jars.add(dir.resolve("classes.jar"));
        }
        if (Files.isDirectory(dir.resolve("libs"))) {
            try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
            }
        }
        return jars;
    }

    private static String packageOf(Path manifest) throws IOException {
        // Takes the first package attribute anywhere in the manifest text and throws if there is
        // none.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        if (!m.find()) {
            throw new IllegalStateException("no package in " + manifest);
        }
        return m.group(1);
    }

    /** aapt 1 knows attributes up to API 29 only. */
    private static void dropNewApiFolders(Path res) throws IOException {
        try (Stream<Path> s = Files.list(res)) {
            for (Path dir : s.toList()) {
                Matcher m = API_QUALIFIER.matcher(dir.getFileName().toString());
                // Only top-level resource folders are checked; "values-v31" is deleted,
                // "values-v21" is kept.
                if (m.find() && Integer.parseInt(m.group(1)) > 29) {
                    deleteTree(dir);
                }
            }
        }
    }

    private static void collectMacros(Path res, Map<String, String> macros) throws IOException {
        for (Path f : xmlFiles(res)) {
            // Only values folders are searched, and a later definition of the same name overwrites
            // an earlier one.
            if (f.getParent().getFileName().toString().startsWith("values")) {
                Matcher m = MACRO.matcher(Files.readString(f));
                while (m.find()) {
                    macros.put(m.group(1), m.group(2).trim());
                }
            }
        }
    }

    private static String expandMacros(String text, Map<String, String> macros) {
        // Repeats whole passes so nested references resolve: if A expands to @macro/B, a second
        // pass replaces B. After 20 passes any remaining references are left as they are.
        for (int depth = 0; depth < 20 && text.contains("@macro/"); depth++) {
            Matcher m = MACRO_REF.matcher(text);
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
                String value = macros.get(m.group(1));
                if (value == null) {
                    throw new IllegalStateException("unknown macro " + m.group(1));
                }
                // quoteReplacement keeps any $ or backslash in a macro value literal.
                m.appendReplacement(sb, Matcher.quoteReplacement(value));
            }
            m.appendTail(sb);
            text = sb.toString();
        }
        return text;
    }

    private static void fixResources(Path res, Map<String, String> macros) throws IOException {
        for (Path f : xmlFiles(res)) {
            String folder = f.getParent().getFileName().toString();
            String text = Files.readString(f);
            String fixed = text;
            if (folder.startsWith("values")) {
                // Macro definitions are removed here because their uses are expanded inline below.
                fixed = MACRO.matcher(fixed).replaceAll("");
                fixed = ID_TAG.matcher(fixed).replaceAll("<item type=\"id\" name=\"$1\"/>");
                // The lStar attribute is renamed to a local float attribute instead of referring
                // to the framework attribute.
                fixed = fixed.replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\" format=\"float\"/>");
                fixed = ANDROID_ATTR_FORMAT.matcher(fixed).replaceAll("<attr $1");
                fixed = PERCENT_DIMEN.matcher(fixed).replaceAll("<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
            }
            if (folder.startsWith("layout")) {
                // Turns each id reference in a layout into a declaration, so ids that are not
                // declared elsewhere are still created.
                fixed = fixed.replace("=\"@id/", "=\"@+id/");
            }
            fixed = expandMacros(fixed, macros);
            // Files are rewritten only when something changed, which leaves untouched files as
            // they were.
            if (!fixed.equals(text)) {
                Files.writeString(f, fixed);
            }
        }
    }

    private static List<Path> xmlFiles(Path res) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            // Walks the whole tree, so XML in any folder depth is returned, not just in direct
            // subfolders.
            return s.filter(p -> p.toString().endsWith(".xml")).toList();
        }
    }

    private static void unzip(Path zip, Path dir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path to = dir.resolve(e.getName()).normalize();
                // Entries whose normalized path would leave the target folder, such as "../x", are
                // skipped, as are directory entries; parent folders are created on demand.
                if (e.isDirectory() || !to.startsWith(dir)) {
                    continue;
                }
                Files.createDirectories(to.getParent());
                Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    private static void unzipClasses(Path jar, Path classes) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String name = e.getName();
                // Jar manifests and module descriptors are skipped so they do not land in
                // target/classes.
                if (e.isDirectory() || name.equals("META-INF/MANIFEST.MF") || name.endsWith("module-info.class")) {
                    continue;
                }
                Path to = classes.resolve(name).normalize();
                if (!to.startsWith(classes)) {
                    continue;
                }
                Files.createDirectories(to.getParent());
                try (OutputStream out = Files.newOutputStream(to)) {
                    // Reads only the current entry, up to its end, and truncates any earlier file
                    // of the same name.
                    in.transferTo(out);
                }
            }
        }
    }

    private static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) {
            return;
        }
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts children ahead of their parents, so each directory is already
            // empty when Files.delete reaches it.
            for (Path p : s.sorted((a, b) -> b.compareTo(a)).toList()) {
                Files.delete(p);
            }
        }
    }
}
