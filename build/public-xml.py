#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml: every resource that the given R.java files name and that
src/main/res defines is pinned to the id those R files give (aapt v1 pins an id only when
values/ids.xml declares it). Run from the project's root after adding resources:
python3 build/public-xml.py
"""
import glob
import os
import re
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
VALUE_TAGS = {"string", "color", "dimen", "bool", "integer", "style", "attr", "array",
              "string-array", "integer-array", "plurals", "drawable", "fraction"}


def given_ids():
    ids = {}
    for path in glob.glob(os.path.join(ROOT, "src/main/java/**/R.java"), recursive=True):
        kind = None
        for line in open(path, encoding="utf-8"):
            m = re.search(r"class (\w+)\s*\{", line)
            if m:
                kind = m.group(1)
                continue
            m = re.search(r"int (\w+)\s*=\s*(\d+);", line) or re.search(r"^\s*(\w+)\s*=\s*(\d+);", line)
            if m and kind != "styleable":
                ids[(kind, m.group(1))] = int(m.group(2))
    return ids


def defined(res_dirs):
    found = {}
    for res in res_dirs:
        for folder in sorted(os.listdir(res)):
            kind = folder.split("-")[0]
            for name in sorted(os.listdir(os.path.join(res, folder))):
                path = os.path.join(res, folder, name)
                if kind != "values":
                    found[(kind, name.split(".")[0])] = name.split(".")[0]
                if not name.endswith(".xml"):
                    continue
                text = open(path, encoding="utf-8").read()
                for m in re.finditer(r'@\+id/(\w+)', text):
                    found[("id", m.group(1))] = m.group(1)
                if kind != "values" or name == "public.xml":
                    continue
                for el in ET.fromstring(text).iter():
                    tag, rname = el.tag, el.get("name")
                    if not rname:
                        continue
                    if tag == "item" and el.get("type"):
                        tag = el.get("type")
                    if tag in ("string-array", "integer-array"):
                        tag = "array"
                    if tag == "attr" and rname.startswith("android:"):
                        continue
                    if tag in VALUE_TAGS or tag == "id":
                        found[(tag, rname.replace(".", "_"))] = rname
    return found


def main():
    found = defined([os.path.join(ROOT, "src/main/res")])
    rows = []
    for (kind, field), value in sorted(given_ids().items(), key=lambda kv: kv[1]):
        name = found.get((kind, field))
        if name:
            rows.append('    <public type="%s" name="%s" id="0x%08x" />' % (kind, name, value))
    out = os.path.join(ROOT, "src/main/res/values/public.xml")
    with open(out, "w", encoding="utf-8") as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- Written by build/public-xml.py: '
                'the ids that the given R.java files declare. -->\n<resources>\n')
        f.write("\n".join(rows) + "\n</resources>\n")
    print("%d resources pinned" % len(rows))


if __name__ == "__main__":
    main()
