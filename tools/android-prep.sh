#!/bin/bash
# android-prep.sh TARGET_DIR APP_PACKAGE FRAMEWORK_RES_APK SRC_FARM [--all]
# 0) lays out the sources to compile in SRC_FARM (tools/src-farm.py; --all: the left-out files too)
# 1) puts the classes of every unpacked AAR (target/aar/*/classes.jar, libs/*.jar) into target/classes
# 2) compiles src/main/res + every AAR's res with aapt v1 -> target/generated-sources/r (R.java for the app
#    and every library package) + target/resources.ap_ ; writes Robolectric's test_config.properties
set -euo pipefail
T=$1; PKG=$2; FW=$3
BASE=$(cd "$(dirname "$0")/.." && pwd)
python3 "$BASE/tools/src-farm.py" "$BASE" "$4" ${5:+"$5"}
AAR=$T/aar
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/res-libs"
# ---- 0. unpack target/aars/*.aar -> target/aar/<name>/
for f in "$T"/aars/*.aar; do
  n=$(basename "$f" .aar); d=$AAR/$n
  [ -d "$d" ] && [ "$d" -nt "$f" ] && continue
  rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
done
# ---- 1. classes
stamp=$T/aar-classes.stamp
# a newly unpacked AAR shows by its directory: its classes.jar keeps the date it has in the zip
if [ ! -f "$stamp" ] || [ -n "$(find "$AAR" -mindepth 1 -maxdepth 1 -newer "$stamp" | head -1)" ]; then
  for j in "$AAR"/*/classes.jar "$AAR"/*/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -qo "$j" -d "$T/classes" || [ $? -le 1 ]   # keep META-INF/*.kotlin_module: kotlinc needs them
  done
  touch "$stamp"
fi
# ---- 2. resources
command -v aapt >/dev/null || { echo "android-prep: aapt not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
RES=(-S "$BASE/src/main/res")
[ -d "$BASE/src/main/assets" ] && RES+=(-A "$BASE/src/main/assets")
PKGS=()
NEW=()
for d in "$AAR"/*/; do
  n=$(basename "$d")
  [ -d "$d/res" ] || continue
  [ -n "$(ls -A "$d/res")" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && PKGS+=("$p")
  out=$T/res-libs/$n
  if [ ! -d "$out" ]; then
    cp -r "$d/res" "$out"; NEW+=("$out")
  fi
  RES+=(-S "$out")
done
# aapt v1 + API 29 framework: rewrite aapt2-only syntax and drop newer android: attributes
[ ${#NEW[@]} -gt 0 ] && python3 "$BASE/tools/res-sanitize.py" "$BASE/tools/fw29-attrs.txt" "${NEW[@]}"
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" -I "$FW" "${RES[@]}" \
  -J "$T/generated-sources/r" --output-text-symbols "$T" \
  -F "$T/resources.ap_" ${AAPT_EXTRA:-}
# library R classes: only each AAR's own R.txt symbols, with the ids just assigned (like AGP does)
python3 "$BASE/tools/lib-r.py" "$T/R.txt" "$T/generated-sources/r" "$AAR"/*/
# ---- 3. Robolectric binary-resources config
mkdir -p "$T/classes/com/android/tools"
cat > "$T/classes/com/android/tools/test_config.properties" <<EOP
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
EOP
