/*
 * main works in one fixed order. While scanning the AARs it unpacks their jars, copies and
 * rewrites their res folders, collects R.txt lines and manifest packages, and grows the aapt
 * command. It then runs aapt once and reads the R.txt aapt writes into a table keyed by resource
 * type and name. That table goes to writeR and checkCommittedR, so every generated R takes its
 * numbers from it. fail ends the JVM with status 1, so nothing after a failed step runs.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * The Android part of the build, run by Maven before the compilers (java build/ResTool.java BASEDIR FRAMEWORK_APK):
 * unpacks each AAR of target/aars (classes.jar and libs/*.jar into target/classes, its res/ made readable for
 * aapt v1; those of target/aars/test only into target/test-classes), packages all resources with Debian's
 * aapt into target/resources.ap_, writes R for the app's packages
 * and for each AAR's package (the fields its R.txt lists, values from the packaged table), writes BuildConfig,
 * fails when a committed R.java names an id the packaged table gives another number, and writes Robolectric's
 * test_config.properties.
 */
public class ResTool {
    static final String APP_PACKAGE = "com.lanrania.jjcx";
    /** Packages whose R the build makes from the app's whole resource table. */
    static final String[] APP_R_PACKAGES = {APP_PACKAGE, "com.lanrania.module_host",
            "com.lanrania.module_ad_switch_manager", "com.mingzhi.lib_base"};

    /**
     * The arguments are the project directory and the framework APK aapt links against.
     * target/aars and target/aars/test must exist, since Files.list throws on a missing directory.
     */
    public static void main(String[] args) throws Exception {
        Path base = Path.of(args[0]).toAbsolutePath();
        Path frameworkApk = Path.of(args[1]);
        Path target = base.resolve("target");
        Path classes = target.resolve("classes");
        Path aarRes = target.resolve("aar-res");
        Path gen = target.resolve("generated-sources/r");
        // Removing both trees drops unpacked resources and R classes left by an earlier run;
        // target/classes is kept and overwritten file by file.
        deleteTree(aarRes);
        deleteTree(gen);
        Files.createDirectories(classes);
        Files.createDirectories(target.resolve("aapt-r"));

        // Maps each manifest package to its R.txt lines in sorted AAR order; two AARs with one
        // package have their lines merged.
        Map<String, List<String>> libraryFields = new LinkedHashMap<>();
        // The app's res is the first -S directory; each AAR's res is appended after it.
        List<String> aapt = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", frameworkApk.toString(),
                "-F", target.resolve("resources.ap_").toString(),
                "-J", target.resolve("aapt-r").toString(), // aapt v1 writes R.txt only beside R.java
                "--output-text-symbols", target.toString(),
                "-S", base.resolve("src/main/res").toString()));
        if (Files.isDirectory(base.resolve("src/main/assets"))) {
            aapt.add("-A");
            aapt.add(base.resolve("src/main/assets").toString());
        }
        List<Path> aars;
        try (Stream<Path> s = Files.list(target.resolve("aars"))) {
            // Sorting fixes the order of the -S arguments and of jar unpacking, so each run over
            // the same AARs uses the same order.
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().toList();
        }
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replace(".aar", "");
            Path res = aarRes.resolve(name);
            String pkg = null;
            List<String> rTxt = List.of();
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
                    ZipEntry entry = e.nextElement();
                    String n = entry.getName();
                    if (entry.isDirectory()) continue;
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unpackJar(zip.getInputStream(entry), classes);
                    } else if (n.startsWith("res/") && keepResDir(n)) {
                        // The entry keeps its res/ prefix, so files land in aar-res/<name>/res/...
                        Path out = res.resolve(n);
                        Files.createDirectories(out.getParent());
                        Files.copy(zip.getInputStream(entry), out, StandardCopyOption.REPLACE_EXISTING);
                    } else if (n.equals("R.txt")) {
                        rTxt = List.of(new String(zip.getInputStream(entry).readAllBytes(), StandardCharsets.UTF_8).split("\n"));
                    } else if (n.equals("AndroidManifest.xml")) {
                        // The first package="..." in the manifest text names the package of this
                        // AAR's R.
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(
                                new String(zip.getInputStream(entry).readAllBytes(), StandardCharsets.UTF_8));
                        if (m.find()) pkg = m.group(1);
                    }
                }
            }
            // Only an AAR with kept res files adds a -S directory, and its XML is rewritten for
            // aapt v1 first.
            if (Files.isDirectory(res.resolve("res"))) {
                fixForAaptV1(res.resolve("res"));
                aapt.add("-S");
                aapt.add(res.resolve("res").toString());
            }
            // An AAR lacking a manifest package or R.txt gets no R class, but its resources are
            // still packaged.
            if (pkg != null && !rTxt.isEmpty()) libraryFields.computeIfAbsent(pkg, k -> new ArrayList<>()).addAll(rTxt);
        }

        // the tests' own AARs (Robolectric's androidx.test) only add classes to the test classpath
        try (Stream<Path> s = Files.list(target.resolve("aars/test"))) {
            // Only classes.jar is taken, into target/test-classes; libs/ jars and resources of
            // these AARs are ignored.
            for (Path aar : s.filter(f -> f.toString().endsWith(".aar")).toList()) {
                try (ZipFile zip = new ZipFile(aar.toFile())) {
                    ZipEntry jar = zip.getEntry("classes.jar");
                    if (jar != null) unpackJar(zip.getInputStream(jar), target.resolve("test-classes"));
                }
            }
        }

        // aapt prints to this console, and a non-zero exit stops the build before any R is
        // written.
        Process p = new ProcessBuilder(aapt).inheritIO().start();
        if (p.waitFor() != 0) fail("aapt failed");

        // "type name" -> the R.txt line of the packaged table
        Map<String, String[]> table = new LinkedHashMap<>();
        // A line such as "int id button 0x7f080000" becomes key "id button". For "int[] styleable
        // Foo { 0x7f010000, 0x7f010001 }" the limit of 4 keeps the whole array in parts[3].
        // Shorter lines are skipped.
        for (String line : Files.readAllLines(target.resolve("R.txt"))) {
            String[] parts = line.split(" ", 4);
            if (parts.length == 4) table.put(parts[1] + " " + parts[2], parts);
        }
        for (String pkg : APP_R_PACKAGES) writeR(gen, pkg, new ArrayList<>(table.keySet()), table);
        for (Map.Entry<String, List<String>> lib : libraryFields.entrySet()) {
            List<String> keys = new ArrayList<>();
            // Only type and name are kept, deduplicated in first-seen order; the values come from
            // the packaged table, not from the library's own numbers.
            for (String line : lib.getValue()) {
                String[] parts = line.trim().split(" ", 4);
                if (parts.length == 4 && !keys.contains(parts[1] + " " + parts[2])) keys.add(parts[1] + " " + parts[2]);
            }
            writeR(gen, lib.getKey(), keys, table);
        }
        writeBuildConfig(gen);
        // A mismatch ends the JVM in fail, so the test config below is written only when the
        // committed ids agree.
        checkCommittedR(base.resolve("src/main/java"), table);

        // Placed in test-classes so it sits on the test classpath at
        // com/android/tools/test_config.properties, where Robolectric reads it; the paths are
        // absolute because base is.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    /** API 30+ resource folders name framework resources that the API 29 framework of aapt v1 lacks. */
    static boolean keepResDir(String name) {
        // "res/values-v31/values.xml" gives 31 and is dropped, while "res/layout-v21/a.xml" and
        // "res/drawable/a.xml" are kept. Only the first -v<number> followed by / or - counts.
        Matcher m = Pattern.compile("-v(\\d+)(/|-)").matcher(name);
        return !(m.find() && Integer.parseInt(m.group(1)) >= 30);
    }

    /** Rewrites what aapt2 accepts and aapt v1 does not. */
    static void fixForAaptV1(Path res) throws IOException {
        // Macros are gathered from all XML files of this AAR before any file is rewritten, so a
        // reference resolves even when its definition is in another file. Macros of other AARs are
        // not seen.
        Map<String, String> macros = new LinkedHashMap<>();
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(f -> f.toString().endsWith(".xml")).toList();
        }
        // <macro name="m">@dimen/x</macro> records m -> @dimen/x and is later removed along with
        // the whitespace after it.
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>\\s*");
        for (Path f : files) {
            Matcher m = macro.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path f : files) {
            String xml = Files.readString(f);
            String fixed = macro.matcher(xml).replaceAll("");
            for (Map.Entry<String, String> e : macros.entrySet()) {
                // A reference is replaced only where it ends element text or an attribute value,
                // that is, where it is followed by < or a quote.
                fixed = fixed.replace("@macro/" + e.getKey() + "<", e.getValue() + "<")
                        .replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"");
            }
            // In values folders, <id> elements become <item type="id">, android: attrs lose their
            // format, lStar declarations and style items are dropped, and a dimen ending in %
            // becomes a generic dimen item.
            if (f.getParent().getFileName().toString().startsWith("values")) {
                fixed = fixed.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                        .replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>")
                        .replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:")
                        .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                        .replaceAll("\\s*<attr name=\"android:lStar\"\\s*/>", "")
                        .replaceAll("\\s*<item name=\"android:lStar\">[^<]*</item>", "")
                        .replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>");
            } else {
                // In other folders, @id/ references become @+id/, which declares the id where it
                // is used, and android:lStar attributes are removed.
                fixed = fixed.replace("\"@id/", "\"@+id/").replaceAll("\\s*android:lStar=\"[^\"]*\"", "");
            }
            if (!fixed.equals(xml)) Files.writeString(f, fixed);
        }
    }

    /**
     * Keys missing from the table are skipped. Fields are grouped into one nested class per type,
     * in the order each type first appears among the keys.
     */
    static void writeR(Path gen, String pkg, List<String> keys, Map<String, String[]> table) throws IOException {
        Map<String, StringBuilder> types = new LinkedHashMap<>();
        for (String key : keys) {
            String[] e = table.get(key);
            if (e == null) continue;
            StringBuilder sb = types.computeIfAbsent(e[1], k -> new StringBuilder());
            String value = e[3].trim();
            if (e[0].equals("int[]")) {
                // The outer braces are stripped and put back with spaces, so "{0x1,0x2}" becomes
                // "{ 0x1,0x2 }".
                value = "{ " + value.replaceAll("^\\{|}$", "").trim() + " }";
                sb.append("        public static final int[] ").append(e[2]).append(" = ").append(value).append(";\n");
            } else {
                sb.append("        public static final int ").append(e[2]).append(" = ").append(value).append(";\n");
            }
        }
        StringBuilder src = new StringBuilder("package " + pkg + ";\n\n/** Made by build/ResTool.java. */\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet()) {
            src.append("    public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("    }\n");
        }
        src.append("}\n");
        // com.lanrania.jjcx goes to com/lanrania/jjcx/R.java. A library package equal to an app
        // package overwrites the app's R, since libraries are written later.
        Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, src);
    }

    static void writeBuildConfig(Path gen) throws IOException {
        Path out = gen.resolve("com/lanrania/module_host/BuildConfig.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, "package com.lanrania.module_host;\n\n/** Made by build/ResTool.java: a debug build. */\n"
                + "public final class BuildConfig {\n    public static final boolean DEBUG = true;\n}\n");
    }

    /** The committed R.java files keep their numbers: every one of their ids that is packaged must match. */
    static void checkCommittedR(Path src, Map<String, String[]> table) throws IOException {
        List<Path> rFiles;
        try (Stream<Path> s = Files.walk(src)) {
            rFiles = s.filter(f -> f.getFileName().toString().equals("R.java")).toList();
        }
        List<String> errors = new ArrayList<>();
        // "class X {" sets the current type unless X is R, and a field is then looked up as
        // "<type> <name>".
        Pattern type = Pattern.compile("class (\\w+) \\{");
        // Only non-final fields with decimal values match, so final or hex fields are never
        // checked.
        Pattern field = Pattern.compile("public static int (\\w+) = (\\d+);");
        for (Path f : rFiles) {
            String current = null;
            for (String line : Files.readAllLines(f)) {
                Matcher t = type.matcher(line);
                if (t.find() && !t.group(1).equals("R")) current = t.group(1);
                Matcher m = field.matcher(line);
                if (m.find()) {
                    String[] e = table.get(current + " " + m.group(1));
                    // Long.decode reads hex, so drawable icon = 2131230720 matches a packaged
                    // 0x7f080000. Ids the table lacks are not reported.
                    if (e != null && Long.decode(e[3].trim()) != Long.parseLong(m.group(2))) {
                        errors.add(src.relativize(f) + ": " + current + "." + m.group(1) + " is " + m.group(2)
                                + " but packaged as " + Long.decode(e[3].trim()));
                    }
                }
            }
        }
        if (!errors.isEmpty()) fail("committed ids differ from the packaged ones (pin them in res/values/public.xml):\n"
                + String.join("\n", errors));
    }

    static void unpackJar(InputStream in, Path dest) throws IOException {
        // ZipFile needs a file, so the nested jar is copied to a temp file, which finally deletes
        // even when unpacking throws.
        Path tmp = Files.createTempFile("classes", ".jar");
        Files.copy(in, tmp, StandardCopyOption.REPLACE_EXISTING);
        try (ZipFile jar = new ZipFile(tmp.toFile())) {
            for (Enumeration<? extends ZipEntry> e = jar.entries(); e.hasMoreElements(); ) {
                ZipEntry entry = e.nextElement();
                if (entry.isDirectory() || entry.getName().endsWith("module-info.class")) continue;
                Path out = dest.resolve(entry.getName());
                Files.createDirectories(out.getParent());
                Files.copy(jar.getInputStream(entry), out, StandardCopyOption.REPLACE_EXISTING);
            }
        } finally {
            Files.delete(tmp);
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts each child before its parent, so every directory is empty when it
            // is deleted.
            for (Path p : s.sorted((a, b) -> b.compareTo(a)).toList()) Files.delete(p);
        }
    }

    static void fail(String message) {
        System.err.println("ResTool: " + message);
        // System.exit does not return, so code after a fail call never runs.
        System.exit(1);
    }
}
