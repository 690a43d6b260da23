#!/bin/sh
# Run by mvn (generate-sources) from the project dir: unpack AARs, run aapt, compile R, write Robolectric config.
set -e
T=$PWD/target X=$PWD/target/aar-x
rm -rf "$X" "$T/gen" && mkdir -p "$X" "$T/gen" "$T/classes" "$T/test-classes/com/android/tools"
S= P=
for a in "$T"/aar/*.aar; do
  d=$X/$(basename "$a" .aar); mkdir -p "$d"; (cd "$d" && jar xf "$a")
  for j in "$d"/classes.jar "$d"/libs/*.jar; do if [ -f "$j" ]; then (cd "$T/classes" && jar xf "$j"); fi; done
  if [ -d "$d/res" ]; then S="$S -S $d/res"; fi
  P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S stubs/res $S -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J "$T/gen" -F "$T/resources.ap_" --extra-packages "${P#:}:com.xiaopo.flying.sticker"
javac -nowarn -d "$T/classes" $(find "$T/gen" -name R.java)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<CFG
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
CFG
