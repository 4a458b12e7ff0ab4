#!/usr/bin/env python3
"""Stand-in for the office accounting server the app exchanges with (MainViewModel).

A small HTTP server on 127.0.0.1 answering the one request the app sends:
  POST /exchange  {"auth": {"agent": NAME, "hash": MD5}, "to1C": BASE64}
where to1C is a zip holding To1C.json, the app's documents with their lines. The server keeps
those documents in its store (a JSON file, by guid, with the agent that sent them) and answers
with a zip holding From1C.json:
  {"addGoodPermission": BOOL, "products": [...], "documents": [...]}
products are the groups (is_group 1) and goods (is_group 0, with barcodes, rest and price) of its
catalogue file; documents are every document in its store, in the form the app reads them.
The hash is logged, not checked: the key the app signs with is its own.

    python3 stubs/office/server.py --port 8083 [--catalogue FILE] [--store FILE]
The port may also come from the environment (OFFICE_PORT); the store defaults to
office-store.json in the temporary directory (OFFICE_STORE).
"""
import argparse
import base64
import io
import json
import os
import sys
import tempfile
import zipfile
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from threading import Lock

ROOT_GUID = "00000000-0000-0000-0000-000000000000"
# The app sends documents under its upload names and reads them under these.
DOWNLOAD_NAMES = {"externalId": "guid", "clientName": "client", "items": "products"}


class Office:
    def __init__(self, catalogue_path, store_path):
        self.lock = Lock()
        self.catalogue_path = catalogue_path
        self.store_path = store_path

    def load_store(self):
        if not os.path.exists(self.store_path):
            return {}
        with open(self.store_path, encoding="utf-8") as f:
            return json.load(f)

    def products(self):
        with open(self.catalogue_path, encoding="utf-8") as f:
            catalogue = json.load(f)
        products = [{"guid": g["guid"], "parent_guid": ROOT_GUID, "name": g["name"], "is_group": 1}
                    for g in catalogue["groups"]]
        for good in catalogue["goods"]:
            products.append({
                "guid": good["guid"], "parent_guid": good["group"], "name": good["name"],
                "code": good["code"], "price": good["price"], "rest": good["rest"],
                "is_group": 0, "weight": good["weight"], "unit": good["unit"],
                "barcodes": [{"good_guid": good["guid"], "barcode": b} for b in good["barcodes"]],
            })
        return catalogue.get("addGoodPermission", False), products

    def exchange(self, request):
        agent = request["auth"]["agent"]
        with zipfile.ZipFile(io.BytesIO(base64.b64decode(request["to1C"]))) as z:
            received = json.loads(z.read("To1C.json").decode("utf-8"))
        with self.lock:
            store = self.load_store()
            for doc in received:
                key = doc.get("externalId") or "%s/%s" % (agent, doc.get("id"))
                store[key] = {"agent": agent, "document": doc}
            with open(self.store_path, "w", encoding="utf-8") as f:
                json.dump(store, f, ensure_ascii=False, indent=1)
            permission, products = self.products()
            documents = [{DOWNLOAD_NAMES.get(k, k): v for k, v in kept["document"].items() if k != "id"}
                         for kept in store.values()]
        answer = {"addGoodPermission": permission, "products": products, "documents": documents}
        out = io.BytesIO()
        with zipfile.ZipFile(out, "w", zipfile.ZIP_DEFLATED) as z:
            z.writestr("From1C.json", json.dumps(answer, ensure_ascii=False))
        print("exchange: agent %s sent %d document(s); answered %d products, %d documents"
              % (agent, len(received), len(products), len(documents)), flush=True)
        return out.getvalue()


def handler(office):
    class Handler(BaseHTTPRequestHandler):
        def do_POST(self):
            if self.path != "/exchange":
                return self.reply(404, b"not found", "text/plain")
            body = self.rfile.read(int(self.headers.get("Content-Length", 0)))
            try:
                request = json.loads(body)
                print("exchange: auth %s" % json.dumps(request.get("auth")), flush=True)
                answer = office.exchange(request)
            except (ValueError, KeyError, TypeError, zipfile.BadZipFile) as e:
                return self.reply(400, ("bad exchange request: %r" % e).encode(), "text/plain")
            self.reply(200, answer, "application/zip")

        def reply(self, code, data, content_type):
            self.send_response(code)
            self.send_header("Content-Type", content_type)
            self.send_header("Content-Length", str(len(data)))
            self.end_headers()
            self.wfile.write(data)

    return Handler


def main():
    here = os.path.dirname(os.path.abspath(__file__))
    parser = argparse.ArgumentParser(description="Office accounting server stand-in")
    parser.add_argument("--port", type=int, default=int(os.environ.get("OFFICE_PORT", "8083")))
    parser.add_argument("--catalogue", default=os.path.join(here, "catalogue.json"))
    parser.add_argument("--store", default=os.environ.get(
        "OFFICE_STORE", os.path.join(tempfile.gettempdir(), "office-store.json")))
    args = parser.parse_args()
    office = Office(args.catalogue, args.store)
    server = ThreadingHTTPServer(("127.0.0.1", args.port), handler(office))
    print("office server on 127.0.0.1:%d, store %s" % (server.server_port, args.store), flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass
    return 0


if __name__ == "__main__":
    sys.exit(main())
