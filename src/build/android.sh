#!/bin/bash
# Run by Maven at generate-sources (see pom.xml): puts the AARs' classes on the class path,
# makes R and target/resources.ap_ with aapt, and tells Robolectric where they are.
# Argument: Debian's framework-res.apk.
set -euo pipefail
framework_res=$1
target=$PWD/target
rm -rf "$target/aar/x"
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

res_args=()
packages=()
for aar in "$target"/aar/main/*.aar "$target"/aar/test/*.aar; do
    dir=$target/aar/x/$(basename "$aar" .aar)
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    classes=$target/classes
    [[ $aar == */aar/test/* ]] && classes=$target/test-classes
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$classes"
    if [[ $aar == */aar/main/* && -d $dir/res ]]; then
        # aapt v1 knows no <id name="..."/> shorthand.
        find "$dir/res" -path '*/values*' -name '*.xml' \
            -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -I "$framework_res" -A src/main/assets \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=story.english.stories
PROPS
