#!/bin/bash
# Build step (generate-sources): unpacks the AARs that maven-dependency-plugin copied to target/aars (jetifying the
# support-library ones), puts their classes into target/classes, runs aapt once over the app's and the libraries'
# resources, and writes Robolectric's test_config.properties.
set -e
T=target
mkdir -p $T/aar $T/classes $T/generated-sources/r $T/test-classes/com/android/tools src/main/res src/main/assets
jet=()
for a in $T/aars/*.aar; do
  d=$T/aar/$(basename $a .aar)
  [ -d $d ] && continue
  unzip -p $a classes.jar > $T/c.jar 2>/dev/null || continue
  # support-library-era AARs (no AndroidX reference at all) are rewritten to AndroidX
  if unzip -p $T/c.jar | grep -qa 'android/support/' && ! unzip -p $T/c.jar | grep -qa 'androidx/'; then
    jet+=("$a" "$T/aars/$(basename $a .aar).jetified")
  fi
done
[ ${#jet[@]} -gt 0 ] && java -cp "$T/jetifier/*" tools/Jetify.java "${jet[@]}"
for a in $T/aars/*.aar; do
  d=$T/aar/$(basename $a .aar)
  [ -d $d ] && continue
  src=$a; [ -f "$T/aars/$(basename $a .aar).jetified" ] && src="$T/aars/$(basename $a .aar).jetified"
  unzip -qo "$src" -d $d
  [ -d $d/res ] && find $d/res -name '*.xml' -path '*values*' -exec sed -i 's|<id name=|<item type="id" name=|g' {} +
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $T/classes
done
rm -f $T/classes/META-INF/*.kotlin_module  # AAR Kotlin module files that Kotlin 1.7 cannot read
res=(); pkgs=(org.masaha.mafatih_a)
for d in $T/aar/*/; do
  if [ -d "$d/res" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $T/resources.ap_ -A src/main/assets
P=$(pwd)
cat > $T/test-classes/com/android/tools/test_config.properties <<EOT
android_merged_manifest=$P/src/main/AndroidManifest.xml
android_merged_assets=$P/src/main/assets
android_resource_apk=$P/$T/resources.ap_
android_custom_package=com.zaldavel.androidofflinelibrary
EOT
