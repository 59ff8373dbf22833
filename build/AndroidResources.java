/*
 * Prepares Android resources for a plain Maven build. It flattens the AAR dependencies' classes
 * into the class folders, collects their res folders and package names, and runs aapt once over
 * the app's res plus every library res. Before linking, it writes generated_ids.xml and public.xml
 * so that aapt hands out the ids read from the hand-written R.java. After linking, it swaps the
 * attr and anim type ids in resources.arsc, in every compiled XML and in the generated R source,
 * and fails if any id still differs from R.java. main must run its steps in order, since each step
 * reads files that the one before it wrote.
 */
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Build step run by Maven (exec-maven-plugin, generate-sources): unpacks the AAR dependencies,
 * links the app's resources with Debian's aapt so that every id keeps the value the hand-written
 * R.java gives it, writes the library R classes and Robolectric's test_config.properties.
 *
 * Usage: java build/AndroidResources.java /usr/share/android-framework-res/framework-res.apk
 */
public class AndroidResources {
    /**
     * Used as the manifest package, as the folder path of the linked R under gen, and as the
     * package line that every library copy of R replaces.
     */
    static final String APP_PACKAGE = "com.lorvilix.gartatec";
    static final Path TARGET = Paths.get("target").toAbsolutePath();
    /**
     * A scratch folder rebuilt on every run; it holds the merged res, the manifest, the unpacked
     * AAR res and the linked APK that the Robolectric config points to.
     */
    static final Path WORK = TARGET.resolve("android");
    /** aapt 1 insists on attr being type 0x01, where R.java keeps anim: anim is linked here, then swapped. */
    static final int ATTR = 0x01, ANIM_LINKED = 0x02;

    public static void main(String[] args) throws Exception {
        // The framework APK given as the only argument goes to aapt through -I, so framework
        // resources resolve without being packaged.
        String frameworkRes = args[0];
        // Both outputs are wiped first, so a resource or library dropped since the last run leaves
        // no stale file behind.
        deleteTree(WORK);
        deleteTree(TARGET.resolve("generated-sources/r"));
        Files.createDirectories(WORK);

        // 1. AARs: classes into the class path, res and package names for aapt.
        List<Path> libRes = new ArrayList<>();
        Set<String> libPackages = new TreeSet<>();
        // Names of the main AARs, so an AAR that is both a main and a test dependency is unpacked
        // only once, into target/classes.
        Set<String> mainAars = new TreeSet<>();
        for (Path aar : list(TARGET.resolve("aars/main"))) {
            mainAars.add(aar.getFileName().toString());
            unpackAar(aar, TARGET.resolve("classes"), libRes, libPackages);
        }
        for (Path aar : list(TARGET.resolve("aars/test"))) {
            if (!mainAars.contains(aar.getFileName().toString())) {
                // Test-only AARs add classes alone: the null list and set make unpackAar skip
                // their res and package.
                unpackAar(aar, TARGET.resolve("test-classes"), null, null);
            }
        }

        // 2. The app's res: navigation graphs go under xml (aapt 1 has no navigation folder),
        // library ids are declared up front, and public.xml pins the ids of R.java.
        Path res = WORK.resolve("res");
        // Copied so that the moves and generated files below never touch src/main/res.
        copyTree(Paths.get("src/main/res"), res);
        StringBuilder values = new StringBuilder();
        Path nav = res.resolve("navigation");
        if (Files.isDirectory(nav)) {
            Files.createDirectories(res.resolve("xml"));
            for (Path graph : list(nav)) {
                // For example, nav_main.xml gets the name nav_main, moves to res/xml and gets the
                // alias <item type="navigation" name="nav_main">@xml/nav_main</item>, so
                // @navigation/nav_main still resolves.
                String name = graph.getFileName().toString().replace(".xml", "");
                Files.move(graph, res.resolve("xml").resolve(graph.getFileName()));
                values.append("    <item type=\"navigation\" name=\"").append(name).append("\">@xml/")
                        .append(name).append("</item>\n");
            }
            // Removed once it is empty, so aapt never sees the folder.
            Files.delete(nav);
        }
        Set<String> libIds = new TreeSet<>();
        for (Path dir : libRes) {
            for (Path file : walk(dir)) {
                // Ids that a library layout uses before the layout that makes them.
                if (file.toString().endsWith(".xml")) {
                    // Catches both forms, a declared <item type="id" name="x"> and an inline
                    // @+id/x; whichever group matched supplies the name.
                    Matcher m = Pattern.compile("<item type=\"id\" name=\"([^\"]+)\"|@\\+id/(\\w+)").matcher(Files.readString(file));
                    while (m.find()) libIds.add(m.group(1) != null ? m.group(1) : m.group(2));
                }
            }
        }
        // Maps type name to field name to value, taken from the hand-written R; it is both the
        // source of public.xml and the reference that step 4 checks the linked ids against.
        Map<String, Map<String, Integer>> rJava = readR(Files.readString(
                Paths.get("src/main/java/com/lorvilix/gartatec/R.java")));
        // Read after the navigation move, so the graphs count as xml resources.
        Set<String> defined = definedResources(res);
        // Every id named in R.java is declared as well, which is why the public loop below never
        // checks ids against defined.
        rJava.getOrDefault("id", Map.of()).keySet().forEach(libIds::add);
        for (String id : libIds) values.append("    <item type=\"id\" name=\"").append(id).append("\"/>\n");
        StringBuilder pub = new StringBuilder();
        rJava.forEach((type, entries) -> entries.forEach((name, value) -> {
            String resName = type.equals("style") ? styleName(name, defined) : name;
            // Non-id entries that res does not define get no <public> line; they also go unchecked
            // later, because the linked R lacks them.
            if (!type.equals("id") && !defined.contains(type + "/" + resName)) return;
            // anim is pinned under type 0x02, where it links: 0x7f010005 becomes (0x7f010005 &
            // 0xff00ffff) | 0x00020000 = 0x7f020005, and step 4 swaps it back.
            int id = type.equals("anim") ? (value & 0xff00ffff) | (ANIM_LINKED << 16) : value;
            pub.append(String.format("    <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, resName, id));
        }));
        Files.writeString(res.resolve("values/generated_ids.xml"), resources(values.toString()));
        Files.writeString(res.resolve("values/public.xml"), resources(pub.toString()));
        // Only the ${packageName} placeholder is filled in; the rest of the manifest is used as
        // written.
        String manifest = Files.readString(Paths.get("src/main/AndroidManifest.xml"))
                .replace("${packageName}", APP_PACKAGE);
        Path manifestPath = WORK.resolve("AndroidManifest.xml");
        Files.writeString(manifestPath, manifest);

        // 3. aapt.
        Path gen = WORK.resolve("gen");
        Path apk = WORK.resolve("resources.ap_");
        Files.createDirectories(gen);
        // -m with -J writes R.java under a folder per package; --auto-add-overlay lets the extra
        // -S library folders add resources that the app's res lacks.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", manifestPath.toString(), "-I", frameworkRes,
                "-F", apk.toString(), "-J", gen.toString(), "-S", res.toString()));
        for (Path dir : libRes) {
            cmd.add("-S");
            cmd.add(dir.toString());
        }
        // inheritIO shows aapt's messages in the build output; a non-zero exit stops the run
        // before the APK is rewritten.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // 4. Give anim its id of R.java back, in the table, the compiled XML and the R sources.
        rewriteApk(apk);
        Path genR = gen.resolve(APP_PACKAGE.replace('.', '/')).resolve("R.java");
        // The linked source has attr at 0x7f01 and anim at 0x7f02; after the swap, 0x7f020005
        // reads 0x7f010005 again, as in R.java.
        String generated = swapInSource(Files.readString(genR));
        Map<String, Map<String, Integer>> linked = readR(generated);
        List<String> differ = new ArrayList<>();
        rJava.forEach((type, entries) -> entries.forEach((name, value) -> {
            Integer got = linked.getOrDefault(type, Map.of()).get(name);
            // Only names present in both are compared: a field that aapt did not generate is not
            // reported, while any changed value of one it did generate fails the run below.
            if (got != null && !got.equals(value)) {
                differ.add(String.format("%s.%s: R.java 0x%08x, linked 0x%08x", type, name, value, got));
            }
        }));
        if (!differ.isEmpty()) throw new IllegalStateException("ids differ from R.java: " + differ);
        Path rOut = TARGET.resolve("generated-sources/r");
        for (String pkg : libPackages) {
            // The app's own package gets no copy; its R stays the hand-written class.
            if (pkg.equals(APP_PACKAGE)) continue;
            Path out = rOut.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            // Each library R is the whole linked app R with only the package line changed, so
            // library code sees the same ids the APK holds.
            Files.writeString(out, generated.replace("package " + APP_PACKAGE + ";", "package " + pkg + ";"));
        }
        // Only the library copies are kept.
        Files.delete(genR);

        // 5. Robolectric's test config.
        Path config = TARGET.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // These three keys point Robolectric at the manifest and the patched APK written above,
        // with the app package as the R package.
        Files.writeString(config, "android_merged_manifest=" + manifestPath + "\n"
                + "android_resource_apk=" + apk + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    // ---------------------------------------------------------------- AARs

    static void unpackAar(Path aar, Path classes, List<Path> libRes, Set<String> libPackages) throws IOException {
        // Each AAR unpacks its res into a folder of its own, named after the archive, e.g.
        // foo-1.0.aar into aar/foo-1.0/res.
        String name = aar.getFileName().toString().replace(".aar", "");
        Path resDir = WORK.resolve("aar").resolve(name).resolve("res");
        boolean hasRes = false;
        String pkg = null;
        boolean hasSymbols = false;
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : java.util.Collections.list(zip.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                // classes.jar and any jar under libs/ are flattened into one class folder; a path
                // that several jars contain keeps the copy written last.
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (InputStream in = zip.getInputStream(e)) {
                        unpackJar(in, classes);
                    }
                } else if (libRes != null && n.startsWith("res/")) {
                    // The res/ prefix is cut off, so res/layout/a.xml lands at
                    // resDir/layout/a.xml.
                    Path out = resDir.resolve(n.substring(4));
                    Files.createDirectories(out.getParent());
                    byte[] data = zip.getInputStream(e).readAllBytes();
                    // Only files in values folders, qualified ones such as values-v21 included,
                    // get the aapt 1 fixes.
                    if (out.getParent().getFileName().toString().startsWith("values")) {
                        data = fixLibraryValues(new String(data, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
                    }
                    Files.write(out, data);
                    hasRes = true;
                } else if (n.equals("AndroidManifest.xml")) {
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"")
                            .matcher(new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
                    // Only the first package attribute in the manifest text is taken.
                    if (m.find()) pkg = m.group(1);
                } else if (n.equals("R.txt")) {
                    // An empty R.txt marks a library without resource symbols, which gets no R
                    // class.
                    hasSymbols = e.getSize() != 0;
                }
            }
        }
        if (libRes != null && hasRes) libRes.add(resDir);
        // A package is listed only when both a manifest package and a non-empty R.txt were seen.
        if (libPackages != null && pkg != null && hasSymbols) libPackages.add(pkg);
    }

    static void unpackJar(InputStream jar, Path classes) throws IOException {
        ZipInputStream in = new ZipInputStream(jar);
        for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
            String n = e.getName();
            // The jar manifest and signature files are dropped, since the merged class folder no
            // longer matches any one jar's signature.
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA)")) continue;
            Path out = classes.resolve(n);
            Files.createDirectories(out.getParent());
            Files.write(out, in.readAllBytes());
        }
    }

    /** Library values written for aapt2 that aapt 1 does not accept as they are. */
    static String fixLibraryValues(String xml) {
        // For example, <id name="x"/> becomes <item type="id" name="x"/>.
        xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        // Only declarations of android: attributes lose their format, e.g. <attr
        // name="android:gravity" format="integer"/> becomes <attr name="android:gravity"/>;
        // quoteReplacement keeps any $ or \ in the tag literal.
        Matcher m = Pattern.compile("<attr [^>]*name=\"android:[^>]*>").matcher(xml);
        StringBuilder out = new StringBuilder();
        while (m.find()) m.appendReplacement(out, Matcher.quoteReplacement(m.group().replaceAll("\\s*format=\"[^\"]*\"", "")));
        m.appendTail(out);
        return out.toString();
    }

    // ---------------------------------------------------------------- R.java and res

    static Map<String, Map<String, Integer>> readR(String source) {
        Map<String, Map<String, Integer>> r = new TreeMap<>();
        // A class body ends at the first line that begins, after optional spaces, with a closing
        // brace; DOTALL lets the body span lines.
        Matcher cls = Pattern.compile("public static final class (\\w+) \\{(.*?)\\n\\s*}", Pattern.DOTALL).matcher(source);
        while (cls.find()) {
            Map<String, Integer> entries = new LinkedHashMap<>();
            // Only int fields with an 8-digit hex value match, so int[] arrays and decimal values
            // are skipped; parseUnsignedInt also accepts values above 0x7fffffff.
            Matcher f = Pattern.compile("public static (?:final )?int (\\w+) ?= ?0x([0-9a-fA-F]{8});").matcher(cls.group(2));
            while (f.find()) entries.put(f.group(1), Integer.parseUnsignedInt(f.group(2), 16));
            // The TreeMap sorts the types, while the LinkedHashMap keeps the fields in source
            // order.
            r.put(cls.group(1), entries);
        }
        return r;
    }

    /** "type/name" of each resource that the app's res folder defines. */
    static Set<String> definedResources(Path res) throws IOException {
        Set<String> defined = new TreeSet<>();
        // string-array is tried before string, so <string-array name="x"> counts as array/x; an
        // <item type="id" ...> counts under its type attribute.
        Pattern value = Pattern.compile("<(color|string-array|string|style|dimen|item type=\"(\\w+)\")[^>]*?name=\"([^\"]+)\"");
        for (Path file : walk(res)) {
            // The qualifier is dropped: values-es counts as values, and drawable-hdpi as drawable.
            String dir = file.getParent().getFileName().toString().split("-")[0];
            String fileName = file.getFileName().toString();
            if (dir.equals("values")) {
                Matcher m = value.matcher(Files.readString(file));
                while (m.find()) {
                    String type = m.group(2) != null ? m.group(2) : m.group(1).equals("string-array") ? "array" : m.group(1);
                    defined.add(type + "/" + m.group(3));
                }
            } else {
                // The name ends at the first dot, so drawable/icon.9.png counts as drawable/icon.
                defined.add(dir + "/" + fileName.substring(0, fileName.indexOf('.')));
            }
        }
        return defined;
    }

    /** R.java writes a style's dots as underscores: find the name res/ gives it. */
    static String styleName(String rName, Set<String> defined) {
        // For example, the field Theme_App finds style/Theme.App and returns Theme.App; with no
        // match the R name is used as it is, and when two styles map to one field, the first in
        // sorted order wins.
        return defined.stream().filter(d -> d.startsWith("style/") && d.substring(6).replace('.', '_').equals(rName))
                .map(d -> d.substring(6)).findFirst().orElse(rName);
    }

    static String resources(String body) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n" + body + "</resources>\n";
    }

    // ---------------------------------------------------------------- attr/anim swap

    static int swap(int id) {
        // Only ids whose top byte is 0x7f are touched, so framework ids pass through.
        if ((id >>> 24) != 0x7f) return id;
        int type = (id >> 16) & 0xff;
        // For example, 0x7f010003 becomes 0x7f020003 and back again; the entry bits never change.
        if (type == ATTR) return (id & 0xff00ffff) | (ANIM_LINKED << 16);
        if (type == ANIM_LINKED) return (id & 0xff00ffff) | (ATTR << 16);
        return id;
    }

    static String swapInSource(String source) {
        // Every literal 0x7f01xxxx or 0x7f02xxxx in the text has its type digit flipped, e.g.
        // 0x7f02000a to 0x7f01000a; other literals pass through.
        Matcher m = Pattern.compile("0x7f0([12])([0-9a-fA-F]{4})").matcher(source);
        StringBuilder out = new StringBuilder();
        while (m.find()) m.appendReplacement(out, "0x7f0" + (m.group(1).equals("1") ? "2" : "1") + m.group(2));
        m.appendTail(out);
        return out.toString();
    }

    static void rewriteApk(Path apk) throws IOException {
        // Written to a sibling file first and moved over the APK only after every entry has been
        // copied.
        Path tmp = apk.resolveSibling("resources.tmp");
        try (ZipFile in = new ZipFile(apk.toFile());
             ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
            for (ZipEntry e : java.util.Collections.list(in.entries())) {
                byte[] data = in.getInputStream(e).readAllBytes();
                String n = e.getName();
                if (n.equals("resources.arsc")) {
                    data = rewriteTable(data);
                } else if (n.endsWith(".xml")) {
                    // The wrapped buffer shares data's array, so rewriteXml's edits land in data
                    // without a copy; files that are not compiled XML fail its header check and
                    // stay as they are.
                    rewriteXml(ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN));
                }
                ZipEntry copy = new ZipEntry(n);
                copy.setMethod(e.getMethod());
                // ZipOutputStream needs the size and CRC before a STORED entry is written; for
                // deflated entries it computes them while writing.
                if (e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    copy.setSize(data.length);
                    copy.setCompressedSize(data.length);
                    copy.setCrc(crc.getValue());
                }
                out.putNextEntry(copy);
                out.write(data);
                out.closeEntry();
            }
        }
        Files.move(tmp, apk, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
    }

    static void fixValue(ByteBuffer b, int valueOffset) {
        // A typed value keeps its type byte at offset 3 and its data word at offset 4; only the
        // four reference kinds carry an id, so strings, colors and integers never change.
        int dataType = b.get(valueOffset + 3) & 0xff;
        // TYPE_REFERENCE, TYPE_ATTRIBUTE, TYPE_DYNAMIC_REFERENCE, TYPE_DYNAMIC_ATTRIBUTE
        if (dataType == 0x01 || dataType == 0x02 || dataType == 0x07 || dataType == 0x08) {
            b.putInt(valueOffset + 4, swap(b.getInt(valueOffset + 4)));
        }
    }

    /** Compiled XML: the resource map and every typed value. */
    static void rewriteXml(ByteBuffer b) {
        // Anything too short, or not starting with chunk type 0x0003, is left alone.
        if (b.limit() < 8 || b.getShort(0) != 0x0003) return;
        // Chunks follow the document header, and each chunk's size moves pos on to the next.
        int pos = b.getShort(2) & 0xffff;
        while (pos < b.limit()) {
            int type = b.getShort(pos) & 0xffff;
            int header = b.getShort(pos + 2) & 0xffff;
            int size = b.getInt(pos + 4);
            if (type == 0x0180) {
                // After its header, this chunk is a plain array of 32-bit ids, each swapped in
                // place.
                for (int i = pos + header; i < pos + size; i += 4) b.putInt(i, swap(b.getInt(i)));
            } else if (type == 0x0102) {
                int ext = pos + header;
                // The attribute array starts attrStart bytes into the extension and steps attrSize
                // bytes per attribute; the typed value sits 12 bytes into each attribute.
                int attrStart = b.getShort(ext + 8) & 0xffff;
                int attrSize = b.getShort(ext + 10) & 0xffff;
                int attrCount = b.getShort(ext + 12) & 0xffff;
                for (int i = 0; i < attrCount; i++) fixValue(b, ext + attrStart + i * attrSize + 12);
            } else if (type == 0x0104) {
                // This chunk holds a single typed value, 4 bytes after its header.
                fixValue(b, pos + header + 4);
            }
            pos += size;
        }
    }

    /** resources.arsc: type ids, type names, references, bag parents and keys; types kept in id order. */
    static byte[] rewriteTable(byte[] data) {
        ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int tableHeader = b.getShort(2) & 0xffff;
        // The table header is copied as it is; the top-level chunks after it are copied unchanged,
        // except the package with id 0x7f.
        out.write(data, 0, tableHeader);
        int pos = tableHeader;
        while (pos < data.length) {
            int type = b.getShort(pos) & 0xffff;
            int size = b.getInt(pos + 4);
            if (type == 0x0200 && b.getInt(pos + 8) == 0x7f) {
                // slice makes the package chunk start at position 0, so rewritePackage reads its
                // offsets relative to the chunk.
                byte[] pkg = rewritePackage(ByteBuffer.wrap(data, pos, size).slice().order(ByteOrder.LITTLE_ENDIAN));
                out.write(pkg, 0, pkg.length);
            } else {
                out.write(data, pos, size);
            }
            pos += size;
        }
        return out.toByteArray();
    }

    static byte[] rewritePackage(ByteBuffer p) {
        int header = p.getShort(2) & 0xffff;
        // The offset of the type-name string pool, read after the 8-byte chunk header, the 4-byte
        // package id and the 256-byte name.
        int typeStrings = p.getInt(8 + 4 + 256);
        // The type names: index i names type i + 1, so swapping two string offsets swaps the names.
        int offsets = typeStrings + (p.getShort(typeStrings + 2) & 0xffff);
        // Type 1 uses offset index 0 and type 2 uses index 1; swapping them names type 1 anim and
        // type 2 attr, matching the swapped ids.
        int first = p.getInt(offsets + 4 * (ATTR - 1));
        p.putInt(offsets + 4 * (ATTR - 1), p.getInt(offsets + 4 * (ANIM_LINKED - 1)));
        p.putInt(offsets + 4 * (ANIM_LINKED - 1), first);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int pos = header;
        List<int[]> chunks = new ArrayList<>(); // {start, size, typeId}
        // Carries the id of the latest spec or type chunk to any chunk that follows, so that chunk
        // sorts with its type; the chunks before the first type keep 0.
        int lastType = 0;
        while (pos < p.limit()) {
            int type = p.getShort(pos) & 0xffff;
            int size = p.getInt(pos + 4);
            int typeId = 0;
            if (type == 0x0202 || type == 0x0201) {
                // The spec chunk and each type chunk get their id swapped; only type chunks hold
                // entries to rewrite.
                p.put(pos + 8, (byte) swapType(p.get(pos + 8) & 0xff));
                typeId = p.get(pos + 8) & 0xff;
                lastType = typeId;
                if (type == 0x0201) rewriteTypeChunk(p, pos);
            } else if (lastType != 0) {
                typeId = lastType;
            }
            chunks.add(new int[] {pos, size, typeId});
            pos += size;
        }
        // All bytes are copied out first because the chunks are written back in a new order. For
        // example, attr spec, attr types, anim spec and anim types carry ids 2, 2, 1, 1 after the
        // swap, so the anim chunks move before the attr chunks and each group keeps its own order.
        byte[] all = new byte[p.limit()];
        p.get(0, all);
        out.write(all, 0, header);
        chunks.stream().sorted(Comparator.comparingInt(c -> c[2])) // stable: pools first, then types by id
                .forEach(c -> out.write(all, c[0], c[1]));
        return out.toByteArray();
    }

    static int swapType(int t) {
        return t == ATTR ? ANIM_LINKED : t == ANIM_LINKED ? ATTR : t;
    }

    static void rewriteTypeChunk(ByteBuffer p, int pos) {
        int header = p.getShort(pos + 2) & 0xffff;
        // The entry count sits at offset 12 and the entries' start at offset 16; the 32-bit offset
        // table follows the chunk header.
        int count = p.getInt(pos + 12);
        int entriesStart = p.getInt(pos + 16);
        for (int i = 0; i < count; i++) {
            int offset = p.getInt(pos + header + 4 * i);
            // -1 marks an index that has no entry in this configuration.
            if (offset == -1) continue;
            int entry = pos + entriesStart + offset;
            int entrySize = p.getShort(entry) & 0xffff;
            int flags = p.getShort(entry + 2) & 0xffff;
            // Flag 0x0001 marks a bag: the parent id at offset 8 and each 12-byte map's name id
            // are swapped, and each map's value follows its 4-byte name.
            if ((flags & 0x0001) != 0) {
                p.putInt(entry + 8, swap(p.getInt(entry + 8)));
                int maps = p.getInt(entry + 12);
                int map = entry + entrySize;
                for (int m = 0; m < maps; m++, map += 12) {
                    p.putInt(map, swap(p.getInt(map)));
                    fixValue(p, map + 4);
                }
            } else {
                // A plain entry's single value follows its header.
                fixValue(p, entry + entrySize);
            }
        }
    }

    // ---------------------------------------------------------------- files

    static List<Path> list(Path dir) throws IOException {
        // A missing folder counts as empty, so absent aars/main or aars/test folders need no
        // check; sorting keeps the order the same on every run.
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            return s.sorted().toList();
        }
    }

    static List<Path> walk(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            // Only regular files, sorted, so folders themselves are never returned.
            return s.filter(Files::isRegularFile).sorted().toList();
        }
    }

    static void copyTree(Path from, Path to) throws IOException {
        for (Path file : walk(from)) {
            // Files.copy without options fails on an existing target; main avoids that by deleting
            // WORK first.
            Path out = to.resolve(from.relativize(file).toString());
            Files.createDirectories(out.getParent());
            Files.copy(file, out);
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order lists each file before its folder, so every folder is empty when it is
            // deleted.
            for (Path f : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(f);
        }
    }
}
