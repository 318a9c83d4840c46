#!/usr/bin/env python3
"""Flatten an Android dependency set for Maven.

Reads top-level coordinates (group:artifact:version[:pin][:test], one per line,
# comments; pin = this version whatever others ask, test = test scope)
from the file given as argv[1], walks their POMs (compile+runtime scopes,
non-optional), picks the highest requested version of each group:artifact
(as Gradle would), skips Kotlin-Multiplatform root modules (their -android /
-jvm variant is what is used) and prints one <dependency> line per artifact,
typed by the POM's packaging (aar or jar), each with a * exclusion so Maven
does no transitive resolution of its own.  POMs missing from ~/.m2 are fetched
with mvn (dependency:resolve on a throwaway pom), a batch per round.
"""
import os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET

M2 = os.path.expanduser(os.environ.get('M2_REPO', '~/.m2/repository'))
# pins: group:artifact -> version that wins regardless of requests
PINS = {}
# artifacts never to list (group:artifact or group:*)
DROP = {'org.jetbrains.kotlin:kotlin-stdlib-common', 'org.jetbrains.kotlin:kotlin-stdlib-jdk7',
        'org.jetbrains.kotlin:kotlin-stdlib-jdk8', 'org.jetbrains.kotlin:kotlin-test-common',
        'org.jetbrains.kotlin:kotlin-test-annotations-common'}

def pom_path(g, a, v):
    return os.path.join(M2, *g.split('.'), a, v, f'{a}-{v}.pom')

def fetch(coords):
    coords = [c for c in coords if not os.path.exists(pom_path(*c))]
    if not coords:
        return
    d = tempfile.mkdtemp(prefix='pomfetch')
    deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                   f'<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>'
                   f'</exclusion></exclusions></dependency>' for g, a, v in coords)
    open(os.path.join(d, 'pom.xml'), 'w').write(
        '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
        f'<groupId>x</groupId><artifactId>x</artifactId><version>1</version><dependencies>{deps}</dependencies></project>')
    r = subprocess.run(['mvn', '-q', '-B', '-U', '-f', os.path.join(d, 'pom.xml'), 'dependency:resolve'],
                       capture_output=True, text=True)
    if r.returncode and len(coords) > 1:
        for c in coords:  # one refused artifact fails the batch: ask for each alone
            fetch([c])

def strip(tag):
    return tag.split('}')[-1]

def child(e, name):
    for c in e:
        if strip(c.tag) == name:
            return c
    return None

def text(e, name, default=None):
    c = child(e, name) if e is not None else None
    return c.text.strip() if c is not None and c.text else default

_pom_cache = {}
def load(g, a, v):
    key = (g, a, v)
    if key in _pom_cache:
        return _pom_cache[key]
    p = pom_path(g, a, v)
    if not os.path.exists(p):
        fetch([key])
    root = ET.parse(p).getroot()
    props = {'project.version': v, 'project.groupId': g, 'pom.version': v, 'version': v}
    parent = child(root, 'parent')
    pinfo = None
    if parent is not None:
        pinfo = load(text(parent, 'groupId'), text(parent, 'artifactId'), text(parent, 'version'))
        props.update(pinfo['props'])
        props['project.parent.version'] = text(parent, 'version')
        props['project.version'] = v
    pr = child(root, 'properties')
    if pr is not None:
        for c in pr:
            props[strip(c.tag)] = (c.text or '').strip()
    def sub(s):
        for _ in range(5):
            if s and '${' in s:
                s = re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s)
        return s
    mgmt = dict(pinfo['mgmt']) if pinfo else {}
    own_mgmt = {}
    dm = child(root, 'dependencyManagement')
    if dm is not None and child(dm, 'dependencies') is not None:
        for d in child(dm, 'dependencies'):
            dg, da, dv = sub(text(d, 'groupId')), sub(text(d, 'artifactId')), sub(text(d, 'version'))
            if text(d, 'scope') == 'import' and dv:
                mgmt.update(load(dg, da, dv)['mgmt'])
            else:
                mgmt[(dg, da)] = dv
                own_mgmt[(dg, da)] = dv
    deps = []
    ds = child(root, 'dependencies')
    for d in (list(ds) if ds is not None else []) + (pinfo['rawdeps'] if pinfo else []):
        if isinstance(d, tuple):
            deps.append(d); continue
        dg, da = sub(text(d, 'groupId')), sub(text(d, 'artifactId'))
        dv = sub(text(d, 'version')) or mgmt.get((dg, da))
        scope = text(d, 'scope', 'compile')
        if scope not in ('compile', 'runtime') or text(d, 'optional') == 'true' or text(d, 'classifier'):
            continue
        deps.append((dg, da, dv))
    info = {'packaging': text(root, 'packaging', 'jar'), 'deps': deps, 'props': props, 'mgmt': mgmt,
            'rawdeps': deps, 'constraints': own_mgmt}
    _pom_cache[key] = info
    return info

def vkey(v):
    """Maven-like order: 1.0-alpha01 < 1.0-beta02 < 1.0-rc01 < 1.0 < 1.0.1"""
    out = []
    for part in re.split(r'[.\-]', v):
        m = re.match(r'^(\d+)$', part)
        if m:
            out.append((2, int(part)))
        else:
            q = {'alpha': 0, 'beta': 1, 'rc': 2}.get(re.sub(r'\d+', '', part).lower(), 3)
            out.append((0, q, int(re.sub(r'\D', '', part) or 0)))
    out.append((1,))
    return out

def clean(v):
    if v is None:
        return None
    m = re.match(r'^[\[(]([^,\])]*)(,([^\])]*))?[\])]$', v)
    if m:
        lo, hi = m.group(1), m.group(3)
        return lo or hi
    return v

MISSING = set()

def main():
    roots, main_roots = [], []
    for line in open(sys.argv[1]):
        line = line.split('#')[0].strip()
        if line:
            parts = line.split(':')
            g, a, v = parts[:3]
            flags = parts[3:]
            roots.append((g, a, v))
            if 'test' not in flags:
                main_roots.append((g, a, v))
            if 'pin' in flags:
                PINS[f'{g}:{a}'] = v
    fetch(roots)
    want = resolve(roots)
    main_set = set(resolve(main_roots)) if len(main_roots) < len(roots) else set(want)
    emit(want, main_set)

def resolve(roots):
    prev = {}
    while True:
        want = {}
        todo = list(roots)
        seen = set()
        pending = []
        while todo:
            g, a, v = todo.pop()
            v = clean(v)
            ga = f'{g}:{a}'
            if ga in DROP or f'{g}:*' in DROP:
                continue
            if ga in PINS:
                v = PINS[ga]
            if ga not in want or vkey(v) > vkey(want[ga]):
                want[ga] = v
            sel = PINS.get(ga) or max([v, prev.get(ga, v)], key=vkey)
            if (g, a, sel) in seen:
                continue
            seen.add((g, a, sel))
            if not os.path.exists(pom_path(g, a, sel)) and (g, a, sel) not in MISSING:
                pending.append((g, a, sel))
                continue
            if (g, a, sel) in MISSING:
                continue
            todo.extend(load(g, a, sel)['deps'])
        # Gradle constraints (published as the POM's own dependencyManagement): raise versions
        for (g, a, sel) in list(seen):
            if (g, a, sel) in MISSING or not os.path.exists(pom_path(g, a, sel)):
                continue
            for (cg, ca), cv in load(g, a, sel)['constraints'].items():
                cv = clean(cv)
                for cga in (f'{cg}:{ca}', f'{cg}:{ca}-android', f'{cg}:{ca}-jvm'):
                  if cv and cga in want and cga not in PINS and vkey(cv) > vkey(want[cga]):
                    want[cga] = cv
        if pending:
            fetch(pending)
            for c in pending:
                if not os.path.exists(pom_path(*c)):
                    MISSING.add(c)
            continue
        if want == prev:
            break
        prev = want
    return want

def emit(want, main_set):
    out = []
    for ga, v in sorted(want.items()):
        g, a = ga.split(':')
        if (g, a, v) in MISSING:
            sys.stderr.write(f'NOT SERVED (left out; fine for a KMP root, else pick a served version): {ga}:{v}\n')
            continue
        info = load(g, a, v)
        names = {d[1] for d in info['deps'] if d[0] == g}
        kmp_root = f'{a}-android' in names or f'{a}-jvm' in names
        if kmp_root or info['packaging'] == 'pom':
            continue
        t = '<type>aar</type>' if info['packaging'] == 'aar' else ''
        if ga not in main_set:
            t += '<scope>test</scope>'
        out.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{t}'
                   f'<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
    print('\n'.join(out))

main()
