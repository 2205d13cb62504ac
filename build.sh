#!/usr/bin/env bash
# Builds the app, links its resources under R.java's ids and runs its test under Robolectric.
set -e
cd "$(dirname "$0")"
mvn -q test-compile
cd target
awk '/class [a-z]+ \{/{t=$5} /int /{print "com.sellerex.books23430:" t "/" $4 " = " $6}' ../src/main/java/com/sellerex/books23430/R.java | tr -d ';' > ids
aapt2 compile --dir ../src/main/res -o res.zip
aapt2 link -o app.ap_ -I ~/.m2/repository/org/robolectric/android-all/14*/*.jar --manifest ../src/main/AndroidManifest.xml -A ../src/main/assets --stable-ids ids res.zip
unzip -oq ~/.m2/repository/androidx/test/monitor/*/*.aar classes.jar
unzip -oq classes.jar -d test-classes
cd ..
mvn surefire:test
