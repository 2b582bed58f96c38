#!/bin/sh
# Builds the stand-ins and the plugin, then logs a player in with the offline UUID of their name
# (Steve) and one with another UUID (Alex) through both hosts, on three configs.
set -e
mvn -q -B -f stubs install dependency:build-classpath -Dmdep.outputFile=target/classpath
mvn -q -B clean package
printf 'enabled: false\n' > target/disabled.yml
printf 'enabled: true\nkick-message: Go away\n' > target/edited.yml
passed=0 failed=0
check() { # CONFIG_FILE (empty for none) WHAT_ALEX_GETS
	rm -rf target/plugins && mkdir target/plugins && cp target/AntiUUIDSpoof-1.0.jar target/plugins
	[ -z "$1" ] || { mkdir target/plugins/AntiUUIDSpoof && cp "$1" target/plugins/AntiUUIDSpoof/config.yml; }
	out=$(java -Dfile.encoding=UTF-8 -cp "$(cat stubs/target/classpath):stubs/target/stubs-1.0.jar" stubs.Example target/plugins \
		Steve 5627dd98-e6be-3c21-b8a8-e92344183641 Alex 5627dd98-e6be-3c21-b8a8-e92344183642 2>/dev/null) || true
	if [ "$out" = "Steve: server admitted; proxy kept
Alex: $2" ] && cmp -s target/plugins/AntiUUIDSpoof/config.yml "${1:-src/main/resources/config.yml}"; then
		passed=$((passed + 1))
	else
		failed=$((failed + 1)) && echo "FAILED with config '$1': $out"
	fi
}
check '' 'server refused §cUUID Spoofing is not allowed; proxy disconnected §cUUID Spoofing is not allowed'
check target/disabled.yml 'server admitted; proxy kept'
check target/edited.yml 'server refused Go away; proxy disconnected Go away'
printf '\n%s passed, %s failed\n' $passed $failed
[ $failed = 0 ]
