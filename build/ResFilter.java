import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Copies AAR res/ folders into a form Debian's aapt (v1, API 29) accepts:
 *  - <macro name="m">v</macro> (aapt2 only) is dropped and every @macro/m is replaced by v;
 *  - <id name="x"/> (aapt2 shorthand) becomes <item type="id" name="x"/>;
 *  - an attr repeated inside one declare-styleable is kept once;
 *  - `format` is stripped from android:* attrs inside a styleable;
 *  - <dimen name="x">30%</dimen> becomes <item name="x" type="dimen">30%</item>;
 *  - "@id/x" in non-values XML becomes "@+id/x";
 *  - (-Dresfilter.skipNewer=true) res folders qualified -v30 and above are skipped;
 *  - (-drop android:x) an attr is removed from styleables, style items and XML attributes.
 * usage: java ResFilter.java <outRoot> [-drop attr]... <name>=<resDir>...
 */
public class ResFilter {
  static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>\\s*", Pattern.DOTALL);
  static final Pattern ID = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
  static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable\\b[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
  static final Pattern ATTR = Pattern.compile("\\s*<attr\\b[^>]*?\\bname=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)", Pattern.DOTALL);
  static final Pattern FW_ATTR_FORMAT = Pattern.compile("(<attr\\b[^>]*?)\\sformat=\"[^\"]*\"([^>]*?\\bname=\"android:[^\"]+\"[^>]*?/>)|(<attr\\b[^>]*?\\bname=\"android:[^\"]+\"[^>]*?)\\sformat=\"[^\"]*\"([^>]*/>)");
  /** qualifier -vNN above API 29: such folders are skipped only with -Dresfilter.skipNewer=true (fallback when no full fwext) */
  static final boolean SKIP_NEWER = Boolean.getBoolean("resfilter.skipNewer");
  static final Pattern NEWER_API = Pattern.compile(".*-v(3\\d|[4-9]\\d)(-.*)?$");

  public static void main(String[] args) throws IOException {
    Path out = Paths.get(args[0]);
    List<String> drop = new ArrayList<>();
    Map<String, Path> dirs = new LinkedHashMap<>();
    for (int i = 1; i < args.length; i++) {
      if (args[i].equals("-drop")) { drop.add(args[++i]); continue; }
      String[] kv = args[i].split("=", 2);
      dirs.put(kv[0], Paths.get(kv[1]));
    }
    // pass 1: collect macros from all values files
    Map<String, String> macros = new HashMap<>();
    for (Path d : dirs.values()) for (Path f : files(d)) {
      if (!f.getParent().getFileName().toString().startsWith("values")) continue;
      Matcher m = MACRO.matcher(Files.readString(f, StandardCharsets.UTF_8));
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }
    // pass 2: rewrite
    for (Map.Entry<String, Path> e : dirs.entrySet()) {
      for (Path f : files(e.getValue())) {
        String folder = e.getValue().relativize(f).getName(0).toString();
        if (SKIP_NEWER && NEWER_API.matcher(folder).matches()) continue;
        Path dst = out.resolve(e.getKey()).resolve(e.getValue().relativize(f).toString());
        Files.createDirectories(dst.getParent());
        if (!f.toString().endsWith(".xml")) { Files.copy(f, dst, StandardCopyOption.REPLACE_EXISTING); continue; }
        String s = Files.readString(f, StandardCharsets.UTF_8);
        String o = s;
        if (f.getParent().getFileName().toString().startsWith("values")) {
          s = MACRO.matcher(s).replaceAll("");
          // <dimen name="x">30%</dimen>: aapt v1 "Fraction types not allowed"; the <item type="dimen"> form is accepted
          s = s.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([-0-9.]+%p?)\\s*</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>");
          s = ID.matcher(s).replaceAll("<item type=\"id\" name=\"$1\"/>");
          s = dedupeStyleables(s, drop);
          // <attr name="android:x" format="..."/> in a styleable: aapt v1 says "already been defined"
          s = FW_ATTR_FORMAT.matcher(s).replaceAll("$1$2$3$4");
          for (String a : drop)
            s = s.replaceAll("\\s*<item\\s+name=\"" + Pattern.quote(a) + "\"[^>]*>[^<]*</item>", "");
        } else {
          for (String a : drop) s = s.replaceAll("\\s" + Pattern.quote(a) + "=\"[^\"]*\"", "");
          // aapt2 lets @id/x name an id declared later (or elsewhere); aapt v1 needs @+id/x
          s = s.replace("\"@id/", "\"@+id/");
        }
        if (s.contains("@macro/")) {
          Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(s);
          StringBuilder sb = new StringBuilder();
          while (m.find()) {
            String v = macros.get(m.group(1));
            if (v == null) throw new IllegalStateException("unknown macro " + m.group(1) + " in " + f);
            m.appendReplacement(sb, Matcher.quoteReplacement(v));
          }
          m.appendTail(sb);
          s = sb.toString();
        }
        if (s.equals(o)) Files.copy(f, dst, StandardCopyOption.REPLACE_EXISTING);
        else Files.writeString(dst, s, StandardCharsets.UTF_8);
      }
    }
  }

  static String dedupeStyleables(String s, List<String> drop) {
    Matcher m = STYLEABLE.matcher(s);
    StringBuilder sb = new StringBuilder();
    while (m.find()) {
      Set<String> seen = new HashSet<>();
      Matcher a = ATTR.matcher(m.group(2));
      StringBuilder body = new StringBuilder();
      while (a.find()) {
        String n = a.group(1);
        a.appendReplacement(body, Matcher.quoteReplacement(seen.add(n) && !drop.contains(n) ? a.group() : ""));
      }
      a.appendTail(body);
      m.appendReplacement(sb, Matcher.quoteReplacement(m.group(1) + body + m.group(3)));
    }
    m.appendTail(sb);
    return sb.toString();
  }

  static List<Path> files(Path d) throws IOException {
    try (Stream<Path> st = Files.walk(d)) { return st.filter(Files::isRegularFile).sorted().collect(Collectors.toList()); }
  }
}
