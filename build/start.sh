#!/usr/bin/env bash
# Starts the program: the replacement server of stubs/ on a free loopback port, then MainActivity under
# Robolectric with evsarix.server.url pointing at it; a PNG of each screen it shows goes to target/.
# (ru.evsarix.evsarix.start.StartProgram, left out of `mvn test`; -Dtest runs it.)
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -o test -Dtest=StartProgram -Dsurefire.failIfNoSpecifiedTests=false "$@"
ls -1 target/screen-*.png
