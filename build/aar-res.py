#!/usr/bin/env python3
# Unpacks the AAR dependencies: classes into target/classes, resources into target/aar-res
# (rewritten where Debian's aapt 1 can't read them), writes values/public.xml and ids.xml pinning each
# existing resource to the number the first commit's R$*.java files give it, then runs aapt for R and
# the resource apk. Argument: the file listing the excluded sources ('none' compiles everything).
import glob, os, re, shutil, subprocess, sys, zipfile, io
T = os.environ.get('BUILD_DIR', 'target')
ex = sys.argv[1] if len(sys.argv) > 1 else 'excluded.txt'
excluded = {l.split('#')[0].strip() for l in open(ex) if l.split('#')[0].strip()} if os.path.exists(ex) else set()
# A line ending in '/' leaves out a whole folder; a line starting with '!' takes a file back in.
folders = tuple(e for e in excluded if e.endswith('/'))
kept = {e[1:] for e in excluded if e.startswith('!')}
excluded |= {os.path.join(d, f) for top in ('src/main/java', 'stubs') for d, _, fs in os.walk(top) for f in fs
             if os.path.join(d, f).startswith(folders) and os.path.join(d, f) not in kept} if folders else set()
shutil.rmtree(f'{T}/included-src', ignore_errors=True)
for top in ('src/main/java', 'stubs'):
  for dp, _, fs in os.walk(top):
    for fn in fs:
        p = os.path.join(dp, fn)
        if p in excluded or not fn.endswith(('.java', '.kt')): continue
        q = os.path.join(T, 'included-src', os.path.relpath(p, top))
        os.makedirs(os.path.dirname(q), exist_ok=True)
        os.symlink(os.path.abspath(p), q)
pkgs = []
resdirs = []
os.makedirs(f'{T}/classes', exist_ok=True)
for aar in sorted(glob.glob(f'{T}/aars/*.aar')):
    name = os.path.basename(aar)[:-4]
    z = zipfile.ZipFile(aar)
    names = z.namelist()
    for jar in [n for n in names if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar'))]:
        with zipfile.ZipFile(io.BytesIO(z.read(jar))) as j:
            for n in j.namelist():
                if (n.endswith(".class") and not n.startswith("META-INF")) or n.endswith(".kotlin_module"):
                    j.extract(n, f'{T}/classes')
    m = re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode())
    if m: pkgs.append(m.group(1))
    res = [n for n in names if n.startswith('res/') and not n.endswith('/')]
    if not res: continue
    d = f'{T}/aar-res/{name}'
    shutil.rmtree(d, ignore_errors=True)
    for n in res:
        if re.match(r'res/[a-z]+(-[a-zA-Z0-9]+)*-v(3[1-9]|[4-9]\d)(/|-)', n): continue
        z.extract(n, f'{T}/aar-res/{name}')
    resdirs.append(f'{d}/res')
macros = {}
for f in glob.glob(f'{T}/aar-res/*/res/values/values.xml'):
    macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f).read()))
for f in glob.glob(f'{T}/aar-res/*/res/**/*.xml', recursive=True):
    s = o = open(f, encoding='utf-8').read()
    s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
    s = re.sub(r'<macro [^>]*>[^<]*</macro>', '', s)
    for _ in range(3):
        s = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), s)
    s = re.sub(r'\s*android:lStar="[^"]*"', '', s)
    s = re.sub(r'<attr name="android:lStar"\s*/>|<item name="android:lStar">[^<]*</item>', '', s)
    s = re.sub(r'<attr format="[\w|]+" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', s)
    s = re.sub(r'<dimen name="([\w.]+)">(\d+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', s)
    s = re.sub(r'<item name="drawerLayoutStyle">[^<]*</item>', '', s)
    if '/layout' in f: s = s.replace('"@id/', '"@+id/')
    if '/values' in f:
        out, seen = [], set()
        for line in s.split('\n'):
            if '<declare-styleable' in line: seen = set()
            for a in re.findall(r'<attr name="(android:[^"]+)"\s*/>', line):
                if a in seen: line = line.replace(f'<attr name="{a}"/>', '', 1)
                seen.add(a)
            out.append(line)
        s = '\n'.join(out)
    if s != o: open(f, 'w', encoding='utf-8').write(s)
# public.xml: each resource named in the first commit's R$*.java files that exists keeps its number.
defined = set()
for d in ['src/main/res'] + resdirs:
    for f in glob.glob(f'{d}/*/*'):
        typ = os.path.basename(os.path.dirname(f)).split('-')[0]
        if typ != 'values':
            defined.add((typ, os.path.basename(f).split('.')[0]))
        if f.endswith('.xml'):
            x = open(f, encoding='utf-8').read()
            defined.update(('id', i) for i in re.findall(r'@\+id/([\w.]+)', x))
            if typ == 'values':
                for tag, attrs in re.findall(r'<(string|color|dimen|style|attr|bool|integer|array|string-array|integer-array|item|plurals|drawable)\b([^>]*)>', x):
                    n = re.search(r'\bname="([^"]+)"', attrs)
                    t = re.search(r'\btype="([^"]+)"', attrs)
                    if n: defined.add((t.group(1) if tag == 'item' and t else {'string-array': 'array', 'integer-array': 'array'}.get(tag, tag), n.group(1)))
real = {(t, n.replace('.', '_')): n for t, n in defined}
pins, ids = {}, set()
for f in glob.glob('src/main/java/**/R$*.java', recursive=True):
    typ = os.path.basename(f)[2:-5]
    # aapt 1 holds attr at type 0x01, where the first commit has anim: those two types take aapt's numbers.
    if typ in ('styleable', 'attr', 'anim'): continue
    for n, v in re.findall(r'int (\w+) = (-?\d+);', open(f).read()):
        if typ == 'id': ids.add(n); defined.add(('id', n)); real[('id', n)] = n
        if (typ, n) in real: pins[(typ, real[(typ, n)])] = int(v)
os.makedirs(f'{T}/gen-res/values', exist_ok=True)
with open(f'{T}/gen-res/values/public.xml', 'w') as f:
    f.write('<resources>\n' + ''.join(f'  <public type="{t}" name="{n}" id="0x{v:08x}"/>\n' for (t, n), v in sorted(pins.items())) + '</resources>\n')
with open(f'{T}/gen-res/values/ids.xml', 'w') as f:
    f.write('<resources>\n' + ''.join(f'  <item type="id" name="{n}"/>\n' for n in sorted(ids)) + '</resources>\n')
os.makedirs(f'{T}/generated-sources/r', exist_ok=True)
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-J', f'{T}/generated-sources/r', '-M', 'src/main/AndroidManifest.xml',
       '-S', f'{T}/gen-res', '-S', 'src/main/res'] + sum((['-S', d] for d in resdirs), []) + ['-I', '/usr/share/android-framework-res/framework-res.apk',
       '--extra-packages', 'com.privetor.customcamera:com.xhe.photoalbum:com.gengqiquan.permission:com.ralrevel.matisse:com.lljjcoder.style.citypickerview', '-F', f'{T}/resources.ap_']
if subprocess.call(cmd): sys.exit(1)
# Each library's R, from its R.txt, with the ids that aapt gave the app.
app = {}
cur = None
for line in open(f'{T}/generated-sources/r/com/huitong/yunhuipai/R.java'):
    m = re.match(r'\s*public static final class (\w+)', line)
    if m: cur = m.group(1)
    m = re.match(r'\s*public static final int (\w+)=(0x[0-9a-f]+);', line)
    if m and cur != 'styleable': app[(cur, m.group(1))] = m.group(2)
for aar in sorted(glob.glob(f'{T}/aars/*.aar')):
    z = zipfile.ZipFile(aar)
    if 'R.txt' not in z.namelist(): continue
    pkg = re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode()).group(1)
    types, arrays, owner = {}, {}, None
    for line in z.read('R.txt').decode().splitlines():
        p = line.split(' ', 3)
        if len(p) < 4: continue
        kind, typ, name, val = p
        if kind == 'int[]':
            owner = name
            arrays[name] = ([int(v.strip(), 16) for v in val.strip('{} ').split(',') if v.strip()], [])
        elif typ == 'styleable':
            arrays[owner][1].append((int(val), name))
        else:
            types.setdefault(typ, []).append(f'        public static int {name} = {app.get((typ, name), "0")};')
    lines = types.setdefault('styleable', [])
    for name, (ids, entries) in arrays.items():
        attrs = []
        for i, key in entries:
            a = key[len(name) + 1:]
            attrs.append((ids[i], key) if ids[i] >> 24 == 1 else (int(app.get(('attr', a), '0x0'), 16), key))
        attrs.sort()
        lines.append(f'        public static final int[] {name} = {{ {", ".join(hex(v) for v, _ in attrs)} }};')
        lines.extend(f'        public static int {k} = {n};' for n, (_, k) in enumerate(attrs))
    d = f'{T}/generated-sources/r/' + pkg.replace('.', '/')
    os.makedirs(d, exist_ok=True)
    with open(f'{d}/R.java', 'w') as f:
        f.write(f'package {pkg};\n\npublic final class R {{\n')
        for typ, lines in types.items():
            f.write(f'    public static final class {typ} {{\n' + '\n'.join(lines) + '\n    }\n')
        f.write('}\n')

