#!/usr/bin/env python3
"""Stand-in for the licence server that MainActivity sends its licence request to.

It never grants a licence: every request is logged on standard output (method, path, headers
and body) and answered 403 with {"error": "licence refused"}. The app keeps working in the
unlicensed mode 1.

    python3 stubs/licence/server.py --port 8081
The port may also come from the environment (LICENCE_PORT); port 0 takes a free one. The first
line printed names the port. The app finds this server through its native stand-in's Rkey1
(stubs/native-lib), which reads RKEYM_LICENCE_URL (default http://127.0.0.1:8081/).
"""
import argparse
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer


class Handler(BaseHTTPRequestHandler):
    def refuse(self):
        length = int(self.headers.get("Content-Length") or 0)
        raw = self.rfile.read(length) if length else b""
        print("%s %s" % (self.command, self.path), flush=True)
        for name, value in self.headers.items():
            print("  %s: %s" % (name, value), flush=True)
        print("  body: %s" % raw.decode("utf-8", "replace"), flush=True)
        data = json.dumps({"error": "licence refused"}).encode("utf-8")
        print("  -> 403 %s" % data.decode("utf-8"), flush=True)
        self.send_response(403)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    do_GET = refuse
    do_POST = refuse

    def log_message(self, fmt, *args):
        pass


def main():
    parser = argparse.ArgumentParser(description="Licence server stand-in (always refuses)")
    parser.add_argument("--port", type=int, default=int(os.environ.get("LICENCE_PORT", "8081")))
    args = parser.parse_args()
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    print("licence stand-in on 127.0.0.1:%d" % server.server_address[1], flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    sys.exit(main())
