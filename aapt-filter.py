#!/usr/bin/env python3
"""Make modern AAR res/ digestible by Debian's aapt v1 (framework API 29): drop style items,
declare-styleable attrs and XML attributes that name/reference android: resources unknown to the
given framework-res.apk (e.g. android:attr/lStar, API 31). Rewrites files in place."""
import os, re, subprocess, sys, xml.etree.ElementTree as ET
fw, root = sys.argv[1], sys.argv[2]
known = set()
for line in subprocess.run(['aapt', 'dump', 'resources', fw], capture_output=True, text=True).stdout.splitlines():
    m = re.search(r'spec resource 0x0[0-9a-f]+ android:(\w+)/(\S+?):', line)
    if m: known.add((m.group(1), m.group(2)))
A = '{http://schemas.android.com/apk/res/android}'
for p, u in [('android', A[1:-1]), ('app', 'http://schemas.android.com/apk/res-auto'),
             ('tools', 'http://schemas.android.com/tools'), ('aapt', 'http://schemas.android.com/aapt')]:
    ET.register_namespace(p, u)
REF = re.compile(r'[@?]\+?android:(?:(\w+)/)?([\w.]+)')
def bad_ref(val, default_type='attr'):
    for m in REF.finditer(val or ''):
        t = m.group(1) or ('attr' if val.lstrip().startswith('?') else default_type)
        if (t, m.group(2)) not in known and t != 'id':
            return True
    return False
dropped = 0
# resources for API 30+ (-v30 ... -v35 folders) name framework resources aapt's API-29 framework
# lacks, and reference each other: leave those folders out, the default resources serve instead
import shutil
for dp, dirs, _ in os.walk(root):
    for d in list(dirs):
        if any(q.startswith('v') and q[1:].isdigit() and int(q[1:]) >= 30 for q in d.split('-')[1:]):
            shutil.rmtree(os.path.join(dp, d)); dirs.remove(d)
# aapt v1 knows neither aapt2's <macro> nor one attr defined by several libraries in different
# formats: inline every @macro/ reference, and keep one merged definition of each attr.
def walk():
    for dp, _, files in sorted(os.walk(root)):
        for f in sorted(files):
            if f.endswith('.xml'): yield dp, os.path.join(dp, f)
macros, defs = {}, {}
for dp, path in walk():
    if not os.path.basename(dp).startswith('values'): continue
    try: r = ET.parse(path).getroot()
    except ET.ParseError: continue
    for el in r.iter('macro'): macros[el.get('name')] = (el.text or '').strip()
    for el in r.iter('attr'):
        n = el.get('name') or ''
        if n.startswith('android:') or (el.get('format') is None and len(el) == 0): continue
        d = defs.setdefault(n, {'format': [], 'kids': {}, 'tag': None})
        for t in (el.get('format') or '').split('|'):
            if t and t not in d['format']: d['format'].append(t)
        for k in el:
            if d['tag'] in (None, k.tag): d['tag'] = k.tag; d['kids'].setdefault(k.get('name'), k.get('value'))
MACRO = re.compile(r'@macro/([\w.]+)')
def unmacro(v):
    for _ in range(5):
        v2 = MACRO.sub(lambda m: macros.get(m.group(1), m.group(0)), v)
        if v2 == v: break
        v = v2
    return v
placed = set()
for dp, path in walk():
    try: tree = ET.parse(path)
    except ET.ParseError: continue
    changed = False
    for el in tree.iter():
        for k, v in el.attrib.items():
            if '@macro/' in v: el.set(k, unmacro(v)); changed = True
            elif v.startswith('@id/') and not os.path.basename(dp).startswith('values'):
                el.set(k, '@+' + v[1:]); changed = True   # aapt2 allows forward id references
    for parent in tree.iter():
        for el in list(parent):
            if el.tag == 'macro':
                parent.remove(el); changed = True; continue
            if el.text and '@macro/' in el.text: el.text = unmacro(el.text); changed = True
            if el.tag == 'dimen' and (el.text or '').strip().endswith('%'):   # a fraction: aapt v1's form
                el.tag = 'item'; el.set('type', 'dimen'); el.set('format', 'fraction'); changed = True
            if el.tag != 'attr': continue
            n = el.get('name') or ''
            if n.startswith('android:'):
                if el.get('format') is not None or len(el):
                    el.attrib.pop('format', None); [el.remove(k) for k in list(el)]; changed = True
                continue
            if n not in defs or (el.get('format') is None and len(el) == 0): continue
            changed = True
            if n in placed:   # a later definition: a plain reference inside a styleable, else gone
                if parent.tag == 'declare-styleable':
                    el.attrib.pop('format', None); [el.remove(k) for k in list(el)]
                else: parent.remove(el)
                continue
            placed.add(n); d = defs[n]
            [el.remove(k) for k in list(el)]
            if d['format']: el.set('format', '|'.join(d['format']))
            else: el.attrib.pop('format', None)
            for kn, kv in d['kids'].items():
                ET.SubElement(el, d['tag'], {'name': kn, 'value': kv})
    if changed: tree.write(path, encoding='utf-8', xml_declaration=True)
for dp, _, files in os.walk(root):
    for f in files:
        if not f.endswith('.xml'): continue
        path = os.path.join(dp, f)
        try: tree = ET.parse(path)
        except ET.ParseError: continue
        changed = False
        is_values = os.path.basename(dp).startswith('values')
        for parent in tree.iter():
            for el in list(parent):
                name = el.get('name') or ''
                kill = False
                if is_values and el.tag in ('item', 'attr') and name.startswith('android:'):
                    kill = ('attr', name[8:]) not in known
                if is_values and not kill and bad_ref(el.text):
                    kill = True
                if kill:
                    parent.remove(el); changed = True; dropped += 1
                    if os.environ.get('AAPT_FILTER_VERBOSE'): print('  dropped', path, el.tag, name, el.text)
            if is_values and parent.tag == 'id':   # aapt2 shorthand <id name=".."/> -> <item type="id" .../>
                parent.tag = 'item'; parent.set('type', 'id'); changed = True
            for k in list(parent.attrib):
                v = parent.attrib[k]
                if (k.startswith(A) and ('attr', k[len(A):]) not in known) or bad_ref(v):
                    if k == 'name': continue
                    del parent.attrib[k]; changed = True; dropped += 1
                    if os.environ.get('AAPT_FILTER_VERBOSE'): print('  dropped', path, k, v)
        if changed:
            tree.write(path, encoding='utf-8', xml_declaration=True)
print(f'aapt-filter: dropped {dropped} items/attributes unknown to {os.path.basename(fw)}')

# aapt v1 wants attr as the first type, while the app's pinned ids (aapt2's order) put attr at
# 0x04: every library type the app doesn't pin gets its type id pinned too, past the app's ones.
if len(sys.argv) > 3:
    pinned = set(re.findall(r'type="(\w+)"[^>]*id="0x7f(\w\w)', open(sys.argv[3]).read()))
    used = {int(i, 16) for _, i in pinned}
    names = {t for t, _ in pinned}
    AAPT2 = {'interpolator': 0x0b, 'menu': 0x0d, 'plurals': 0x0f, 'raw': 0x10, 'transition': 0x13}
    VALUES = {'string-array': 'array', 'integer-array': 'array', 'array': 'array', 'plurals': 'plurals', 'fraction': 'fraction'}
    first = {}
    for dp, _, files in sorted(os.walk(root)):
        kind = os.path.basename(dp).split('-')[0]
        for f in sorted(files):
            if kind == 'values' and f.endswith('.xml'):
                try: r = ET.parse(os.path.join(dp, f)).getroot()
                except ET.ParseError: continue
                for el in r:
                    t = VALUES.get(el.tag)
                    if t and el.get('name'): first.setdefault(t, el.get('name'))
            elif kind not in ('values', ''):
                first.setdefault(kind, f.split('.')[0])
    out = []
    for t, n in sorted(first.items()):
        if t in names: continue
        i = AAPT2.get(t)
        if i is None or i in used:
            i = max(used | {0x14}) + 1
        used.add(i)
        out.append(f'    <public type="{t}" name="{n}" id="0x7f{i:02x}0000"/>')
    d = os.path.join(root, 'pins', 'values'); os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'public.xml'), 'w').write('<resources>\n' + '\n'.join(out) + '\n</resources>\n')
    print('aapt-filter: pinned library types:', ', '.join(o.split('"')[1] for o in out))
