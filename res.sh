#!/bin/sh
# Packs src/main/res into target/res.apk, keeping the numbers that R.java gives each resource,
# and takes the classes of androidx.test:monitor out of its AAR for the test class path.
# Usage (mvn runs it): sh res.sh <android-all jar> <androidx.test monitor aar>
set -e
mkdir -p target/gen/values target/monitor
awk 'BEGIN { print "<resources>" }
  /class [a-z]+ / { type = $5 }
  / = 0x/ { sub(/;/, "", $7); print "<public type=\"" type "\" name=\"" $5 "\" id=\"" $7 "\"/>"
    if (type == "id") print "<item type=\"id\" name=\"" $5 "\"/>" }
  END { print "</resources>" }' src/main/java/com/google/accompanist/drawablepainter/R.java \
  > target/gen/values/public.xml
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S target/gen \
  -I "$1" -F target/res.apk
(cd target/monitor && jar xf "$2" classes.jar)
