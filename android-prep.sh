#!/usr/bin/env bash
# Usage:
#   ./android-prep.sh deps [extra mvn args]   run once before `mvn` (and after dependency changes):
#       makes every AAR in the project's dependency graph usable by plain Maven by writing the AAR's
#       classes.jar as <a>-<v>.jar next to its POM in the local repo (same coordinates => POM
#       transitivity works) and unpacking res/, R.txt, AndroidManifest.xml into <a>-<v>-aar/.
#   ./android-prep.sh res BASEDIR TARGET CLASSPATH   (called by Maven in generate-sources)
#       runs aapt over app res + all library res on the classpath; writes library R.java files,
#       target/android/resources.ap_ and com/android/tools/test_config.properties.
set -euo pipefail
REPO=${M2_REPO:-$HOME/.m2/repository}
cmd=${1:?deps|res}; shift
case "$cmd" in
deps)
  MVN=(mvn -B -q -Dmaven.repo.local="$REPO" "$@")
  tmp=$(mktemp -d); trap 'rm -rf "$tmp"' EXIT
  # 0. build extension (just a Plexus components.xml) that registers type "aar" as a classpath type,
  #    so <type>aar</type> dependencies land on compile/test classpaths (Maven's default: they don't).
  e="$REPO/local/android/aar-classpath-handler/1.0"
  if [ ! -f "$e/aar-classpath-handler-1.0.jar" ]; then
    mkdir -p "$e" "$tmp/ext/META-INF/plexus"
    cat > "$tmp/ext/META-INF/plexus/components.xml" <<'XML'
<component-set><components><component>
  <role>org.apache.maven.artifact.handler.ArtifactHandler</role><role-hint>aar</role-hint>
  <implementation>org.apache.maven.artifact.handler.DefaultArtifactHandler</implementation>
  <configuration><type>aar</type><extension>aar</extension><language>java</language><addedToClasspath>true</addedToClasspath></configuration>
</component></components></component-set>
XML
    jar cf "$e/aar-classpath-handler-1.0.jar" -C "$tmp/ext" .
    echo '<project><modelVersion>4.0.0</modelVersion><groupId>local.android</groupId><artifactId>aar-classpath-handler</artifactId><version>1.0</version></project>' > "$e/aar-classpath-handler-1.0.pom"
  fi
  # collection only (POMs), no jar download => works although AAR-only artifacts have no .jar
  "${MVN[@]}" org.apache.maven.plugins:maven-dependency-plugin:3.8.1:tree -DoutputFile="$tmp/tree.txt" >/dev/null
  grep -oE '[A-Za-z0-9_.-]+:[A-Za-z0-9_.-]+:[a-z-]+(:[A-Za-z0-9_.-]+)?:[^: ]+:(compile|provided|runtime|test|system)' "$tmp/tree.txt" \
    | awk -F: 'NF==5{print $1":"$2":"$4} NF==6{print $1":"$2":"$5}' | sort -u > "$tmp/coords.txt"
  : > "$tmp/aars.txt"
  while IFS=: read -r g a v; do
    d="$REPO/${g//.//}/$a/$v"
    [ -d "$d/$a-$v-aar" ] && continue   # already converted
    if grep -q '<packaging>aar</packaging>' "$d/$a-$v.pom" 2>/dev/null; then echo "$g:$a:$v" >> "$tmp/aars.txt"; fi
  done < "$tmp/coords.txt"
  n=$(wc -l < "$tmp/aars.txt"); echo "android-prep: $(wc -l < "$tmp/coords.txt") artifacts, $n AARs to convert"
  if [ "$n" -gt 0 ]; then
    { echo '<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>aar-fetch</artifactId><version>1</version><packaging>pom</packaging><dependencies>'
      while IFS=: read -r g a v; do
        echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>aar</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
      done < "$tmp/aars.txt"
      echo '</dependencies></project>'; } > "$tmp/pom.xml"
    "${MVN[@]}" -f "$tmp/pom.xml" org.apache.maven.plugins:maven-dependency-plugin:3.8.1:resolve >/dev/null
    while IFS=: read -r g a v; do
      d="$REPO/${g//.//}/$a/$v"; x="$d/$a-$v-aar"
      rm -rf "$x"; mkdir -p "$x"; unzip -q -o "$d/$a-$v.aar" -d "$x"
      # classes.jar + any bundled libs/*.jar (e.g. emoji2's repackaged flatbuffers) -> one jar
      m="$tmp/merge"; rm -rf "$m"; mkdir -p "$m"
      for j in "$x/classes.jar" "$x"/libs/*.jar; do [ -f "$j" ] && (cd "$m" && unzip -qo "$j"); done
      rm -rf "$m/META-INF/MANIFEST.MF"; jar cf "$d/$a-$v.jar.tmp" -C "$m" .
      # same classes under both file names: deps typed jar (most POMs) and typed aar (KMP roots -> *-android)
      cp "$d/$a-$v.jar.tmp" "$d/$a-$v.aar"; mv "$d/$a-$v.jar.tmp" "$d/$a-$v.jar"
    done < "$tmp/aars.txt"
  fi
  ;;
res)
  base=$1; target=$2; cp=$3
  fw=/usr/share/android-framework-res/framework-res.apk
  out="$target/android"; rm -rf "$out" "$target/generated-sources/r"; mkdir -p "$out/filtered" "$out/gen" "$target/generated-sources/r"
  appPkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$base/src/main/AndroidManifest.xml" | head -1)
  S=(); pkgs=(); i=0
  IFS=: read -ra elems <<< "$cp"
  for e in "${elems[@]}"; do
    x="${e%.*}-aar"; [ -d "$x" ] || continue
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
    if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then
      i=$((i+1)); f="$out/filtered/$i"; cp -r "$x/res" "$f"
      S+=(-S "$f")
    fi
  done
  # aapt v1 only knows framework attrs up to API 29: drop items/attributes using newer android: attrs
  python3 "$base/aapt-filter.py" "$fw" "$out/filtered" "$base/src/main/res/values/public.xml"
  S+=(-S "$out/filtered/pins")
  extra=$(printf '%s\n' "${pkgs[@]}" | grep -vx "$appPkg" | sort -u | paste -sd: -)
  aapt package -f -m --auto-add-overlay --no-version-vectors \
      -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${S[@]}" \
      -I "$fw" -J "$out/gen" -F "$out/resources.ap_" --extra-packages "$extra" \
      $([ -d "$base/src/main/assets" ] && echo "-A $base/src/main/assets")
  # keep library R classes; the project's own R.java files are checked in (ids pinned by res/values/public.xml)
  (cd "$out/gen" && find . -name R.java | while read -r r; do
     [ -f "$base/src/main/java/$r" ] || cp --parents "$r" "$target/generated-sources/r/"; done)
  mkdir -p "$target/test-classes/com/android/tools"
  cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=$appPkg
PROPS
  echo "android-prep: aapt ok: ${#pkgs[@]} library packages, $i res dirs"
  ;;
esac
