#!/usr/bin/env bash
# Unpacks every AAR named in target/aars.txt: classes.jar and libs/*.jar into target/classes, res/
# and AndroidManifest.xml into target/aar/<name>/ for aapt. aapt v1 can't read aapt2's
# <id name="x"/>, so such values are rewritten to <item type="id" name="x"/>.
set -euo pipefail
target=$1
mkdir -p "$target/classes" "$target/aar"
{ tr ":" "\n" < "$target/aars.txt"; echo; } | while read -r aar; do
  [ -n "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir="$target/aar/$name"
  [ -f "$dir/.done" ] && continue
  rm -rf "$dir" && mkdir -p "$dir/x"
  unzip -qo "$aar" -d "$dir/x"
  [ -f "$dir/x/classes.jar" ] && unzip -qo "$dir/x/classes.jar" -d "$target/classes" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/MANIFEST.MF'
  for jar in "$dir"/x/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/MANIFEST.MF'
  done
  cp "$dir/x/AndroidManifest.xml" "$dir/"
  if [ -d "$dir/x/res" ] && [ -n "$(ls -A "$dir/x/res")" ]; then
    mv "$dir/x/res" "$dir/res"
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]+)"( */>|></id>)#<item type="id" name="\1"/>#g' {} +
  fi
  rm -rf "$dir/x"
  touch "$dir/.done"
done
