#!/usr/bin/env bash
# The start command: builds, then runs the app under Robolectric against the replacement server (stubs/server),
# driven by lines read from standard input (show | tap <id or text> [n] | type <id> <text> | back | drag <lat> <lng> | wait <s> | quit).
set -euo pipefail
cd "$(dirname "$0")/../.."
mkdir -p target
echo "building (log: target/start-build.log) ..."
if ! { mvn -q -B test-compile && mvn -q -B dependency:build-classpath -Dmdep.includeScope=test \
    -Dmdep.outputFile=target/test-classpath.txt; } </dev/null >target/start-build.log 2>&1; then
  tail -40 target/start-build.log >&2
  exit 1
fi
exec java -Drobolectric.usePreinstrumentedJars=false -Duser.timezone=Asia/Dubai \
  -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" com.bellavex.customer.drive.DriveMain
