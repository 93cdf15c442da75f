#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (pom.xml):
#  1. unpacks every AAR (copied by maven-dependency-plugin into target/aar-files) into target/aar/<name> and
#     puts its classes into target/classes,
#     so that the compile and test class paths see them;
#  2. copies the sources that compile (src/main/java and stubs/src, less the files named in build/excluded.txt)
#     into target/app-src, which Kotlin and javac compile, with app.core.BuildInfo (the build's time), and the tests
#     (src/test/java, stubs/server/src) likewise into target/test-src;
#  3. links the resources with Debian's aapt: R.java for the app and for each library package, and the
#     resource APK that Robolectric loads (named in com/android/tools/test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/app-src

for aar in $T/aar-files/*.aar; do
  dir=$T/aar/$(basename "$aar" .aar)
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -qo "$aar" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' -d "$dir" 2>/dev/null || true
    # aapt 1 reads neither <id name=".."/> nor a format on a framework attribute: write them as it reads them
    find "$dir" -path '*/res/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item name="\1" type="id"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
    # nor an id that a layout names before the view that declares it
    find "$dir" -path '*/res/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  fi
done
for jar in $T/aar/*/classes.jar $T/aar/*/libs/*.jar; do
  [ -f "$jar" ] || continue
  stamp="$jar.unpacked"
  if [ ! -f "$stamp" ] || [ "$jar" -nt "$stamp" ]; then
    unzip -qo "$jar" -d $T/classes
    touch "$stamp"
    rm -f $T/library-files.txt
  fi
done
# everything else in target/classes is the output of an earlier compile: drop it, so that no class of a file
# that has since left the build is still found there
if [ ! -f $T/library-files.txt ]; then
  for jar in $T/aar/*/classes.jar $T/aar/*/libs/*.jar; do if [ -f "$jar" ]; then unzip -Z1 "$jar"; fi; done | sed 's|^|./|' | sort -u > $T/library-files.txt
fi
(cd $T/classes && find . -type f ! -path './com/android/tools/*' | sort | comm -23 - ../library-files.txt | xargs -r rm -f)

rm -rf $T/app-src && mkdir -p $T/app-src
sed -e 's/#.*//' -e 's/[[:space:]]*$//' build/excluded.txt | { grep -v '^$' || true; } | sort -u > $T/excluded.sorted
rm -rf $T/test-src $T/test-classes && mkdir -p $T/test-src
copy_sources() {  # copy_sources TARGET ROOT...: the sources of the roots less the excluded ones
  local target=$1; shift
  for root in "$@"; do
    [ -d "$root" ] || continue
    (find "$root" -type f \( -name '*.kt' -o -name '*.java' \) | sort | comm -23 - $T/excluded.sorted \
       | sed "s|^$root/||") > $T/sources.list
    tar -C "$root" -cf - -T $T/sources.list | tar -C "$target" -xf -
  done
}
copy_sources $T/app-src src/main/java stubs/src
# the build's time, written as Android's build writes BuildConfig (the profile's version line shows it)
cat > $T/app-src/app/core/BuildInfo.java <<JAVA
package app.core;

/** Written by build/prepare.sh at each build. */
public final class BuildInfo {
    public static final java.util.Date BUILD_TIME = new java.util.Date($(date +%s)000L);
}
JAVA
# tests of jobs whose screens are still outside the build are listed too
copy_sources $T/test-src src/test/java stubs/server/src

FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
res_args=(-S src/main/res)
packages=()
for dir in $T/aar/*/; do
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
  res_args+=(-S "$dir/res")
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && packages+=("$pkg")
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx 'ru.evsarix.evsarix' | paste -sd: -)
mkdir -p src/main/res src/main/assets
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK" "${res_args[@]}" -A src/main/assets \
  -J $T/app-src --extra-packages "$extra" -F $T/resources.ap_

mkdir -p $T/classes/com/android/tools
cat > $T/classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=ru.evsarix.evsarix
PROPS
