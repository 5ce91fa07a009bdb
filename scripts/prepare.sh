#!/usr/bin/env bash
# Build step run by Maven in generate-sources: unpacks the AAR dependencies, compiles the app's and the
# libraries' resources with Debian's aapt into R classes and a resource package for Robolectric, and copies
# the sources that are in the build (src/main/java less out-of-build.txt) into target/filtered-sources.
# Usage: scripts/prepare.sh <android-all.jar>
set -euo pipefail
cd "$(dirname "$0")/.."
ROOT=$PWD
T=$ROOT/target
ANDROID_ALL=$1
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# 1. Sources in the build
rm -rf "$T/filtered-sources"; mkdir -p "$T/filtered-sources"
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##') | sort > "$T/all-sources.txt"
grep -v '^\s*\(#\|$\)' out-of-build.txt 2>/dev/null | sed 's#^src/main/java/##' | sort > "$T/out-sources.txt" || true
comm -23 "$T/all-sources.txt" "$T/out-sources.txt" > "$T/in-sources.txt"
tar -C src/main/java -cf - -T "$T/in-sources.txt" | tar -C "$T/filtered-sources" -xf -

# 2. AARs: classes into target/classes (test-only ones into target/test-classes), res kept for aapt
unpack() {  # $1 = folder of .aar files, $2 = classes output
    mkdir -p "$2" "$T/aar-res"
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        name=$(basename "$aar" .aar); dir=$T/aar-res/$name
        [ -e "$dir/.done" ] && continue
        rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
        [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$2"
        for j in "$dir"/libs/*.jar; do [ -e "$j" ] && unzip -q -o "$j" -d "$2"; done
        if [ -d "$dir/res" ]; then  # aapt2 forms that Debian's aapt (v1) can't read
            find "$dir/res" -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
                s#<id name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g;
                s#(<attr name="android:[^"]+")\s+format="[^"]*"#$1#g;
                s#<attr format="[^"]*"\s+(name="android:[^"]+")#<attr $1#g;
                s#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item name="$1" type="dimen" format="fraction">$2</item>#g;
                s#="\@id/#="\@+id/#g;'
            find "$dir/res" -path '*values*' -name '*.xml' -print0 | xargs -0 -r grep -l '<macro ' | while read -r f; do
                perl -0ne 'while (/<macro name="([^"]+)">([^<]*)<\/macro>/g) { print "$1\t$2\n" }' "$f" >> "$T/macros.tsv"
                perl -0pi -e 's#\s*<macro name="[^"]+">[^<]*</macro>##g' "$f"
            done || true
        fi
        touch "$dir/.done"
    done
}
# dotsindicator's POM imports a BOM that the registry doesn't serve; plugin 2.8 copies the AAR without reading it
ls "$T"/aars/main/*dotsindicator*.aar >/dev/null 2>&1 || mvn -B -q org.apache.maven.plugins:maven-dependency-plugin:2.8:copy \
    -Dartifact=com.tbuonomo:dotsindicator:5.1.0:aar -DoutputDirectory="$T/aars/main"
rm -f "$T/macros.tsv"; touch "$T/macros.tsv"
unpack "$T/aars/main" "$T/classes"
unpack "$T/aars/test" "$T/test-classes"
if [ -s "$T/macros.tsv" ]; then
    find "$T/aar-res" -path '*/res/*' -name '*.xml' -print0 | xargs -0 -r perl -i -e '
        BEGIN { open my $m, "<", "'"$T"'/macros.tsv"; while (<$m>) { chomp; my ($k, $v) = split /\t/; $mac{$k} = $v } }
        while (<>) { s#\@macro/([A-Za-z0-9_.]+)#exists $mac{$1} ? $mac{$1} : "\@macro/$1"#ge; print }'
fi

# 3. A tiny package named "android" with the framework names newer than API 29 that library res uses
EXTRAS=$T/extras/android-extras.apk
if [ ! -f "$EXTRAS" ]; then
    mkdir -p "$T/extras/res/values"
    {
        echo '<?xml version="1.0" encoding="utf-8"?><resources>'
        echo '<attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/>'
        HAVE=$(aapt d resources "$FRAMEWORK" 2>/dev/null | grep -o 'android:color/system_[a-z_0-9]*' | sed 's#.*/##' | paste -sd'|' -)
        javap -constants -cp "$ANDROID_ALL" 'android.R$color' | grep -Ev " ($HAVE) =" | perl -ne 'print "<color name=\"$1\">#ff000000</color><public type=\"color\" name=\"$1\" id=\"".sprintf("0x%08x",$2)."\"/>\n" if /int (system_\w+) = (-?\d+);/'
        echo '</resources>'
    } > "$T/extras/res/values/values.xml"
    printf '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n' > "$T/extras/AndroidManifest.xml"
    aapt package -f -x -M "$T/extras/AndroidManifest.xml" -S "$T/extras/res" -I "$FRAMEWORK" -F "$EXTRAS"
fi

# 4. One aapt run: the app's res first, then each library's; R classes for the app and every library package
RES_ARGS=(-S src/main/res); PKGS=()
for dir in "$T"/aar-res/*/; do
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && RES_ARGS+=(-S "$dir/res")
    if [ -f "$dir/R.txt" ] && [ -s "$dir/R.txt" ]; then
        PKGS+=("$(perl -ne 'print $1 if /package="([^"]+)"/' "$dir/AndroidManifest.xml")")
    fi
done
EXTRA_PKGS=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${RES_ARGS[@]}" \
    -I "$EXTRAS" -I "$FRAMEWORK" --extra-packages "$EXTRA_PKGS" \
    -J "$T/generated-sources/r" -F "$T/resources.ap_" 2>&1 \
    | grep -v -e 'ResTable_typeSpec entry count inconsistent' -e 'is beyond type entryCount' || true
[ -f "$T/resources.ap_" ] || { echo "aapt failed" >&2; exit 1; }
find "$T/generated-sources/r" -name R.java -print0 | xargs -0 perl -0pi -e 's#/\*\*.*?\*/##gs'

# 5. Where Robolectric finds the compiled resources
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$T/resources.ap_
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_custom_package=com.valledex.daltavia
EOF
