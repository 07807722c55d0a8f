#!/usr/bin/env python3
"""Adds to src/main/res a plain entry for every resource that the code reads through an R class
(R.string.x, R.id.x, R$layout.x, ...) and res/ does not yet define; existing entries are left alone.
A string read with n format arguments gets n placeholders; a layout gets the root and the views of
its view-binding class when there is one (else an empty FrameLayout); a drawable a solid vector.
Types it does not fill (style, styleable, menu, navigation, anim, font, raw, mipmap, array, xml)
are listed for a hand-written entry. usage: python3 tools/res_fill.py [basedir]"""
import glob, os, re, sys

B = sys.argv[1] if len(sys.argv) > 1 else '.'
SRC, RES = f'{B}/src/main/java', f'{B}/src/main/res'
FILLED = ('string', 'plurals', 'id', 'color', 'dimen', 'integer', 'bool', 'drawable', 'layout')
use = re.compile(r'(?<![\w$])((?:[a-z_]\w*\.)*)R[.$](\w+)\.(\w+)')
call = re.compile(r'\b(getString|stringResource|getQuantityString|pluralStringResource)\(')
ident = re.compile(r'(?<!\w)R[.$](string|plurals)\.(\w+)')
wanted, nargs, texts = {}, {}, {}
for p in glob.glob(f'{SRC}/**/*.kt', recursive=True) + glob.glob(f'{SRC}/**/*.java', recursive=True):
    s = open(p, encoding='utf-8', errors='replace').read()
    texts[p] = s
    for pre, t, n in use.findall(s):  # the app's R classes; android.* and library R classes have their own
        if not pre.startswith(('android.', 'androidx.', 'com.google.')) and not os.path.basename(p).startswith(('R.', 'R$')):
            wanted.setdefault(t, set()).add(n)
    for m in call.finditer(s):  # split the call's arguments at its own commas, up to the closing parenthesis
        d, i, args, start = 0, m.end(), [], m.end()
        while i < len(s) and d >= 0:
            c = s[i]
            d += c in '([{'
            d -= c in ')]}'
            if d < 0 or (c == ',' and d == 0):
                args.append(s[start:i])
                start = i + 1
            i += 1
        if args and not args[-1].strip():  # a trailing comma passes no argument
            args.pop()
        # the id may be picked in the first argument (if/when): each id named there gets the arguments after it
        for t, n in ident.findall(args[0] if args else ''):
            k = len(args) - 1 - (t == 'plurals')
            nargs[n] = max(nargs.get(n, 0), k)

have = {}
for p in glob.glob(f'{RES}/values*/*.xml'):
    s = open(p).read()
    for t, n in re.findall(r'<(string|plurals|color|dimen|integer|bool|style|string-array|array|declare-styleable)\s+name="([^"]+)"', s):
        have.setdefault({'string-array': 'array', 'declare-styleable': 'styleable'}.get(t, t), set()).add(n.replace('.', '_'))
    for a in re.findall(r'<item\s([^>]*)>', s):
        t, n = re.search(r'type="(\w+)"', a), re.search(r'name="([^"]+)"', a)
        if t and n:
            have.setdefault(t.group(1), set()).add(n.group(1))
    for st, body in re.findall(r'<declare-styleable name="(\w+)">(.*?)</declare-styleable>', s, re.S):
        have['styleable'].update(st + '_' + a.replace(':', '_') for a in re.findall(r'<attr name="([\w:]+)"', body))
for p in glob.glob(f'{RES}/*/*'):
    d = os.path.basename(os.path.dirname(p)).split('-')[0]
    if d != 'values':
        have.setdefault(d, set()).add(os.path.splitext(os.path.basename(p))[0])
    if p.endswith('.xml') and d != 'values':
        have.setdefault('id', set()).update(re.findall(r'@\+id/(\w+)', open(p).read()))

def human(n):
    s = re.sub(r'([a-z0-9])([A-Z])', r'\1 \2', n).replace('_', ' ').strip()
    return (s[:1].upper() + s[1:].lower()).replace("'", "\\'").replace('&', '&amp;').replace('<', '&lt;')

def append(file, lines):
    path = f'{RES}/values/{file}'
    s = open(path).read() if os.path.exists(path) else '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n</resources>\n'
    open(path, 'w').write(s.replace('</resources>', ''.join(f'  {l}\n' for l in lines) + '</resources>'))

missing = {t: sorted(wanted.get(t, set()) - have.get(t, set())) for t in wanted}
ph = lambda n, k: ' '.join(f'%{i}$s' for i in range(1, k + 1))
add = {
    'string': ('strings.xml', lambda n: f'<string name="{n}">{human(n)}{" " + ph(n, nargs[n]) if nargs.get(n) else ""}</string>'),
    'plurals': ('strings.xml', lambda n: f'<plurals name="{n}"><item quantity="one">{ph(n, max(nargs.get(n, 1), 1))} {human(n)}</item>'
                                          f'<item quantity="other">{ph(n, max(nargs.get(n, 1), 1))} {human(n)}</item></plurals>'),
    'id': ('ids.xml', lambda n: f'<item type="id" name="{n}"/>'),
    'color': ('colors.xml', lambda n: f'<color name="{n}">#757575</color>'),
    'dimen': ('dimens.xml', lambda n: f'<dimen name="{n}">8dp</dimen>'),
    'integer': ('integers.xml', lambda n: f'<integer name="{n}">0</integer>'),
    'bool': ('bools.xml', lambda n: f'<bool name="{n}">false</bool>'),
}
for t, (file, f) in add.items():
    if missing.get(t):
        append(file, [f(n) for n in missing[t]])
for n in missing.get('drawable', []):
    open(f'{RES}/drawable/{n}.xml', 'w').write(
        '<?xml version="1.0" encoding="utf-8"?>\n<vector xmlns:android="http://schemas.android.com/apk/res/android" '
        'android:width="24dp" android:height="24dp"\n    android:viewportWidth="24" android:viewportHeight="24">\n'
        '  <path android:fillColor="#FF757575" android:pathData="M4,4h16v16h-16z"/>\n</vector>\n')

def binding_views(layout):
    """root type and (id, type) of the view-binding class named after the layout, if the tree has one"""
    cls = ''.join(w[:1].upper() + w[1:] for w in layout.split('_')) + 'Binding'
    for p in glob.glob(f'{SRC}/**/databinding/{cls}.java', recursive=True):
        s = texts[p]
        imps = {i.split('.')[-1]: i for i in re.findall(r'^import ([\w.]+);', s, re.M)}
        fq = lambda t: imps.get(t, t if '.' in t else ('android.view.' if t in ('View', 'ViewStub') else 'android.widget.') + t)
        root = re.search(r'public (?:final )?(\w+) rootView;', s) or re.search(r'public (\w+) getRoot', s)
        rid = re.search(r'\w+ (\w+) = \(\w+\) rootView;', s)  # a field that is the root view itself
        views = re.findall(r'id = (?:[\w.]+\.)?R[.$]id\.(\w+);\s*(?://[^\n]*\n\s*)*([\w.]+) \w+ = ViewBindings', s)
        return fq(root.group(1)) if root else None, rid and rid.group(1), [(i, fq(t)) for i, t in views]
    return None, None, []

def tag(t):
    return t.split('.')[-1] if re.match(r'android\.(widget|view|webkit)\.\w+$', t) else t

for n in missing.get('layout', []):
    root, rid, views = binding_views(n)
    root = root or 'android.widget.FrameLayout'
    kids = ''.join(f'    <{tag(t)}\n        android:id="@+id/{i}"\n        android:layout_width="wrap_content"\n'
                   f'        android:layout_height="wrap_content"/>\n' for i, t in views)
    head = (f'<?xml version="1.0" encoding="utf-8"?>\n<{tag(root)} xmlns:android="http://schemas.android.com/apk/res/android"\n'
            + (f'    android:id="@+id/{rid}"\n' if rid else '') + '    android:layout_width="match_parent"\n    android:layout_height="wrap_content"')
    open(f'{RES}/layout/{n}.xml', 'w').write(head + (f'>\n{kids}</{tag(root)}>\n' if kids else '/>\n'))
for t, ns in sorted(missing.items()):
    if ns:
        print(('added' if t in FILLED else 'NOT FILLED (write by hand)'), t, len(ns), ' '.join(ns[:20]))
