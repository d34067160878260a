#!/usr/bin/env bash
# Does the part of an Android build that Maven has no plug-in for: unpacks each .aar that Maven copied
# to target/aar, puts its classes on the class path and runs Debian's aapt over the app's and the libraries' res/,
# writing R for the app and each library package, and the resources .ap_ that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")"
mkdir -p "${1:-target}" && out=$(cd "${1:-target}" && pwd)
mkdir -p "$out/classes" "$out/test-classes" "$out/generated-sources/r"
res=(-S src/main/res)
for aar in $(find "$out/aar" -name '*.aar'); do
  mkdir -p "${aar%.aar}" && (cd "${aar%.aar}" && jar xf "$aar") && rm "$aar"
done
pkgs=()
while IFS= read -r dir; do
  case "$dir" in
    */aar/androidx/test/*) dest="$out/test-classes" ;;
    *) dest="$out/classes" ;;
  esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && (cd "$dest" && jar xf "$jar")
  done
  rm -rf "$dest/META-INF"
  case "$dir" in
    */aar/androidx/test/*) continue ;;
    */aar/androidx/*|*/aar/com/google/android/material/*) ;;
    *) continue ;;
  esac
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
done < <(find "$out/aar" -name AndroidManifest.xml -printf '%h\n' | sort)
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m -J "$out/generated-sources/r" -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --auto-add-overlay \
  --extra-packages "$extra" -F "$out/resources.ap_"
