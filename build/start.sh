#!/usr/bin/env bash
# Starts the app as a user would see it: every stand-in in stubs/ on its loopback port, then
# RKeyMApplication and MainActivity under Robolectric (the launcher
# src/test/java/ru/quaralix/seonsoft/rkeym/Launcher.java); prints what the screen shows, saves
# it as a PNG, and stops the stand-ins.
#
#   bash build/start.sh [--fresh] [--licence CODE] [--open ENTRY] [--theme dark|light|system] [maven args]
#
#   --fresh           forget the app's data first (a new install); otherwise it is kept between
#                     starts in target/start/device, as a device keeps it
#   --licence CODE    types CODE into the activation dialog and presses OK
#   --open ENTRY      picks the drawer entry titled ENTRY (e.g. Настройки)
#   --theme MODE      picks the theme in the settings screen
# The screen goes to target/start/screen.txt and screen.png, each stand-in's log to
# target/start/<name>.log.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
out=${RKEYM_START_OUT:-$base/target/start}
steps=""
maven_args=()
while [ $# -gt 0 ]; do
  case "$1" in
    --fresh) rm -rf "$out/device" ;;
    --licence) steps="$steps;licence=$2"; shift ;;
    --open) steps="$steps;open=$2"; shift ;;
    --theme) steps="$steps;theme=$2"; shift ;;
    *) maven_args+=("$1") ;;
  esac
  shift
done
mkdir -p "$out"

declare -A ports=([licence]=8081 [printer]=8082 [office]=8083)
pids=()
stop() {
  for pid in "${pids[@]}"; do kill "$pid" 2>/dev/null || true; done
}
trap stop EXIT
for name in licence printer office; do
  if [ -f "$base/stubs/$name/server.py" ]; then
    python3 "$base/stubs/$name/server.py" --port "${ports[$name]}" > "$out/$name.log" 2>&1 &
    pids+=($!)
  fi
done
sleep 1

cd "$base"
export RKEYM_START_OUT=$out RKEYM_START_STEPS=$steps
export RKEYM_LICENCE_URL=http://127.0.0.1:${ports[licence]}/
rm -f "$out/screen.txt"
if ! mvn -B -q test -Dtest=Launcher -Dsurefire.failIfNoSpecifiedTests=false "${maven_args[@]}" > "$out/maven.log" 2>&1; then
  cat "$out/maven.log"
  exit 1
fi
cat "$out/screen.txt"
echo "Window saved as $out/screen.png"
sleep 0.5
for name in licence printer office; do
  if [ -s "$out/$name.log" ]; then
    echo "--- $name stand-in ($out/$name.log):"
    cat "$out/$name.log"
  fi
done
