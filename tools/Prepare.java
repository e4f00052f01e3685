import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven before compiling (java tools/Prepare.java BASEDIR CLASSPATH_FILE [BUILD_DIR]).
 * 1. Unpacks each AAR on the class path: its classes into target/classes (support-library references
 *    pointed at AndroidX), its res (rewritten for
 *    Debian's aapt2) into target/aar-res.
 * 2. Copies src/main/java to target/src-main, less the files that build/excluded.txt names (a line
 *    with a leading ! takes a file back in).
 *    A copy of arouter-compiler, pointed at AndroidX the same way, goes to the build's own repository.
 * 3. Runs aapt2 over the app's res and the AARs' res: R.java, R.txt and target/resources.ap_, and gives
 *    every package that the code or an AAR reads an R from an R with the same ids.
 */
public class Prepare {
    static Path base, target;
    static final String APP = "com.wcpandroidvce.pkctsapple";

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = args.length > 2 ? Paths.get(args[2]) : base.resolve("target");
        List<String> cp = Arrays.asList(Files.readString(Paths.get(args[1])).trim().split(File.pathSeparator));
        jetifyRouteCompiler();
        Set<String> packages = new TreeSet<>();
        List<Path> resDirs = unpackAars(cp, packages);
        syncSources();
        runAapt(resDirs, packages);
    }

    // ---- AARs ----
    static List<Path> unpackAars(List<String> cp, Set<String> packages) throws IOException {
        Path resRoot = target.resolve("aar-res");
        Path classes = target.resolve("classes");
        Path stamp = target.resolve("aar-res/.done");
        List<Path> dirs = new ArrayList<>();
        boolean fresh = !Files.exists(stamp);
        for (String entry : cp) {
            if (!entry.endsWith(".aar")) continue;
            Path aar = Paths.get(entry);
            String name = aar.getFileName().toString().replace(".aar", "");
            Path res = resRoot.resolve(name);
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                ZipEntry manifest = zip.getEntry("AndroidManifest.xml");
                if (manifest != null) {
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(zip.getInputStream(manifest).readAllBytes()));
                    if (m.find()) packages.add(m.group(1));
                }
                if (!fresh) {
                    if (Files.isDirectory(res)) dirs.add(res);
                    continue;
                }
                boolean hasRes = false;
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unzipJar(zip.getInputStream(e), classes, name);
                    } else if (n.startsWith("res/") && keepResDir(n.split("/")[1])) {
                        Path out = res.resolve(n.substring(4));
                        Files.createDirectories(out.getParent());
                        byte[] data = zip.getInputStream(e).readAllBytes();
                        if (n.endsWith(".xml")) data = rewrite(n, new String(data, "UTF-8")).getBytes("UTF-8");
                        Files.write(out, data);
                        hasRes = true;
                    }
                }
                if (hasRes) dirs.add(res);
            }
        }
        if (fresh) {
            inlineMacros(dirs);
            Files.createDirectories(resRoot);
            Files.writeString(stamp, "");
        }
        return dirs;
    }

    /** Unzips a jar's classes; its Kotlin module file gets the AAR's name, as two AARs may ship one of the same name. */
    static void unzipJar(InputStream in, Path classes, String aar) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            if (e.isDirectory() || !(e.getName().endsWith(".class") || e.getName().endsWith(".kotlin_module"))) continue;
            Path out = classes.resolve(e.getName().endsWith(".kotlin_module") ? "META-INF/" + aar + ".kotlin_module" : e.getName());
            Files.createDirectories(out.getParent());
            byte[] data = zin.readAllBytes();
            Files.write(out, new String(data, "ISO-8859-1").matches("(?s).*android/(support|arch)/.*") ? jetify(data) : data);
        }
    }

    static final String[][] SUPPORT_TO_ANDROIDX = {
            {"android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"},
            {"android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat"},
            {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
            {"android/support/annotation/", "androidx/annotation/"},
            {"android/arch/persistence/db/", "androidx/sqlite/db/"},
            {"android.support.v4.app.Fragment", "androidx.fragment.app.Fragment"}};

    /** Points a class file's references to support-library classes at their AndroidX names (what Jetifier does). */
    static byte[] jetify(byte[] c) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(c));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1:
                    String text = in.readUTF();
                    for (String[] m : SUPPORT_TO_ANDROIDX) text = text.replace(m[0], m[1]);
                    out.writeUTF(text);
                    break;
                case 5: case 6: out.writeLong(in.readLong()); i++; break;
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: out.writeInt(in.readInt()); break;
                case 15: out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); break;
                default: out.writeShort(in.readUnsignedShort()); // 7, 8, 16, 19, 20
            }
        }
        out.write(in.readAllBytes());
        return bytes.toByteArray();
    }

    /** Drops localised folders and those for API levels above the framework-res.apk that aapt2 links against (29). */
    static boolean keepResDir(String dir) {
        String[] q = dir.split("-");
        if (q.length > 1 && (q[1].matches("[a-z]{2,3}") || q[1].startsWith("b+"))) return false;
        Matcher v = Pattern.compile("-v(\\d+)$").matcher(dir);
        return !(v.find() && Integer.parseInt(v.group(1)) > 29);
    }

    /** Rewrites AAPT2-era syntax that aapt (v1) rejects. */
    static String rewrite(String name, String xml) {
        xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        xml = xml.replaceAll("<dimen name=\"([^\"]+)\">([-0-9.]+%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
        xml = xml.replaceAll("(<attr name=\"android:[^\"]+\") format=\"[^\"]*\"", "$1").replaceAll("<attr format=\"[^\"]*\" (name=\"android:[^\"]+\")", "<attr $1");
        for (String attr : NEW_ANDROID_ATTRS)
            xml = xml.replaceAll("<attr name=\"android:" + attr + "\"\\s*/>", "<attr name=\"android_" + attr + "\" format=\"string\"/>")
                     .replaceAll("\\s+android:" + attr + "=\"[^\"]*\"", "")
                     .replaceAll("<item name=\"android:" + attr + "\">[^<]*</item>", "");
        if (name.contains("/layout")) xml = xml.replace("\"@id/", "\"@+id/");
        return xml;
    }

    /** android: attributes newer than API 29, which aapt2 cannot resolve against framework-res.apk. */
    static final String[] NEW_ANDROID_ATTRS = {"lStar", "fontVariationSettings", "ttcIndex", "dialogCornerRadius",
            "windowLayoutInDisplayCutoutMode", "queryBackground", "textLocale", "forceDarkAllowed",
            "windowSplashScreenBackground", "windowSplashScreenAnimatedIcon", "windowSplashScreenAnimationDuration",
            "windowSplashScreenBrandingImage", "windowSplashScreenIconBackgroundColor"};

    static void inlineMacros(List<Path> dirs) throws IOException {
        Map<String, String> macros = new HashMap<>();
        Pattern def = Pattern.compile("\\s*<macro name=\"([^\"]+)\">([^<]*)</macro>");
        List<Path> files = new ArrayList<>();
        for (Path d : dirs) try (Stream<Path> s = Files.walk(d)) { s.filter(p -> p.toString().endsWith(".xml")).forEach(files::add); }
        for (Path f : files) {
            String x = Files.readString(f);
            if (!x.contains("<macro")) continue;
            Matcher m = def.matcher(x);
            while (m.find()) macros.put(m.group(1), m.group(2));
            Files.writeString(f, def.matcher(x).replaceAll(""));
        }
        if (macros.isEmpty()) return;
        for (Path f : files) {
            String x = Files.readString(f);
            if (!x.contains("@macro/")) continue;
            Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(x);
            StringBuilder sb = new StringBuilder();
            while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), "@null")));
            m.appendTail(sb);
            Files.writeString(f, sb.toString());
        }
    }

    /** arouter-compiler 1.5.2 looks routes' fragments up as support-library ones: a jetified copy goes to target/repo. */
    static void jetifyRouteCompiler() throws IOException {
        Path jar = target.resolve("processor/arouter-compiler-1.5.2.jar");
        Path dir = target.resolve("repo/com/alibaba/arouter-compiler/1.5.2-androidx");
        if (!Files.exists(jar) || Files.exists(dir)) return;
        Files.createDirectories(dir);
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar));
             ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(dir.resolve("arouter-compiler-1.5.2-androidx.jar")))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] data = in.readAllBytes();
                out.putNextEntry(new ZipEntry(e.getName()));
                out.write(e.getName().endsWith(".class") ? jetify(data) : data);
            }
        }
        Files.writeString(dir.resolve("arouter-compiler-1.5.2-androidx.pom"),
                Files.readString(target.resolve("processor/arouter-compiler-1.5.2.pom")).replaceFirst("<version>1.5.2</version>", "<version>1.5.2-androidx</version>"));
    }

    // ---- sources ----
    static void syncSources() throws IOException {
        Path src = base.resolve("src/main/java"), out = target.resolve("src-main");
        List<Pattern> excluded = new ArrayList<>(), included = new ArrayList<>();
        for (String line : Files.readAllLines(base.resolve("build/excluded.txt"))) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            if (line.startsWith("!")) included.add(glob(line.substring(1)));
            else excluded.add(glob(line));
        }
        Files.createDirectories(out);
        Set<Path> wanted = new HashSet<>();
        try (Stream<Path> s = Files.walk(src)) {
            for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                String rel = src.relativize(p).toString();
                if (excluded.stream().anyMatch(g -> g.matcher(rel).matches())
                        && included.stream().noneMatch(g -> g.matcher(rel).matches())) continue;
                Path o = out.resolve(rel);
                wanted.add(o);
                if (Files.exists(o) && Files.getLastModifiedTime(o).equals(Files.getLastModifiedTime(p))) continue;
                Files.createDirectories(o.getParent());
                Files.copy(p, o, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
            }
        }
        if (Files.exists(out)) try (Stream<Path> s = Files.walk(out)) {
            for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) if (!wanted.contains(p)) Files.delete(p);
        }
    }

    /** Ant-style pattern: ** any folders, * any name part. */
    static Pattern glob(String g) {
        StringBuilder r = new StringBuilder();
        for (int i = 0; i < g.length(); i++) {
            char c = g.charAt(i);
            if (g.startsWith("**/", i)) { r.append("(.*/)?"); i += 2; }
            else if (g.startsWith("**", i)) { r.append(".*"); i++; }
            else if (c == '*') r.append("[^/]*");
            else r.append(Pattern.quote(String.valueOf(c)));
        }
        if (g.endsWith("/")) r.append(".*");
        return Pattern.compile(r.toString());
    }

    // ---- resources and R ----
    static void runAapt(List<Path> resDirs, Set<String> packages) throws Exception {
        Path gen = target.resolve("generated-sources/r");
        deleteTree(gen);
        Files.createDirectories(gen);
        Path flat = target.resolve("aapt2");
        deleteTree(flat);
        Files.createDirectories(flat);
        List<Path> all = new ArrayList<>(resDirs);
        all.add(base.resolve("src/main/res"));
        List<String> cmd = new ArrayList<>(List.of("aapt2", "link", "--auto-add-overlay",
                "--manifest", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", "/usr/share/android-framework-res/framework-res.apk"));
        for (int i = 0; i < all.size(); i++) {
            Path zip = flat.resolve(i + ".zip");
            exec(List.of("aapt2", "compile", "--dir", all.get(i).toString(), "-o", zip.toString()));
            cmd.add("-R"); cmd.add(zip.toString());
        }
        if (Files.isDirectory(base.resolve("src/main/assets"))) { cmd.add("-A"); cmd.add(base.resolve("src/main/assets").toString()); }
        cmd.addAll(List.of("--java", gen.toString(), "-o", target.resolve("resources.ap_").toString(),
                "--output-text-symbols", target.resolve("R.txt").toString()));
        exec(cmd);
        Path appR = gen.resolve(APP.replace('.', '/') + "/R.java");
        String r = Files.readString(appR).replace("public static final class ", "public static class ");
        Files.writeString(appR, r);
        Matcher m = Pattern.compile("public static class (\\w+) \\{").matcher(r);
        List<String> types = new ArrayList<>();
        while (m.find()) types.add(m.group(1));
        packages.addAll(codePackagesReadingR());
        packages.remove(APP);
        for (String pkg : packages) {
            StringBuilder sb = new StringBuilder("package " + pkg + ";\n\n/** The app's R under this package (same ids). */\npublic final class R {\n");
            for (String t : types) sb.append("    public static class ").append(t).append(" extends ").append(APP).append(".R.").append(t).append(" {}\n");
            sb.append("}\n");
            Path out = gen.resolve(pkg.replace('.', '/') + "/R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb.toString());
        }
    }

    static void exec(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String log = new String(p.getInputStream().readAllBytes());
        if (p.waitFor() != 0) {
            System.err.println(log);
            throw new IllegalStateException(cmd.get(0) + " " + cmd.get(1) + " failed");
        }
    }

    /** Packages whose R the compiled sources import, or use unqualified from their own package. */
    static Set<String> codePackagesReadingR() throws IOException {
        Set<String> out = new TreeSet<>();
        Pattern imp = Pattern.compile("^import ([\\w.]+)\\.R;?\\s*$", Pattern.MULTILINE);
        Pattern pkg = Pattern.compile("^package ([\\w.]+)", Pattern.MULTILINE);
        Pattern bare = Pattern.compile("(?<![\\w.])R\\.(id|layout|string|drawable|color|dimen|style|anim|mipmap|raw|array|attr|styleable|xml|bool|integer|font|menu|animator|interpolator|plurals)\\.");
        try (Stream<Path> s = Files.walk(target.resolve("src-main"))) {
            for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                String text = Files.readString(f);
                Matcher m = imp.matcher(text);
                boolean imported = false;
                while (m.find()) { out.add(m.group(1)); imported = true; }
                if (!imported && bare.matcher(text).find()) {
                    Matcher pm = pkg.matcher(text);
                    if (pm.find()) out.add(pm.group(1).replace(";", ""));
                }
            }
        }
        return out;
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
