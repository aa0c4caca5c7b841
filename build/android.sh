#!/usr/bin/env bash
# Android steps that Maven has no plugin for: unpack the AARs (classes onto the class path, res for aapt),
# make aapt v1 accept newer AAR resource XML, run aapt (R classes + the resource apk Robolectric loads),
# point Robolectric at the manifest and that apk, and turn src/main/aidl into Java (Debian's aidl).
# Usage: android.sh <build dir> <framework-res.apk>
set -euo pipefail
T=$1; FRAMEWORK=$2
ROOT=$(cd "$(dirname "$0")/.." && pwd)
U=$T/aar-unpacked
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$U"

unpack() { # <aar dir> <classes dir> <unpack dir>
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    d=$3/$(basename "$aar" .aar)
    if [ ! -d "$d" ]; then
      mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    fi
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -e "$jar" ] && unzip -q -o "$jar" -d "$2" -x 'META-INF/*' && { unzip -q -o "$jar" 'META-INF/*.kotlin_module' -d "$2" 2>/dev/null || true; }
    done
  done
  return 0
}
unpack "$T/aar/main" "$T/classes" "$U/main"
unpack "$T/aar/test" "$T/test-classes" "$U/test"

ress=(); pkgs=()
for d in "$U"/main/*/; do
  [ -d "$d/res" ] || continue
  if [ ! -e "$d/.fixed" ]; then
    find "$d/res" -name '*.xml' -path '*/values*' -print0 | xargs -0 -r perl -0pi -e \
      's/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g; s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g; s/<attr format="[^"]*" (name="android:[^"]*")/<attr $1/g'
    find "$d/res" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r perl -pi -e 's/="\@id\//="\@+id\//g'
    touch "$d/.fixed"
  fi
  ress+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
pkgs+=(com.coorchice.library) # R of the SuperTextView stand-in in stubs/, whose styleable sits in src/main/res
extra=$(IFS=:; echo "${pkgs[*]}")
assets=(); [ -d "$ROOT/src/main/assets" ] && assets=(-A "$ROOT/src/main/assets")
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
# aapt v1 knows API 29, where foregroundServiceType has no "microphone" (API 30): it links a copy without it
mkdir -p "$T/aapt"; sed 's/ android:foregroundServiceType="microphone"//' "$ROOT/src/main/AndroidManifest.xml" > "$T/aapt/AndroidManifest.xml"
aapt package -f -m --auto-add-overlay -M "$T/aapt/AndroidManifest.xml" -S "$ROOT/src/main/res" "${ress[@]}" \
  "${assets[@]}" -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/go.ap_" --extra-packages "$extra"

# AIDL interfaces -> Java sources (a source root in pom.xml, like R)
rm -rf "$T/generated-sources/aidl"; mkdir -p "$T/generated-sources/aidl"
if [ -d "$ROOT/src/main/aidl" ]; then
  find "$ROOT/src/main/aidl" -name '*.aidl' -print0 | xargs -0 -r aidl --lang=java -I "$ROOT/src/main/aidl" -o "$T/generated-sources/aidl"
fi

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$T/go.ap_
android_custom_package=com.bribeza.go
PROPS
