#!/usr/bin/env python3
"""Lists the imports that the last compile could not resolve (from a saved Maven log): FQN and the files using it."""
import re, sys, collections
log = open(sys.argv[1]).read().splitlines()
miss = collections.defaultdict(set)
for l in log:
    m = re.match(r"\[ERROR\] file://(\S+?):(\d+):(\d+) Unresolved reference", l)
    if not m: continue
    path, line = m.group(1), int(m.group(2))
    try: text = open(path).read().splitlines()[line - 1]
    except Exception: continue
    im = re.match(r"\s*import\s+([\w.]+)", text)
    if im:
        miss[im.group(1)].add(path.split('src-main/')[-1])
for k in sorted(miss, key=lambda k: (-len(miss[k]), k)):
    print(f"{len(miss[k])}\t{k}\t{' '.join(sorted(miss[k])[:4])}")
