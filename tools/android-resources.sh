#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources); no Android SDK, no Gradle.
#   android-resources.sh <basedir> <builddir> <app-package>
# In:  <builddir>/android/aar-main/*.aar  (compile+runtime AARs, copied by maven-dependency-plugin)
#      <builddir>/android/aar-all/*.aar   (the same plus test-only AARs, e.g. androidx.test:monitor)
#      src/main/AndroidManifest.xml, src/main/res, src/main/assets (optional)
# Out: AAR classes.jar (+ libs/*.jar) unpacked into target/classes (test-only ones: target/test-classes)
#      target/android/resources.ap_   resource package (aapt2 link against framework-res API 29)
#      target/android/R.txt           merged symbol table
#      target/generated-sources/r     R.java for the app package and for every AAR package
#      target/android/assets          assets folder for Robolectric
set -euo pipefail
BASE=$1; OUT=$2; PKG=$3
A=$OUT/android
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
HERE=$(cd "$(dirname "$0")" && pwd)
log() { echo "[android-resources] $*" >&2; }

# --- tools: Debian's aapt package (aapt, aapt2) and android-framework-res -------------------
if ! command -v aapt2 >/dev/null 2>&1 || [ ! -f "$FRAMEWORK" ] || ! command -v unzip >/dev/null 2>&1; then
  if [ "$(id -u)" = 0 ] && command -v apt-get >/dev/null 2>&1; then
    log "installing Debian packages aapt android-framework-res unzip"
    export DEBIAN_FRONTEND=noninteractive
    apt-get install -y -qq aapt android-framework-res unzip >/dev/null 2>&1 \
      || { apt-get update -qq >/dev/null && apt-get install -y -qq aapt android-framework-res unzip >/dev/null; }
  else
    log "missing aapt2/framework-res: run 'apt-get install aapt android-framework-res unzip' as root"; exit 1
  fi
fi

# a different set of AARs than last time: drop the classes unpacked from the old ones
aar_list=$(cd "$A" && ls aar-main aar-all)
if [ -f "$A/aars.list" ] && [ "$(cat "$A/aars.list")" != "$aar_list" ]; then
  log "AAR set changed: emptying target/classes and target/test-classes"
  rm -rf "$OUT/classes" "$OUT/test-classes"
fi
echo "$aar_list" > "$A/aars.list"
rm -rf "$A/x" "$A/flat" "$A/assets" "$OUT/generated-sources/r"
mkdir -p "$A/x" "$A/flat" "$A/assets" "$OUT/generated-sources/r" "$OUT/classes" "$OUT/test-classes"

# --- 1. unpack AARs; classes go on the class path by landing in the output folders ----------
main_names=()
for aar in "$A"/aar-main/*.aar; do main_names+=("$(basename "$aar" .aar)"); done
is_main() { local n; for n in "${main_names[@]}"; do [ "$n" = "$1" ] && return 0; done; return 1; }

for aar in "$A"/aar-all/*.aar; do
  name=$(basename "$aar" .aar); d="$A/x/$name"
  mkdir -p "$d"; unzip -qo "$aar" -d "$d"
  if is_main "$name"; then dest="$OUT/classes"; else dest="$OUT/test-classes"; fi
  for jar in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$dest"
  done
done
rm -f "$OUT/classes/META-INF/MANIFEST.MF" "$OUT/test-classes/META-INF/MANIFEST.MF"

# --- 2. compile resources: each AAR's res/ and the app's res/ ------------------------------
overlays=()
for name in "${main_names[@]}"; do           # sorted by file name: a stable order
  d="$A/x/$name"
  if [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f -print -quit)" ]; then
    aapt2 compile --dir "$d/res" -o "$A/flat/$name.zip"
    overlays+=(-R "$A/flat/$name.zip")
  fi
done
if [ -d "$BASE/src/main/res" ]; then
  aapt2 compile --dir "$BASE/src/main/res" -o "$A/flat/zz-app.zip"
  overlays+=(-R "$A/flat/zz-app.zip")          # last overlay wins: the app overrides libraries
fi
[ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets/." "$A/assets/"

# --- 3. link against Android 10's framework-res (API 29): resources.ap_ + R.txt -------------
aapt2 link -o "$A/resources.ap_" -I "$FRAMEWORK" \
  --manifest "$BASE/src/main/AndroidManifest.xml" \
  --auto-add-overlay "${overlays[@]}" -A "$A/assets" \
  --output-text-symbols "$A/R.txt" \
  $([ -f "$BASE/src/main/stable-ids.txt" ] && echo --stable-ids "$BASE/src/main/stable-ids.txt")

# --- 4. R classes: the app's (all symbols) and one per AAR package (its own R.txt symbols),
#        every value taken from the merged table, so AAR code and app code agree on ids -----
write_r() { # package symbols-file
  local dir="$OUT/generated-sources/r/${1//.//}"
  mkdir -p "$dir"
  awk -v pkg="$1" -f "$HERE/r-java.awk" "$A/R.txt" "$2" > "$dir/R.java"
}
write_r "$PKG" "$A/R.txt"
for name in "${main_names[@]}"; do
  d="$A/x/$name"
  lib_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$lib_pkg" ] && [ "$lib_pkg" != "$PKG" ] && [ -s "$d/R.txt" ] || continue
  [ -f "$OUT/generated-sources/r/${lib_pkg//.//}/R.java" ] && continue
  write_r "$lib_pkg" "$d/R.txt"
done
log "$(ls "$A"/aar-all/*.aar | wc -l) AARs, $(find "$OUT/generated-sources/r" -name R.java | wc -l) R classes, $(wc -l < "$A/R.txt") symbols"
