#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that Maven copied into target/aars,
# puts their classes into target/classes, compiles the app's and the libraries' resources with
# Debian's aapt into target/resources.ap_, generates the libraries' R classes and tells Robolectric
# where the compiled resources are. The app keeps its committed R.java: a public.xml made from it
# makes aapt assign exactly its ids.
set -euo pipefail
cd "$(dirname "$0")/.."
root=$PWD
t=$root/target
framework=/usr/share/android-framework-res/framework-res.apk
font=/usr/share/fonts/truetype/open-sans/OpenSans-Regular.ttf

rm -rf "$t/aar" "$t/generated-sources/aapt" "$t/res-gen" "$t/assets"
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/aar" "$t/generated-sources/aapt" \
  "$t/res-gen/values" "$t/assets/fonts"

res_args=()
packages=(de.renvivex.mvplib)

# unpack AAR CLASSES_DIR: its classes (and libs/*.jar) into CLASSES_DIR, its res/ into aapt's list.
unpack() {
  local dir=$t/aar/$(basename "$1" .aar)
  mkdir -p "$dir"
  unzip -q -o "$1" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    # Exit code 11 only says that a name to leave out was not in the jar.
    unzip -qq -o "$jar" -d "$2" -x 'META-INF/MANIFEST.MF' 'module-info.class' > /dev/null || [ $? -eq 11 ]
  done
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || return 0
  # aapt1 reads neither <id name=.../> nor format= on android: attributes (aapt2-era resources).
  find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]+")[[:space:]]+format="[^"]*"#\1#g' \
    -e 's#<attr[[:space:]]+format="[^"]*"[[:space:]]+(name="android:)#<attr \1#g' {} +
  # Ids first made by @+id in a layout are declared up front, as aapt1 wants them.
  local declared made
  declared=$(grep -rhoE '(type="id" name|<id name)="[^"]+"' "$dir/res" 2>/dev/null | sed -E 's/.*="([^"]+)"/\1/' | sort -u || true)
  made=$(grep -rhoE '@\+id/[A-Za-z0-9_]+' "$dir/res" 2>/dev/null | sed 's#@+id/##' | sort -u || true)
  mkdir -p "$dir/res/values"
  { echo '<resources>'
    comm -13 <(echo "$declared") <(echo "$made") | sed '/^$/d; s#.*#  <item type="id" name="&"/>#'
    echo '</resources>'; } > "$dir/res/values/aapt-ids.xml"
  res_args+=(-S "$dir/res")
  packages+=("$(grep -oE 'package="[^"]+"' "$dir/AndroidManifest.xml" | head -1 | sed -E 's/package="([^"]+)"/\1/')")
}

for aar in "$t"/aars/*.aar; do unpack "$aar" "$t/classes"; done
for aar in "$t"/test-aars/*.aar; do [ -f "$aar" ] && unpack "$aar" "$t/test-classes"; done

# public.xml from the committed R.java.
awk '
  /public static final class/ { type = $5; next }
  /public static int/ {
    name = $4; value = $6; sub(";", "", value)
    if (type == "style") gsub("_", ".", name)
    printf "  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, value
    if (type == "id") printf "  <item type=\"id\" name=\"%s\"/>\n", name
  }' src/main/java/de/brivonex/hirmershopping/R.java \
  | { echo '<resources>'; cat; echo '</resources>'; } > "$t/res-gen/values/public.xml"

cp -r src/main/assets/. "$t/assets/"
cp "$font" "$t/assets/fonts/OpenSans-Regular.ttf"

aapt package -f --auto-add-overlay --non-constant-id -m \
  -M src/main/AndroidManifest.xml -S src/main/res -S "$t/res-gen" "${res_args[@]}" \
  -I "$framework" -A "$t/assets" -J "$t/generated-sources/aapt" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$t/resources.ap_"
rm -f "$t/generated-sources/aapt/de/brivonex/hirmershopping/R.java"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$t/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=de.brivonex.hirmershopping
P
