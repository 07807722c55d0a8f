#!/usr/bin/env python3
"""Splits a compile log's errors (kotlinc and javac) per folder of the tree.
usage: errors.py <basedir> <compile.log> <built source dir> <out dir>"""
import collections, glob, os, re, sys
base, log, built, out = sys.argv[1:5]
built = os.path.realpath(built)
KT = re.compile(r'^\[ERROR\] (?:file://)?(/\S+?\.(?:kt|java)):(\d+):(\d+) (.*)')
JV = re.compile(r'^\[ERROR\] (/\S+?\.(?:kt|java)):\[(\d+),(\d+)\] (.*)')
stubs = sorted(glob.glob(os.path.join(base, 'stubs', '*')))
def origin(rel):
    if os.path.exists(os.path.join(base, 'src/main/java', rel)): return 'src/main/java/' + rel
    for s in stubs:
        if os.path.exists(os.path.join(s, rel)): return os.path.relpath(os.path.join(s, rel), base)
    return rel
def key(path):
    p = path.split('/')
    if p[0] == 'stubs': return '/'.join(p[:2])
    p = p[3:]  # below src/main/java
    if p[:3] == ['tj', 'somon', 'somontj']:
        n = 5 if len(p) > 5 and p[3] in ('ui', 'presentation') else 4
    elif p[:2] == ['com', 'syverix']: n = 3
    else: n = 2
    return '/'.join(p[:min(n, len(p) - 1)]) or '(root)'
errs = collections.defaultdict(set)
for line in open(log, errors='replace'):
    m = KT.match(line) or JV.match(line)
    if not m: continue
    f = os.path.realpath(m.group(1))
    rel = os.path.relpath(f, built) if f.startswith(built + os.sep) else f
    o = origin(rel)
    errs[key(o)].add(f'{o}:{m.group(2)}:{m.group(3)} {m.group(4).strip()}')
os.makedirs(out, exist_ok=True)
for f in glob.glob(os.path.join(out, '*.txt')): os.remove(f)
total = 0
with open(os.path.join(out, 'SUMMARY.txt'), 'w') as s:
    for k in sorted(errs, key=lambda k: -len(errs[k])):
        files = {e.split(':')[0] for e in errs[k]}
        s.write(f'{len(errs[k]):7d} errors {len(files):5d} files  {k}\n'); total += len(errs[k])
        with open(os.path.join(out, k.replace('/', '__') + '.txt'), 'w') as f:
            f.write('\n'.join(sorted(errs[k], key=lambda e: (e.split(':')[0], int(e.split(':')[1])))) + '\n')
    s.write(f'{total:7d} errors in all\n')
print(open(os.path.join(out, 'SUMMARY.txt')).read()[-2000:])
