#!/usr/bin/env bash
# Run by the build (generate-sources): puts the classes of each AAR on the class path, unpacks the
# viewpagerindicator apklib, links the app's and the libraries' resources with Debian's aapt into
# R classes and target/resources.ap_, and writes Robolectric's test_config.properties.
set -eo pipefail
T=${1:-target}
rm -rf "$T/aar-x" "$T/apklib" "$T/generated-sources/r" "$T/generated-sources/vpi"
mkdir -p "$T/aar-x" "$T/apklib" "$T/classes/com/android/tools" "$T/generated-sources/r"
res=(-S src/main/res)
pkgs=(belmevo.app.ui.track belmevo.app.uikit)
for aar in "$T"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar-x/$name"
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && { unzip -qo "$jar" -d "$T/classes" -x 'META-INF/*' || [ $? -eq 11 ]; }
  done
  # androidx resources clash with the support library's: their classes only.
  case "$name" in androidx.*) continue ;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res+=(-S "$dir/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
for apklib in "$T"/aar/*.apklib; do
  unzip -qo "$apklib" -d "$T/apklib"
  # Only the circle indicator is used; the library's other views don't build on today's SDK.
  mkdir -p "$T/generated-sources/vpi/com/viewpagerindicator"
  cp "$T"/apklib/src/com/viewpagerindicator/{CirclePageIndicator,PageIndicator}.java "$T/generated-sources/vpi/com/viewpagerindicator/"
  res+=(-S "$T/apklib/res")
  pkgs+=(com.viewpagerindicator)
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" \
  -F "$T/resources.ap_" --extra-packages "$extra"
cat > "$T/classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$(cd "$T" && pwd)/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=belmevo.app
EOF
