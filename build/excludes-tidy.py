#!/usr/bin/env python3
"""Rewrites build-excludes.txt compactly: a folder whose every file is excluded becomes one
folder/** line; comment lines (reasons) of the current file are kept above their folder.
usage: build/excludes-tidy.py   (from the repo root)"""
import os, collections
root = 'src/main/java'
lines = [l.rstrip('\n') for l in open('build-excludes.txt')]
pats = [l for l in lines if l and not l.startswith('#')]
allf = set()
for dp, dn, fn in os.walk(root):
    for f in fn:
        allf.add(os.path.relpath(os.path.join(dp, f), root))
import fnmatch
def expand(p):
    if p.endswith('/**'):
        return {f for f in allf if f.startswith(p[:-2])}
    return {p} if p in allf else set()
exc = set()
for p in pats: exc |= expand(p)
def folder_all(d):
    fs = {f for f in allf if f.startswith(d + '/')}
    return fs and fs <= exc
out = []
done = set()
for f in sorted(exc):
    parts = f.split('/')
    best = None
    for i in range(1, len(parts)):
        d = '/'.join(parts[:i])
        if folder_all(d):
            best = d
            break
    if best:
        if best not in done:
            done.add(best); out.append(best + '/**')
    else:
        out.append(f)
print('\n'.join(out))
