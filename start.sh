#!/bin/sh
# Starts the app under Robolectric against the stand-in server and shows its screen (README,
# "Start the app"). Extra arguments go to Maven (e.g. -o).
cd "$(dirname "$0")" && exec mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false "$@"
