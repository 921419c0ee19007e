#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aar/<scope>, puts their classes on the class
# path (target/classes or target/test-classes) and, for main, links the app's res with theirs through Debian's aapt
# into target/generated-sources/aapt (R) and target/resources.ap_.
set -euo pipefail
scope=$1; fw=${2:-}
cd "$(dirname "$0")/.."
t=target; out=$t/classes; [ "$scope" = test ] && out=$t/test-classes
mkdir -p "$out"
res=(); pkgs=()
for aar in $t/aar/$scope/*.aar; do
  d=$t/aar-x/$(basename "$aar" .aar)
  if [ ! -e "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -x 'META-INF/*' -d "$out"; done
    case "$aar" in *material-calendarview*)
      java --add-exports java.base/jdk.internal.org.objectweb.asm=ALL-UNNAMED \
        --add-exports java.base/jdk.internal.org.objectweb.asm.commons=ALL-UNNAMED tools/Jetify.java "$d/classes.jar" "$out"
      rm -rf "$out/android/support";;
    *firebase-iid-[0-9]*) # the stand-in in stubs/ replaces the classes the app calls; the rest serves firebase-messaging
      rm -f "$out"/com/google/firebase/iid/{FirebaseInstanceId,'FirebaseInstanceId$zza',InstanceIdResult}.class;;
    esac
    if [ -d "$d/res" ]; then
      # aapt v1 refuses some library resources: fix the unpacked copies only.
      rm -rf "$d"/res/*-v31
      find "$d/res" -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
        s/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
        s/<attr format="[^"]*" name="(android:[^"]+)"\s*\/>/<attr name="$1"\/>/g;
        s/<dimen name="([^"]+)">(\d+%)<\/dimen>/<item name="$1" type="dimen" format="fraction">$2<\/item>/g;'
      find "$d/res" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r perl -pi -e 's/"\@id\//"\@+id\//g'
    fi
    touch "$d/.done"
  fi
  if [ "$scope" = main ] && [ -s "$d/R.txt" ] && [ -d "$d/res" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(perl -ne 'print $1 if /package="([^"]+)"/' "$d/AndroidManifest.xml")")
  fi
done
[ "$scope" = main ] || exit 0
mkdir -p $t/generated-sources/aapt
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$fw" -S src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $t/generated-sources/aapt -F $t/resources.ap_
