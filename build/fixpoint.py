#!/usr/bin/env python3
"""Finds what the build must leave out: compiles the tree less a growing list of files (in target-fix), adding each
file that has an error, until the compile passes; then writes the list, by folder where a whole folder is out.
usage: build/fixpoint.py <out excludes file> [start: an errors dir of build/check.sh, or a list this script wrote]"""
import collections, glob, os, re, subprocess, sys
B = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(B, 'target-fix'); BUILT = os.path.join(T, 'src-built')
ERR = re.compile(r'^\[ERROR\] (?:file://)?(/\S+?\.(?:kt|java))(?::(\d+):(\d+)|:\[(\d+),(\d+)\]) (.*)')
out = sys.argv[1]
reason = {}
# the list's first part names what stays out by decision, with its reason: kept as it is, and out in every round
MARK = '# Not compiling yet'
kept = open(out).read().split(MARK)[0] if os.path.exists(out) else ''
for l in kept.splitlines():
    path = l.split('#')[0].strip()
    if path: reason[path] = 'kept out by decision'
fixed = set(reason)
if len(sys.argv) > 2 and os.path.isfile(sys.argv[2]):  # a list written by this script: files only
    for l in open(sys.argv[2]):
        path, _, msg = l.partition('#')
        path = path.strip()
        if path.endswith('/'):
            for r, _, fs in os.walk(os.path.join(B, 'src/main/java', path)):
                for f in fs: reason[os.path.relpath(os.path.join(r, f), os.path.join(B, 'src/main/java'))] = 'its folder is out'
        elif path: reason[path] = msg.strip()
elif len(sys.argv) > 2:
    for f in glob.glob(os.path.join(sys.argv[2], '*.txt')):
        if f.endswith('SUMMARY.txt'): continue
        for l in open(f):
            p, _, msg = l.partition(' ')
            rel = p.split(':')[0]
            rel = re.sub(r'^(src/main/java|stubs/[^/]+)/', '', rel)
            reason.setdefault(rel, msg.strip())
def write_list(path):
    src = os.path.join(B, 'src/main/java')
    byfolder = collections.defaultdict(list)
    for rel in reason: byfolder[os.path.dirname(rel)].append(rel)
    lines, done = [], set()
    # a folder all of whose files (recursively) are out is named as a folder
    def all_out(d):
        full = os.path.join(src, d)
        if not os.path.isdir(full): return False
        if glob.glob(os.path.join(B, 'stubs', '*', d)): return False  # a stand-in shares the folder: name files
        for r, _, fs in os.walk(full):
            for f in fs:
                if f.endswith(('.kt', '.java')) and os.path.relpath(os.path.join(r, f), src) not in reason: return False
        return True
    folders = set()
    for rel in reason:
        parts = rel.split('/')
        for i in range(1, len(parts)):
            d = '/'.join(parts[:i])
            if all_out(d): folders.add(d); break
    with open(path, 'w') as fh:
        fh.write(kept)
        fh.write(MARK + ' (written by build/fixpoint.py): a folder or file a line, relative to src/main/java,\n'
                 '# with the first compile error that keeps it out.\n')
        for d in sorted(folders): fh.write(f'{d}/\n')
        for rel in sorted(reason):
            if rel in fixed or any(rel.startswith(d + '/') for d in folders): continue
            fh.write(f'{rel}  # {reason[rel][:160]}\n')
DECL = re.compile(r'^(?:(?:public|internal|private|abstract|open|sealed|data|enum|annotation|inline|value|final|static|fun)\s+)*'
                  r'(?:class|interface|object|typealias|fun|val|var|enum class|@interface)\s+(?:<[^>]*>\s*)?(?:[\w.<>?, ]+\.)?`?(\w+)', re.M)
def index():
    """package.Name -> file, for top-level declarations; file -> imported names, package and words"""
    decl, imports, pkgs, words = {}, {}, {}, {}
    roots = [os.path.join(B, 'src/main/java')] + [d for d in glob.glob(os.path.join(B, 'stubs/*')) if not d.endswith('/backend')]
    for root in roots:
      for r, _, fs in os.walk(root):
        for f in fs:
            if not f.endswith(('.kt', '.java')): continue
            full = os.path.join(r, f); rel = os.path.relpath(full, root)
            text = open(full, errors='replace').read()
            # comments and string literals name no class: drop them before looking for words
            text = re.sub(r'/\*.*?\*/|//[^\n]*|"(?:\\.|[^"\\\n])*"', ' ', text, flags=re.S)
            m = re.search(r'^\s*package\s+([\w.]+)', text, re.M); pkg = m.group(1) if m else ''
            names = set(DECL.findall(text))
            if f.endswith('.java'): names.add(f[:-5])
            for nm in names: decl.setdefault(f'{pkg}.{nm}', set()).add(rel)
            imports[rel] = set(re.findall(r'^\s*import\s+([\w.]+)', text, re.M))
            pkgs[rel], words[rel] = pkg, set(re.findall(r'\b[A-Z]\w*', text))
    return decl, imports, pkgs, words
def close_over_imports(new_out):
    """files that import a name declared only in files now out go out too (what kotlinc would say next round)"""
    decl, imports, pkgs, words = index()
    out_names = {n for n, fs in decl.items() if fs <= set(reason) | new_out}
    added = True
    while added:
        added = False
        for rel, imps in imports.items():
            if rel in reason: continue
            hit = next((i for i in imps if i in out_names), None) or next(
                (f'{pkgs[rel]}.{w}' for w in words[rel] if f'{pkgs[rel]}.{w}' in out_names), None)
            if hit:
                reason[rel] = f'uses {hit}, which is left out'; added = True
                for n, fs in decl.items():
                    if rel in fs and fs <= set(reason): out_names.add(n)
n = 0
while True:
    n += 1
    tmp = os.path.join(B, 'target-fix.list'); write_list(tmp)
    log = subprocess.run(['mvn', '-B', '-o', f'-Dbuild.dir={T}', f'-Dexcludes.file={tmp}', '-Daapt.failure.ok=' + os.environ.get('AAPT_FAILURE_OK', '0'), 'compile'], cwd=B,
                         capture_output=True, text=True, env=dict(os.environ, MAVEN_OPTS='-Xmx6g -Xss8m')).stdout
    open(os.path.join(B, 'target-fix.log'), 'w').write(log)
    new = 0
    for line in log.splitlines():
        m = ERR.match(line)
        if not m: continue
        f = os.path.realpath(m.group(1))
        if not f.startswith(os.path.realpath(BUILT) + os.sep): continue
        rel = os.path.relpath(f, os.path.realpath(BUILT))
        if rel not in reason: reason[rel] = m.group(6).strip(); new += 1
    ok = 'BUILD SUCCESS' in log
    if not ok and new:
        before = len(reason); close_over_imports(set()); new += len(reason) - before
    print(f'round {n}: {new} more files out, {len(reason)} in all, success={ok}', flush=True)
    if ok or new == 0: break
write_list(out)
os.remove(tmp)
# the README names each left-out path with its reason: its section between the two markers is this list
readme = os.path.join(B, 'README.md')
if os.path.exists(readme):
    text, listing = open(readme).read(), open(out).read()
    a, b = '<!-- left out: begin -->', '<!-- left out: end -->'
    if a in text and b in text:
        body = '\n'.join(l for l in listing.splitlines() if l.strip() and not l.startswith('# What') and not l.startswith('# sources'))
        text = text[:text.index(a) + len(a)] + '\n```\n' + body + '\n```\n' + text[text.index(b):]
        open(readme, 'w').write(text)
