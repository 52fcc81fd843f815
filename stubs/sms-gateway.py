#!/usr/bin/env python3
"""Stand-in for the Chanzor SMS gateway (sms.aspx) that ChanzorMsg posts to.

Listens on 127.0.0.1, port argv[1] (default 8001). Takes ChanzorMsg's form POST
(action=send; account, password, mobile, content, ...) and
answers with the <returnsms> XML that JaxbUtils reads into Returnsms:
returnstatus "Success" when account, mobile and content are given, "Faild"
otherwise. Prints each message it takes (mobile and content). Sends nothing.
"""
import itertools
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

POINTS = 10000  # points the account starts with; each message sent uses one
task_ids = itertools.count(1)


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        body = self.rfile.read(int(self.headers.get("Content-Length") or 0)).decode("utf-8")
        form = {k: v[0] for k, v in parse_qs(urlsplit(self.path).query, keep_blank_values=True).items()}
        form.update({k: v[0] for k, v in parse_qs(body, keep_blank_values=True).items()})
        mobile, content = form.get("mobile", ""), form.get("content", "")
        if form.get("account") and mobile and content:
            print("SMS to %s: %s" % (mobile, content), flush=True)
            task = next(task_ids)
            fields = ("Success", "操作成功", POINTS - task, task, 1)
        else:
            fields = ("Faild", "参数不全", "", "", 0)
        reply = ('<?xml version="1.0" encoding="utf-8" ?>\n<returnsms>\n'
                 "<returnstatus>%s</returnstatus>\n<message>%s</message>\n"
                 "<remainpoint>%s</remainpoint>\n<taskID>%s</taskID>\n"
                 "<successCounts>%s</successCounts>\n</returnsms>\n" % fields).encode("utf-8")
        self.send_response(200)
        self.send_header("Content-Type", "text/xml; charset=utf-8")
        self.send_header("Content-Length", str(len(reply)))
        self.end_headers()
        self.wfile.write(reply)

    def log_message(self, fmt, *args):
        pass


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8001
    ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
