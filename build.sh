#!/bin/bash
# Builds the app, then launches it under Robolectric in its test.
set -e
npm install
java -jar /usr/share/java/ivy.jar -ivy ivy.xml -types jar aar bundle -retrieve "target/lib/[artifact]-[revision].[ext]"
cap=node_modules/@capacitor/android/capacitor/src/main
res="-S src/main/res -S $cap/res"
cp=$(ls target/lib/*.jar | tr '\n' :)
for a in target/lib/*.aar; do
  d=${a%.aar}
  unzip -qo $a -d $d
  [ ! -d $d/res ] || res="$res -S $d/res"
  cp=$cp$d/classes.jar:
done
sed -i 's/<id name=/<item type="id" name=/' target/lib/*/res/values/values.xml
pkgs=$(grep -ho 'package="[^"]*"' target/lib/*/AndroidManifest.xml | cut -d'"' -f2 | paste -sd:)
mkdir -p target/gen target/classes/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $res -A src/main/assets -A $cap/assets \
  -I target/lib/android-all-*.jar -J target/gen -F target/app.ap_ --custom-package com.getcapacitor.android --extra-packages $pkgs
javac -d target/classes -cp $cp $(find src $cap/java target/gen -name '*.java')
echo "android_resource_apk=$PWD/target/app.ap_" > target/classes/com/android/tools/test_config.properties
java -cp target/classes:$cp org.junit.runner.JUnitCore com.dalrorel.bellwether1977.MainActivityTest
