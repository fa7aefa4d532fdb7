#!/bin/bash
# Type-checks every source file, left-out ones included, and prints the errors per file and their total.
# Kotlin first (kotlinc reads the Java sources too); javac then checks every Java file against the Kotlin
# classes that compiled (the report's own, where all Kotlin compiles, else the build's target/classes).
# Usage: tools/error-report.sh [PATH-PREFIX]   (e.g. com/symelix/android/mvvm/cart: only those files)
# Full messages: target/report/errors.txt
set -u
cd "$(dirname "$0")/.."
R=target/report
mvn -B -q -Preport generate-sources >/dev/null || { echo "error-report: generate-sources failed (aapt?)" >&2; exit 1; }
mvn -B -Preport dependency:properties kotlin:compile@compile > $R/kotlin.log 2>&1
mvn -B -q dependency:build-classpath -Dmdep.outputFile=$R/cp.txt >/dev/null
find -L $R/src $R/generated-sources/r -name '*.java' > $R/java-files.txt
javac -nowarn -proc:none -encoding UTF-8 -Xmaxerrs 1000000 -d $R/java-classes \
  -cp "$R/classes:target/classes:$(cat $R/cp.txt)" @$R/java-files.txt > $R/javac.log 2>&1
python3 - "$R" "${1:-}" <<'PY'
import re, sys, collections
R, pre = sys.argv[1], sys.argv[2]
errs = []
for l in open(f'{R}/kotlin.log', errors='replace'):
    m = re.match(r'\[ERROR\] file://\S*?/report/src/(\S+?\.kt):(\d+):\d+ (.*)', l.rstrip())
    if m: errs.append((m.group(1), int(m.group(2)), m.group(3)))
for l in open(f'{R}/javac.log', errors='replace'):
    m = re.match(r'\S*?/report/src/(\S+?\.java):(\d+): error: (.*)', l.rstrip())
    if m: errs.append((m.group(1), int(m.group(2)), m.group(3)))
errs = sorted(set(e for e in errs if e[0].startswith(pre)))
with open(f'{R}/errors.txt', 'w') as w:
    for f, n, m in errs: w.write(f'{f}:{n}: {m}\n')
per = collections.Counter(e[0] for e in errs)
for f, n in sorted(per.items()): print(f'{n:6d}  {f}')
print(f'total: {len(errs)} errors in {len(per)} files')
PY
