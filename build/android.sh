#!/usr/bin/env bash
# Android side of the Maven build: unpacks the AARs that maven-dependency-plugin copied to target/aars
# (classes.jar and libs/*.jar onto the class path, res/ for aapt), then runs Debian's aapt over
# src/main/res and the AARs' resources. aapt writes R.java for com.elvefen.gb and for every library
# package (the committed R.java files of the project's own packages stay), and the resource package
# that Robolectric loads (target/resources.ap_, named in test_config.properties).
set -euo pipefail
framework=${1:-/usr/share/android-framework-res/framework-res.apk}
base=$(cd "$(dirname "$0")/.." && pwd)
t=$base/target
command -v aapt >/dev/null || { echo "aapt is missing: apt-get install aapt android-framework-res" >&2; exit 1; }
rm -rf "$t/aar" "$t/generated-sources/r" "$t/test-aar-classes" "$t/main-src"
# The sources that are compiled: src/main/java less the files listed in build/left-out.txt.
cp -r "$base/src/main/java" "$t/main-src"
grep -v '^#' "$base/build/left-out.txt" | while read -r f; do [ -n "$f" ] && rm -f "$t/main-src/$f"; done
mkdir -p "$t/aar" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r" "$t/test-aar-classes"
# uCrop 2.2.0 is built on the old support library (UCropActivity extends android.support.v7 AppCompatActivity):
# Jetifier moves it to AndroidX, in place, once per copy of the AAR.
for aar in "$t"/aars/com.yalantis.ucrop-*.aar; do
  [ -f "$aar" ] && [ ! "$aar.jetified" -nt "$aar" ] || continue
  java -cp "$t/jetifier/*" "$base/build/Jetify.java" "$aar" "$aar.out" && mv "$aar.out" "$aar" && touch "$aar.jetified"
done
res_args=()
packages=()
for aar in "$t"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  d=$t/aar/$name
  unzip -qo "$aar" -d "$d"
  out=$t/classes
  case $name in androidx.test.*) out=$t/test-aar-classes ;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && { unzip -qo "$j" -x 'META-INF/MANIFEST.MF' -d "$out" >/dev/null 2>&1 || [ $? -eq 11 ]; }
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    python3 "$base/build/fix_res.py" "$d/res"
    res_args+=(-S "$d/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
# Stand-ins that carry resources of their own (stubs/res, packages listed in stubs/res-packages).
if [ -d "$base/stubs/res" ]; then
  res_args+=(-S "$base/stubs/res")
  while read -r p; do [ -n "$p" ] && packages+=("$p"); done < "$base/stubs/res-packages"
fi
# The project's own packages keep their committed R.java.
own=" com.elvefen.gb com.ky.libBase com.elvefen.school com.elvefen.my com.elvefen.information "
extra=$(printf '%s\n' "${packages[@]}" | sort -u | while read -r p; do
  case "$own" in *" $p "*) ;; *) printf '%s:' "$p" ;; esac
done)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  -I "$framework" -J "$t/generated-sources/r" --extra-packages "${extra%:}" \
  -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.elvefen.gb
PROPS
