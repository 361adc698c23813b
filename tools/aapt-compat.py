#!/usr/bin/env python3
"""Rewrites unpacked AAR resources in place so that Debian's aapt (v1) reads them.

- <id name=".."/> shorthand becomes <item name=".." type="id"/>;
- <macro name="m">v</macro> (aapt2 only) is dropped and every @macro/m is replaced by v;
- an android: attribute redeclared with a format inside a declare-styleable loses the format;
- <dimen name="d">30%</dimen> becomes the <item type="dimen"> form that aapt reads;
- @id/x in a file becomes @+id/x, as aapt2 accepts ids that only a later file declares;
- folders for API 31 and up are dropped: they name framework resources that framework-res.apk
  (API 29) lacks, and the base folders hold the same resources.
Usage: aapt-compat.py AAR_DIR
"""
import glob, os, re, shutil, sys

root = sys.argv[1]
for folder in glob.glob(os.path.join(root, '*', 'res', '*-v*')):
    api = re.search(r'-v(\d+)$', folder)
    if api and int(api.group(1)) >= 31:
        shutil.rmtree(folder)
macros = {}
values = glob.glob(os.path.join(root, '*', 'res', 'values*', '*.xml'))
for path in values:
    text = open(path, encoding='utf-8').read()
    for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
        macros[name] = value.strip()
for path in glob.glob(os.path.join(root, '*', 'res', '**', '*.xml'), recursive=True):
    text = open(path, encoding='utf-8').read()
    new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item name="\1" type="id"/>', text)
    new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', new)
    new = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], new)
    new = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', new)
    new = re.sub(r'"@id/', '"@+id/', new)
    new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
    if new != text:
        open(path, 'w', encoding='utf-8').write(new)
