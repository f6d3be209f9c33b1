#!/usr/bin/env python3
"""Finds the first-commit source files that compile together now (the largest such set, by taking out
each file that has errors until none has), and writes the rest as the pom's list of files outside
the build. Run from the repo root after `mvn -f stubs/pom.xml install` and `mvn generate-sources`:
    python3 tools/fixpoint.py [--keep-out]
--keep-out keeps every file that the pom already lists as out (the list only shrinks otherwise)."""
import os, re, subprocess, sys, tempfile, pathlib

ROOT = pathlib.Path(__file__).resolve().parent.parent
SRC = ROOT / "src/main/java"
RGEN = ROOT / "target/generated-sources/r"
POM = ROOT / "pom.xml"


def mvn_classpath(args, out):
    subprocess.run(["mvn", "-q", "-B", *args, "dependency:build-classpath", f"-Dmdep.outputFile={out}"],
                   cwd=ROOT, check=True)
    return open(out).read().strip()


def fail(retries, tool, output):
    """A compiler that fails with no file to blame: once more (a file may have moved meanwhile), then stop."""
    if retries >= 2:
        sys.exit(f"{tool} failed:\n" + output[-3000:])
    return retries + 1


def main():
    tmp = pathlib.Path(tempfile.mkdtemp(prefix="fixpoint"))
    cp = mvn_classpath([], tmp / "cp.txt")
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
    rfiles = [str(p) for p in RGEN.rglob("*.java")]
    while True:
        inside &= {str(p.relative_to(SRC)) for p in SRC.rglob("*") if p.suffix in (".java", ".kt")}
        kts = sorted(f for f in inside if f.endswith(".kt"))
        javas = sorted(f for f in inside if f.endswith(".java"))
        kout = tmp / "kout"
        if kts:
            args = ["java", "-Xmx6g", "-cp", kc, "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler", "-no-stdlib",
                    "-no-reflect", "-jvm-target", "17", "-cp", cp, "-d", str(kout), "-Xsuppress-version-warnings"]
            args += [f"-Xplugin={p}" for p in plugins]
            args += [str(SRC / f) for f in kts + javas] + rfiles
            r = subprocess.run(args, capture_output=True, text=True, cwd=ROOT)
            bad = {os.path.relpath(os.path.join(ROOT, m), SRC)
                   for m in re.findall(r"^(?:e: )?(?:file://)?(\S+?\.kt):\d+:\d+:? error", r.stderr, re.M)}
            if r.returncode and not bad:
                retries = fail(retries, "kotlinc", r.stderr)
                continue
            if bad:
                print(f"kotlin: {len(bad)} files with errors", flush=True)
                inside -= bad
                continue
        listfile = tmp / "java.txt"
        listfile.write_text("\n".join([str(SRC / f) for f in javas] + rfiles))
        r = subprocess.run(["javac", "-proc:none", "-nowarn", "-Xmaxerrs", "1000000", "-d", str(tmp / "jout"),
                            "-cp", cp + ":" + str(kout), f"@{listfile}"], capture_output=True, text=True, cwd=ROOT)
        bad = {os.path.relpath(os.path.join(ROOT, m), SRC)
               for m in re.findall(r"^(\S+\.java):\d+: error", r.stdout + r.stderr, re.M)}
        bad &= set(javas)
        if r.returncode and not bad:
            retries = fail(retries, "javac", r.stdout + r.stderr)
            continue
        if not bad:
            break
        print(f"java: {len(bad)} files with errors", flush=True)
        inside -= bad
    files = sorted(str(p.relative_to(SRC)) for p in SRC.rglob("*") if p.suffix in (".java", ".kt"))
    out = sorted(set(files) - inside)
    # Maven reads "$$" in a pom as "$": a "?" stands for each "$" of a file name.
    block = "".join(f"\n                    <exclude>{f.replace('$', '?')}</exclude>" for f in out)
    head, rest = pom.split("<!--OUT-START-->")
    POM.write_text(head + "<!--OUT-START-->" + block + "\n                    " + "<!--OUT-END-->" + rest.split("<!--OUT-END-->")[1])
    if os.environ.get("FIXPOINT_INSIDE"):
        pathlib.Path(os.environ["FIXPOINT_INSIDE"]).write_text("".join(f + "\n" for f in sorted(inside)))
    print(f"{len(inside)} of {len(files)} first-commit source files inside the build, {len(out)} out")


main()
