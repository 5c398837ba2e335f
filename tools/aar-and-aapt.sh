#!/bin/bash
# Unpacks the AAR dependencies (classes into target/classes, test-only ones into
# target/test-classes) and makes R and target/resources.ap_ with aapt.
set -e
T=target
X=$T/aar-unpacked
mkdir -p $X $T/classes $T/test-classes $T/generated-sources/r
res_args=(-S src/main/res)
packages=com.pelmenex.sport_module
unpack() { # aar, destination of classes
    local name=$(basename "$1" .aar) dir=$X/$(basename "$1" .aar)
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$1" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$2"
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$2"; done
    return 0
}
for aar in $T/aar/*.aar; do
    unpack "$aar" $T/classes
    dir=$X/$(basename "$aar" .aar)
    if [ -d "$dir/res" ] || [ -s "$dir/R.txt" ]; then
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        packages="$packages:$pkg"
        [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    fi
done
for aar in $T/aar-test/*.aar; do
    [ -f "$T/aar/$(basename "$aar")" ] || unpack "$aar" $T/test-classes
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
    --extra-packages "$packages" -F $T/resources.ap_
