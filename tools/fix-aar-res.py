#!/usr/bin/env python3
"""Rewrites an unpacked library's res folder into what Debian's aapt (API 29 framework) reads:
<id name=.../> tags become id items, formats on android: attributes go, folders for APIs past 29 go,
android:lStar (API 31) goes, fractions in <dimen> tags become dimen items, ids that layouts name
before the line that makes them are made there, and <macro> resources (newer than aapt) are put in
place where they are used."""
import pathlib, re, shutil, sys

res = pathlib.Path(sys.argv[1])
for d in list(res.iterdir()):
    if re.search(r'-v(3[0-9])\b', d.name):
        shutil.rmtree(d)
files = list(res.rglob("*.xml"))
macros = {}
for f in files:
    if f.parent.name.startswith("values"):
        macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', f.read_text()))


def macro(name, depth=0):
    value = macros.get(name, "@macro/" + name).strip()
    inner = re.fullmatch(r'@macro/(\S+)', value)
    return macro(inner.group(1), depth + 1) if inner and depth < 20 else value


for f in files:
    text = orig = f.read_text()
    if f.parent.name.startswith("values"):
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
        text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
        text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
        # core's compiled code reads R.styleable.ColorStateListItem_android_lStar: keep that field
        text = text.replace('<attr name="android:lStar"/>', '<attr format="float" name="android_lStar"/>')
        text = re.sub(r'\n[^\n]*android:lStar\b[^\n]*', "", text)
    else:
        text = re.sub(r'\s+android:lStar="[^"]*"', "", text)
        if f.parent.name.startswith("layout"):
            text = text.replace('"@id/', '"@+id/')
    text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macro(m.group(1)), text)
    if text != orig:
        f.write_text(text)
