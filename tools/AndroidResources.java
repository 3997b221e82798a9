import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Android resources and AAR libraries for a plain Maven build, with Debian's aapt (aapt1).
 * Run by the JDK's source launcher from the pom (exec-maven-plugin, generate-sources):
 *
 *   java tools/AndroidResources.java key=value...
 *
 * 1. Unpacks the AARs listed by dependency:build-classpath (main.list, test.list; Maven's
 *    resolution order) to aarDir/{main,test}/NNN-name/, and each classes.jar (+ libs/*.jar)
 *    into the classes (main) or testClasses (test) output folder: that is how AAR classes
 *    reach javac, kotlinc and surefire.
 * 2. Generates res/values/public.xml (+ ids.xml) from the given R.java files, so that aapt
 *    assigns exactly their ids. aapt1 aborts ("First type is not attr!") unless attr is type
 *    0x01, so when the given ids put attr elsewhere, aapt builds with attr and the type at 0x01
 *    swapped, and step 5 swaps them back in the built binaries.
 * 3. Makes the AARs' res/ (written for aapt2) acceptable to aapt1 and the Android 10
 *    framework-res.apk (see fixRes).
 * 4. Runs aapt: generated public res, app res, then the AARs' res as overlays, priority order.
 * 5. Swaps the type ids back in resources.arsc and every compiled XML of the apk, and in R.txt.
 * 6. Checks every field of each given R.java against the built table (R.txt); fails on a
 *    difference. The given R classes are the ones compiled (aapt's own R.java is not used).
 * 7. Writes an R class for each AAR package with its R.txt symbols and the final ids.
 */
public class AndroidResources {
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    static final Map<String, Integer> counts = new TreeMap<>();
    static Map<String, String> opt = new HashMap<>();

    public static void main(String[] args) throws Exception {
        for (String a : args) {
            int eq = a.indexOf('=');
            opt.put(a.substring(0, eq), a.substring(eq + 1));
        }
        long t0 = System.nanoTime();
        Path aarDir = path("aarDir"), out = path("out"), gen = path("gen");
        String aapt = opt.getOrDefault("aapt", "aapt");
        Path framework = path("framework");
        if (!Files.isRegularFile(framework)) {
            fail(framework + " is missing: apt-get install android-framework-res");
        }

        // 1. AARs
        List<Path> mainAars = unpack(aarDir.resolve("main.list"), aarDir.resolve("main"), path("classes"));
        unpack(aarDir.resolve("test.list"), aarDir.resolve("test"), path("testClasses"));
        deleteTree(out);
        deleteTree(gen);
        Files.createDirectories(out.resolve("r"));
        Files.createDirectories(gen);
        if (!Files.isRegularFile(path("manifest"))) {
            System.out.println("AndroidResources: no manifest yet, AARs unpacked, resources skipped");
            return;
        }

        Path appRes = path("res");
        List<Path> libRes = new ArrayList<>();
        Map<String, Set<String>> libSymbols = new LinkedHashMap<>(); // package -> R.txt lines
        for (Path d : mainAars) {
            Path res = d.resolve("res");
            if (Files.isDirectory(res) && hasFiles(res)) {
                libRes.add(res);
            }
            Path rtxt = d.resolve("R.txt");
            if (Files.isRegularFile(rtxt) && Files.size(rtxt) > 0) {
                String pkg = manifestPackage(d.resolve("AndroidManifest.xml"));
                if (pkg != null) {
                    libSymbols.computeIfAbsent(pkg, k -> new LinkedHashSet<>()).addAll(Files.readAllLines(rtxt));
                }
            }
        }

        // 2. pins from the given R.java files
        Map<String, String> aliases = new HashMap<>();
        for (String kv : opt.getOrDefault("rAliases", "").split("[,\\s]+")) {
            if (kv.contains("=")) {
                aliases.put(kv.substring(0, kv.indexOf('=')), kv.substring(kv.indexOf('=') + 1));
            }
        }
        List<GivenR> given = new ArrayList<>();
        try (Stream<Path> s = Files.walk(path("javaSrc"))) {
            for (Path p : s.filter(p -> p.getFileName().toString().equals("R.java")).sorted().collect(Collectors.toList())) {
                given.add(GivenR.parse(p, aliases));
            }
        }
        List<Path> allRes = new ArrayList<>();
        allRes.add(appRes);
        allRes.addAll(libRes);
        Map<String, String> realNames = resourceNames(allRes); // "style/Theme_Foo" -> "Theme.Foo"
        Map<String, Integer> pins = new TreeMap<>();
        for (GivenR g : given) {
            g.pins(pins, realNames);
        }
        int[] sigma = typeSwap(pins);
        Path pinned = out.resolve("pinned-res/values");
        writePublicXml(pins, sigma, pinned, idsReferenced(allRes));
        // folders for an API newer than the framework aapt links against (-v30, -v31, ...) name
        // framework resources that it lacks (@android:color/system_neutral1_600): left out
        int api = Integer.parseInt(opt.getOrDefault("frameworkApi", "29"));
        for (Path res : libRes) {
            try (Stream<Path> s = Files.list(res)) {
                for (Path d : s.collect(Collectors.toList())) {
                    Matcher vm = Pattern.compile("-v(\\d+)(-|$)").matcher(d.getFileName().toString());
                    if (vm.find() && Integer.parseInt(vm.group(1)) > api) {
                        deleteTree(d);
                        count("AAR res folder for API > " + api + " left out");
                    }
                }
            }
        }

        // 3. AAR res for aapt1
        Set<String> fwAttrs = frameworkAttrs(aapt, framework);
        List<Path> resOrder = new ArrayList<>();
        resOrder.add(pinned.getParent());
        resOrder.add(appRes);
        resOrder.addAll(libRes);
        fixRes(fwAttrs, resOrder, 2);

        // 4. aapt
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", path("manifest").toString()));
        for (Path r : resOrder) {
            if (Files.isDirectory(r)) {
                cmd.add("-S");
                cmd.add(r.toString());
            }
        }
        if (opt.containsKey("assets") && Files.isDirectory(path("assets"))) {
            cmd.add("-A");
            cmd.add(path("assets").toString());
        }
        Path apk = out.resolve("resources.ap_");
        cmd.addAll(List.of("-I", framework.toString(), "-J", out.resolve("r").toString(),
                "--output-text-symbols", out.toString(), "-F", apk.toString()));
        System.out.println("AndroidResources: aapt with " + resOrder.size() + " res folders ("
                + libRes.size() + " from AARs)");
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) {
            fail("aapt failed (exit " + p.exitValue() + ")");
        }
        Files.copy(path("manifest"), out.resolve("AndroidManifest.xml"), StandardCopyOption.REPLACE_EXISTING);

        // 5. undo the type swap
        Path rtxt = out.resolve("R.txt");
        if (!isIdentity(sigma)) {
            retypeApk(apk, sigma);
            Files.writeString(rtxt, retypeText(Files.readString(rtxt), sigma));
        }

        // 6. the given R.java files against the built table
        Map<String, String> table = readRtxt(rtxt);
        int bad = 0;
        for (GivenR g : given) {
            List<String> diff = g.diff(table);
            System.out.println("AndroidResources: " + g.file + ": " + g.symbols.size() + " fields, "
                    + diff.size() + " differ from the built table");
            diff.stream().limit(20).forEach(d -> System.err.println("  " + d));
            bad += diff.size();
        }
        if (bad > 0) {
            fail(bad + " ids of the given R.java files differ from the aapt table");
        }

        // 7. R classes of the AAR packages
        Set<String> givenPkgs = given.stream().map(g -> g.pkg).collect(Collectors.toSet());
        int missing = 0;
        for (Map.Entry<String, Set<String>> e : libSymbols.entrySet()) {
            if (!givenPkgs.contains(e.getKey())) {
                missing += writeLibraryR(e.getKey(), e.getValue(), table, gen);
            }
        }
        System.out.printf("AndroidResources: %d AAR R classes -> %s (%d symbols not in the table); %s; %.1f s%n",
                libSymbols.size(), gen, missing, apk, (System.nanoTime() - t0) / 1e9);
    }

    // ---------------------------------------------------------------- 1. AARs
    static List<Path> unpack(Path list, Path dest, Path classes) throws IOException {
        deleteTree(dest);
        Files.createDirectories(dest);
        Files.createDirectories(classes);
        List<Path> dirs = new ArrayList<>();
        if (!Files.isRegularFile(list)) {
            return dirs;
        }
        int i = 0;
        for (String aar : Files.readString(list).trim().split(File.pathSeparator)) {
            if (aar.isBlank()) {
                continue;
            }
            String name = Path.of(aar).getFileName().toString().replaceAll("\\.aar$", "");
            Path d = dest.resolve(String.format("%03d-%s", ++i, name));
            try (ZipFile z = new ZipFile(aar)) {
                for (ZipEntry e : z.stream().collect(Collectors.toList())) {
                    if (e.isDirectory()) {
                        continue;
                    }
                    byte[] data = z.getInputStream(e).readAllBytes();
                    writeEntry(d, e.getName(), data);
                    if (e.getName().equals("classes.jar") || e.getName().matches("libs/[^/]+\\.jar")) {
                        extractJar(data, classes);
                    }
                }
            }
            dirs.add(d);
        }
        return dirs;
    }

    static void extractJar(byte[] jar, Path dest) throws IOException {
        try (ZipInputStream zin = new ZipInputStream(new java.io.ByteArrayInputStream(jar))) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                if (!e.isDirectory() && !e.getName().equals("META-INF/MANIFEST.MF")) {
                    writeEntry(dest, e.getName(), zin.readAllBytes());
                }
            }
        }
    }

    static void writeEntry(Path dir, String name, byte[] data) throws IOException {
        Path f = dir.resolve(name).normalize();
        if (!f.startsWith(dir)) {
            throw new IOException("bad zip entry " + name);
        }
        Files.createDirectories(f.getParent());
        Files.write(f, data);
    }

    static String manifestPackage(Path manifest) {
        Document d = parse(manifest);
        return d == null || d.getDocumentElement().getAttribute("package").isEmpty()
                ? null : d.getDocumentElement().getAttribute("package");
    }

    // ---------------------------------------------------------------- 2. pins
    static final class Sym {
        final String type, name;
        final int value;
        final int[] values; // styleable arrays

        Sym(String type, String name, int value, int[] values) {
            this.type = type;
            this.name = name;
            this.value = value;
            this.values = values;
        }

        String text() {
            return values == null ? Integer.toString(value) : Arrays.toString(values);
        }
    }

    static final class GivenR {
        Path file;
        String pkg;
        List<Sym> symbols = new ArrayList<>();
        static final Pattern TOKEN = Pattern.compile(
                "class\\s+(\\w+)\\s*\\{"
                        + "|int\\s*\\[\\]\\s*(\\w+)\\s*=\\s*(?:new\\s+int\\s*\\[\\]\\s*)?\\{([^}]*)\\}"
                        + "|int\\s+(\\w+)\\s*=\\s*(-?(?:0[xX][0-9a-fA-F]+|\\d+))\\s*;");

        static GivenR parse(Path f, Map<String, String> aliases) throws IOException {
            GivenR g = new GivenR();
            g.file = f;
            String src = Files.readString(f).replaceAll("(?s)/\\*.*?\\*/", " ").replaceAll("//[^\\n]*", " ");
            Matcher pm = Pattern.compile("package\\s+([\\w.]+)\\s*;").matcher(src);
            g.pkg = pm.find() ? pm.group(1) : "";
            Matcher m = TOKEN.matcher(src);
            String type = null;
            boolean outer = true;
            while (m.find()) {
                if (m.group(1) != null) {
                    if (outer) { // the class R itself
                        outer = false;
                    } else {
                        type = aliases.getOrDefault(m.group(1), m.group(1));
                    }
                } else if (m.group(2) != null && type != null) {
                    int[] v = Arrays.stream(m.group(3).split(",")).map(String::trim).filter(x -> !x.isEmpty())
                            .mapToInt(x -> g.value(x)).toArray();
                    g.symbols.add(new Sym(type, m.group(2), 0, v));
                } else if (m.group(4) != null && type != null) {
                    g.symbols.add(new Sym(type, m.group(4), num(m.group(5)), null));
                }
            }
            return g;
        }

        /** A number, or a field of this R named as type.name (attr.foo in a styleable array). */
        int value(String s) {
            if (s.matches("\\w+\\.\\w+")) {
                String type = s.substring(0, s.indexOf('.')), name = s.substring(s.indexOf('.') + 1);
                for (Sym sym : symbols) {
                    if (sym.type.equals(type) && sym.name.equals(name) && sym.values == null) {
                        return sym.value;
                    }
                }
                fail(file + ": " + s + " is not a field of this R");
            }
            return num(s);
        }

        static int num(String s) {
            s = s.trim();
            return s.startsWith("0x") || s.startsWith("0X") ? (int) Long.parseLong(s.substring(2), 16) : Integer.parseInt(s);
        }

        void pins(Map<String, Integer> pins, Map<String, String> realNames) {
            Map<String, int[]> arrays = new HashMap<>();
            for (Sym s : symbols) {
                if (s.type.equals("styleable")) {
                    if (s.values != null) {
                        arrays.put(s.name, s.values);
                    }
                } else {
                    String key = s.type + "/" + realNames.getOrDefault(s.type + "/" + s.name, s.name);
                    pin(pins, key, s.value, file);
                }
            }
            // attrs of the app's styleables that the app does not own (a library's, say) keep their ids too
            for (Sym s : symbols) {
                if (!s.type.equals("styleable") || s.values != null) {
                    continue;
                }
                String array = null;
                for (String a : arrays.keySet()) {
                    if (s.name.startsWith(a + "_") && (array == null || a.length() > array.length())) {
                        array = a;
                    }
                }
                if (array != null && s.value >= 0 && s.value < arrays.get(array).length) {
                    int id = arrays.get(array)[s.value];
                    if ((id >>> 24) == 0x7f) {
                        pin(pins, "attr/" + s.name.substring(array.length() + 1), id, file);
                    }
                }
            }
        }

        List<String> diff(Map<String, String> table) {
            List<String> out = new ArrayList<>();
            for (Sym s : symbols) {
                String built = table.get(s.type + "/" + s.name);
                if (!s.text().equals(built)) {
                    out.add(s.type + "." + s.name + ": given " + s.text() + ", built " + built);
                }
            }
            return out;
        }
    }

    static final Map<Integer, String> pinnedIds = new HashMap<>();

    static void pin(Map<String, Integer> pins, String key, int id, Path from) {
        Integer old = pins.putIfAbsent(key, id);
        if (old != null && old != id) {
            fail(String.format("%s: %s is 0x%08x, but 0x%08x elsewhere in the given R.java files", from, key, id, old));
        }
        String other = pinnedIds.putIfAbsent(id, key);
        if (other != null && !other.equals(key)) {
            fail(String.format("%s: 0x%08x is given to both %s and %s", from, id, key, other));
        }
    }

    /** aapt1 needs attr to be type 0x01: returns the type-id permutation (a swap) to undo afterwards. */
    static int[] typeSwap(Map<String, Integer> pins) {
        Map<String, Integer> typeIds = new TreeMap<>();
        Map<Integer, String> byId = new TreeMap<>();
        for (Map.Entry<String, Integer> e : pins.entrySet()) {
            String type = e.getKey().substring(0, e.getKey().indexOf('/'));
            int t = (e.getValue() >> 16) & 0xff;
            Integer old = typeIds.put(type, t);
            String other = byId.put(t, type);
            if ((old != null && old != t) || (other != null && !other.equals(type))) {
                fail("the given R.java files give type " + type + " two type ids, or two types one id: 0x" + Integer.toHexString(t));
            }
        }
        int[] sigma = new int[256];
        for (int i = 0; i < 256; i++) {
            sigma[i] = i;
        }
        Integer attr = typeIds.get("attr");
        int with = 0;
        if (attr != null && attr != 1) {
            with = attr;
        } else if (attr == null && byId.containsKey(1)) {
            for (with = 2; byId.containsKey(with); with++) { }
        }
        if (with != 0) {
            sigma[1] = with;
            sigma[with] = 1;
            System.out.printf("AndroidResources: aapt1 wants attr at type 0x01: building with types 0x01 and 0x%02x swapped, swapping back after%n", with);
        }
        return sigma;
    }

    static boolean isIdentity(int[] sigma) {
        for (int i = 0; i < sigma.length; i++) {
            if (sigma[i] != i) {
                return false;
            }
        }
        return true;
    }

    static int remap(int id, int[] sigma) {
        if ((id >>> 24) != 0x7f) {
            return id;
        }
        return (id & 0xff00ffff) | (sigma[(id >> 16) & 0xff] << 16);
    }

    /** ids that res files name by @+id/x or @id/x: aapt1 wants @id/x defined before use. */
    static Set<String> idsReferenced(List<Path> resDirs) throws IOException {
        Set<String> ids = new java.util.TreeSet<>();
        Pattern ref = Pattern.compile("@\\+?id/([\\w.]+)");
        for (Path res : resDirs) {
            if (Files.isDirectory(res)) {
                for (Path f : xmlFiles(res)) {
                    Matcher m = ref.matcher(Files.readString(f));
                    while (m.find()) {
                        ids.add(m.group(1));
                    }
                }
            }
        }
        return ids;
    }

    static void writePublicXml(Map<String, Integer> pins, int[] sigma, Path dir, Set<String> idsUsed) throws IOException {
        Files.createDirectories(dir);
        StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- generated from the given R.java files -->\n<resources>\n");
        StringBuilder ids = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (Map.Entry<String, Integer> e : pins.entrySet()) {
            String type = e.getKey().substring(0, e.getKey().indexOf('/'));
            String name = e.getKey().substring(type.length() + 1);
            pub.append(String.format("    <public type=\"%s\" name=\"%s\" id=\"0x%08x\" />%n", type, name, remap(e.getValue(), sigma)));
            if (type.equals("id")) { // aapt1: an id only made by @+id in a layout is "not defined" for <public>
                idsUsed.add(name);
            }
        }
        for (String id : idsUsed) {
            ids.append(String.format("    <item type=\"id\" name=\"%s\" />%n", id));
        }
        Files.writeString(dir.resolve("public.xml"), pub.append("</resources>\n"));
        Files.writeString(dir.resolve("ids.xml"), ids.append("</resources>\n"));
        System.out.println("AndroidResources: " + pins.size() + " ids pinned -> " + dir.resolve("public.xml"));
    }

    /** Real names of resources whose R field differs (dots): "style/Theme_Foo" -> "Theme.Foo". */
    static Map<String, String> resourceNames(List<Path> resDirs) throws IOException {
        Map<String, String> names = new HashMap<>();
        for (Path res : resDirs) {
            if (!Files.isDirectory(res)) {
                continue;
            }
            for (Path f : xmlFiles(res)) {
                String folder = f.getParent().getFileName().toString();
                if (!folder.startsWith("values")) {
                    continue;
                }
                Document d = parse(f);
                if (d == null) {
                    continue;
                }
                for (Element e : children(d.getDocumentElement())) {
                    String name = e.getAttribute("name");
                    String type = switch (e.getTagName()) {
                        case "item" -> e.getAttribute("type");
                        case "string-array", "integer-array" -> "array";
                        default -> e.getTagName();
                    };
                    if (name.contains(".")) {
                        names.putIfAbsent(type + "/" + name.replace('.', '_'), name);
                    }
                }
            }
        }
        return names;
    }

    // ---------------------------------------------------------------- 3. AAR res for aapt1
    static Set<String> frameworkAttrs(String aapt, Path framework) throws Exception {
        Process p = new ProcessBuilder(aapt, "dump", "resources", framework.toString()).redirectErrorStream(true).start();
        String dump = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        p.waitFor();
        Set<String> attrs = new HashSet<>();
        Matcher m = Pattern.compile("spec resource 0x0101[0-9a-f]{4} android:attr/(\\w+): flags=0x40000000").matcher(dump);
        while (m.find()) {
            attrs.add(m.group(1));
        }
        if (attrs.size() < 1000) {
            fail("could not read the framework attrs from " + framework);
        }
        return attrs;
    }

    /**
     * For aapt1 and Android 10's framework (res folders in priority order; the first
     * {@code readOnly} ones are only read):
     *  - <id name="x"/> becomes <item type="id" name="x"/> (aapt1 knows no <id> tag)
     *  - an attr defined again by a lower-priority folder (aapt1: "already defined with
     *    incompatible format", e.g. appcompat-v7 next to androidx.appcompat) loses that
     *    definition: dropped at top level, a reference <attr name="x"/> in a declare-styleable
     *  - <attr name="android:X"/> in a declare-styleable, X newer than the framework (lStar, API
     *    31): a local attr android_X, so R.styleable keeps its field Foo_android_X
     *  - style items android:X and XML attributes android:X="..", X newer than the framework:
     *    removed (they only matter on a device of that API)
     */
    static final Map<String, String> macros = new HashMap<>();
    static final Pattern MACRO_REF = Pattern.compile("@macro/([\\w.]+)");

    static void fixRes(Set<String> fw, List<Path> resDirs, int readOnly) throws Exception {
        // aapt2's <macro name="x">value</macro>: aapt1 knows none, so @macro/x is replaced by its value
        for (Path res : resDirs) {
            if (!Files.isDirectory(res)) {
                continue;
            }
            for (Path f : xmlFiles(res)) {
                if (f.getParent().getFileName().toString().startsWith("values") && Files.readString(f).contains("<macro")) {
                    for (Element e : children(parse(f).getDocumentElement())) {
                        if (e.getTagName().equals("macro")) {
                            macros.putIfAbsent(e.getAttribute("name"), e.getTextContent().trim());
                        }
                    }
                }
            }
        }
        Set<String> defined = new HashSet<>();
        for (int i = 0; i < resDirs.size(); i++) {
            if (!Files.isDirectory(resDirs.get(i))) {
                continue;
            }
            boolean w = i >= readOnly;
            for (Path f : xmlFiles(resDirs.get(i))) {
                Document doc = parse(f);
                if (doc == null) {
                    continue;
                }
                boolean values = f.getParent().getFileName().toString().startsWith("values");
                boolean changed = !macros.isEmpty() && w && inlineMacros(doc.getDocumentElement());
                changed |= values ? fixValues(doc, fw, defined, w) : fixXml(doc.getDocumentElement(), fw, w);
                if (changed && w) {
                    var t = TransformerFactory.newInstance().newTransformer();
                    t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
                    t.transform(new DOMSource(doc), new StreamResult(f.toFile()));
                }
            }
        }
        System.out.println("AndroidResources: AAR res changed for aapt1: " + (counts.isEmpty() ? "nothing" : counts));
    }

    static boolean inlineMacros(Node n) {
        boolean changed = false;
        if (n instanceof Element) {
            NamedNodeMap attrs = n.getAttributes();
            for (int i = 0; i < attrs.getLength(); i++) {
                String v = attrs.item(i).getNodeValue();
                String r = expandMacros(v, 0);
                if (!r.equals(v)) {
                    attrs.item(i).setNodeValue(r);
                    changed = count("@macro reference inlined");
                }
            }
        } else if (n.getNodeType() == Node.TEXT_NODE) {
            String v = n.getNodeValue();
            String r = expandMacros(v, 0);
            if (!r.equals(v)) {
                n.setNodeValue(r);
                changed = count("@macro reference inlined");
            }
        }
        for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) {
            changed |= inlineMacros(c);
        }
        return changed;
    }

    static String expandMacros(String v, int depth) {
        if (!v.contains("@macro/") || depth > 10) {
            return v;
        }
        Matcher m = MACRO_REF.matcher(v);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String value = macros.get(m.group(1));
            m.appendReplacement(sb, Matcher.quoteReplacement(value == null ? m.group() : expandMacros(value, depth + 1)));
        }
        return m.appendTail(sb).toString();
    }

    static boolean fixValues(Document doc, Set<String> fw, Set<String> defined, boolean w) {
        Element root = doc.getDocumentElement();
        if (!root.getTagName().equals("resources")) {
            return false;
        }
        boolean changed = false;
        for (Element e : children(root)) {
            switch (e.getTagName()) {
                case "id":
                    if (w) {
                        Element item = doc.createElement("item");
                        item.setAttribute("type", "id");
                        item.setAttribute("name", e.getAttribute("name"));
                        root.replaceChild(item, e);
                        changed = count("<id> -> <item type=id>");
                    }
                    break;
                case "dimen":
                    if (e.getTextContent().trim().endsWith("%") && w) { // aapt1: "Fraction types not allowed"
                        Element item = doc.createElement("item");
                        item.setAttribute("type", "dimen");
                        item.setAttribute("format", "fraction");
                        item.setAttribute("name", e.getAttribute("name"));
                        item.setTextContent(e.getTextContent());
                        root.replaceChild(item, e);
                        changed = count("<dimen>N%</dimen> -> <item type=dimen format=fraction>");
                    }
                    break;
                case "macro":
                    if (w) {
                        root.removeChild(e);
                        changed = count("<macro> removed (inlined)");
                    }
                    break;
                case "attr":
                    if (isDefinition(e) && !defined.add(e.getAttribute("name")) && w) {
                        root.removeChild(e);
                        changed = count("duplicate attr dropped");
                    }
                    break;
                case "declare-styleable":
                    for (Element a : children(e)) {
                        String name = a.getAttribute("name");
                        if (!a.getTagName().equals("attr")) {
                            continue;
                        }
                        if (name.startsWith("android:")) {
                            if (fw.contains(name.substring(8)) && isDefinition(a) && w) {
                                // aapt1: "Attribute android:x has already been defined"
                                a.removeAttribute("format");
                                for (Node c; (c = a.getFirstChild()) != null; ) {
                                    a.removeChild(c);
                                }
                                changed = count("format of an android: attr in a styleable dropped");
                            } else if (!fw.contains(name.substring(8)) && w) {
                                String local = "android_" + name.substring(8);
                                a.setAttribute("name", local);
                                if (defined.add(local)) {
                                    a.setAttribute("format", "reference|string|integer|float|boolean|color|dimension|fraction");
                                }
                                changed = count("newer android:attr in a styleable made local");
                            }
                        } else if (isDefinition(a) && !defined.add(name) && w) {
                            a.removeAttribute("format");
                            for (Node c; (c = a.getFirstChild()) != null; ) {
                                a.removeChild(c);
                            }
                            changed = count("duplicate attr made a reference");
                        }
                    }
                    break;
                case "style":
                    for (Element item : children(e)) {
                        String name = item.getAttribute("name");
                        if (name.startsWith("android:") && !fw.contains(name.substring(8)) && w) {
                            e.removeChild(item);
                            changed = count("newer android: style item removed");
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        return changed;
    }

    static boolean fixXml(Element e, Set<String> fw, boolean w) {
        boolean changed = false;
        NamedNodeMap attrs = e.getAttributes();
        List<Attr> drop = new ArrayList<>();
        for (int i = 0; i < attrs.getLength(); i++) {
            Attr a = (Attr) attrs.item(i);
            if (ANDROID_NS.equals(a.getNamespaceURI()) && !fw.contains(a.getLocalName())) {
                drop.add(a);
            }
        }
        for (Attr a : drop) {
            if (w) {
                e.removeAttributeNode(a);
                changed = count("newer android: XML attribute removed");
            }
        }
        for (Element c : children(e)) {
            changed |= fixXml(c, fw, w);
        }
        return changed;
    }

    static boolean isDefinition(Element attr) {
        return attr.hasAttribute("format") || !children(attr).isEmpty();
    }

    static boolean count(String what) {
        counts.merge(what, 1, Integer::sum);
        return true;
    }

    // ---------------------------------------------------------------- 5. type swap in the binaries
    static void retypeApk(Path apk, int[] sigma) throws IOException {
        Path tmp = apk.resolveSibling(apk.getFileName() + ".tmp");
        int n = 0;
        try (ZipFile in = new ZipFile(apk.toFile());
             ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
            for (ZipEntry e : in.stream().collect(Collectors.toList())) {
                byte[] data = in.getInputStream(e).readAllBytes();
                ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
                if (e.getName().equals("resources.arsc")) {
                    retypeTable(b, sigma);
                    n++;
                } else if (data.length >= 8 && b.getShort(0) == 0x0003 && b.getShort(2) == 8) { // RES_XML_TYPE
                    retypeXml(b, sigma);
                    n++;
                }
                ZipEntry o = new ZipEntry(e.getName());
                o.setMethod(e.getMethod());
                if (e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    o.setCrc(crc.getValue());
                    o.setSize(data.length);
                    o.setCompressedSize(data.length);
                }
                out.putNextEntry(o);
                out.write(data);
                out.closeEntry();
            }
        }
        Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
        System.out.println("AndroidResources: type ids swapped back in resources.arsc and " + (n - 1) + " compiled XML files");
    }

    static boolean isRef(int dataType) { // TYPE_REFERENCE, TYPE_ATTRIBUTE, TYPE_DYNAMIC_REFERENCE, TYPE_DYNAMIC_ATTRIBUTE
        return dataType == 0x01 || dataType == 0x02 || dataType == 0x07 || dataType == 0x08;
    }

    static void retypeValue(ByteBuffer b, int at, int[] sigma) { // Res_value at 'at'
        if (isRef(b.get(at + 3) & 0xff)) {
            b.putInt(at + 4, remap(b.getInt(at + 4), sigma));
        }
    }

    static void retypeTable(ByteBuffer b, int[] sigma) {
        int size = b.getInt(4);
        for (int c = b.getShort(2) & 0xffff; c < size; c += b.getInt(c + 4)) {
            if ((b.getShort(c) & 0xffff) == 0x0200) { // RES_TABLE_PACKAGE_TYPE
                retypePackage(b, c, sigma);
            }
        }
    }

    static void retypePackage(ByteBuffer b, int pkg, int[] sigma) {
        if (b.getInt(pkg + 8) != 0x7f) {
            return;
        }
        // type string pool: string i names type i+1, so permute its offsets
        int pool = pkg + b.getInt(pkg + 268);
        int count = b.getInt(pool + 8);
        int offs = pool + (b.getShort(pool + 2) & 0xffff);
        int[] old = new int[count];
        for (int i = 0; i < count; i++) {
            old[i] = b.getInt(offs + 4 * i);
        }
        for (int i = 0; i < count; i++) {
            int to = sigma[i + 1] - 1;
            if (to >= count) {
                throw new IllegalStateException("type id 0x" + Integer.toHexString(to + 1) + " beyond the type strings");
            }
            b.putInt(offs + 4 * to, old[i]);
        }
        int end = pkg + b.getInt(pkg + 4);
        for (int c = pkg + (b.getShort(pkg + 2) & 0xffff); c < end; c += b.getInt(c + 4)) {
            int type = b.getShort(c) & 0xffff;
            if (type == 0x0202) { // RES_TABLE_TYPE_SPEC_TYPE
                b.put(c + 8, (byte) sigma[b.get(c + 8) & 0xff]);
            } else if (type == 0x0201) { // RES_TABLE_TYPE_TYPE
                b.put(c + 8, (byte) sigma[b.get(c + 8) & 0xff]);
                int flags = b.get(c + 9) & 0xff;
                if ((flags & 0x03) != 0) {
                    throw new IllegalStateException("sparse/offset16 type chunks are not expected from aapt1");
                }
                int entryCount = b.getInt(c + 12);
                int entriesStart = c + b.getInt(c + 16);
                int offsets = c + (b.getShort(c + 2) & 0xffff);
                for (int i = 0; i < entryCount; i++) {
                    int off = b.getInt(offsets + 4 * i);
                    if (off == -1) {
                        continue;
                    }
                    int e = entriesStart + off;
                    int esize = b.getShort(e) & 0xffff;
                    int eflags = b.getShort(e + 2) & 0xffff;
                    if ((eflags & 0x0001) != 0) { // FLAG_COMPLEX: ResTable_map_entry
                        b.putInt(e + 8, remap(b.getInt(e + 8), sigma)); // parent
                        int n = b.getInt(e + 12);
                        for (int k = 0, m = e + esize; k < n; k++, m += 12) {
                            b.putInt(m, remap(b.getInt(m), sigma)); // key: an attr id
                            retypeValue(b, m + 4, sigma);
                        }
                    } else {
                        retypeValue(b, e + esize, sigma);
                    }
                }
            }
        }
    }

    static void retypeXml(ByteBuffer b, int[] sigma) {
        int size = b.getInt(4);
        for (int c = b.getShort(2) & 0xffff; c < size; c += b.getInt(c + 4)) {
            int type = b.getShort(c) & 0xffff;
            int hsize = b.getShort(c + 2) & 0xffff;
            if (type == 0x0180) { // RES_XML_RESOURCE_MAP_TYPE: attr ids of attribute names
                for (int i = c + hsize; i < c + b.getInt(c + 4); i += 4) {
                    b.putInt(i, remap(b.getInt(i), sigma));
                }
            } else if (type == 0x0102) { // RES_XML_START_ELEMENT_TYPE
                int ext = c + hsize;
                int start = b.getShort(ext + 8) & 0xffff, asize = b.getShort(ext + 10) & 0xffff;
                int n = b.getShort(ext + 12) & 0xffff;
                for (int i = 0; i < n; i++) {
                    retypeValue(b, ext + start + i * asize + 12, sigma);
                }
            } else if (type == 0x0104) { // RES_XML_CDATA_TYPE
                retypeValue(b, c + hsize + 4, sigma);
            }
        }
    }

    static String retypeText(String s, int[] sigma) {
        Matcher m = Pattern.compile("0x7f[0-9a-fA-F]{6}").matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            m.appendReplacement(sb, String.format("0x%08x", remap((int) Long.parseLong(m.group().substring(2), 16), sigma)));
        }
        return m.appendTail(sb).toString();
    }

    // ---------------------------------------------------------------- 6./7. R.txt, library R classes
    /** "type/name" -> "123" or "[1, 2]" */
    static Map<String, String> readRtxt(Path rtxt) throws IOException {
        Map<String, String> t = new HashMap<>();
        for (String line : Files.readAllLines(rtxt)) {
            String[] f = line.trim().split("\\s+", 4);
            if (f.length < 4) {
                continue;
            }
            if (f[0].equals("int")) {
                t.put(f[1] + "/" + f[2], Integer.toString(GivenR.num(f[3])));
            } else if (f[0].equals("int[]")) {
                String body = f[3].replaceAll("[{}\\s]", "");
                int[] v = body.isEmpty() ? new int[0] : Arrays.stream(body.split(",")).mapToInt(GivenR::num).toArray();
                t.put(f[1] + "/" + f[2], Arrays.toString(v));
            }
        }
        return t;
    }

    static int writeLibraryR(String pkg, Set<String> rtxtLines, Map<String, String> table, Path gen) throws IOException {
        Map<String, List<String>> byType = new TreeMap<>();
        int missing = 0;
        for (String line : rtxtLines) {
            String[] f = line.trim().split("\\s+", 4);
            if (f.length < 4) {
                continue;
            }
            String v = table.get(f[1] + "/" + f[2]);
            if (v == null) {
                missing++;
                continue;
            }
            String decl = f[0].equals("int[]")
                    ? "public static final int[] " + f[2] + " = {" + v.substring(1, v.length() - 1) + "};"
                    : "public static final int " + f[2] + " = " + v + ";";
            byType.computeIfAbsent(f[1], k -> new ArrayList<>()).add(decl);
        }
        StringBuilder sb = new StringBuilder("/* generated from the AAR's R.txt with the app's ids */\npackage ")
                .append(pkg).append(";\n\npublic final class R {\n    private R() {}\n");
        for (Map.Entry<String, List<String>> e : byType.entrySet()) {
            sb.append("    public static final class ").append(e.getKey()).append(" {\n        private ")
                    .append(e.getKey()).append("() {}\n");
            e.getValue().stream().distinct().sorted().forEach(d -> sb.append("        ").append(d).append('\n'));
            sb.append("    }\n");
        }
        Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, sb.append("}\n"));
        return missing;
    }

    // ---------------------------------------------------------------- helpers
    static Path path(String key) {
        String v = opt.get(key);
        if (v == null) {
            fail("missing argument " + key + "=...");
        }
        return Path.of(v).toAbsolutePath().normalize();
    }

    static List<Path> xmlFiles(Path res) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            return s.filter(p -> p.toString().endsWith(".xml") && Files.isRegularFile(p)).sorted().collect(Collectors.toList());
        }
    }

    static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            return s.anyMatch(Files::isRegularFile);
        }
    }

    static List<Element> children(Element e) {
        List<Element> out = new ArrayList<>();
        for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) {
            if (c instanceof Element) {
                out.add((Element) c);
            }
        }
        return out;
    }

    static Document parse(Path f) {
        try {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            dbf.setNamespaceAware(true);
            return dbf.newDocumentBuilder().parse(f.toFile());
        } catch (Exception e) {
            System.err.println("AndroidResources: not XML, skipped: " + f + ": " + e.getMessage());
            return null;
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (Files.exists(p)) {
            try (Stream<Path> s = Files.walk(p)) {
                for (Path x : s.sorted((a, c) -> c.compareTo(a)).collect(Collectors.toList())) {
                    Files.delete(x);
                }
            }
        }
    }

    static void fail(String msg) {
        System.err.println("AndroidResources: ERROR: " + msg);
        System.exit(1);
    }
}
