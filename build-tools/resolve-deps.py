#!/usr/bin/env python3
"""Resolves the Android dependency closure the way Gradle does and prints flat Maven <dependency>
entries for libs/pom.xml. AndroidX and Kotlin multiplatform POMs don't resolve under Maven as
published, so the closure is resolved once here: Gradle module metadata first (the Android or JVM
runtime variant, `available-at` redirects, dependency constraints), POMs where there is none, the
highest requested version wins. Usage: resolve-deps.py libs/roots.txt libs/pom.xml (roots: g:a:v a line); the entries go between
the pom's "resolved:begin" and "resolved:end" comments.
"""
import json, os, re, subprocess, sys, xml.etree.ElementTree as ET

REPO = os.path.expanduser("~/.m2/repository")
CENTRAL = "https://repo.maven.apache.org/maven2"
NS = "{http://maven.apache.org/POM/4.0.0}"


def fetch(g, a, v, name):
    path = os.path.join(REPO, g.replace(".", "/"), a, v, name)
    if os.path.exists(path):
        return open(path, "rb").read() if os.path.getsize(path) else None
    os.makedirs(os.path.dirname(path), exist_ok=True)
    url = f"{CENTRAL}/{g.replace('.', '/')}/{a}/{v}/{name}"
    r = subprocess.run(["curl", "-sfL", url], capture_output=True)
    data = r.stdout if r.returncode == 0 else None
    if data is not None and name.endswith((".pom", ".module")):
        open(path, "wb").write(data)
    return data


def vkey(v):
    out = []
    for p in re.split(r"[.\-_+]", v):
        if p.isdigit():
            out.append((3, int(p), ""))
        else:
            rank = {"dev": 0, "alpha": 1, "a": 1, "beta": 1.5, "b": 1.5, "rc": 2, "cr": 2}.get(re.sub(r"\d+", "", p.lower()), 2.5)
            out.append((rank, int(re.sub(r"\D", "", p) or 0), p))
    return out


def plain(v):
    return v.strip("[]() ").split(",")[0].strip() if v else v


class Pom:
    def __init__(self, g, a, v):
        data = fetch(g, a, v, f"{a}-{v}.pom")
        if data is None:
            raise KeyError(f"{g}:{a}:{v} (pom)")
        root = ET.fromstring(re.sub(rb'xmlns="[^"]+"', b'xmlns="http://maven.apache.org/POM/4.0.0"', data, 1))
        self.props, self.managed, parent = {}, {}, root.find(NS + "parent")
        if parent is not None:
            pg, pa, pv = (parent.findtext(NS + t) for t in ("groupId", "artifactId", "version"))
            p = Pom(pg, pa, pv)
            self.props.update(p.props)
            self.managed.update(p.managed)
        self.props.update({"project.version": v, "project.groupId": g, "pom.version": v})
        for e in list(root.find(NS + "properties") or []):
            self.props[e.tag.replace(NS, "")] = (e.text or "").strip()
        self.packaging = root.findtext(NS + "packaging") or "jar"
        for d in root.findall(f"{NS}dependencyManagement/{NS}dependencies/{NS}dependency"):
            dg, da, dv = (self.sub(d.findtext(NS + t)) for t in ("groupId", "artifactId", "version"))
            if d.findtext(NS + "scope") == "import":
                self.managed.update(Pom(dg, da, plain(dv)).managed)
            else:
                self.managed[(dg, da)] = plain(dv)
        self.deps = []
        for d in root.findall(f"{NS}dependencies/{NS}dependency"):
            if d.findtext(NS + "scope") in ("test", "provided", "system") or d.findtext(NS + "optional") == "true":
                continue
            dg, da = self.sub(d.findtext(NS + "groupId")), self.sub(d.findtext(NS + "artifactId"))
            dv = plain(self.sub(d.findtext(NS + "version"))) or self.managed.get((dg, da))
            self.deps.append((dg, da, dv))

    def sub(self, s):
        for _ in range(5):
            s = re.sub(r"\$\{([^}]+)\}", lambda m: self.props.get(m.group(1), m.group(0)), s or "")
        return s or None


def score(attrs):
    if attrs.get("org.gradle.category") != "library" or attrs.get("org.gradle.usage") != "java-runtime":
        return -1
    if attrs.get("org.jetbrains.kotlin.platform.type") in ("common", "native", "js", "wasm"):
        return -1
    s = 10
    s += 3 if attrs.get("org.jetbrains.kotlin.platform.type") == "androidJvm" else 0
    s += 3 if attrs.get("org.gradle.jvm.environment") == "android" else 0
    s -= 2 if attrs.get("org.gradle.jvm.environment") == "standard-jvm" else 0
    s -= 1 if attrs.get("com.android.build.api.attributes.BuildTypeAttr") == "debug" else 0
    return s


def node(g, a, v, seen=None):
    """(deps, constraints, file name, real coordinates) of one module version."""
    data = fetch(g, a, v, f"{a}-{v}.module")
    if data:
        mod = json.loads(data)
        variants = [x for x in mod["variants"] if score(x.get("attributes", {})) >= 0]
        if variants:
            var = max(variants, key=lambda x: score(x.get("attributes", {})))
            at = var.get("available-at")
            if at:
                return node(at["group"], at["module"], at["version"])
            deps = [(d["group"], d["module"], d.get("version", {}).get("strictly") or d.get("version", {}).get("requires"))
                    for d in var.get("dependencies", []) if "version" in d]
            cons = [(d["group"], d["module"], d.get("version", {}).get("strictly") or d.get("version", {}).get("requires"))
                    for d in var.get("dependencyConstraints", []) if "version" in d]
            files = [f["name"] for f in var.get("files", [])]
            return deps, cons, (files[0] if files else None), (g, a, v)
    pom = Pom(g, a, v)
    ext = "aar" if pom.packaging == "aar" else ("pom" if pom.packaging == "pom" else "jar")
    return [d for d in pom.deps if d[2]], [], f"{a}-{v}.{ext}" if ext != "pom" else None, (g, a, v)


def resolve(roots):
    selected, cache = {}, {}
    while True:
        requests, constraints, redirect = {}, {}, {}
        todo = [(g, a, v) for g, a, v in roots]
        done = set()
        while todo:
            g, a, v = todo.pop()
            requests.setdefault((g, a), set()).add(v)
            v = selected.get((g, a), v)
            if (g, a, v) in done:
                continue
            done.add((g, a, v))
            if (g, a, v) not in cache:
                try:
                    cache[(g, a, v)] = node(g, a, v)
                except KeyError as e:
                    print(f"missing: {e}", file=sys.stderr)
                    cache[(g, a, v)] = ([], [], None, (g, a, v))
            deps, cons, _, real = cache[(g, a, v)]
            redirect[(g, a)] = real
            if real != (g, a, v):
                todo.append(real)
            todo += deps
            for cg, ca, cv in cons:
                constraints.setdefault((cg, ca), set()).add(cv)
        new = {}
        for ga, vs in requests.items():
            vs = set(vs) | (constraints.get(ga, set()))
            new[ga] = max(vs, key=vkey)
        if new == selected:
            return selected, cache, redirect
        selected = new


def main():
    roots = [tuple(l.strip().split(":")) for l in open(sys.argv[1]) if l.strip() and not l.startswith("#")]
    selected, cache, redirect = resolve(roots)
    seen, out = set(), []
    for (g, a), v in sorted(selected.items()):
        deps, cons, fname, real = cache[(g, a, v)]
        if fname is None or real != (g, a, v) or real in seen:
            continue
        seen.add(real)
        rg, ra, rv = real
        typ = "aar" if fname.endswith(".aar") else "jar"
        out.append(f"    <dependency><groupId>{rg}</groupId><artifactId>{ra}</artifactId><version>{rv}</version>"
              + (f"<type>aar</type>" if typ == "aar" else "")
              + "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>\n")
    pom = open(sys.argv[2]).read()
    head, rest = pom.split("<!-- resolved:begin -->\n")
    tail = rest.split("    <!-- resolved:end -->")[1]
    open(sys.argv[2], "w").write(head + "<!-- resolved:begin -->\n" + "".join(out) + "    <!-- resolved:end -->" + tail)


main()
