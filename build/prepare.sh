#!/usr/bin/env bash
# Build step run by Maven (generate-sources): the AARs unzipped and patched for Debian's aapt,
# R and the resource APK, and Robolectric's test config.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

mkdir -p "$T/classes" "$T/test-classes" "$T/generated-sources/r"
res=(-S src/main/res)
[ -d stubs/res ] && res+=(-S stubs/res)
packages=com.elnodor.image.nten:com.marvhong.videoeffect
for aar in "$T"/aar/*.aar; do
    d="$T/aar-x/$(basename "$aar" .aar)"
    if [ ! -d "$d" ]; then
        mkdir -p "$d" && unzip -q -o "$aar" -d "$d"
        if [ -d "$d/res" ]; then
            # aapt v1 rejects <id name=""/>, formats on android: attrs, and forward @id/ in layouts
            find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
                -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
                -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
                -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g' {} +
            find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
        fi
    fi
    out="$T/classes"
    case "$d" in */monitor-*) out="$T/test-classes" ;; esac
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"
    done
    if [ -d "$d/res" ]; then
        res+=(-S "$d/res")
        packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
    fi
done

# aapt v1 refuses asset names that are not ASCII: those are added to the APK after it
rm -rf "$T/assets" && cp -r src/main/assets "$T/assets"
other=$(cd "$T/assets" && find . -type f | LC_ALL=C grep '[^ -~]' || true)
for f in $other; do rm "$T/assets/$f"; done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A "$T/assets" \
    --extra-packages "$packages" -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/app.ap_"
for f in $other; do (cd src/main && jar ufM "../../$T/app.ap_" "assets/${f#./}"); done

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$T/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
PROPS
