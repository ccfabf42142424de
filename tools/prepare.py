#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): stages the sources, puts the classes of the AARs
that Maven fetched on the class path, and runs Debian's aapt over the app's and the AARs'
resources (R classes and the resource APK that Robolectric loads).

  python3 tools/prepare.py BASEDIR

1. target/staged-src: src/main/java and stubs/ less the paths listed in excluded-sources.txt
   (one path or glob a line, relative to src/main/java; '#' starts a comment).
2. The annotation processors in target/processors are jetified into target/processors-jetified;
   target/route-classes.txt lists the classes with ARouter annotations (see the pom).
   The project's own classes from an earlier build are removed from target/classes. Then
   target/aar-files/*.aar (copied by maven-dependency-plugin) are unpacked to target/aar/*/
   (those built on the old support library jetified first, by tools/Jetify.java); their
   classes.jar and libs/*.jar go into target/classes; target/aar-test/*/ likewise into
   target/test-classes.
3. aapt package: R.java for the app's package, for each AAR package and for each package named
   in tools/r-packages.txt, into target/generated-sources/r; target/resources.ap_.
4. target/test-classes/com/android/tools/test_config.properties for Robolectric.
"""
import fnmatch, os, re, shutil, subprocess, sys, zipfile

base = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
target = os.path.join(base, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def read_list(path):
    if not os.path.exists(path):
        return []
    return [re.sub(r'^.*?/(staged-src|src/main/java)/', '', l.strip())
            for l in open(path) if l.strip() and not l.strip().startswith('#')]


def sync(sources, dest, excluded):
    """Copies each source tree into dest (keeping mtimes) and removes what is no longer wanted."""
    plain = set(p for p in excluded if not any(c in p for c in '*?['))
    globs = [p for p in excluded if p not in plain]
    wanted = {}
    for root, only_listed in sources:
        for d, _, files in os.walk(root):
            for f in files:
                if not f.endswith(('.java', '.kt')):
                    continue
                full = os.path.join(d, f)
                rel = os.path.relpath(full, root)
                if only_listed and (rel in plain or any(fnmatch.fnmatch(rel, g) for g in globs)
                                    or any(rel.startswith(p.rstrip('/') + '/') for p in plain)):
                    continue
                wanted[rel] = full
    for d, _, files in os.walk(dest):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), dest)
            if rel not in wanted:
                os.remove(os.path.join(d, f))
    for rel, full in wanted.items():
        out = os.path.join(dest, rel)
        st = os.stat(full)
        if os.path.exists(out) and os.stat(out).st_mtime == st.st_mtime and os.stat(out).st_size == st.st_size:
            continue
        os.makedirs(os.path.dirname(out), exist_ok=True)
        shutil.copy2(full, out)
    return len(wanted)


def uses_support_library(aar):
    """True for an AAR whose classes name the old support library and nothing of androidx."""
    with zipfile.ZipFile(aar) as z:
        if 'classes.jar' not in z.namelist():
            return False
        with zipfile.ZipFile(z.open('classes.jar')) as classes:
            data = b''.join(classes.read(n) for n in classes.namelist() if n.endswith('.class'))
    return b'android/support/' in data and b'androidx/' not in data


def unpack_jars(files, aar_root, dest):
    """Unpacks each AAR that Maven copied into files (jetified first where it was built on the
    old support library), then its classes into dest, once per AAR."""
    if os.path.isdir(files):
        for f in sorted(os.listdir(files)):
            out = os.path.join(aar_root, f[:-4])
            if f.endswith('.aar') and not os.path.isdir(out):
                aar = os.path.join(files, f)
                if uses_support_library(aar):
                    jetified = os.path.join(target, 'aar-jetified', f)
                    os.makedirs(os.path.dirname(jetified), exist_ok=True)
                    jars = os.path.join(target, 'jetifier', '*')
                    subprocess.run(['java', '-cp', jars, os.path.join(base, 'tools/Jetify.java'),
                                    aar, jetified], check=True, capture_output=True)
                    aar = jetified
                with zipfile.ZipFile(aar) as z:
                    z.extractall(out)
    if not os.path.isdir(aar_root):
        return []
    aars = []
    for name in sorted(os.listdir(aar_root)):
        d = os.path.join(aar_root, name)
        if not os.path.isdir(d):
            continue
        aars.append(d)
        stamp = os.path.join(dest, '.aar-stamps', name)
        if os.path.exists(stamp):
            continue
        jars = [os.path.join(d, 'classes.jar')]
        libs = os.path.join(d, 'libs')
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith('.jar')]
        members = []
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for member in z.namelist():
                        if member.endswith(('.class', '.kotlin_module')) or not (member.endswith('/') or member.startswith('META-INF/')):
                            z.extract(member, dest)
                            members.append(member)
        os.makedirs(os.path.dirname(stamp), exist_ok=True)
        open(stamp, 'w').write('\n'.join(members))
    return aars


def jetify_processors(files, dest):
    """The annotation processors that Maven copied, jetified (as the Android build does), so that
    the support-library types they name are the androidx ones the sources use."""
    if not os.path.isdir(files):
        return
    os.makedirs(dest, exist_ok=True)
    todo = [f for f in sorted(os.listdir(files)) if f.endswith('.jar') and not os.path.exists(os.path.join(dest, f))]
    if todo:
        args = [a for f in todo for a in (os.path.join(files, f), os.path.join(dest, f))]
        subprocess.run(['java', '-cp', os.path.join(target, 'jetifier', '*'), os.path.join(base, 'tools/Jetify.java')]
                       + args, check=True, capture_output=True)


def list_routes(staged):
    """target/route-classes.txt: the classes that carry ARouter's annotations, for its compiler
    (run on the compiled classes after compile); its output folder starts empty."""
    names = []
    for d, _, files in os.walk(staged):
        for f in files:
            text = open(os.path.join(d, f), encoding='utf-8', errors='replace').read()
            if 'com.alibaba.android.arouter.facade.annotation' in text and re.search(r'@(Route|Interceptor|Autowired)\b', text):
                names.append(os.path.relpath(os.path.join(d, f), staged).rsplit('.', 1)[0].replace('/', '.'))
    open(os.path.join(target, 'route-classes.txt'), 'w').write('\n'.join(sorted(names)) + '\n')
    out = os.path.join(target, 'generated-sources/arouter')
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)


def clean_res(src, dest):
    """Copies an AAR's res folder, rewritten where Debian's aapt (v1) reads it otherwise: <id>
    tags become <item type="id">, an attr named twice in one declare-styleable is kept once, a
    framework attr loses the format it cannot redefine, and layouts' @id/ become @+id/."""
    if os.path.isdir(dest):
        return dest
    shutil.copytree(src, dest)
    for d in os.listdir(dest):
        if d.startswith('layout'):
            for f in os.listdir(os.path.join(dest, d)):
                path = os.path.join(dest, d, f)
                text = open(path, encoding='utf-8').read()
                if '"@id/' in text:
                    open(path, 'w', encoding='utf-8').write(text.replace('"@id/', '"@+id/'))
        if not d.startswith('values'):
            continue
        for f in os.listdir(os.path.join(dest, d)):
            path = os.path.join(dest, d, f)
            text = open(path, encoding='utf-8').read()
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)

            def dedupe(m):
                seen = set()

                def one(a):
                    if a.group(1) in seen:
                        return ''
                    seen.add(a.group(1))
                    return a.group(0)
                return re.sub(r'<attr name="([^"]+)"[^>]*/>', one, m.group(0))
            new = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe, new, flags=re.S)
            if new != text:
                open(path, 'w', encoding='utf-8').write(new)
    return dest


def clean_project_classes(classes, r_dir):
    """Removes the project's own class files from an earlier build, so that a class whose source
    is now left out can't be found: only the AARs' classes and the generated R classes stay."""
    stamps = os.path.join(classes, '.aar-stamps')
    if not os.path.isdir(stamps):
        return
    keep = set()
    for name in os.listdir(stamps):
        listed = open(os.path.join(stamps, name)).read().splitlines()
        if not listed:
            # A stamp that lists nothing: unpack every AAR again after the clean.
            shutil.rmtree(stamps)
            keep = set()
            break
        keep.update(listed)
    r_packages = set()
    for d, _, files in os.walk(r_dir):
        if 'R.java' in files:
            r_packages.add(os.path.relpath(d, r_dir))
    for d, _, files in os.walk(classes):
        rel_dir = os.path.relpath(d, classes)
        if rel_dir.startswith('.aar-stamps'):
            continue
        for f in files:
            rel = os.path.join(rel_dir, f) if rel_dir != '.' else f
            if rel in keep or (rel_dir in r_packages and (f == 'R.class' or f.startswith('R$'))):
                continue
            if f.endswith(('.class', '.kotlin_module')):
                os.remove(os.path.join(d, f))


def manifest_package(path):
    m = re.search(r'package\s*=\s*"([^"]+)"', open(path, encoding='utf-8', errors='replace').read())
    return m.group(1) if m else None


def main():
    excluded = read_list(os.path.join(base, 'excluded-sources.txt'))
    sources = [(os.path.join(base, 'src/main/java'), True)]
    if os.path.isdir(os.path.join(base, 'stubs')):
        sources.append((os.path.join(base, 'stubs'), False))
    n = sync(sources, os.path.join(target, 'staged-src'), excluded)
    print(f'prepare: {n} sources staged')

    classes = os.path.join(target, 'classes')
    clean_project_classes(classes, os.path.join(target, 'generated-sources/r'))
    aars = unpack_jars(os.path.join(target, 'aar-files'), os.path.join(target, 'aar'), classes)
    unpack_jars(os.path.join(target, 'aar-test-files'), os.path.join(target, 'aar-test'),
                os.path.join(target, 'test-classes'))

    jetify_processors(os.path.join(target, 'processors'), os.path.join(target, 'processors-jetified'))
    list_routes(os.path.join(target, 'staged-src'))

    manifest = os.path.join(base, 'src/main/AndroidManifest.xml')
    app_package = manifest_package(manifest)
    packages = set(read_list(os.path.join(base, 'tools/r-packages.txt')))
    res_dirs = [os.path.join(base, 'src/main/res')]
    for d in aars:
        res = os.path.join(d, 'res')
        man = os.path.join(d, 'AndroidManifest.xml')
        if os.path.isdir(res) and os.listdir(res):
            res_dirs.append(clean_res(res, os.path.join(target, 'aar-res', os.path.basename(d))))
        r_txt = os.path.join(d, 'R.txt')
        if os.path.exists(man) and ((os.path.isdir(res) and os.listdir(res))
                                    or (os.path.exists(r_txt) and os.path.getsize(r_txt))):
            pkg = manifest_package(man)
            if pkg:
                packages.add(pkg)
    packages.discard(app_package)
    r_dir = os.path.join(target, 'generated-sources/r')
    r_new = os.path.join(target, 'r-new')
    if os.path.isdir(r_new):
        shutil.rmtree(r_new)
    os.makedirs(r_new)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest, '-I', FRAMEWORK, '-J', r_new,
           '-F', os.path.join(target, 'resources.ap_')]
    for r in res_dirs:
        cmd += ['-S', r]
    assets = os.path.join(base, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    if packages:
        cmd += ['--extra-packages', ':'.join(sorted(packages))]
    run = subprocess.run(cmd, capture_output=True, text=True)
    if run.returncode != 0:
        sys.stderr.write(run.stdout + run.stderr)
        sys.exit('prepare: aapt failed')
    # Only R files whose text changed are replaced, so javac recompiles only those.
    for d, _, files in os.walk(r_new):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), r_new)
            out = os.path.join(r_dir, rel)
            data = open(os.path.join(d, f), 'rb').read()
            if not os.path.exists(out) or open(out, 'rb').read() != data:
                os.makedirs(os.path.dirname(out), exist_ok=True)
                open(out, 'wb').write(data)
    print(f'prepare: aapt linked {len(res_dirs)} resource folders, R for {len(packages) + 1} packages')

    config = os.path.join(target, 'test-classes/com/android/tools/test_config.properties')
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, 'w') as f:
        f.write(f'android_merged_manifest={manifest}\n')
        f.write(f'android_resource_apk={os.path.join(target, "resources.ap_")}\n')
        f.write(f'android_merged_assets={assets}\n')
        f.write(f'android_custom_package={app_package}\n')


main()
