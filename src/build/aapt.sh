#!/bin/bash
# generate-sources helper, run by exec-maven-plugin.
#  1. unpacks every AAR copied by maven-dependency-plugin (target/aars/{main,test}/*.aar) and
#     expands its classes.jar (+ libs/*.jar) into target/classes (compile scope) or
#     target/test-classes (test scope); unpacks the ViewPagerIndicator apklib into target/apklib
#     (its src/ is a source root of the pom, its res/ goes to aapt)
#  2. runs Debian's aapt: R.java for com.cylelix.lom and, through --extra-packages, for every
#     library with resources; and the resource apk target/res.ap_ that Robolectric reads.
# Usage: aapt.sh <basedir> <builddir> <framework-res.apk>
set -euo pipefail
BASE=$1 OUT=$2 FW=$3
GEN="$OUT/generated-sources/r"

expand_aars() {   # $1 = dir with *.aar, $2 = class output dir
  local src=$1 dest=$2 aar dir
  mkdir -p "$dest"
  for aar in "$src"/*.aar; do
    [ -e "$aar" ] || continue
    dir="${aar%.aar}"
    if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
      rm -rf "$dir"; mkdir -p "$dir"
      unzip -q -o "$aar" -d "$dir"
      for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$j" ] && unzip -q -o "$j" -d "$dest"
      done
      touch "$dir/.done"
    fi
  done
}
expand_aars "$OUT/aars/main" "$OUT/classes"
expand_aars "$OUT/aars/test" "$OUT/test-classes"
for apklib in "$OUT"/aars/main/*.apklib; do
  [ -e "$apklib" ] || continue
  [ -f "$OUT/apklib/.done" ] || { mkdir -p "$OUT/apklib"; unzip -q -o "$apklib" -d "$OUT/apklib"; touch "$OUT/apklib/.done"; }
done

# skip aapt when nothing changed (keeps R.java stable so the compiler plugin stays incremental)
if [ -f "$OUT/res.ap_" ] && [ -d "$GEN" ] && [ -z "$(find "$BASE/src/main/res" "$BASE/src/main/assets" \
      "$BASE/src/main/AndroidManifest.xml" "$OUT/aars/main" "$0" "$FW" -newer "$OUT/res.ap_" -print -quit)" ]; then
  echo "aapt: up to date"; exit 0
fi
rm -rf "$GEN"; mkdir -p "$GEN"
resdirs=(-S "$BASE/src/main/res")   # first -S wins on duplicates
pkgs=()
for d in "$OUT"/aars/main/*/ "$OUT/apklib/"; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  hasres=; [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && hasres=1
  [ -n "$hasres" ] && resdirs+=(-S "${d%/}/res")
  # as the Android Gradle plugin does: an R class for every library with resources or a
  # non-empty R.txt (symbols inherited from its dependencies)
  if [ -n "$hasres" ] || [ -s "$d/R.txt" ]; then
    pkg=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
    [ -n "$pkg" ] && pkgs+=("$pkg")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
assets=(); [ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FW" \
  "${resdirs[@]}" "${assets[@]}" \
  -J "$GEN" \
  --extra-packages "$extra" \
  -F "$OUT/res.ap_"
find "$GEN" -name Manifest.java -delete   # the tree holds the app's own; the libraries read none
echo "aapt: $(( ${#resdirs[@]} / 2 )) res dirs; R for com.cylelix.lom + ${extra//:/ }"
