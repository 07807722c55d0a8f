#!/bin/bash
# Compiles the whole tree (all but what is kept out by decision) in a build directory of its own (target-check), and writes the
# errors per folder: <out>/SUMMARY.txt, <out>/<folder with / as __>.txt. Kotlin emits no class file while any
# file has an error, so javac's errors show only once Kotlin's are gone.
# usage: build/check.sh [out dir (default target-check/errors)] [excludes file (default: what build/excluded.txt
# keeps out by decision, its part above "# Not compiling yet")]
set -uo pipefail
B=$(cd "$(dirname "$0")/.." && pwd); T=$B/target-check; OUT=${1:-$T/errors}
mkdir -p "$T"
EX=${2:-$T/kept-out.txt}
[ -n "${2:-}" ] || sed '/^# Not compiling yet/,$d' "$B/build/excluded.txt" > "$EX"
(cd "$B" && MAVEN_OPTS="${MAVEN_OPTS:--Xmx6g -Xss8m}" mvn -B ${MVN_FLAGS:--o} -Dbuild.dir="$T" -Dexcludes.file="$EX" -Daapt.failure.ok=1 compile) > "$T/compile.log" 2>&1
python3 "$B/build/errors.py" "$B" "$T/compile.log" "$T/src-built" "$OUT"
