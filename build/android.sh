#!/bin/bash
# Android build steps that Maven has no plugin for: puts each unpacked AAR's classes on the
# classpath, merges the library manifests into the app's, runs aapt once over the app's and the
# libraries' res/ (R for the app and for the libraries) and writes Robolectric's test_config.
set -e
AAPT=$1; FRAMEWORK=$2
T=target; APP=com.app.evrevik
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
RES=(-S src/main/res); PKGS=(); MANIFESTS=()
for a in $T/aar/*.aar; do
  d=${a%.aar}/
  if [ ! -e "$d.extracted" ]; then
    unzip -q -o "$a" -d "$d"
    [ -d "$d"res ] && python3 build/aapt_res.py "$d"res
    for j in "$d"classes.jar "$d"libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $T/classes; done
    touch "$d.extracted"
  fi
  [ -f "$d"AndroidManifest.xml ] && MANIFESTS+=("$d"AndroidManifest.xml)
  [ -d "$d"res ] && RES+=(-S "$d"res)
  if [ -s "$d"R.txt ]; then
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"AndroidManifest.xml | head -1)")
  fi
done
python3 build/merge_manifest.py $APP src/main/AndroidManifest.xml $T/AndroidManifest.xml "${MANIFESTS[@]}"
EXTRA=$(IFS=:; echo "${PKGS[*]}")
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
$AAPT package -f -m --auto-add-overlay --no-version-vectors -J $T/generated-sources/r -M $T/AndroidManifest.xml \
  "${RES[@]}" "${ASSETS[@]}" -I "$FRAMEWORK" --extra-packages "$EXTRA" -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/$T/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$APP
PROPS
# aapt knows no android:lStar (API 31); androidx.core reads its index in ColorStateListItem, so it
# goes back into that styleable in sorted place, after android:alpha.
perl -0pi -e 's/(int\[\] ColorStateListItem = \{\s*0x010101a5, 0x0101031f), 0x7f/$1, 0x01010647, 0x7f/ and s/ColorStateListItem_alpha = 2;/ColorStateListItem_alpha = 3;/ and s/ColorStateListItem_lStar = 3;/ColorStateListItem_lStar = 4;\n        public static final int ColorStateListItem_android_lStar = 2;/' \
  $(grep -rl 'int\[\] ColorStateListItem ' $T/generated-sources/r)
