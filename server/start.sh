#!/bin/sh
# Starts the app's Parse Server (npm's parse-server) on Debian's PostgreSQL, as root; safe to run again.
set -e
cd "$(dirname "$0")"
command -v pg_ctlcluster >/dev/null || (apt-get update && apt-get install -y postgresql)
pg_ctlcluster 15 main start >/dev/null 2>&1 || true
runuser -u postgres -- psql -tAc "SELECT 1 FROM pg_roles WHERE rolname='parse'" | grep -q 1 ||
  runuser -u postgres -- psql -c "CREATE ROLE parse LOGIN PASSWORD 'parse'"
runuser -u postgres -- psql -lqt | cut -d'|' -f1 | grep -qw parse || runuser -u postgres -- createdb -O parse parse
[ -d node_modules ] || npm ci --no-audit --no-fund
curl -fsS http://localhost:1337/parse/health >/dev/null 2>&1 && exit 0
nohup node node_modules/parse-server/bin/parse-server config.json > server.log 2>&1 &
for i in $(seq 60); do
  curl -fsS http://localhost:1337/parse/health 2>/dev/null | grep -q '"ok"' && exit 0
  sleep 1
done
cat server.log; exit 1
