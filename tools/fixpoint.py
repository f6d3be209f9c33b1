#!/usr/bin/env python3
"""Finds the first-commit source files that compile together now (the largest such set, by taking out
each file that has errors until none has), and writes the rest as the pom's list of files outside
the build. Run from the repo root after `mvn -f stubs/pom.xml install` and `mvn generate-sources`:
    python3 tools/fixpoint.py [--keep-out]
--keep-out keeps every file that the pom already lists as out (the list only shrinks otherwise)."""
import os, re, shutil, subprocess, sys, tempfile, pathlib

ROOT = pathlib.Path(__file__).resolve().parent.parent
SRC = ROOT / "src/main/java"
RGEN = ROOT / "target/generated-sources/r"
POM = ROOT / "pom.xml"


def mvn_classpath(args, out):
    subprocess.run(["mvn", "-q", "-B", *args, "dependency:build-classpath", f"-Dmdep.outputFile={out}"],
                   cwd=ROOT, check=True)
    return open(out).read().strip()


def reason(message, symbol=""):
    """The first error of a file, said short: what it needs."""
    m = re.search(r"Unresolved reference '([^']+)'", message, re.I) or re.search(r"package (\S+) does not exist", message)
    if m:
        return "needs " + m.group(1)
    if symbol:
        return "needs " + re.sub(r"^(class|variable|method) ", "", symbol.split("(")[0]).strip()
    return message.strip()[:100]


def fail(retries, tool, output):
    """A compiler that fails with no file to blame: once more (a file may have moved meanwhile), then stop."""
    if retries >= 2:
        sys.exit(f"{tool} failed:\n" + output[-3000:])
    return retries + 1


def main():
    tmp = pathlib.Path(tempfile.mkdtemp(prefix="fixpoint"))
    cp = mvn_classpath([], tmp / "cp.txt")
    # a snapshot of the stand-in jars, which may be rebuilt while this runs
    snap = []
    for i, jar in enumerate(cp.split(":")):
        if "/app/stubs/" in jar and jar.endswith(".jar"):
            shutil.copy(jar, tmp / f"{i}-{os.path.basename(jar)}")
            jar = str(tmp / f"{i}-{os.path.basename(jar)}")
        snap.append(jar)
    cp = ":".join(snap)
    kc = mvn_classpath(["-f", str(ROOT / "tools/kotlinc-pom.xml")], tmp / "kc.txt")
    plugins = [j for j in kc.split(":") if re.search(r"(serialization|compose)-compiler-plugin", j)]
    if "compose-runtime" not in cp:
        plugins = [p for p in plugins if "compose" not in p]
    files = sorted(str(p.relative_to(SRC)) for p in SRC.rglob("*") if p.suffix in (".java", ".kt"))
    pom = POM.read_text()
    listed = [f.replace("?", "$") for f in re.findall(r"<exclude>([^<]+)</exclude>",
                                                    pom.split("<!--OUT-START-->")[1].split("<!--OUT-END-->")[0])]
    inside = set(files) - (set(listed) if "--keep-out" in sys.argv else set())
    retries = 0
    reasons = {}
    rfiles = [str(p) for p in RGEN.rglob("*.java")]
    need_kotlin, java_removed = True, False  # Java alone is rechecked until clean, then Kotlin once more
    while True:
        inside &= {str(p.relative_to(SRC)) for p in SRC.rglob("*") if p.suffix in (".java", ".kt")}
        kts = sorted(f for f in inside if f.endswith(".kt"))
        javas = sorted(f for f in inside if f.endswith(".java"))
        kout = tmp / "kout"
        if kts and need_kotlin:
            shutil.rmtree(kout, ignore_errors=True)  # no class of a file that is out may stay behind
            args = ["java", "-Xmx6g", "-cp", kc, "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler", "-no-stdlib",
                    "-no-reflect", "-jvm-target", "17", "-cp", cp, "-d", str(kout), "-Xsuppress-version-warnings",
                    "-Xnullability-annotations=@android.annotation:warn"]
            args += [f"-Xplugin={p}" for p in plugins]
            if any("compose" in p for p in plugins):
                args += ["-P", "plugin:androidx.compose.compiler.plugins.kotlin:featureFlag=-IntrinsicRemember"]
            args += [str(SRC / f) for f in kts + javas] + rfiles
            r = subprocess.run(args, capture_output=True, text=True, cwd=ROOT)
            found = re.findall(r"^(?:e: )?(?:file://)?(\S+?\.kt):\d+:\d+:? error:? (.*)", r.stderr, re.M)
            bad = {os.path.relpath(os.path.join(ROOT, m), SRC) for m, _ in found}
            for m, message in reversed(found):
                reasons[os.path.relpath(os.path.join(ROOT, m), SRC)] = reason(message)
            if r.returncode and not bad:
                retries = fail(retries, "kotlinc", r.stderr)
                continue
            if bad:
                print(f"kotlin: {len(bad)} files with errors", flush=True)
                inside -= bad
                continue
            need_kotlin, java_removed = False, False
        listfile = tmp / "java.txt"
        listfile.write_text("\n".join([str(SRC / f) for f in javas] + rfiles))
        r = subprocess.run(["javac", "-proc:none", "-nowarn", "-Xmaxerrs", "1000000", "-d", str(tmp / "jout"),
                            "-cp", cp + ":" + str(kout), f"@{listfile}"], capture_output=True, text=True, cwd=ROOT)
        found = re.findall(r"^(\S+\.java):\d+: error: (.*)\n(?:.*\n){0,2}?(?:\s*symbol:\s+(.*))?", r.stdout + r.stderr, re.M)
        bad = {os.path.relpath(os.path.join(ROOT, m), SRC) for m, _, _ in found}
        for m, message, symbol in reversed(found):
            reasons[os.path.relpath(os.path.join(ROOT, m), SRC)] = reason(message, symbol)
        bad &= set(javas)
        if r.returncode and not bad:
            retries = fail(retries, "javac", r.stdout + r.stderr)
            continue
        if not bad:
            if java_removed and kts:
                need_kotlin = True
                continue
            break
        print(f"java: {len(bad)} files with errors", flush=True)
        inside -= bad
        java_removed = True
    files = sorted(str(p.relative_to(SRC)) for p in SRC.rglob("*") if p.suffix in (".java", ".kt"))
    out = sorted(set(files) - inside)
    # Maven reads "$$" in a pom as "$": a "?" stands for each "$" of a file name.
    block = "".join(f"\n                    <exclude>{f.replace('$', '?')}</exclude>" for f in out)
    head, rest = pom.split("<!--OUT-START-->")
    POM.write_text(head + "<!--OUT-START-->" + block + "\n                    " + "<!--OUT-END-->" + rest.split("<!--OUT-END-->")[1])
    if os.environ.get("FIXPOINT_INSIDE"):
        pathlib.Path(os.environ["FIXPOINT_INSIDE"]).write_text("".join(f + "\n" for f in sorted(inside)))
    write_readme(out, reasons)
    print(f"{len(inside)} of {len(files)} first-commit source files inside the build, {len(out)} out")


def write_readme(out, reasons):
    """README's list of first-commit files outside the build, grouped by what each needs first."""
    first = set(subprocess.run(["git", "ls-tree", "-r", "--name-only", subprocess.run(
        ["git", "rev-list", "--max-parents=0", "HEAD"], cwd=ROOT, capture_output=True, text=True).stdout.split()[-1],
        "src/main/java"], cwd=ROOT, capture_output=True, text=True).stdout.split())
    groups = {}
    for f in out:
        if "src/main/java/" + f in first:
            groups.setdefault(reasons.get(f, "needs a file that is out"), []).append(f)
    lines = [f"- {why}: " + ", ".join(f"`{f}`" for f in files) for why, files in sorted(groups.items())]
    readme = ROOT / "README.md"
    text = readme.read_text()
    head, rest = text.split("<!--OUT-START-->")
    readme.write_text(head + "<!--OUT-START-->\n" + "\n".join(lines) + "\n<!--OUT-END-->" + rest.split("<!--OUT-END-->")[1])


main()
