#!/usr/bin/env python3
"""Lay out the sources that the build compiles: every .java/.kt file under src/main/java and stubs/,
less the files named in tools/left-out.txt (paths relative to src/main/java or to the repo root), as
symlinks under OUT. With --all, nothing is left out (the error report type-checks everything).
stubs/server (the API stand-in) always stays out: pom.xml adds it as a test source root.
Usage: src-farm.py BASEDIR OUT [--all]"""
import os, shutil, sys
base, out = sys.argv[1], sys.argv[2]
left = set()
if '--all' not in sys.argv:
    for l in open(os.path.join(base, 'tools/left-out.txt'), encoding='utf-8'):
        l = l.split('#')[0].strip()
        if l: left.add(l)
shutil.rmtree(out, ignore_errors=True)
n = 0
for root in ('src/main/java', 'stubs'):
    top = os.path.join(base, root)
    for d, _, fs in os.walk(top):
        for f in fs:
            if not f.endswith(('.java', '.kt')): continue
            src = os.path.join(d, f); rel = os.path.relpath(src, top)
            if rel in left or os.path.join(root, rel) in left: continue
            if root == 'stubs' and rel.startswith('server' + os.sep): continue
            dst = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            os.symlink(src, dst); n += 1
print(f'src-farm: {n} files in {out}, {len(left)} left out')
