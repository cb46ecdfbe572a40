#!/bin/sh
# Builds the Bukkit API stand-in and the plug-in, then starts the stand-in server in ./server with the
# plug-in's jar in server/plugins. Type lines at it (see README.md); "stop" or end of input quits.
set -e
cd "$(dirname "$0")"
mvn -q -B -f stubs/pom.xml install
mvn -q -B package -DskipTests
mkdir -p server/plugins
cp target/EasyJumpPad.jar server/plugins/
cd server
exec java -cp "../stubs/target/classes:../stubs/target/lib/*" standin.StandInServer
