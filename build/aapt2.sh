#!/usr/bin/env bash
# Unpacks the AARs that the pom copies into target/aar (their classes into target/classes, through
# Jetifier where a library still uses the support library), then
# builds the app's resources as Android's build would: compiles src/main/res and the res of every AAR with aapt2, links them against Debian's framework-res.apk
# with every id of the committed R.java kept (--stable-ids), writes the libraries' R classes, and
# tells Robolectric where the linked app is (com/android/tools/test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
ROOT=$PWD
OUT=target/aapt2
GEN=target/generated-sources/r
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $OUT/lib $GEN target/classes target/test-classes/com/android/tools

# One line per id of the committed R.java: com.ellazo.woman:TYPE/NAME = 0x7f......
awk '/public static final class/ { type = $5 }
     type != "styleable" && /public static final int [A-Za-z0-9_]+ = [0-9]+;/ {
       sub(";", "", $7); printf "com.ellazo.woman:%s/%s = 0x%08x\n", type, $5, $7 }' \
    src/main/java/com/ellazo/woman/R.java > $OUT/stable-ids.txt

libs=()
packages=()
for aar in target/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir=target/aar/$name
    if [ ! -f "$dir/AndroidManifest.xml" ]; then
        mkdir -p "$dir"
        (cd "$dir" && jar xf "$ROOT/$aar" classes.jar res)
        jarfile=$dir/classes.jar
        # A library still built on the support library alone is rewritten to AndroidX (Jetifier).
        if (mkdir -p "$dir/x" && cd "$dir/x" && jar xf ../classes.jar && grep -rqa 'android/support/' . && ! grep -rqa 'androidx/' .); then
            java -cp "$JETIFIER_CLASSPATH" build/Jetify.java "$jarfile" "$dir/classes-androidx.jar"
            jarfile=$dir/classes-androidx.jar
        fi
        rm -rf "$dir/x"
        (cd target/classes && jar xf "$ROOT/$jarfile")
        (cd "$dir" && jar xf "$ROOT/$aar" AndroidManifest.xml)
    fi
    if [ -d "$dir/res" ]; then
        [ -f $OUT/lib/$name.zip ] || aapt2 compile --dir "$dir/res" -o $OUT/lib/$name.zip
        libs+=(-R $OUT/lib/$name.zip)
    fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done

# com.ellazo.base (the UI base classes) reads its own R for a few dimens: made from the same table.
packages+=(com.ellazo.base)

rm -f $OUT/app.zip
aapt2 compile --dir src/main/res -o $OUT/app.zip
rm -rf $GEN && mkdir -p $GEN
aapt2 link -I $FRAMEWORK --manifest src/main/AndroidManifest.xml --auto-add-overlay \
    --stable-ids $OUT/stable-ids.txt "${libs[@]}" -R $OUT/app.zip \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" --java $GEN -o $OUT/app.ap_
# The committed R.java is the app's R.
rm $GEN/com/ellazo/woman/R.java

mkdir -p target/assets
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_merged_assets=$ROOT/target/assets
android_resource_apk=$ROOT/$OUT/app.ap_
android_custom_package=com.ellazo.woman
PROPS
