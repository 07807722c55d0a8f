#!/bin/bash
# Compiles the whole tree, nothing left out, in a build directory of its own (target-check), and writes the
# errors per folder: <out>/SUMMARY.txt, <out>/<folder with / as __>.txt. Kotlin emits no class file while any
# file has an error, so javac's errors show only once Kotlin's are gone.
# usage: build/check.sh [out dir (default target-check/errors)] [excludes file (default: none)]
set -uo pipefail
B=$(cd "$(dirname "$0")/.." && pwd); T=$B/target-check; OUT=${1:-$T/errors}; EX=${2:-/dev/null}
mkdir -p "$T"
(cd "$B" && MAVEN_OPTS="${MAVEN_OPTS:--Xmx6g -Xss8m}" mvn -B ${MVN_FLAGS:--o} -Dbuild.dir="$T" -Dexcludes.file="$EX" -Daapt.failure.ok=1 compile) > "$T/compile.log" 2>&1
python3 "$B/build/errors.py" "$B" "$T/compile.log" "$T/src-built" "$OUT"
