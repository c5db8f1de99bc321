#!/usr/bin/env bash
# The program's start: MainActivity under Robolectric, with an optional deep link and steps.
#   ./start.sh [-n] [-l LINK] [STEP;STEP;...]
#   steps: tap:TEXT  type:FIELD=TEXT  back  wait:MS  code:PHONE  link:LINK  photo:PATH;  -n: start from a new install
# Prints the screen's text after the launch and after each step; on x86_64, where Robolectric's
# native graphics load, it also saves app/target/start-N.png.
set -euo pipefail
cd "$(dirname "$0")"
link=""
fresh=false
if [ "${1:-}" = "-n" ]; then fresh=true; shift; fi
if [ "${1:-}" = "-l" ]; then link=$2; shift 2; fi
mode=LEGACY
[ "$(uname -m)" = x86_64 ] && mode=NATIVE
mvn -q install -DskipTests
mvn -q -pl app surefire:test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false \
  -Dstart.link="$link" -Dstart.steps="${1:-}" -Dstart.fresh="$fresh" -Dgraphics.mode="$mode" 2>&1 | grep -v 'ResourceType W'
