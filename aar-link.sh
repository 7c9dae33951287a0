#!/bin/sh
# Build step run by the pom: unpacks each AAR that Maven copied to target/aar/<name>/, merges its
# classes into target/classes, rewrites the <id> tags that Debian's aapt 1 cannot read, and links
# the app's resources with every AAR's into R.java and the resource apk that Robolectric reads.
# The apk's manifest carries the app's id ($3), where WeChat looks for the app's callbacks; R and
# the manifest's relative class names keep the manifest's package.
set -e
target=$1
base=$(cd "$(dirname "$0")" && pwd)
cd "$target/aar"
for f in */*.aar; do
    d=$(dirname "$f")
    [ -f "$d/.done" ] && continue
    unzip -oq "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -oq "$j" -x 'META-INF/*' -d "$target/classes"
    done
    [ -d "$d/res" ] && grep -rl '<id ' "$d/res" | xargs -r sed -i 's/<id name="\([^"]*\)"/<item type="id" name="\1"/'
    touch "$d/.done"
done
res=""
for r in */res; do res="$res -S $target/aar/$r"; done
mkdir -p "$target/generated-sources/r" "$base/src/main/assets"
rm -f "$target/resources.ap_"
aapt package -f -m --auto-add-overlay --min-sdk-version 21 --target-sdk-version 34 \
    -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" $res -A "$base/src/main/assets" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$target/generated-sources/r" \
    --extra-packages "$2" --rename-manifest-package "$3" -F "$target/resources.ap_" 2>&1 | grep -v 'libpng warning' || true
test -f "$target/resources.ap_"
