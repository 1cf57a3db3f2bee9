#!/usr/bin/env python3
# Compiles the whole tree outside Maven and lists the errors per file.
#   python3 build/compile.py [OUT]          compile everything (no exclusions) into OUT (default target/all),
#                                           write OUT/errors.txt, print the error count per file
#   python3 build/compile.py --fix [OUT]    iterate until the rest compiles; write excluded.txt (or the file
#                                           named by $EXCLUDED) with every file that does not compile (or that
#                                           needs one that does not); mvn -Dexcluded.file=FILE builds with it
# Needs `mvn -q generate-sources` to have run once (target/aars) and the class paths, which it makes itself.
import os, re, subprocess, sys, collections
args = [a for a in sys.argv[1:] if not a.startswith('--')]
fix = '--fix' in sys.argv
out = os.path.abspath(args[0] if args else 'target/all')
os.makedirs(out, exist_ok=True)
def cp(pom, f):
    if not os.path.exists(f) or os.path.getmtime(f) < os.path.getmtime(pom):
        subprocess.check_call(['mvn', '-q', '-B', '-f', pom, 'dependency:build-classpath', f'-Dmdep.outputFile={f}'])
    return [p for p in open(f).read().strip().split(':') if p and not p.endswith('.aar')]
kc = cp('build/kc/pom.xml', f'{out}/kc-cp.txt')
libs = cp('pom.xml', f'{out}/app-cp.txt')
if not os.path.exists('target/aars') or os.path.getmtime('target/aars') < os.path.getmtime('pom.xml'):
    subprocess.call(['rm', '-rf', 'target/aars'])
    subprocess.check_call(['mvn', '-q', '-B', 'generate-sources', '-Pall'])
if not os.path.exists(f'{out}/aars'):
    os.symlink(os.path.abspath('target/aars'), f'{out}/aars')
env = dict(os.environ, BUILD_DIR=out)
subprocess.check_call(['python3', 'build/aar-res.py', 'none'], env=env, stdout=subprocess.DEVNULL)
src = [os.path.join(d, f) for top in ('src/main/java', 'stubs') for d, _, fs in os.walk(top) for f in fs
       if f.endswith(('.java', '.kt'))]
rsrc = [os.path.join(d, f) for d, _, fs in os.walk(f'{out}/generated-sources/r') for f in fs if f.endswith('.java')]
classpath = ':'.join([f'{out}/classes'] + libs)
def errors_of(text, pattern):
    errs = collections.defaultdict(list)
    for m in re.finditer(pattern, text, re.M):
        errs[os.path.relpath(m.group(1))].append(m.group(0))
    return errs
def kotlin(files):
    kt = [f for f in files if f.endswith('.kt')]
    kout = f'{out}/kotlin-classes'
    subprocess.call(['rm', '-rf', kout])
    with open(f'{out}/kt-args', 'w') as a:
        a.write('\n'.join(['-d', kout, '-cp', classpath, '-jvm-target', '17', '-no-stdlib', '-no-reflect', '-nowarn',
                           '-Xnullability-annotations=@android.annotation:ignore'] + kt
                          + [f for f in files if f.endswith('.java')] + rsrc))
    r = subprocess.run(['java', '-Xmx6g', '-cp', ':'.join(kc), 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', f'@{out}/kt-args'],
                       capture_output=True, text=True)
    errs = errors_of(r.stdout + r.stderr, r'^(?:e: (?:file://)?)?(/?[^:\s]+\.kt):\d+:\d+:? (?:error: )?.*$')
    if r.returncode and not errs:
        errs['<kotlinc>'].append((r.stdout + r.stderr)[-3000:])
    return errs
def build(skip):
    files = [f for f in src if f not in skip]
    errs = kotlin(files)
    if errs and fix: return errs, 'kotlin'
    kerrs, left = dict(errs), files
    # Without --fix: leave out the Kotlin files that fail (and, round after round, what fails with them) so
    # the Java errors can be listed too (javac needs the Kotlin classes).
    for _ in range(60):
        if not errs or any(k.startswith('<') for k in errs): break
        left = [f for f in left if f not in errs]
        errs = kotlin(left)
        kerrs.update(errs)
    java = [f for f in files if f.endswith('.java')] + rsrc
    jout = f'{out}/java-classes'
    subprocess.call(['rm', '-rf', jout])
    with open(f'{out}/java-args', 'w') as a:
        a.write('\n'.join(['-d', jout, '-cp', f'{out}/kotlin-classes:' + classpath, '--release', '17', '-nowarn',
                           '-Xmaxerrs', '100000', '-encoding', 'UTF-8', '-proc:none'] + java))
    r = subprocess.run(['javac', '-J-Xmx6g', f'@{out}/java-args'], capture_output=True, text=True)
    errs = errors_of(r.stdout + r.stderr, r'^(/?[^:\s]+\.java):\d+: error: .*$')
    if r.returncode and not errs:
        errs['<javac>'].append((r.stdout + r.stderr)[-3000:])
    if kerrs and not fix:
        errs.update(kerrs)
        return errs, 'kotlin+java'
    return errs, 'java'
skip = set()
while True:
    errs, stage = build(skip)
    with open(f'{out}/errors.txt', 'w') as f:
        for k in sorted(errs):
            f.write('\n'.join(errs[k]) + '\n')
    print(f'{stage}: {sum(map(len, errs.values()))} errors in {len(errs)} files', flush=True)
    if not fix or not errs: break
    if any(k.startswith('<') for k in errs):
        print(''.join(errs.get('<kotlinc>', errs.get('<javac>', [])))); sys.exit(1)
    skip |= set(errs)
if fix:
    target = os.environ.get('EXCLUDED', 'excluded.txt')
    with open(target, 'w') as f:
        f.write('# Sources left out of the build: each does not compile yet, or needs one that does not (build/compile.py --fix).\n')
        f.write(''.join(p + '\n' for p in sorted(skip)))
    print(f'{target}: {len(skip)} files')
else:
    for k in sorted(errs, key=lambda k: -len(errs[k])): print(f'{len(errs[k]):5d} {k}')
