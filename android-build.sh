#!/usr/bin/env bash
# Build step run by Maven in generate-sources: unpacks the AARs that maven-dependency-plugin copied
# (their classes into target/classes, the test ones into target/test-classes), then compiles the
# app's resources with theirs into R (target/generated-sources/r) and the resource apk Robolectric
# loads (target/resources.ap_).
set -euo pipefail
target=$1
framework=$2
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r"

unpack() { # unpack <aar dir> <classes dir>
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        dir="${aar%.aar}"
        rm -rf "$dir" && mkdir -p "$dir"
        (cd "$dir" && jar xf "$aar")
        for lib in "$dir"/classes.jar "$dir"/libs/*.jar; do
            if [ -e "$lib" ]; then (cd "$2" && jar xf "$lib"); fi
        done
    done
}
unpack "$target/aar/main" "$target/classes"
unpack "$target/aar/test" "$target/test-classes"

aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
    -S src/main/res -S "$target"/aar/main/appcompat-v7-*/res -S "$target"/aar/main/recyclerview-v7-*/res \
    --custom-package com.sollatec.mehandi \
    --extra-packages android.support.v7.appcompat:android.support.v7.recyclerview \
    -m -J "$target/generated-sources/r" -F "$target/resources.ap_"
# The checked-in com.sollatec.mehandi.Manifest holds the same permission constant.
rm -f "$target/generated-sources/r/com/sollatec/mehandi/Manifest.java"
