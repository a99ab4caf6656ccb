#!/usr/bin/env bash
# The start command: builds, then runs the app under Robolectric against the replacement server (stubs/server),
# driven by lines read from standard input (show | tap <id or text> | type <id> <text> | back | wait <s> | quit).
set -euo pipefail
cd "$(dirname "$0")/../.."
mvn -q -B test-compile </dev/null >&2
mvn -q -B dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/test-classpath.txt </dev/null >&2
exec java -Drobolectric.usePreinstrumentedJars=false \
  -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" com.bellavex.customer.drive.DriveMain
