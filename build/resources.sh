#!/bin/bash
# Build step: unpacks the AARs onto the class path, writes the geoid grid, links the resources with aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
GEN_RES=$T/generated-res
mkdir -p $T/classes $T/generated-sources/r $GEN_RES/raw
res_args=()
packages=()
for aar in $T/aar/*.aar; do
  dir=$T/aar-unpacked/$(basename "$aar" .aar)
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
  fi
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d $T/classes
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
if [ ! -f $GEN_RES/raw/egm96_delta ]; then
  java build/GeoidDeltaWriter.java /usr/share/proj/egm96_15.gtx $GEN_RES/raw/egm96_delta
fi
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -S src/main/res -S $GEN_RES "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -J $T/generated-sources/r -F $T/resources.ap_
