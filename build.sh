#!/usr/bin/env bash
# Prepares the Android libraries for Maven, then builds and runs the tests.
set -euo pipefail
cd "$(dirname "$0")"
./android-prep.sh deps
mvn -B test "$@"
