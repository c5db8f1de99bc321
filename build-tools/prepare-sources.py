#!/usr/bin/env python3
"""Prepares the app module's build (run by Maven at generate-sources):
1. copies src/main/java to target/build-src, less the files that the README's "Left out of the
   build" list names (glob patterns relative to src/main/java);
2. runs Debian's aapt over src/main/res and every AAR's res/: R.java for the app and each library
   package, and target/resources.ap_ for Robolectric. The framework-res.apk of Debian is older
   than SDK 35: the public resources that SDK 35 adds are declared in a second -I apk under their
   real ids, read from android-all's android.R classes;
3. writes com/android/tools/test_config.properties, where Robolectric finds the resources.
Usage: prepare-sources.py <project root> <app target dir> <android-all jar>
"""
import fnmatch, os, re, shutil, subprocess, sys

root, target, android_all = sys.argv[1:4]
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def left_out():
    text = open(os.path.join(root, "README.md"), encoding="utf-8").read()
    section = text.split("## Left out of the build", 1)[1].split("\n## ", 1)[0]
    return re.findall(r"^- `([^`]+)`", section, re.M)


def copy_sources():
    src, dst = os.path.join(root, "src/main/java"), os.path.join(target, "build-src")
    patterns = left_out()
    shutil.rmtree(dst, ignore_errors=True)
    for folder, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(folder, f), src)
            if any(fnmatch.fnmatch(rel, p) for p in patterns):
                continue
            os.makedirs(os.path.join(dst, os.path.dirname(rel)), exist_ok=True)
            shutil.copy2(os.path.join(src, rel), os.path.join(dst, rel))


def sdk_extras(work, skip=()):
    """An apk of package android that declares SDK 35's public resources missing from FRAMEWORK."""
    have = set(skip) | set(re.findall(r"spec resource 0x\w+ android:(\w+/[\w.]+):",
                          subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout))
    values = {"attr": '<attr name="{0}"/>', "color": '<color name="{0}">#ff000000</color>',
              "dimen": '<dimen name="{0}">0dp</dimen>', "string": '<string name="{0}">{0}</string>',
              "style": '<style name="{0}"/>', "id": '<item type="id" name="{0}"/>',
              "integer": '<integer name="{0}">0</integer>', "bool": '<bool name="{0}">false</bool>',
              "drawable": '<drawable name="{0}">#00000000</drawable>'}
    decls, public = [], []
    for kind, form in values.items():
        out = subprocess.run(["javap", "-constants", "-cp", android_all, f"android.R${kind}"],
                             capture_output=True, text=True).stdout
        for name, rid in re.findall(r"public static final int (\w+) = (-?\d+);", out):
            xml_name = name.replace("_", ".") if kind == "style" else name
            if f"{kind}/{xml_name}" in have:
                continue
            have.add(f"{kind}/{xml_name}")
            decls.append(form.format(xml_name))
            public.append(f'<public type="{kind}" name="{xml_name}" id="0x{int(rid) & 0xffffffff:08x}"/>')
    res = os.path.join(work, "extras/res/values")
    os.makedirs(res, exist_ok=True)
    open(os.path.join(res, "values.xml"), "w").write("<resources>\n" + "\n".join(decls + public) + "\n</resources>\n")
    manifest = os.path.join(work, "extras/AndroidManifest.xml")
    open(manifest, "w").write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    apk = os.path.join(work, "sdk-extras.apk")
    done = subprocess.run(["aapt", "package", "-f", "-x", "-M", manifest, "-I", FRAMEWORK, "-S", os.path.dirname(res),
                           "-F", apk], capture_output=True, text=True)
    # A few attrs stand in FRAMEWORK without a public id: declaring them again is refused.
    again = {"attr/" + a for a in re.findall(r'Attribute "(\w+)" has already been defined', done.stderr)}
    if done.returncode and again and not again <= set(skip):
        return sdk_extras(work, set(skip) | again)
    if done.returncode:
        sys.exit(done.stderr)
    return apk


def run_aapt():
    work = os.path.join(target, "aapt")
    os.makedirs(work, exist_ok=True)
    extras = os.path.join(work, "sdk-extras.apk")
    if not os.path.exists(extras):
        extras = sdk_extras(work)
    aar_root = os.path.join(root, "libs/target/aar")
    res_dirs, packages = [], []
    for name in sorted(os.listdir(aar_root)):
        manifest = open(os.path.join(aar_root, name, "AndroidManifest.xml"), encoding="utf-8").read()
        packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
        if os.path.isdir(os.path.join(aar_root, name, "res")):
            res_dirs.append(os.path.join(aar_root, name, "res"))
    # Robolectric reads activities from the binary manifest, so the test-only ComponentActivity that
    # createComposeRule starts (ui-test-manifest) is added to the manifest given to aapt.
    manifest = open(os.path.join(root, "src/main/AndroidManifest.xml"), encoding="utf-8").read()
    manifest = manifest.replace("</application>", '    <activity android:name="androidx.activity.ComponentActivity" '
                                'android:exported="true"/>\n    </application>')
    merged = os.path.join(work, "AndroidManifest.xml")
    open(merged, "w", encoding="utf-8").write(manifest)
    gen = os.path.join(target, "generated-sources/r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "-M", merged,
           "-I", FRAMEWORK, "-I", extras, "-S", os.path.join(root, "src/main/res")]
    for r in res_dirs:
        cmd += ["-S", r]
    cmd += ["--extra-packages", ":".join(sorted(set(packages))), "-J", gen, "-F", os.path.join(target, "resources.ap_")]
    done = subprocess.run(cmd, capture_output=True, text=True)
    print("\n".join(l for l in done.stderr.splitlines() if l.strip() and "ResourceType W" not in l))
    if done.returncode:
        sys.exit("aapt failed")
    props = os.path.join(target, "test-classes/com/android/tools")
    os.makedirs(props, exist_ok=True)
    open(os.path.join(props, "test_config.properties"), "w").write(
        f"android_resource_apk={target}/resources.ap_\nandroid_merged_manifest={merged}\n"
        f"android_merged_assets={root}/src/main/assets\nandroid_custom_package=com.lannelio.poetry\n")


copy_sources()
run_aapt()
