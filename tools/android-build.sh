#!/bin/bash
# Puts the AARs' classes on the class paths, makes R for the app and every library
# package with Debian's aapt, the resource APK, and Robolectric's test config.
# Usage: android-build.sh <basedir> <build dir>
set -e
BASE="$1"; BD="$2"
FW=/usr/share/android-framework-res/framework-res.apk

if [ ! -f "$BD/libs.done" ]; then
  rm -rf "$BD/aar-x" "$BD/libres"
  mkdir -p "$BD/classes" "$BD/test-classes" "$BD/aar-x" "$BD/libres"
  : > "$BD/libpackages"
  for kind in main test; do
    out="$BD/classes"; [ $kind = test ] && out="$BD/test-classes"
    for aar in "$BD"/aar/$kind/*.aar; do
      [ -f "$aar" ] || continue
      name=$(basename "$aar" .aar); x="$BD/aar-x/$name"
      mkdir -p "$x"; unzip -q -o "$aar" -d "$x"
      for jar in "$x/classes.jar" "$x"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$out" -x 'META-INF/*'
      done
      if [ $kind = main ] && [ -d "$x/res" ] && [ -s "$x/R.txt" ]; then
        perl -ne 'print "$1\n" if /package="([^"]+)"/' "$x/AndroidManifest.xml" | head -1 >> "$BD/libpackages"
        cp -r "$x/res" "$BD/libres/$name"
        # Debian's aapt 1 reads these only after three rewrites
        for d in "$BD/libres/$name"/*-v*; do
          [ -d "$d" ] || continue
          v=$(basename "$d" | perl -ne 'print $1 if /-v(\d+)$/')
          [ -n "$v" ] && [ "$v" -ge 30 ] && rm -rf "$d"
        done
        find "$BD/libres/$name" -path '*/values*' -name '*.xml' -exec perl -0pi -e \
          's/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g; s/(<attr name="android:[^"]+")\s+format="[^"]*"/$1/g; s/<attr format="[^"]*" (name="android:[^"]+")/<attr $1/g' {} +
        find "$BD/libres/$name" -name '*.xml' ! -path '*/values*' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
      fi
    done
  done

  touch "$BD/libs.done"
fi
rm -rf "$BD/aar"
if false; then :
fi

RES=()
for d in "$BD"/libres/*; do [ -d "$d" ] && RES+=(-S "$d"); done
ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
APPRES=()
[ -d "$BASE/src/main/res" ] && APPRES=(-S "$BASE/src/main/res")
mkdir -p "$BD/generated-sources/r"
aapt package -f -m --auto-add-overlay -M "$BASE/src/main/AndroidManifest.xml" "${APPRES[@]}" "${RES[@]}" \
  "${ASSETS[@]}" -I "$FW" -J "$BD/generated-sources/r" \
  --extra-packages "$(sort -u "$BD/libpackages" | paste -sd:)" -F "$BD/resources.ap_" 2>&1 \
  | grep -v "has no default translation" || true
[ -f "$BD/resources.ap_" ] || { echo "aapt failed" >&2; exit 1; }

cfg="$BD/test-classes/com/android/tools"
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<CFG
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$BD/resources.ap_
android_custom_package=com.valvoRo.sajal
CFG
