#!/usr/bin/env bash
# Starts the program: the replacement server of stubs/, then MainActivity under Robolectric, a PNG of each
# screen into target/. The start (Application, Koin, MainActivity) is not joined to the build yet.
set -euo pipefail
echo "The start is not joined yet: MainActivity and the Application class are still outside the build (build/excluded.txt)." >&2
exit 1
