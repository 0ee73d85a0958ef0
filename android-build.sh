#!/bin/sh
# Run by Maven in generate-sources. Maven puts no AAR on a class path, so this unzips each AAR's
# jars into the class folders, makes R with Debian's aapt over the app's and the AARs' resources,
# and tells Robolectric where the manifest and the resources are.
set -e
t=$(pwd)/target
rm -rf "$t/aar-x" && mkdir -p "$t/aar-x" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
res=""; pkgs=""
for aar in "$t"/aar/*/*.aar; do
  d="$t/aar-x/$(basename "$aar" .aar)"; out="$t/classes"
  [ "$(basename "$(dirname "$aar")")" = test ] && out="$t/test-classes"
  unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out" -x 'META-INF/*'; done
  if [ -d "$d/res" ]; then
    # aapt v1 rejects <id name="x"/>
    find "$d/res" -path '*values*' -name '*.xml' -exec sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' {} +
    res="$res -S $d/res"
  fi
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${pkgs#:}" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.talvovo.ghana\n' \
  "$(pwd)/src/main/AndroidManifest.xml" "$t/resources.ap_" > "$t/test-classes/com/android/tools/test_config.properties"
