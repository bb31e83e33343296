#!/bin/bash
# The resource step of the build (run by Maven in generate-sources, after the aars are copied):
# unpacks the aars, packs src/main/res with their resources through Debian's aapt, keeps the ids
# that the first commit's R files give, writes R and the config that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$(realpath --relative-to=. "${1:-target}")
FW=/usr/share/android-framework-res/framework-res.apk
MANIFEST=src/main/AndroidManifest.xml
mkdir -p $T/classes $T/aar-res $T/pins/values $T/generated-sources/r $T/r-names

# 1. aars: classes into target/classes, res dirs and manifest packages collected
RES=() PKGS=()
for aar in $T/aar/*.aar; do
  d=$T/aar-res/$(basename "$aar" .aar)
  rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qqo "$d/classes.jar" -d $T/classes -x 'META-INF/*'
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES+=(-S "$d/res")
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")

# 2. pass 1: which names exist
rm -rf $T/r-names/*
aapt package -f -m --auto-add-overlay -M $MANIFEST -I $FW -S src/main/res "${RES[@]}" \
  --extra-packages "$EXTRA" -J $T/r-names >/dev/null

# 3. pins: every name in the first commit's R files that pass 1 defines keeps its id
python3 - src/main/java/com/melnenia/box $T/r-names/com/melnenia/box/R.java > $T/pins/values/public.xml <<'PY'
import glob, os, re, sys
src, made = sys.argv[1], open(sys.argv[2]).read()
defined = {(m.group(1), n) for m in re.finditer(r'class (\w+) \{(.*?)\n    \}', made, re.S)
           for n in re.findall(r'int (\w+)=', m.group(2))}
print('<?xml version="1.0" encoding="utf-8"?>\n<resources>')
for f in sorted(glob.glob(src + '/R*.java')):
    kind = os.path.basename(f)[:-5].partition('$')[2]
    for line in open(f):
        m = re.search(r'class (\w+)', line)
        if m and m.group(1) != 'R' and not kind and 'static' in line:
            cur = m.group(1)
        m = re.search(r'static (?:final )?int (\w+) = (\w+);', line.replace('final static', 'static final'))
        if m and ((kind or cur), m.group(1)) in defined:
            print('  <public type="%s" name="%s" id="0x%08x"/>' % (kind or cur, m.group(1), int(m.group(2), 0)))
print('</resources>')
PY

# 4. pass 2: R with pinned ids, and the resource apk
rm -rf $T/generated-sources/r/*
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M $MANIFEST -I $FW -S src/main/res -S $T/pins "${RES[@]}" "${ASSETS[@]}" \
  --extra-packages "$EXTRA:com.welronia.yp.onelogin" -J $T/generated-sources/r -F $T/resources.ap_

# 5. what Robolectric reads
mkdir -p $T/classes/com/android/tools
cat > $T/classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$(realpath $T/resources.ap_)
android_merged_manifest=$PWD/$MANIFEST
android_custom_package=com.melnenia.box
PROPS
