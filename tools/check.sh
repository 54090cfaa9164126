#!/bin/bash
# Compile check for work in progress: tools/check.sh BUILD_DIR
# Runs the Maven compile into BUILD_DIR. When the Kotlin step fails (javac then never runs), it also
# runs javac over every Java source on its own, so Java errors show too (errors about Kotlin classes
# are then expected). Errors land in BUILD_DIR/kotlin-errors.txt and BUILD_DIR/javac-errors.txt.
B=$(realpath -m "${1:?usage: tools/check.sh BUILD_DIR}")
cd "$(dirname "$0")/.."
mkdir -p "$B"
mvn -q -B -o compile -Dbuild.dir="$B" > "$B/compile.log" 2>&1
rc=$?
grep -oE '\[ERROR\] file://.*' "$B/compile.log" | sed 's|^\[ERROR\] file://||' > "$B/kotlin-errors.txt"
grep -oE '\[ERROR\] /.*\.java:\[.*' "$B/compile.log" | sed 's|^\[ERROR\] ||' > "$B/javac-errors.txt"
if [ $rc -ne 0 ] && [ -s "$B/kotlin-errors.txt" ]; then
  [ -f "$B/cp.txt" ] || mvn -q -B -o dependency:build-classpath -Dbuild.dir="$B" -Dmdep.outputFile="$B/cp.txt" > /dev/null 2>&1
  rm -rf "$B/javac-check"; mkdir -p "$B/javac-check"
  javac -d "$B/javac-check" -cp "$B/classes:$(cat "$B/cp.txt")" -proc:none -nowarn -Xmaxerrs 100000 -encoding UTF-8 \
    $(find src/main/java stubs/java "$B/generated-sources/r" -name '*.java' 2>/dev/null | grep -vFf <(sed -n 's|.*<exclude>\(.*\)</exclude>.*|\1|p' pom.xml | sed 's/\*.*//')) 2>&1 | grep -E '\.java:[0-9]+: error' > "$B/javac-errors.txt"
fi
if [ $rc -ne 0 ] && [ ! -s "$B/kotlin-errors.txt" ] && [ ! -s "$B/javac-errors.txt" ]; then
  tail -40 "$B/compile.log"
fi
echo "exit $rc; kotlin errors: $(wc -l < "$B/kotlin-errors.txt"), javac errors: $(wc -l < "$B/javac-errors.txt") (files: $B/kotlin-errors.txt, $B/javac-errors.txt)"
