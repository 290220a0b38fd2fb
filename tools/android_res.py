#!/usr/bin/env python3
"""Android side of the Maven build (no Android SDK): AAR classes + aapt 1 resources.

Called by exec-maven-plugin at generate-sources with:
  android_res.py BASEDIR TARGETDIR APP_PACKAGE
It reads target/aar-main.txt and target/aar-test.txt (written by dependency:build-classpath with
includeTypes=aar), and:
  1. unzips classes.jar (+ libs/*.jar) of every main AAR into target/classes and of every
     test-only AAR (androidx.test:monitor...) into target/test-classes;
  2. copies src/main/res and each AAR's res/ into target/app-res, target/aar-res/<n>/,
     rewritten for aapt 1 (fix_res: aapt2-only syntax, API 30+ framework references);
  3. writes target/app-res/values/zz_public_from_R.xml: a <public> line for every field of every
     committed R.java under src/main/java, so aapt gives those resources exactly those ids;
     aapt 1 insists on attr being type 1, so attr and the type the committed R has at 0x7f01 are
     swapped for aapt and swapped back afterwards in resources.ap_ and R sources (arsc_remap.py);
  4. runs aapt package: app res first, every AAR res as overlay (--auto-add-overlay),
     --extra-packages = all AAR packages, -I framework-res.apk (API 29)
     -> target/resources.ap_; R.java of each library package, cut down to the symbols of that
     AAR's R.txt, into target/generated-sources/r (committed packages are not generated);
  5. fails if any committed R.java field differs from what aapt assigned;
  6. writes target/test-classes/com/android/tools/test_config.properties for Robolectric
     (android_merged_manifest, android_resource_apk, android_custom_package).
"""
import io, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET
sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
import arsc_remap

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'

_FW_ATTRS = None
def framework_attrs():
    """Names of the android: attrs framework-res (API 29) knows."""
    global _FW_ATTRS
    if _FW_ATTRS is None:
        out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
        _FW_ATTRS = set(re.findall(r'android:attr/(\w+):', out))
    return _FW_ATTRS

ANY_FORMAT = 'reference|string|integer|boolean|color|float|dimension|fraction'

def fix_values(path):
    raw = open(path, encoding='utf-8').read()
    if '<id ' not in raw and '<declare-styleable' not in raw and '%</dimen>' not in raw and 'android:' not in raw:
        return
    for p, uri in re.findall(r'xmlns:(\w+)="([^"]+)"', raw):   # keep prefixes stable
        try: ET.register_namespace(p, uri)
        except ValueError: pass
    root = ET.fromstring(raw)
    changed = False
    for el in list(root):
        if el.tag == 'dimen' and (el.text or '').strip().endswith('%'):
            # aapt1: 'Fraction types not allowed' in <dimen>
            el.tag = 'item'; el.attrib = {'type': 'dimen', 'format': 'fraction', **el.attrib}; changed = True
        elif el.tag == 'id':
            # aapt2-only shorthand <id name=x/>
            el.tag = 'item'; el.attrib = {'type': 'id', **el.attrib}; changed = True
        elif el.tag == 'declare-styleable':
            seen = set()
            for a in list(el):
                n = a.get('name')
                if a.tag == 'attr' and n in seen:
                    el.remove(a); changed = True            # aapt1: 'has already been defined'
                elif a.tag == 'attr' and n.startswith('android:') and n[8:] not in framework_attrs():
                    # API 30+ framework attr (e.g. android:lStar): keep the R field name
                    # (<styleable>_android_<x>) through a local attr named android_<x>
                    a.attrib = {'name': 'android_' + n[8:], 'format': a.get('format') or ANY_FORMAT}; changed = True
                elif a.tag == 'attr' and n.startswith('android:') and a.get('format'):
                    del a.attrib['format']; changed = True  # aapt1: cannot redefine android: attrs
                seen.add(n)
    if changed:
        ET.ElementTree(root).write(path, encoding='utf-8', xml_declaration=True)

def inline_macros(dst):
    """aapt2's <macro name=x>v</macro> + @macro/x: substitute and drop (aapt1 knows no macros)."""
    macros, files = {}, []
    for d in os.listdir(dst):
        if d == 'values' or d.startswith('values-'):
            for f in os.listdir(os.path.join(dst, d)):
                p = os.path.join(dst, d, f)
                t = open(p, encoding='utf-8').read()
                if '<macro' in t:
                    for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', t, re.S):
                        macros[m.group(1)] = m.group(2).strip()
                    open(p, 'w', encoding='utf-8').write(re.sub(r'\s*<macro name="[^"]+">.*?</macro>', '', t, flags=re.S))
    if not macros:
        return
    def sub(text):
        for _ in range(10):
            new = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
            if new == text: break
            text = new
        return text
    for dp, _, fs in os.walk(dst):
        for f in fs:
            if f.endswith('.xml'):
                p = os.path.join(dp, f); t = open(p, encoding='utf-8').read()
                if '@macro/' in t:
                    open(p, 'w', encoding='utf-8').write(sub(t))

def fix_res(src, dst):
    shutil.copytree(src, dst)
    inline_macros(dst)
    for d in sorted(os.listdir(dst)):
        full = os.path.join(dst, d)
        m = re.search(r'-v(\d+)$', d)
        if m and int(m.group(1)) > 29:       # API 30+ qualified dirs name framework resources API 29 lacks
            shutil.rmtree(full); continue
        for f in os.listdir(full):
            if not f.endswith('.xml'):
                continue
            p = os.path.join(full, f)
            if d == 'values' or d.startswith('values-'):
                fix_values(p)
            else:                            # aapt1 wants ids declared before use; aapt2 does not
                t = open(p, encoding='utf-8').read()
                t2 = t.replace('"@id/', '"@+id/')
                # attributes of API 30+ framework attrs (android:lStar=...) are dropped
                t2 = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in framework_attrs() else '', t2)
                if t2 != t:
                    open(p, 'w', encoding='utf-8').write(t2)

def read_list(path):
    if not os.path.exists(path):
        return []
    txt = open(path).read().strip()
    return [p for p in txt.split(os.pathsep) if p]

def extract_classes(aar, z, dest):
    for name in z.namelist():
        if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
            with zipfile.ZipFile(io.BytesIO(z.read(name))) as j:
                for e in j.infolist():
                    if e.is_dir() or e.filename.upper() == 'META-INF/MANIFEST.MF':
                        continue
                    out = os.path.join(dest, e.filename)
                    os.makedirs(os.path.dirname(out), exist_ok=True)
                    data = j.read(e)
                    if e.filename.endswith('.class') and b'android/support/' in data:
                        data = jetify(data)
                    with open(out, 'wb') as fh:
                        fh.write(data)

# Served AARs published before AndroidX (refresh-layout-kernel) name support-library classes; the
# build has their AndroidX successors only. Class names are rewritten in the class files'
# constant pools, as Android's jetifier does; names not listed stay as they are.
JETIFY = {
    'android/support/annotation/': 'androidx/annotation/',
    'android/support/design/widget/AppBarLayout': 'com/google/android/material/appbar/AppBarLayout',
    'android/support/design/widget/CoordinatorLayout': 'androidx/coordinatorlayout/widget/CoordinatorLayout',
    'android/support/v4/content/ContextCompat': 'androidx/core/content/ContextCompat',
    'android/support/v4/view/NestedScrolling': 'androidx/core/view/NestedScrolling',
    'android/support/v4/view/ScrollingView': 'androidx/core/view/ScrollingView',
    'android/support/v4/view/ViewCompat': 'androidx/core/view/ViewCompat',
    'android/support/v4/view/ViewPager': 'androidx/viewpager/widget/ViewPager',
    'android/support/v4/widget/NestedScrollView': 'androidx/core/widget/NestedScrollView',
    'android/support/v7/widget/RecyclerView': 'androidx/recyclerview/widget/RecyclerView',
}
_JETIFY_RE = re.compile(b'|'.join(re.escape(k.encode()) for k in sorted(JETIFY, key=len, reverse=True)))

def jetify(data):
    """The class file with its CONSTANT_Utf8 entries rewritten through JETIFY."""
    size = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    count = int.from_bytes(data[8:10], 'big')
    out, i, k = [data[:10]], 10, 1
    while k < count:
        tag = data[i]
        if tag == 1:
            n = int.from_bytes(data[i + 1:i + 3], 'big')
            new = _JETIFY_RE.sub(lambda m: JETIFY[m.group(0).decode()].encode(), data[i + 3:i + 3 + n])
            out.append(bytes([1]) + len(new).to_bytes(2, 'big') + new)
            i += 3 + n
        else:
            out.append(data[i:i + 1 + size[tag]])
            i += 1 + size[tag]
        k += 2 if tag in (5, 6) else 1
    out.append(data[i:])
    return b''.join(out)

def _classes(text):
    """(name, body) of each nested 'static final class' in an R.java (brace-matched)."""
    for m in re.finditer(r'static final class (\w+)\s*\{', text):
        depth, i = 1, m.end()
        while depth:
            depth += {'{': 1, '}': -1}.get(text[i], 0); i += 1
        yield m.group(1), text[m.end():i - 1]

def r_fields(path):
    """{'layout.activity_main': 0x7f0d0040, 'styleable.X': (ids...), ...} from an R.java."""
    text = re.sub(r'/\*.*?\*/|//[^\n]*', '', open(path, encoding='utf-8').read(), flags=re.S)
    fields = {}
    for cls, body in _classes(text):
        for f in re.finditer(r'static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', body):
            if cls != 'styleable':
                fields[cls + '.' + f.group(1)] = int(f.group(2), 0)
        for f in re.finditer(r'static final int\s*\[\]\s*(\w+)\s*=\s*\{([^}]*)\}', body):
            fields[cls + '.' + f.group(1)] = tuple(int(x, 0) for x in f.group(2).replace(',', ' ').split())
    return fields

def filter_r(text, keep):
    """Reduce an aapt R.java to the (class, name) pairs of a library's R.txt (as AGP does)."""
    pkg = re.search(r'^package ([\w.]+);', text, re.M).group(1)
    out = ['package %s;\n\npublic final class R {' % pkg]
    for cls, body in _classes(re.sub(r'/\*.*?\*/', '', text, flags=re.S)):
        fields = re.findall(r'public static final (int(?:\[\])?) (\w+)\s*=\s*(\{.*?\}|[^;]+);', body, re.S)
        kept = ['        public static final %s %s = %s;' % (t, n, ' '.join(v.split()))
                for t, n, v in fields if (cls, n) in keep]
        if kept:
            out.append('    public static final class %s {' % cls)
            out += kept
            out.append('    }')
    out.append('}')
    return '\n'.join(out) + '\n'

VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'style': 'style', 'attr': 'attr',
              'bool': 'bool', 'integer': 'integer', 'string-array': 'array', 'integer-array': 'array',
              'array': 'array', 'plurals': 'plurals', 'declare-styleable': 'styleable', 'drawable': 'drawable', 'fraction': 'fraction'}

def res_names(res_dir):
    """{(type, name with '.'->'_'): real name} for the resources a res/ dir defines (R field names
    replace '.' and ':' with '_', so 'Dialog.FullScreen' shows up in R as Dialog_FullScreen)."""
    names = {}
    for d in os.listdir(res_dir):
        full = os.path.join(res_dir, d)
        for f in os.listdir(full):
            if d == 'values' or d.startswith('values-'):
                if not f.endswith('.xml'): continue
                for el in ET.parse(os.path.join(full, f)).getroot():
                    n = el.get('name')
                    if not n: continue
                    t = el.get('type') if el.tag == 'item' else VALUE_TAGS.get(el.tag)
                    if t: names[(t, re.sub(r'[.:]', '_', n))] = n
                    if el.tag == 'declare-styleable':
                        for a in el.iter('attr'):
                            if a.get('name') and ':' not in a.get('name'):
                                names[('attr', a.get('name'))] = a.get('name')
            else:
                names[(d.split('-')[0], f.split('.')[0])] = f.split('.')[0]
    return names

def main():
    base, target, app_pkg = sys.argv[1], sys.argv[2], sys.argv[3]
    main_aars = read_list(os.path.join(target, 'aar-main.txt'))
    test_aars = [a for a in read_list(os.path.join(target, 'aar-test.txt')) if a not in main_aars]
    classes = os.path.join(target, 'classes'); test_classes = os.path.join(target, 'test-classes')
    res_root = os.path.join(target, 'aar-res'); shutil.rmtree(res_root, ignore_errors=True)
    gen_all = os.path.join(target, 'aapt-gen'); shutil.rmtree(gen_all, ignore_errors=True)
    gen_r = os.path.join(target, 'generated-sources', 'r'); shutil.rmtree(gen_r, ignore_errors=True)
    for d in (res_root, gen_all, gen_r, classes, test_classes): os.makedirs(d, exist_ok=True)

    overlays, packages = [], []
    symbols = {}   # package -> set of (class, name) from the AAR's R.txt; None = keep the full R
    for aar in main_aars:
        name = os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as z:
            extract_classes(aar, z, classes)
            pkg = re.search(rb'package="([^"]+)"', z.read('AndroidManifest.xml')).group(1).decode()
            has_res = any(n.startswith('res/') and not n.endswith('/') for n in z.namelist())
            rtxt = z.read('R.txt').decode() if 'R.txt' in z.namelist() else ''
            syms = {tuple(l.split()[1:3]) for l in rtxt.splitlines() if l.strip()}
            if pkg != app_pkg and (syms or has_res):
                if pkg not in packages:
                    packages.append(pkg)
                # an empty R.txt next to res/ (material does this) means: unknown, keep everything
                old = symbols.get(pkg, set())
                symbols[pkg] = None if (old is None or not syms) else old | syms
            if has_res:
                tmp = os.path.join(target, 'aar-res-raw', name)
                shutil.rmtree(tmp, ignore_errors=True)
                z.extractall(tmp, [n for n in z.namelist() if n.startswith('res/')])
                fix_res(os.path.join(tmp, 'res'), os.path.join(res_root, name))
                overlays.append(os.path.join(res_root, name))
    stub_res = os.path.join(base, 'stubs/libs/res')
    if os.path.isdir(stub_res):
        fix_res(stub_res, os.path.join(res_root, 'stubs-libs'))
        overlays.append(os.path.join(res_root, 'stubs-libs'))
        for pkg in open(os.path.join(base, 'stubs/libs/r-packages')).read().split():
            if pkg not in packages: packages.append(pkg)
            symbols[pkg] = None
    for aar in test_aars:
        with zipfile.ZipFile(aar) as z:
            extract_classes(aar, z, test_classes)

    # app res: copied, plus a public.xml generated from every committed R.java (the app's and
    # those of merged-in modules), so aapt assigns exactly those ids. aapt 1 requires attr to be
    # type 1 ("First type is not attr!"), so attr and whatever type the committed R has at 0x7f01
    # are swapped for aapt and swapped back in the binary output and R sources (arsc_remap).
    app_r_rel = os.path.join(*app_pkg.split('.'), 'R.java')
    src_java = os.path.join(base, 'src/main/java')
    committed = {}   # rel path -> fields
    for dp, _, fs in os.walk(src_java):
        if 'R.java' in fs:
            committed[os.path.relpath(os.path.join(dp, 'R.java'), src_java)] = r_fields(os.path.join(dp, 'R.java'))
    want = {}
    for rel, fields in sorted(committed.items()):
        for k, v in fields.items():
            if k in want and want[k] != v:
                sys.exit('%s: %s = 0x%08x, but another committed R.java has 0x%08x' % (rel, k, v, want[k]))
            want[k] = v
    app_res = os.path.join(target, 'app-res'); shutil.rmtree(app_res, ignore_errors=True)
    fix_res(os.path.join(base, 'src/main/res'), app_res)
    swap = {}
    attr_t = {(v >> 16) & 0xff for k, v in want.items() if k.startswith('attr.') and not isinstance(v, tuple)}
    if len(attr_t) > 1:
        sys.exit('committed attr ids use several type ids: %s' % attr_t)
    if attr_t and attr_t != {1}:
        (a,) = attr_t
        swap = {1: a, a: 1}
    os.makedirs(os.path.join(app_res, 'values'), exist_ok=True)
    real = res_names(app_res)
    for o in overlays:           # library resources (AARs, stubs/libs/res) get the committed id too
        real.update({k: v for k, v in res_names(o).items() if k not in real})
    with open(os.path.join(app_res, 'values', 'zz_public_from_R.xml'), 'w') as fh:
        fh.write('<resources>\n')
        for k, v in sorted(want.items()):
            t, n = k.split('.', 1)
            if t == 'styleable' or (t != 'id' and (t, n) not in real):
                continue                 # no such resource (yet): aapt refuses a public entry for it
            n = real.get((t, n), n)
            if t == 'id':   # aapt1 checks <public> before it sees @+id/ in layouts: declare ids
                fh.write('  <item type="id" name="%s"/>\n' % n)
            fh.write('  <public type="%s" name="%s" id="0x%08x"/>\n' % (t, n, arsc_remap.remap_id(v, swap)))
        fh.write('</resources>\n')

    manifest = os.path.join(base, 'src/main/AndroidManifest.xml')
    apk = os.path.join(target, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest, '-I', FRAMEWORK,
           '-S', app_res]
    for o in overlays: cmd += ['-S', o]
    assets = os.path.join(base, 'src/main/assets')
    if os.path.isdir(assets): cmd += ['-A', assets]
    cmd += ['--extra-packages', ':'.join(packages), '-J', gen_all, '-F', apk]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr); sys.exit('aapt failed')

    if swap:
        arsc_remap.remap_apk(apk, apk + '.tmp', swap); os.replace(apk + '.tmp', apk)
    # library R.java -> generated sources (type ids swapped back too); the app's R.java is committed
    for dp, _, fs in os.walk(gen_all):
        for f in fs:
            src_f = os.path.join(dp, f); rel = os.path.relpath(src_f, gen_all)
            text = arsc_remap.remap_java(open(src_f, encoding='utf-8').read(), swap)
            pkg = os.path.dirname(rel).replace(os.sep, '.')
            if rel != app_r_rel and symbols.get(pkg) is not None:
                text = filter_r(text, symbols[pkg])
            dst_f = src_f if (rel == app_r_rel or rel in committed) else os.path.join(gen_r, rel)
            os.makedirs(os.path.dirname(dst_f), exist_ok=True)
            open(dst_f, 'w', encoding='utf-8').write(text)

    got = r_fields(os.path.join(gen_all, app_r_rel))   # aapt's full table, after the swap
    bad = []
    for rel, fields in sorted(committed.items()):
        for k, v in sorted(fields.items()):
            t, n = k.split('.', 1)
            exists = t == 'id' or (t, n) in real
            if exists and got.get(k) != v:
                fmt = lambda x: 'MISSING' if x is None else (str([hex(i) for i in x]) if isinstance(x, tuple) else '0x%08x' % x)
                bad.append('%s %s: committed %s, aapt %s' % (rel, k, fmt(v), fmt(got.get(k))))
    if bad:
        sys.exit('committed R.java disagrees with aapt:\n  ' + '\n  '.join(bad))

    cfg_dir = os.path.join(test_classes, 'com', 'android', 'tools'); os.makedirs(cfg_dir, exist_ok=True)
    with open(os.path.join(cfg_dir, 'test_config.properties'), 'w') as fh:
        fh.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
                 % (os.path.abspath(manifest), os.path.abspath(apk), app_pkg))
    print('android_res: %d main AARs (%d with res), %d test AARs, %d R packages -> %s'
          % (len(main_aars), len(overlays), len(test_aars), len(packages), apk))

if __name__ == '__main__':
    main()
