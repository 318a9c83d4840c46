#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources, from the project dir, after
# maven-dependency-plugin copied every AAR to target/aar-files/.
#   tools/aapt.sh <app package> <framework-res.apk>
# 1. target/build-src  = src/main/java less the paths listed in build-excludes.txt
# 2. target/classes   += every AAR's classes.jar (and libs/*.jar), unpacked
# 3. AAR res fixed for aapt1, then aapt -> target/app.ap_ (resources.arsc,
#    binary XML, src/main/assets + AAR assets) and the app's R.java; every AAR
#    package gets a small R.java whose classes extend the app's (same ids)
set -euo pipefail
PKG=$1
FRAMEWORK=$2
T=target
AAPT=${AAPT:-aapt}

# 1. staged sources
rm -rf $T/build-src
mkdir -p $T/build-src
cp -pR src/main/java/. $T/build-src/
if [ -f build-excludes.txt ]; then
  while IFS= read -r line || [ -n "$line" ]; do
    line=${line%%#*}; line=$(echo "$line" | xargs)   # strip comments and blanks
    [ -z "$line" ] && continue
    ( cd $T/build-src && rm -rf -- $line )           # globs allowed: com/x/*.kt
  done < build-excludes.txt
fi

# 2. + 3. AARs
mkdir -p $T/classes
RES_ARGS=()
PKGS=()
declare -A SEEN
rm -rf $T/aars $T/assets
mkdir -p $T/assets
[ -d src/main/assets ] && cp -R src/main/assets/. $T/assets/
for aar in $T/aar-files/*.aar; do
  d=$T/aars/$(basename "$aar" .aar)
  mkdir -p "$d"
  unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    # unpacked into one folder, two jars' META-INF/x.kotlin_module (top-level functions)
    # or META-INF/services/x (ServiceLoader) would overwrite each other: say so
    for m in $(unzip -Z1 "$j" 'META-INF/*.kotlin_module' 'META-INF/services/*' 2>/dev/null); do
      [ -n "${SEEN[$m]:-}" ] && echo "WARNING: $m is in $j and ${SEEN[$m]}: only the last one is kept" >&2
      SEEN[$m]=$j
    done
    unzip -qo "$j" -d $T/classes
  done
  [ -d "$d/assets" ] && cp -R "$d/assets/." $T/assets/
  [ -f "$d/AndroidManifest.xml" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && PKGS+=("$p")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt1 fixes (idempotent):
    #  <id name="x"/>                        -> <item type="id" name="x"/>
    #  <attr format="f" name="android:x"/>   -> <attr name="android:x"/>  (constraintlayout)
    #  <attr name="android:lStar"/> (API 31, not in API 29 framework-res) -> own attr android_lStar
    #  <dimen name="x">30%</dimen> (aapt1: fraction not allowed in dimen) -> <item format="fraction" type="dimen">
    find "$d/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:([^"]+)"#<attr name="android:\1"#g' \
      -e 's#<attr name="android:([^"]+)" format="[^"]*"#<attr name="android:\1"#g' \
      -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr format="float" name="android_lStar"/>#g' \
      -e 's#<dimen name="([^"]+)">([-0-9.]+%p?)</dimen>#<item format="fraction" name="\1" type="dimen">\2</item>#g'
    #  @id/x before its @+id/x in a layout (aapt1 wants ids defined first) -> @+id/x
    find "$d/res" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
    #  res/*-v30 and up: they use API 30+ framework attrs/colors that API 29 framework-res lacks
    find "$d/res" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])' -exec rm -rf {} +
    #  <macro name="m">v</macro> (aapt2 only, material >= 1.6): put v in place of @macro/m
    if grep -qs '<macro ' "$d"/res/values/*.xml; then
      grep -ho '<macro name="[^"]*">[^<]*</macro>' "$d"/res/values*/*.xml \
        | sed -E 's#<macro name="([^"]+)">([^<]*)</macro>#s|@macro/\1\\b|\2|g#' > "$d/macros.sed"
      grep -rlZ '@macro/\|<macro ' "$d/res" | xargs -0 -r sed -i -E -f "$d/macros.sed" -e '/<macro name=/d'
    fi
    RES_ARGS+=(-S "$d/res")
  fi
done

rm -rf $T/generated-sources/r
mkdir -p $T/generated-sources/r
# only the app's R.java from aapt (--extra-packages would write the full table
# once per AAR package: 80 x 44k lines, +14 s in aapt and +40 s in javac)
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml \
  -S src/main/res "${RES_ARGS[@]}" \
  -I "$FRAMEWORK" \
  -A $T/assets \
  -J $T/generated-sources/r \
  --custom-package "$PKG" \
  -F $T/app.ap_

# Each AAR package gets an R whose nested classes extend the app's: the JVM
# resolves androidx.appcompat.R$attr.x to com.example.app.R$attr.x (inherited
# static field), so all packages share the app's ids.
APP_R=$T/generated-sources/r/${PKG//.//}/R.java
sed -i -E 's/^(\s*)public static final class ([a-z_]+) \{/\1public static class \2 {/' "$APP_R"
TYPES=$(sed -n -E 's/^\s*public static class ([a-z_]+) \{.*/\1/p' "$APP_R")
for p in $(printf '%s\n' "${PKGS[@]}" | sort -u); do
  [ "$p" = "$PKG" ] && continue
  out=$T/generated-sources/r/${p//.//}/R.java
  mkdir -p "$(dirname "$out")"
  {
    echo "package $p;"
    echo "public final class R {"
    for t in $TYPES; do echo "  public static final class $t extends $PKG.R.$t {}"; done
    echo "}"
  } > "$out"
done
