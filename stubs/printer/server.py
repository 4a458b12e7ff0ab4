#!/usr/bin/env python3
"""Stand-in for the network fiscal printer (model mars_5k_f) that PrinterController talks to.

A small HTTP server on 127.0.0.1 answering the JSON requests the app sends:
  GET  /cashboxstatus.json   {"result": 0, "message": "", "status": {"cycle": {"cycleIsOpen": 0|1}}}
  GET  /opencycle.json       opens the cycle
  POST /sale.json            prints a receipt (the cycle must be open), numbers it:
                             {"result": 0, "message": "", "document": {"fd": N}}
  GET  /printnotprinted.json prints the last receipt that was not printed
  GET  /xreport.json         X report
  GET  /zreport.json         Z report, closes the cycle
  POST /deposit.json         {"amount": "100.00"}, cash deposit
  POST /withdrawal.json      {"amount": "30.00"}, cash withdrawal
Every request needs basic credentials (user and password, 99 and 99 unless given) and is logged
on standard output, with its body. A refusal has a result other than 0 and a message.

    python3 stubs/printer/server.py --port 8082 [--user 99] [--password 99]
The port may also come from the environment (PRINTER_PORT).
"""
import argparse
import base64
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from threading import Lock


class Printer:
    def __init__(self):
        self.lock = Lock()
        self.cycle_open = False
        self.cycle = 0
        self.last_fd = 0
        self.cash = 0.0

    def answer(self, path, body):
        with self.lock:
            if path == "/cashboxstatus.json":
                return ok(status={"cycle": {"cycleIsOpen": 1 if self.cycle_open else 0}})
            if path == "/opencycle.json":
                if not self.cycle_open:
                    self.cycle_open = True
                    self.cycle += 1
                return ok()
            if path == "/sale.json":
                if not self.cycle_open:
                    return refuse(2, "Смена не открыта")
                receipt = (body or {}).get("receipt") or {}
                if not receipt.get("items"):
                    return refuse(3, "Чек без позиций")
                self.last_fd += 1
                self.cash += amount(receipt.get("cash"))
                return ok(document={"fd": self.last_fd})
            if path == "/printnotprinted.json":
                return ok()
            if path == "/xreport.json":
                return ok()
            if path == "/zreport.json":
                if not self.cycle_open:
                    return refuse(4, "Смена не открыта")
                self.cycle_open = False
                return ok()
            if path in ("/deposit.json", "/withdrawal.json"):
                value = amount((body or {}).get("amount"))
                if value <= 0:
                    return refuse(5, "Неверная сумма")
                self.cash += value if path == "/deposit.json" else -value
                return ok()
            return None


def amount(text):
    try:
        return float(str(text).replace(",", "."))
    except ValueError:
        return 0.0


def ok(**fields):
    return dict(result=0, message="", **fields)


def refuse(code, message):
    return {"result": code, "message": message}


def make_handler(printer, credentials):
    expected = "Basic " + base64.b64encode(credentials.encode()).decode()

    class Handler(BaseHTTPRequestHandler):
        def handle_request(self):
            length = int(self.headers.get("Content-Length") or 0)
            raw = self.rfile.read(length) if length else b""
            print("%s %s %s" % (self.command, self.path, raw.decode("utf-8", "replace")), flush=True)
            if self.headers.get("Authorization") != expected:
                return self.reply(401, {"result": 401, "message": "Неверный пользователь или пароль"})
            try:
                body = json.loads(raw) if raw else None
            except ValueError:
                return self.reply(400, {"result": 400, "message": "Неверный JSON"})
            answer = printer.answer(self.path.split("?")[0], body)
            if answer is None:
                return self.reply(404, {"result": 404, "message": "Нет такой команды"})
            self.reply(200, answer)

        do_GET = handle_request
        do_POST = handle_request

        def reply(self, code, obj):
            data = json.dumps(obj, ensure_ascii=False).encode("utf-8")
            print("  -> %d %s" % (code, data.decode("utf-8")), flush=True)
            self.send_response(code)
            self.send_header("Content-Type", "application/json; charset=utf-8")
            self.send_header("Content-Length", str(len(data)))
            self.end_headers()
            self.wfile.write(data)

        def log_message(self, fmt, *args):
            pass

    return Handler


def main():
    parser = argparse.ArgumentParser(description="Fiscal printer stand-in")
    parser.add_argument("--port", type=int, default=int(os.environ.get("PRINTER_PORT", "8082")))
    parser.add_argument("--user", default="99")
    parser.add_argument("--password", default="99")
    args = parser.parse_args()
    server = ThreadingHTTPServer(("127.0.0.1", args.port), make_handler(Printer(), args.user + ":" + args.password))
    print("printer stand-in on 127.0.0.1:%d" % server.server_address[1], flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    sys.exit(main())
