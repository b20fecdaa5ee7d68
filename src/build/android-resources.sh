#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the classes of the AAR dependencies on the
# class path, compiles the app's and the libraries' resources with Debian's aapt into
# target/resources.ap_ (read by Robolectric) and writes R classes for the app and each library.
set -euo pipefail
cd "$(dirname "$0")/../.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar-x" "$T/lib-res" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/lib-res" "$T/generated-sources/r" "$T/classes" "$T/test-classes"

unpack() { # aar, folder for its classes
  local aar=$1 out=$2 name
  name=$(basename "$aar" .aar)
  mkdir -p "$T/aar-x/$name"
  unzip -qo "$aar" -d "$T/aar-x/$name"
  if [ -f "$T/aar-x/$name/classes.jar" ]; then unzip -qo "$T/aar-x/$name/classes.jar" -d "$out" -x 'META-INF/*' 2>/dev/null || true; fi
}
for aar in "$T"/aar/*.aar; do unpack "$aar" "$T/classes"; done
for aar in "$T"/aar-test/*.aar; do [ -e "$aar" ] && unpack "$aar" "$T/test-classes"; done

# library resources, with the three rewrites aapt1 needs
res_args=()
for d in "$T"/aar-x/*/; do
  name=$(basename "$d")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  case " $(ls "$T"/aar-test 2>/dev/null | tr '\n' ' ') " in *" $name.aar "*) continue;; esac
  cp -r "$d/res" "$T/lib-res/$name"
  python3 - "$T/lib-res/$name" <<'PY'
import os, re, sys
root = sys.argv[1]
for dirpath, _, files in os.walk(root):
    for f in files:
        if not f.endswith('.xml'):
            continue
        p = os.path.join(dirpath, f)
        s = open(p, encoding='utf-8').read()
        t = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
        if os.path.basename(dirpath).startswith('values'):
            t = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"', r'<attr name="\1"', t)
            t = re.sub(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"', r'<attr name="\1"', t)
        if os.path.basename(dirpath).startswith('layout'):
            t = t.replace('"@id/', '"@+id/')
        if t != s:
            open(p, 'w', encoding='utf-8').write(t)
PY
  res_args+=(-S "$T/lib-res/$name")
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -A src/main/assets -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  --output-text-symbols "$T"

# one R class a library package, with the values the app's R.txt gives
python3 - "$T" <<'PY'
import os, re, sys, glob
T = sys.argv[1]
app = {}
for line in open(os.path.join(T, 'R.txt'), encoding='utf-8'):
    parts = line.rstrip('\n').split(' ', 3)
    if len(parts) == 4:
        app[(parts[1], parts[2])] = (parts[0], parts[3])
packages = {}
for d in sorted(glob.glob(os.path.join(T, 'aar-x', '*'))):
    rtxt, manifest = os.path.join(d, 'R.txt'), os.path.join(d, 'AndroidManifest.xml')
    if not (os.path.isfile(rtxt) and os.path.isfile(manifest)) or os.path.getsize(rtxt) == 0:
        continue
    m = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
    if not m or m.group(1) == 'com.dorsara.wisemana':
        continue
    entries = packages.setdefault(m.group(1), {})
    for line in open(rtxt, encoding='utf-8'):
        parts = line.rstrip('\n').split(' ', 3)
        if len(parts) == 4 and (parts[1], parts[2]) in app:
            entries.setdefault(parts[1], set()).add(parts[2])
for pkg, types in packages.items():
    out = ['package %s;' % pkg, '', 'public final class R {']
    for typ in sorted(types):
        out.append('    public static final class %s {' % typ)
        for name in sorted(types[typ]):
            kind, value = app[(typ, name)]
            out.append('        public static %s %s = %s;' % (kind, name, value.replace('{', 'new int[] {') if kind == 'int[]' else value))
        out.append('    }')
    out.append('}')
    path = os.path.join(T, 'generated-sources', 'r', *pkg.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'w', encoding='utf-8').write('\n'.join(out) + '\n')
PY
