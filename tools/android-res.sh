#!/bin/sh
# Unpack AARs, put their classes on the build output, and compile all Android resources with aapt (v1).
#
# usage: android-res.sh <target-dir> <app-manifest> <app-res-dir> <app-assets-dir> <framework-apk> [extra aapt args...]
# env: AAPT_MAX_API, JAVA, JETIFIER_CP (see below), LIBRARY_R (the project's own library R, see the end)
#   <target-dir>/aars/*.aar   AARs copied there by maven-dependency-plugin copy-dependencies (includeTypes=aar)
# writes:
#   <target-dir>/aar/<name>/                 each AAR unpacked (its res/ rewritten for aapt1, see aapt1_compat)
#   <target-dir>/classes/                    every AAR's classes.jar and libs/*.jar unpacked (no META-INF except
#                                            *.kotlin_module renamed per AAR, and merged META-INF/services)
#   <target-dir>/generated-sources/r/        R.java for the app package and every AAR package (--extra-packages)
#   <target-dir>/assets/                     merged assets (app first, then AARs)
#   <target-dir>/resources.ap_               compiled resources + binary manifest (for Robolectric)
set -eu
T=$1; MANIFEST=$2; APPRES=$3; APPASSETS=$4; FW=$5; shift 5

# Rewrite resources that AGP 7/8 (aapt2) accepts but aapt1 rejects. Same meaning, other spelling.
aapt1_compat() {
  res=$1
  # 1. <id name="x"/>                           -> <item type="id" name="x"/>        (aapt1: "Found tag id where item is expected")
  # 2. <attr name="android:x" format="..."/>    -> <attr name="android:x"/>          (aapt1: 'Attribute "android:x" has already been defined')
  # 3. <dimen name="x">30%</dimen>              -> <item type="dimen" format="fraction"> (aapt1: "Fraction types not allowed")
  find "$res" -path '*/values*' -name '*.xml' -exec sed -i \
    -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
    -e 's#<attr name="\(android:[^"]*\)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<dimen name="\([^"]*\)">\([-0-9.]*%p\{0,1\}\)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
    {} +
  # 4. <macro name="m">v</macro> (aapt2-only, material >= 1.7): replace every @macro/m by v, drop the definitions
  if grep -rqs '<macro ' "$res"; then
    find "$res" -name '*.xml' -print0 | xargs -0 perl -e '
      my %m; my @f = @ARGV;
      for (@f) { open my $h, "<", $_; local $/; my $s = <$h>;
        while ($s =~ m{<macro name="([^"]+)">\s*(.*?)\s*</macro>}gs) { $m{$1} = $2 } }
      for (@f) { open my $h, "<", $_; local $/; my $s = <$h>; my $o = $s;
        $s =~ s{\s*<macro name="[^"]+">.*?</macro>}{}gs;
        for my $i (1..5) { $s =~ s{\@macro/([A-Za-z0-9_.]+)}{exists $m{$1} ? $m{$1} : "\@macro/$1"}ge }
        if ($s ne $o) { open my $w, ">", $_; print $w $s } }'
  fi
  # 5. @id/x where only another file creates x with @+id/x (aapt1 is order dependent): declare all used ids
  grep -rhoE '@\+?id/[A-Za-z0-9_.]+' "$res" | sed -E 's#@\+?id/##' | sort -u > "$res/../ids.used" || true
  grep -rhoE '<item[^>]*type="id"[^>]*>' "$res" | grep -oE 'name="[^"]+"' | sed -E 's/name="(.*)"/\1/' | sort -u > "$res/../ids.defined" || true
  if [ -s "$res/../ids.used" ]; then
    mkdir -p "$res/values"
    { echo '<resources>'; comm -23 "$res/../ids.used" "$res/../ids.defined" | sed 's#.*#  <item type="id" name="&"/>#'; echo '</resources>'; } > "$res/values/aapt1_ids.xml"
  fi
  # 6. optional: drop resource folders for API levels the -I framework does not know (AAPT_MAX_API, e.g. 29)
  if [ -n "${AAPT_MAX_API:-}" ]; then
    for q in "$res"/*-v[0-9]*; do
      [ -d "$q" ] || continue
      v=$(basename "$q" | sed -E 's/.*-v([0-9]+)$/\1/;t;s/.*//')
      [ -n "$v" ] && [ "$v" -gt "$AAPT_MAX_API" ] && rm -rf "$q"
    done
  fi
  return 0
}

# A Robolectric android-all jar can serve as framework: aapt1 reads its resources.arsc once repackaged as an apk
# (android-all <= 13 only: 14+ use compact "offset16" resource entries that aapt1 cannot parse).
case "$FW" in
  *.jar)
    rm -rf "$T/framework" && mkdir -p "$T/framework"
    unzip -qo "$FW" resources.arsc AndroidManifest.xml -d "$T/framework"
    (cd "$T/framework" && zip -q -0 framework.apk resources.arsc AndroidManifest.xml)
    FW="$T/framework/framework.apk" ;;
esac

rm -rf "$T/aar" "$T/generated-sources/r" "$T/assets" "$T/resources.ap_"
mkdir -p "$T/aar" "$T/classes/META-INF/services" "$T/generated-sources/r" "$T/assets"

# AARs still compiled against android.support.* -> androidx.* (Gradle: android.enableJetifier=true)
if [ -n "${JETIFIER_CP:-}" ]; then
  "${JAVA:-java}" -cp "$JETIFIER_CP" "$(dirname "$0")/Jetify.java" "$T"/aars/*.aar
fi

RES="-S $APPRES"
PKGS=""
[ -d "$APPASSETS" ] && cp -r "$APPASSETS/." "$T/assets/"
for a in "$T"/aars/*.aar; do
  n=$(basename "$a" .aar)
  d="$T/aar/$n"
  mkdir -p "$d"
  unzip -qo "$a" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    rc=0; unzip -qo "$j" -d "$T/classes" -x 'META-INF/*' 'module-info.class' 2>/dev/null || rc=$?
    [ $rc -eq 0 ] || [ $rc -eq 11 ] || { echo "unzip $j failed ($rc)"; exit 1; }
    # keep Kotlin module metadata (the compiler needs it for top-level/extension functions) under a unique name
    mkdir -p "$d/meta"
    unzip -qo "$j" 'META-INF/*.kotlin_module' 'META-INF/services/*' -d "$d/meta" 2>/dev/null || true
    for km in "$d"/meta/META-INF/*.kotlin_module; do
      [ -f "$km" ] && cp "$km" "$T/classes/META-INF/$n-$(basename "$km")"
    done
    for sv in "$d"/meta/META-INF/services/*; do
      [ -f "$sv" ] && { cat "$sv"; echo; } >> "$T/classes/META-INF/services/$(basename "$sv")"
    done
    rm -rf "$d/meta"
  done
  [ -d "$d/assets" ] && cp -rn "$d/assets/." "$T/assets/"
  if [ -d "$d/res" ]; then
    aapt1_compat "$d/res"
    RES="$RES -S $d/res"
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && PKGS="$PKGS $p"
done
PKGS=$(echo $PKGS | tr ' ' '\n' | sort -u)

# -S order = priority: app first, then the AARs; --auto-add-overlay adds what only a later dir defines.
# aapt writes R.java for the app package only, plus R.txt (all symbols with their final ids).
mkdir -p "$T/rtxt"
# shellcheck disable=SC2086
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FW" $RES -A "$T/assets" \
  -J "$T/generated-sources/r" --output-text-symbols "$T/rtxt" \
  -F "$T/resources.ap_" "$@"

# R class per AAR package with only the symbols that AAR's R.txt lists (what AGP does), ids from the merged R.txt.
# (aapt --extra-packages would write the full table into every package: ~3 MB of Java per AAR.)
for p in $PKGS; do
  dir="$T/generated-sources/r/$(echo "$p" | tr . /)"
  [ -f "$dir/R.java" ] && continue   # app package
  files=$(grep -l "package=\"$p\"" "$T"/aar/*/AndroidManifest.xml | sed 's#AndroidManifest.xml$#R.txt#' | while read -r f; do if [ -f "$f" ]; then echo "$f"; fi; done)
  [ -n "$files" ] || continue
  mkdir -p "$dir"
  # shellcheck disable=SC2086
  cat $files | awk '{print $2" "$3}' | sort -u | awk 'NR==FNR{k[$0]=1; next} ($2" "$3) in k' - "$T/rtxt/R.txt" | sort -k2,2 -s |
  awk -v pkg="$p" '
    BEGIN { print "package " pkg ";\n\npublic final class R {"; t = "" }
    { if ($2 != t) { if (t != "") print "  }"; t = $2; print "  public static final class " t " {" }
      if ($1 == "int[]") { v = $0; sub(/^[^{]*/, "", v); print "    public static final int[] " $3 " = " v ";" }
      else print "    public static final int " $3 " = " $4 ";" }
    END { if (t != "") print "  }"; print "}" }' > "$dir/R.java"
done
# R class of the project's own library (LIBRARY_R="pkg:type:name"): that symbol with its merged id
for spec in ${LIBRARY_R:-}; do
  p=${spec%%:*}; t=$(echo "$spec" | cut -d: -f2); n=${spec##*:}
  dir="$T/generated-sources/r/$(echo "$p" | tr . /)"
  mkdir -p "$dir"
  v=$(awk -v t="$t" -v n="$n" '$2 == t && $3 == n {print $4}' "$T/rtxt/R.txt")
  printf 'package %s;\n\npublic final class R {\n  public static final class %s {\n    public static final int %s = %s;\n  }\n}\n' "$p" "$t" "$n" "$v" > "$dir/R.java"
done
echo "aapt: $(echo "$RES" | wc -w | awk '{print $1/2}') res dirs; R classes: $(find "$T/generated-sources/r" -name R.java | wc -l)"
