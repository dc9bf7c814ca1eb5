#!/bin/sh
# Unpacks the AARs that the pom copied out (classes onto the class path, res/ for aapt) and
# runs Debian's aapt: R.java for the app and appcompat, and the resource apk Robolectric loads.
# androidx.core's R is src/main/java/androidx/core/R.java.
# Usage: sh android-res.sh <build directory> <framework-res.apk>
set -e
target=$1
res="-S src/main/res"
for scope in main test; do
    classes=$target/classes
    [ $scope = test ] && classes=$target/test-classes
    mkdir -p "$classes"
    for aar in "$target"/aar/$scope/*.aar; do
        [ -e "$aar" ] || continue
        dir=${aar%.aar}
        rm -rf "$dir" && mkdir -p "$dir"
        (cd "$dir" && jar xf "$aar")
        [ -f "$dir/classes.jar" ] && (cd "$classes" && jar xf "$dir/classes.jar")
        [ $scope = main ] && [ -d "$dir/res" ] && res="$res -S $dir/res"
    done
done
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --extra-packages androidx.appcompat \
    -M src/main/AndroidManifest.xml $res -I "$2" \
    -J "$target/generated-sources/r" -F "$target/stonechess-res.apk"
