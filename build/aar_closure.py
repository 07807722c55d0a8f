#!/usr/bin/env python3
# Flat, Gradle-like (highest version wins) closure of Android libraries from their POMs; prints <dependency> lines.
# usage: python3 aar_closure.py main.txt test.txt > deps.xml   (files: one G:A:V per line)
import os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET
from concurrent.futures import ThreadPoolExecutor
M2 = os.path.expanduser('~/.m2/repository'); NS = '{http://maven.apache.org/POM/4.0.0}'
SKIP = {'kotlin-stdlib-common', 'kotlin-stdlib-jdk7', 'kotlin-stdlib-jdk8', 'kotlin-test-common', 'kotlin-test-annotations-common'}
SUBST, CONSTRAINTS = {}, {}
def vkey(v):
    out = []
    for p in re.split(r'[.\-]', v):
        if p.isdigit(): out.append((2, int(p), 0)); continue
        m = re.match(r'([a-zA-Z]+)(\d*)', p)   # alpha < beta < rc < release
        out.append((1, {'alpha': 0, 'beta': 1, 'rc': 2}.get(m.group(1).lower(), 0) if m else 0, int(m.group(2) or 0) if m else 0))
    return out + [(1.5, 0, 0)]
def pom(g, a, v): return f"{M2}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"
def mvn_get(c, extra=()):
    return subprocess.run(['mvn', '-q', *extra, 'dependency:get', f'-Dartifact={c[0]}:{c[1]}:{c[2]}:pom', '-Dtransitive=false'],
                          capture_output=True, cwd='.').returncode == 0
def fetch(coords):  # download POMs; a version absent from the registry -> lowest stable one above it
    missing = sorted({c for c in coords if c not in SUBST and not os.path.exists(pom(*c))})
    with ThreadPoolExecutor(8) as ex: ok = list(ex.map(mvn_get, missing))
    for (g, a, v), good in zip(missing, ok):
        if good: continue
        mvn_get((g, a, 'RELEASE'), ['-U'])
        f = f"{M2}/{g.replace('.', '/')}/{a}/maven-metadata-central.xml"
        vs = re.findall(r'<version>([^<]+)</version>', open(f).read()) if os.path.exists(f) else []
        cand = sorted([x for x in vs if re.fullmatch(r'[\d.]+', x) and vkey(x) > vkey(v)], key=vkey)
        if not cand or not mvn_get((g, a, cand[0])): sys.exit(f'no {g}:{a} >= {v}')
        SUBST[(g, a, v)] = cand[0]; sys.stderr.write(f'SUBST {g}:{a}:{v} -> {cand[0]} (absent)\n')
def rng(v):
    m = re.match(r'^[\[(]([^,\])]*)', v or ''); return m.group(1) if m else v
def parse(g, a, v):
    root = ET.parse(pom(g, a, v)).getroot(); deps = []
    for d in root.findall(f'{NS}dependencyManagement/{NS}dependencies/{NS}dependency'):  # Gradle constraints
        if d.findtext(f'{NS}scope') != 'import' and '${' not in (d.findtext(f'{NS}version') or '${'):
            CONSTRAINTS.setdefault((g, a, v), []).append((d.findtext(f'{NS}groupId'), d.findtext(f'{NS}artifactId'), rng(d.findtext(f'{NS}version'))))
    for d in root.findall(f'{NS}dependencies/{NS}dependency'):
        if (d.findtext(f'{NS}scope') or 'compile') not in ('compile', 'runtime') or d.findtext(f'{NS}optional') == 'true': continue
        dg, da, dv = d.findtext(f'{NS}groupId'), d.findtext(f'{NS}artifactId'), rng(d.findtext(f'{NS}version'))
        if not dv or '${' in dg + da + dv: sys.stderr.write(f'WARN {g}:{a}:{v} -> {dg}:{da}:{dv}\n'); continue
        if da not in SKIP and (dg, da) not in STANDIN: deps.append((dg, da, dv))
    return root.findtext(f'{NS}packaging') or 'jar', deps
def closure(roots):
    sel = {(g, a): v for g, a, v in roots}
    for _ in range(20):
        req, seen, todo = {}, set(), list(roots)
        for g, a, v in roots: req.setdefault((g, a), []).append(v)
        while todo:
            fetch([(g, a, sel[(g, a)]) for g, a, _ in todo]); nxt = []
            for g, a, _ in todo:
                if (g, a) in seen: continue
                seen.add((g, a))
                while True:
                    fetch([(g, a, sel[(g, a)])])
                    if (g, a, sel[(g, a)]) not in SUBST: break
                    sel[(g, a)] = SUBST[(g, a, sel[(g, a)])]
                for dg, da, dv in parse(g, a, sel[(g, a)])[1]:
                    req.setdefault((dg, da), []).append(dv)
                    if (dg, da) not in sel or vkey(dv) > vkey(sel[(dg, da)]): sel[(dg, da)] = dv
                    if (dg, da) not in seen: nxt.append((dg, da, dv))
            todo = nxt
        for g, a in seen:  # constraints only raise versions of modules already in the graph
            for cg, ca, cv in CONSTRAINTS.get((g, a, sel[(g, a)]), []):
                if (cg, ca) in seen: req.setdefault((cg, ca), []).append(cv)
        new = {k: max([SUBST.get((k[0], k[1], v), v) for v in vs], key=vkey) for k, vs in req.items()}
        new.update({(g, a): SUBST.get((g, a, v), v) for g, a, v in roots})
        if new == sel: return sel
        sel = new
    return sel
load = lambda f: [tuple(l.strip().split(':')) for l in open(f) if l.strip() and not l.startswith(('#', '-'))]
# a line '-group:artifact' names a library that a stand-in in stubs/ replaces: no other library brings it in
STANDIN = {tuple(l[1:].strip().split(':')[:2]) for f in sys.argv[1:3] for l in open(f) if l.startswith('-')}
main_roots, test_roots = load(sys.argv[1]), load(sys.argv[2]) if len(sys.argv) > 2 else []
allsel = closure(main_roots + test_roots)
mainsel = closure([(g, a, allsel.get((g, a), v)) for g, a, v in main_roots])
for (g, a), v in sorted(allsel.items()):
    fetch([(g, a, v)]); v = SUBST.get((g, a, v), v); pk = parse(g, a, v)[0]
    if pk == 'pom': continue
    print(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
          + ('<type>aar</type>' if pk == 'aar' else '') + ('' if (g, a) in mainsel else '<scope>test</scope>')
          + '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
