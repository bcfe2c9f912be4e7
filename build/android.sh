#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars, puts their classes where the compilers and tests see them,
# and builds the app's resources with Debian's aapt: R.java for the app and each library, and the resource APK
# that Robolectric loads (com/android/tools/test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
X=$T/aar-x
rm -rf $T/src-main  # the included sources are copied anew each build
mkdir -p $X $T/generated-sources/r $T/android-test-config/com/android/tools
for d in $X/*/; do [ -d "$d" ] && [ ! -f "$T/aars/$(basename "$d").aar" ] && rm -rf "$d"; done  # AARs no longer in the build
extra=()
res=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  d=$X/$name
  if [ ! -f "$d/.unpacked" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    # aapt v1 reads neither <id name=".."/> nor the API-31 attribute android:lStar
    if [ -d "$d/res" ]; then
      find "$d/res" -name '*.xml' -path '*values*' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<id name="([^"]*)"></id>#<item type="id" name="\1"/>#g' \
        -e '/android:lStar/d'
    fi
    touch "$d/.unpacked"
  fi
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && extra+=("$pkg")
  fi
done
# The AARs' classes, unpacked again whenever the set of AARs changes
stamp=$(ls $T/aars)
if [ ! -f $T/aar-classes.stamp ] || [ "$(cat $T/aar-classes.stamp)" != "$stamp" ]; then
  rm -rf $T/aar-classes; mkdir -p $T/aar-classes
  for d in $X/*/; do
    for j in "$d"classes.jar "$d"libs/*.jar; do
      [ -f "$j" ] && { unzip -q -o "$j" -d $T/aar-classes -x 'META-INF/MANIFEST.MF' || [ $? -eq 11 ]; }
    done
  done
  echo "$stamp" > $T/aar-classes.stamp
fi
# target/classes starts each build as the AARs' classes alone (hard links), so no class of a file
# that left the build stays behind
rm -rf $T/classes
cp -al $T/aar-classes $T/classes
pkgs=$(printf '%s\n' "${extra[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  --extra-packages "$pkgs" -F $T/resources.ap_
cat > $T/android-test-config/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$(pwd)/$T/resources.ap_
android_custom_package=com.example.telvono
PROPS
