#!/usr/bin/env bash
# Does what the Android Gradle plugin would: unpacks the AARs, links the app's resources with
# theirs through Debian's aapt into R classes and one resource package, tells Robolectric where
# they are, builds the native stand-in and lays out in $1 the sources that compile (all but $2).
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t=$1
mkdir -p "$t/aar" "$t/classes" "$t/generated-sources/r" "$t/native"

for aar in "$t"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$t/aar/$name
  [ -d "$dir" ] && continue
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  if [ -d "$dir/res" ]; then
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    find "$dir/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  fi
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$t/classes"
done

res_args=(-S "$base/src/main/res")
packages=()
for dir in "$t"/aar/*/; do
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
rm -rf "$t/generated-sources/r"/*
aapt package -f -m --auto-add-overlay --non-constant-id -M "$base/src/main/AndroidManifest.xml" \
  "${res_args[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$t/generated-sources/r" -F "$t/app.ap_" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"

mkdir -p "$t/classes/com/android/tools"
cat > "$t/classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$t/app.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=ru.quaralix.seonsoft.rkeym
EOF

if [ -f "$base/stubs/native-lib/native-lib.c" ]; then
  java_home=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
  gcc -shared -fPIC -O2 -I"$java_home/include" -I"$java_home/include/linux" \
    -o "$t/native/libnative-lib.so" "$base/stubs/native-lib/native-lib.c"
fi

rm -rf "$t/src-main"
cp -r "$base/src/main/java" "$t/src-main"
for f in ${2:-}; do
  rm -f "$t/src-main/$f"
done
