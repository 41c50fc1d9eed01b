#!/usr/bin/env bash
# Build step (run by the pom's antrun): unpacks the AARs that maven-dependency-plugin copied,
# puts their classes on the class path, and has aapt make every R class from one resource table.
# Arguments: target folder, framework-res.apk, R packages joined by ':'.
set -euo pipefail
target=$1 framework=$2 packages=$3
mkdir -p "$target/aar" "$target/classes" "$target/generated-sources/r"
res_args=()
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
  fi
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*' 2>/dev/null || true
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/*' 2>/dev/null || true; done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  case "$pkg" in android.support.*|android.arch.*) continue ;; esac   # old support library: classes only, never res
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages="$packages:$pkg"
  fi
done
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$framework" --extra-packages "$packages" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
