#!/usr/bin/env python3
"""Finds what the build must leave out: compiles the tree less a growing list of files (in target-fix), adding each
file that has an error, until the compile passes; then writes the list, by folder where a whole folder is out.
usage: build/fixpoint.py <out excludes file> [start list: an errors dir of build/check.sh]"""
import collections, glob, os, re, subprocess, sys
B = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(B, 'target-fix'); BUILT = os.path.join(T, 'src-built')
ERR = re.compile(r'^\[ERROR\] (?:file://)?(/\S+?\.(?:kt|java))(?::(\d+):(\d+)|:\[(\d+),(\d+)\]) (.*)')
out = sys.argv[1]
reason = {}
if len(sys.argv) > 2:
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
        fh.write('# Left out of the build (written by build/fixpoint.py; the README says why): a folder or file a line,\n'
                 '# relative to src/main/java, with the first compile error that keeps it out.\n')
        for d in sorted(folders): fh.write(f'{d}/\n')
        for rel in sorted(reason):
            if any(rel.startswith(d + '/') for d in folders): continue
            fh.write(f'{rel}  # {reason[rel][:160]}\n')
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
    print(f'round {n}: {new} more files out, {len(reason)} in all, success={ok}', flush=True)
    if ok or new == 0: break
write_list(out)
os.remove(tmp)
