#!/usr/bin/env bash
# Android part of the Maven build (run by maven-antrun-plugin in generate-sources).
# 1. Unzips each AAR that maven-dependency-plugin copied to target/aars/{main,test} and puts its
#    classes.jar and libs/*.jar on the class path: main AARs into target/classes, test-only AARs
#    into target/test-classes (both directories are on Maven's class paths).
# 2. Rewrites the few AAR resource forms that Debian's aapt v1 rejects.
# 3. Packages src/main/res together with every AAR's res/ against framework-res.apk into
#    target/resources.ap_ (read by Robolectric) and generates R for the app and for every AAR
#    package. A package whose R.java is given in src/main/java keeps the given one.
set -euo pipefail

target=$1
framework=$2
root=$(cd "$(dirname "$0")/.." && pwd)
unpacked=$target/aar
gen=$target/generated-sources/aapt
mkdir -p "$unpacked" "$target/classes" "$target/test-classes"

fix_res() {
  local res=$1
  [ -d "$res" ] || return 0
  find "$res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
    s/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
    s/<attr name="android:lStar"\s*\/>/<attr format="float" name="android_lStar"\/>/g;
    s/(<attr name="android:[^"]+")\s+format="[^"]*"/$1/g;
    s/(<attr)\s+format="[^"]*"(\s+name="android:[^"]+")/$1$2/g;'
  find "$res" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r perl -pi -e 's/"\@id\//"\@+id\//g'
}

packages=()
res_dirs=()
for kind in main test; do
  dest=$target/classes
  [ "$kind" = test ] && dest=$target/test-classes
  for aar in "$target/aars/$kind"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir=$unpacked/$name
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
      rm -rf "$dir"
      unzip -q -o "$aar" -d "$dir"
      fix_res "$dir/res"
      touch "$dir"
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -q -o "$jar" -d "$dest"
    done
    if [ "$kind" = main ]; then
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
      [ -n "$pkg" ] && packages+=("$pkg")
      [ -d "$dir/res" ] && res_dirs+=(-S "$dir/res")
    fi
  done
done

# Library stand-ins in stubs/ that carry resources name their package in stubs/res-packages.
if [ -f "$root/stubs/res-packages" ]; then
  while read -r pkg; do [ -n "$pkg" ] && packages+=("$pkg"); done < "$root/stubs/res-packages"
fi

rm -rf "$gen"
mkdir -p "$gen"
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" \
  -S "$root/src/main/res" "${res_dirs[@]}" "${assets[@]}" \
  -I "$framework" \
  --extra-packages "$extra" \
  -J "$gen" -F "$target/resources.ap_"

# The given R files (with their fixed ids) stand in for the generated ones of their packages.
while IFS= read -r given; do
  rm -f "$gen/${given#"$root/src/main/java/"}"
done < <(find "$root/src/main/java" -name R.java)
