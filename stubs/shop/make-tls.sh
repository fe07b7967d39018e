#!/usr/bin/env bash
# Build step run by Maven (generate-test-resources) for the shop stand-in: a key pair for the
# shop's host names, a trust store holding its certificate, and the hosts file that makes the test
# JVM resolve those names to this machine. The stage hl.shop-stage.example is left out on purpose:
# it stands for a backend that can't be reached.
set -euo pipefail
dir=$(dirname "$0")/../../target/shop-tls
hosts="checkout-d.shop-stage.example checkout.shop.example www.shop.example beta.shop.example dev.shop-stage.example sandbox1.shop-sandbox.example"
mkdir -p "$dir"
echo "127.0.0.1 localhost $hosts" > "$dir/hosts"
[ -f "$dir/truststore.p12" ] && exit 0
san=$(echo "$hosts" | sed 's/\([^ ]*\)/dns:\1/g; s/ /,/g')
keytool -genkeypair -alias shop -keyalg RSA -keysize 2048 -validity 3650 -dname CN=shop.example \
  -ext "SAN=$san" -keystore "$dir/server.p12" -storetype PKCS12 -storepass changeit -noprompt
keytool -exportcert -alias shop -keystore "$dir/server.p12" -storepass changeit -rfc -file "$dir/shop.crt"
keytool -importcert -alias shop -file "$dir/shop.crt" -keystore "$dir/truststore.p12" \
  -storetype PKCS12 -storepass changeit -noprompt
