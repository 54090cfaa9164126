#!/bin/bash
# Starts the app in its host, Robolectric: the config stand-in server (stubs/configserver) on
# 127.0.0.1, then MyApplication and the launcher activity, following the screens the app opens.
# Prints the activity on top and saves its screen to target/start-screen.png.
set -e
cd "$(dirname "$0")"
PORT=${PORT:-8089}
java stubs/configserver/ConfigServer.java "$PORT" stubs/configserver/config.json &
SERVER=$!
trap 'kill $SERVER 2> /dev/null' EXIT
mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false \
  -Dconfig.url="http://127.0.0.1:$PORT/config.json" -Dstart.seconds="${SECONDS_TO_RUN:-20}" "$@" \
  | grep -E "^(Application|Starting|Outside|Activity on top|Screen saved|\[ERROR\]|Tests run)" || true
