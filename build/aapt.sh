#!/bin/bash
# Compile the app's manifest and res, with every AAR's res, by Debian's aapt (API 29) into
# <build dir>/resources.ap_ and R.java, and write Robolectric's test_config.properties.
# usage: aapt.sh <basedir> <build dir>      (run by exec-maven-plugin in generate-sources)
# Needs: apt-get install aapt android-framework-res. AAR classes are put on the class path by the pom.
set -euo pipefail
B=$1; T=$2
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f $FW ] || { echo "need: apt-get install aapt android-framework-res" >&2; exit 1; }
rm -rf $T/aars $T/res-filtered $T/generated-sources/r $T/resources.ap_ $T/fwext.apk
mkdir -p $T/aars $T/generated-sources/r $T/test-classes/com/android/tools

# R packages of the project: the app namespace is the manifest package (com.syverix.bazaraki);
# these read the same table. Those marked * also have hand-written top-level R$x.java classes:
# their generated R.java is for kotlinc only, javac must skip it (see README).
APP_PKGS="tj.somon.somontj com.appsflyer com.mapbox.maps com.solnetia.sdk com.syverix.advertreviews.ui
  com.aldenex com.syverix.postad com.syverix.advert.review com.syverix.seller.card com.syverix.storybook
  com.syverix.typography com.syverix.icons com.syverix.inappwebview.ui com.cyteto.mobile.sdk.android"

# 1. unzip every AAR's manifest, res and R.txt (its classes come through the pom)
for f in $T/aar-files/main/*.aar; do
  [ -f "$f" ] || continue
  unzip -q -o "$f" AndroidManifest.xml 'res/*' R.txt -d $T/aars/$(basename "$f" .aar) 2>/dev/null || true
done

# 2. AARs with resources (material first so it wins over what it overrides), and their R packages
libs=(); pkgs=()
for d in $T/aars/com.google.android.material.material $(ls -d $T/aars/* 2>/dev/null | grep -v '/com.google.android.material.material$'); do
  [ -d $d ] || continue
  pkg=$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | head -1 | cut -d'"' -f2)
  if [ -d $d/res ] && [ -n "$(ls -A $d/res)" ]; then libs+=("$(basename $d)=$d/res"); fi
  if [ -n "$pkg" ] && { [ -s $d/R.txt ] || [ -d $d/res ]; }; then pkgs+=("$pkg"); fi
done
S=()
if [ ${#libs[@]} -gt 0 ]; then
  java $B/build/ResFilter.java $T/res-filtered "${libs[@]}"
  for l in "${libs[@]}"; do S+=(-S "$T/res-filtered/${l%%=*}"); done
fi
extra=$(printf '%s\n' "${pkgs[@]}" $APP_PKGS ${APP_R_PACKAGES:-} | grep -vx 'com.syverix.bazaraki' | sort -u | paste -sd:)

# 3. framework extension (symbols newer than API 29, e.g. android:lStar) as package 0x01
aapt package -f -x -M $B/build/fwext/AndroidManifest.xml -S $B/build/fwext/res -F $T/fwext.apk
# 4. the resource apk + R.java for the app package and every other R package
aapt package -f -m --auto-add-overlay --no-crunch \
  -M $B/src/main/AndroidManifest.xml -S $B/src/main/res "${S[@]}" \
  -I $FW -I $T/fwext.apk $( [ -d $B/src/main/assets ] && echo -A $B/src/main/assets ) \
  -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$extra" 2>&1 \
  | grep -v 'ResTable_typeSpec entry count inconsistent\|is beyond type entryCount\|is larger than entry count\|Package not found for resource #0101' || true
[ -f $T/resources.ap_ ] || { echo "aapt failed" >&2; exit 1; }

# 4b. a package whose R classes the tree also gives as sources (top-level R$id.java etc.): its generated
# R.java is for kotlinc only (Kotlin code reads R.id.x there); javac would see R$id twice. It goes to
# kotlin-only/, which the pom keeps out of javac (exclude kotlin-only/**); the values agree via public.xml.
(cd $T/generated-sources/r && for r in $(find . -path ./kotlin-only -prune -o -name R.java -print); do
  d=$(dirname ${r#./})
  if ls $B/src/main/java/$d/R\$*.java >/dev/null 2>&1 || [ -f $B/src/main/java/$d/R.java ]; then
    mkdir -p kotlin-only/$d && mv $r kotlin-only/$d/
  fi
done)

# 5. tell Robolectric (binary resources mode) where the apk and manifest are
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_custom_package=com.syverix.bazaraki
PROPS
