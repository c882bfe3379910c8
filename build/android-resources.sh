#!/usr/bin/env bash
# Unpacks the AAR libraries copied to target/aar: their classes.jar goes into target/classes, their
# res/ folders and manifest packages go to aapt, which writes R for the app and each library and
# packs the resources apk that Robolectric loads (target/test-classes/.../test_config.properties).
# The test-only AARs (target/aar-test, less those in target/aar) go into target/test-aar-classes,
# which surefire adds to the test classpath.
set -euo pipefail
top=$(pwd)
target="$top/target"
work="$target/aar-unpacked"
rm -rf "$work" && mkdir -p "$work" "$target/classes" "$target/generated-sources/r"
res_args=()
packages=()
for aar in "$target"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    mkdir -p "$work/$name"
    (cd "$work/$name" && unzip -qo "$aar")
    if [ -f "$work/$name/classes.jar" ]; then
        (cd "$target/classes" && unzip -qo "$work/$name/classes.jar" -x 'META-INF/*')
    fi
    if [ -d "$work/$name/res" ] && [ -n "$(ls -A "$work/$name/res")" ]; then
        res_args+=(-S "$work/$name/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$work/$name/AndroidManifest.xml" | head -n 1)")
    fi
done
# aapt takes the first of same-named resources: AppCompat's own goes last, so that a library's
# layout of the same name (supertooltips' tooltip) is the one its code finds, as in the app.
appcompat=(-S "$work/appcompat-v7-27.0.2/res")
res_args=($(printf '%s\n' "${res_args[@]}" | paste - - | grep -vF "appcompat-v7") "${appcompat[@]}")
rm -rf "$target/test-aar-classes" && mkdir -p "$target/test-aar-classes"
for aar in "$target"/aar-test/*.aar; do
    [ -e "$target/aar/$(basename "$aar")" ] && continue
    unzip -p "$aar" classes.jar > "$work/test-classes.jar"
    (cd "$target/test-aar-classes" && unzip -qo "$work/test-classes.jar" -x 'META-INF/*')
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -J "$target/generated-sources/r" \
    -M "$top/src/main/AndroidManifest.xml" \
    -S "$top/src/main/res" "${res_args[@]}" \
    -A "$top/src/main/assets" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$extra" \
    -F "$target/resources.ap_"
config="$target/test-classes/com/android/tools"
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=net.renrarix.situate
PROPS
