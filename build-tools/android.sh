#!/bin/sh
# Run by Maven in target/: unpacks the support library AARs that copy-dependencies put in aars/
# (their classes into classes/), then compiles the app's resources and those of the AARs with
# Debian's aapt into app.ap_ and the R sources into r/.
set -e
rm -rf aar r && mkdir -p aar r classes
res=""
packages=""
for f in aars/*.aar; do
    name=$(basename "$f" .aar)
    unzip -qo "$f" -d "aar/$name"
    [ -f "aar/$name/classes.jar" ] && unzip -qo "aar/$name/classes.jar" -d classes
    for jar in "aar/$name"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d classes
    done
    if [ -n "$(ls -A "aar/$name/res" 2>/dev/null)" ]; then
        res="$res -S aar/$name/res"
        package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "aar/$name/AndroidManifest.xml" | head -n 1)
        packages="$packages${packages:+:}$package"
    fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S ../src/main/res $res -A ../src/main/assets -J r \
    --extra-packages "$packages" -F app.ap_
