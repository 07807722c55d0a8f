#!/usr/bin/env python3
"""Writes the Compose resource files that the generated accessors (the Kotlin files that name composeResources/...) name and the tree
lacks, as plain placeholders, under src/main/resources (on the class path, where the resource reader finds them):
string tables (.cvr: a 'version:0' line, then at each offset and size that an accessor gives one record
'string|<key>|<text in base64>', the text being the key in words, fitted to the record's size), vector drawables (one
solid square) and bitmaps (a small solid PNG).
usage: python3 tools/compose_res_fill.py"""
import base64, glob, os, re, struct, zlib

ROOT = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..')
OUT = os.path.join(ROOT, 'src/main/resources')
RES = re.compile(r'(\w*Resource)\(\s*(?:id = )?"([\w-]+):([^"]+)"'
                 r'|ResourceItem\(\s*(?:setOf|emptySet)\((?:[^()]|\([^()]*\))*\),\s*"([^"]+)",\s*(-?\d+),\s*(-?\d+)\s*\)')
VECTOR = '''<?xml version="1.0" encoding="utf-8"?>
<vector xmlns:android="http://schemas.android.com/apk/res/android" android:width="24dp" android:height="24dp"
    android:viewportWidth="24" android:viewportHeight="24">
  <path android:fillColor="#FF757575" android:pathData="M4,4h16v16h-16z"/>
</vector>
'''

def human(n):
    s = re.sub(r'([a-z0-9])([A-Z])', r'\1 \2', n).replace('_', ' ').strip()
    return s[:1].upper() + s[1:].lower()

def png(rgb, side=8):
    def chunk(kind, data):
        return struct.pack('>I', len(data)) + kind + data + struct.pack('>I', zlib.crc32(kind + data) & 0xffffffff)
    rows = b''.join(b'\0' + bytes(rgb) * side for _ in range(side))
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', side, side, 8, 2, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(rows)) + chunk(b'IEND', b''))

def record(kind, key, size):
    """'kind|key|base64' of exactly size bytes; the text is the key in words, cut or padded with spaces to fit."""
    room = size - len(kind) - len(key) - 2
    if room <= 0 or room % 4:
        raise ValueError(f'{key}: no base64 text fits {size} bytes')
    most = room // 4 * 3
    text = human(key).encode()[:most]
    text += b' ' * max(0, most - 2 - len(text))
    value = base64.b64encode(text).decode()
    value = value if kind == 'string' else 'other:' + value if kind == 'plurals' else value
    return f'{kind}|{key}|{value}'.encode()

tables, files = {}, set()
for src in glob.glob(os.path.join(ROOT, 'src/main/java/**/*.kt'), recursive=True):
    kind = key = None
    text = open(src, encoding='utf-8').read()
    for m in RES.finditer(text if 'composeResources/' in text else ''):
        if m.group(1):
            kind, key = m.group(2), m.group(3)
        elif int(m.group(6)) >= 0:
            tables.setdefault(m.group(4), []).append((int(m.group(5)), int(m.group(6)), kind, key))
        else:
            files.add(m.group(4))

written = 0
for path, entries in sorted(tables.items()):
    out = bytearray(b'version:0\n')
    for offset, size, kind, key in sorted(entries):
        out += b'\n' * (offset - len(out))
        if len(out) != offset:
            raise ValueError(f'{path}: records overlap at {offset}')
        out += record(kind, key, size)
    target = os.path.join(OUT, path)
    if not os.path.exists(target):
        os.makedirs(os.path.dirname(target), exist_ok=True)
        open(target, 'wb').write(bytes(out) + b'\n')
        written += 1
for path in sorted(files):
    target = os.path.join(OUT, path)
    if os.path.exists(target):
        continue
    os.makedirs(os.path.dirname(target), exist_ok=True)
    if path.endswith('.xml'):
        open(target, 'w').write(VECTOR)
    else:
        open(target, 'wb').write(png((0xB0, 0xBE, 0xC5)))
    written += 1
print(f'{written} files written under src/main/resources')
