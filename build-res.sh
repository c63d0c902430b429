#!/usr/bin/env bash
# Unpacks the AAR dependencies (Maven puts none on a class path), links the app's and the
# libraries' resources with aapt v1 and writes R for the app and for each library package.
# Run by Maven (exec-maven-plugin, generate-sources) from the project's root; $1 is framework-res.apk.
set -euo pipefail
framework=$1
t=target
work=$t/aar
gen=$t/generated-sources/r
rm -rf "$work" "$gen"
mkdir -p "$work" "$gen" "$t/classes" "$t/test-classes"

unpack() { # aar-file classes-dir
  local name dir
  name=$(basename "$1" .aar)
  dir=$work/$name
  unzip -qo "$1" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    # Library manifests stay out; unzip warns of an exclusion that matches nothing.
    if unzip -Z1 "$jar" | grep -q '^META-INF/'; then unzip -qo "$jar" -x 'META-INF/*' -d "$2"
    else unzip -qo "$jar" -d "$2"; fi
  done
  echo "$dir"
}

libs=()
for aar in "$t"/aars/main/*.aar; do
  libs+=("$(unpack "$aar" "$t/classes")")
done
for aar in "$t"/aars/test/*.aar; do
  [ -f "$t/aars/main/$(basename "$aar")" ] || unpack "$aar" "$t/test-classes" >/dev/null
done

# aapt v1 refuses a few forms in the libraries' resources: rewrite them.
resargs=(-S src/main/res)
for dir in "${libs[@]}"; do
  [ -d "$dir/res" ] || continue
  find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
    -e 's#<attr format="[^"]*" (name="android:)#<attr \1#g' {} +
  resargs+=(-S "$dir/res")
done

# Forward @id references need every @+id declared first.
mkdir -p "$work/ids/values"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_]+' src/main/res "$work"/*/res 2>/dev/null | sed 's#@+id/##' | sort -u |
    sed 's#.*#    <item type="id" name="&"/>#'
  echo '</resources>'
} > "$work/ids/values/ids.xml"

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
  "${resargs[@]}" -S "$work/ids" -J "$gen" --output-text-symbols "$t" -F "$t/app.ap_"

# Each library reads its own R: give it its symbols with the app's final ids.
for dir in "${libs[@]}"; do
  [ -s "$dir/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && [ "$pkg" != com.example.decision ] || continue
  out=$gen/${pkg//.//}
  mkdir -p "$out"
  awk -v pkg="$pkg" '
    FNR == NR { key = $2 " " $3; v = $4; for (i = 5; i <= NF; i++) v = v " " $i; val[key] = v; next }
    { key = $2 " " $3; if (!(key in val) || seen[key]++) next; types[$2]; line[$2] = line[$2] \
        "    public static " ($1 == "int[]" ? "int[] " : "int ") $3 " = " val[key] ";\n" }
    END {
      print "package " pkg ";\npublic final class R {"
      for (ty in types) print "  public static final class " ty " {\n" line[ty] "  }"
      print "}"
    }' "$t/R.txt" "$dir/R.txt" > "$out/R.java"
done
