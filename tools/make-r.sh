#!/usr/bin/env bash
# Makes R (and the resource package that Robolectric reads) from src/main/res and the AARs' resources,
# with Debian's aapt against the framework of API 29. Called by the build: make-r.sh TARGET_DIR
set -euo pipefail
target=$1
root=$(cd "$(dirname "$0")/.." && pwd)
libs=$target/aar-res
rm -rf "$libs" "$target/generated-sources/r" && mkdir -p "$libs" "$target/generated-sources/r"
dirs=() pkgs=()
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  unzip -q -o "$aar" 'res/*' AndroidManifest.xml -d "$libs/$name" 2>/dev/null || true
  # every library's R, with resources or not (the app names com.amazonaws.services.s3.R)
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$libs/$name/AndroidManifest.xml" | head -1)")
  [ -d "$libs/$name/res" ] || continue
  python3 "$root/tools/fix-aar-res.py" "$libs/$name/res"
  dirs+=(-S "$libs/$name/res")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --min-sdk-version 26 --target-sdk-version 34 \
  -I /usr/share/android-framework-res/framework-res.apk -M "$root/src/main/AndroidManifest.xml" \
  -S "$root/src/main/res" "${dirs[@]}" -A "$root/src/main/assets" --extra-packages "$extra" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
# Robolectric reads the resources through this file on the test class path.
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.server.auditor.ssh.client
android_merged_assets=$root/src/main/assets
PROPS
