#!/usr/bin/env bash
# Puts each AAR's classes on the class path and links the app's res with the AARs' res through Debian's aapt.
# Maven has no AAR support: this unzips each AAR's classes.jar into target/classes (target/test-classes for
# test-scope AARs), links all res/ folders into target/res.ap_, writes R for the app, for com.yunmayi.common and
# for every AAR package, and tells Robolectric where the linked resources are.
set -euo pipefail
target=$1 framework=$2
work=$target/aar-work gen=$target/generated-sources/r
# Nothing to do while the linked resources are newer than every resource and AAR.
if [ -f "$target/res.ap_" ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml "$target/aars" -newer "$target/res.ap_" | head -n 1)" ]; then
  exit 0
fi
rm -rf "$work" "$gen"; mkdir -p "$work" "$gen" "$target/classes" "$target/test-classes/com/android/tools"
unpack() { # $1 aar, $2 classes dir
  local dir=$work/$(basename "$1" .aar)
  mkdir -p "$dir"; unzip -q -o "$1" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$2"; done
  [ -d "$dir/res" ] || return 0
  # aapt 1 rejects <id name=".."/>; it takes the older <item type="id" .../> form.
  find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
  res+=(-S "$dir/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
}
res=() pkgs=(com.yunmayi.common)
for aar in "$target"/aars/*.aar; do unpack "$aar" "$target/classes"; done
for aar in "$target"/test-aars/*.aar; do unpack "$aar" "$target/test-classes"; done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I "$framework" -F "$target/res.ap_" -J "$gen" --extra-packages "$extra"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/res.ap_
android_custom_package=com.app.kcz.driver
PROPS
