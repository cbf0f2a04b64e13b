#!/bin/bash
# Unpack AARs copied by maven-dependency-plugin, put their classes on the class path
# (target/classes for main, target/test-classes for test), and compile resources with aapt v1.
set -euo pipefail; shopt -s nullglob
B=${1:?build dir}; S=${2:?basedir}
FW=/usr/share/android-framework-res/framework-res.apk
X=$B/aar/x; rm -rf "$X" "$B/generated-sources/r"; mkdir -p "$X" "$B/classes" "$B/test-classes" "$B/generated-sources/r"
# aapt v1 has no res/navigation type: stage app res, move navigation graphs to res/xml (R.xml.*)
rm -rf "$X/_app"; mkdir -p "$X/_app"; cp -r "$S/src/main/res" "$X/_app/res"
if [ -d "$X/_app/res/navigation" ]; then
  mkdir -p "$X/_app/res/xml"; mv "$X/_app/res/navigation"/* "$X/_app/res/xml/"; rmdir "$X/_app/res/navigation"
  { grep -rl '@navigation/' "$X/_app/res" || true; } | xargs -r sed -i 's#@navigation/#@xml/#g'
fi
res=(); pkgs=()
for kind in main test; do
  for a in "$B"/aar/$kind/*.aar; do
    n=$(basename "$a" .aar); d=$X/$n; mkdir -p "$d"; unzip -qo "$a" -d "$d"
    dest=$B/classes; [ $kind = test ] && dest=$B/test-classes
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$dest"
    done
    if [ $kind = main ]; then
      if [ -d "$d/res" ]; then
        # aapt v1 compatibility: <id name=".."/> -> <item type="id" ../>; no format= on android: attrs
        find "$d/res" -path '*/values*/*.xml' -exec sed -i \
          -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
          -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
          -e 's#<attr name="\(android:[^"]*\)" format="[^"]*"#<attr name="\1"#g' {} +
        res+=(-S "$d/res")
      fi
      if [ -s "$d/R.txt" ]; then
        p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
        pkgs+=("$p")
      fi
    fi
  done
done
# aapt v1 rejects forward @id/ references inside a file (AAPT2 allows them): declare every referenced id up front
mkdir -p "$X/_ids/res/values"
{ echo '<resources>'
  grep -rhoE '@\+?id/[A-Za-z0-9_.]+' "$S/src/main/res" "$X"/*/res 2>/dev/null | sed -E 's#@\+?id/##' | sort -u | sed 's#.*#<item type="id" name="&"/>#'
  echo '</resources>'; } > "$X/_ids/res/values/ids.xml"
res+=(-S "$X/_ids/res")
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$S/src/main/AndroidManifest.xml" -S "$X/_app/res" "${res[@]}" \
  -I "$FW" -J "$B/generated-sources/r" --extra-packages "$extra" \
  -F "$B/resources.ap_"
set +x
# Robolectric "build system API" config (keys read by org.robolectric.internal.DefaultManifestFactory)
mkdir -p "$B/test-classes/com/android/tools"
cat > "$B/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$(realpath "$S/src/main/AndroidManifest.xml")
android_resource_apk=$(realpath "$B/resources.ap_")
android_custom_package=com.jalnovan.app.bearpop_up
PROPS
