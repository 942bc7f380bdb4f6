#!/usr/bin/env bash
# Builds the app's resources with Debian's aapt: R.java for the app and for each unpacked AAR's
# package, the resource APK Robolectric reads, and the test config that points it there. The AARs'
# classes.jar are unzipped into target/classes so that they stand on the compile and test class paths.
set -euo pipefail
cd "$(dirname "$0")"
target=$PWD/target
mkdir -p "$target/generated-sources/r" "$target/classes" "$target/test-classes/com/android/tools"

for aar in "$target"/aars/*.aar; do
    dir=${aar%.aar}
    [ -d "$dir" ] || unzip -qo "$aar" -d "$dir"
done

res_args=()
packages=()
while IFS= read -r manifest; do
    dir=$(dirname "$manifest")
    if [ -f "$dir/classes.jar" ]; then
        unzip -qo "$dir/classes.jar" -d "$target/classes"
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -n 1)")
    fi
done < <(find "$target/aars" -name AndroidManifest.xml | sort)

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m -J "$target/generated-sources/r" -M src/main/AndroidManifest.xml \
    -S src/main/res "${res_args[@]}" --auto-add-overlay --extra-packages "$extra" \
    -I /usr/share/android-framework-res/framework-res.apk -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_custom_package=com.cydalin.dfnclient
PROPS
