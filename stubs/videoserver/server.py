#!/usr/bin/env python3
"""Stand-in for the video list server (not to be had here): GET /videos?pid=P answers P's videos
in videos.json with their total (0 for an unknown pid). Usage: server.py [port], 8765 by default."""
import json, os, sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

VIDEOS = json.load(open(os.path.join(os.path.dirname(__file__) or '.', 'videos.json'), encoding='utf-8'))


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        videos = VIDEOS.get(parse_qs(urlparse(self.path).query).get('pid', [''])[0], [])
        self.send_response(200)
        self.send_header('Content-Type', 'application/json')
        self.end_headers()
        self.wfile.write(json.dumps({'data': {'total': len(videos), 'search_lists': videos}}).encode())


ThreadingHTTPServer(('127.0.0.1', int(sys.argv[1]) if len(sys.argv) > 1 else 8765), Handler).serve_forever()
