#!/bin/bash
# Lays out the sources that are built: src/main/java and every stubs/<lib>/ tree (stubs/backend, a server, aside),
# less the paths that the excludes file names (one path a line, relative to src/main/java; '#' starts a comment).
# usage: prepare-sources.sh <basedir> <out dir> [excludes file]
set -euo pipefail
B=$1; OUT=$2; EX=${3:-}
# classes of an earlier build would stand in for sources now left out: build from nothing
rm -rf "$OUT" "$(dirname "$OUT")/classes"; mkdir -p "$OUT"
cp -r "$B/src/main/java/." "$OUT/"
for d in "$B"/stubs/*/; do
  [ -d "$d" ] && [ "$(basename "$d")" != backend ] && cp -r "$d." "$OUT/"
done
if [ -n "$EX" ] && [ -f "$EX" ]; then
  sed 's/#.*//; s/[[:space:]]*$//' "$EX" | while read -r p; do
    if [ -n "$p" ]; then rm -rf "${OUT:?}/$p"; fi
  done
fi
find "$OUT" -type f ! -name '*.kt' ! -name '*.java' -delete
