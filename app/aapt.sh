#!/bin/bash
# Makes R for app.sky.duck, dranovel.data and every library package, and the resource APK that
# Robolectric reads. Usage: aapt.sh <unpacked AARs dir> <build dir> <project root>
set -e
aars=$1; out=$2; root=$3
args=(); pkgs=dranovel.data
for d in "$aars"/*/; do
  case "$d" in */monitor-*|*/espresso-idling-resource-*) continue;; esac
  [ -d "$d/res" ] && args+=(-S "$d/res")
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
done
[ -d "$root/src/main/assets" ] && args+=(-A "$root/src/main/assets")
mkdir -p "$out/generated-sources/r"
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$out/generated-sources/r" \
  -F "$out/resources.ap_" --extra-packages "$pkgs"
