// Stand-in for the xUML development service that DevStartEnvironmentTask starts with `npm run start`.
// It reads the environment the task sets: `port` (API), `servePort` and `sourceRoot`.
// GET /health answers while it runs; POST /serve starts serving the files under sourceRoot on servePort.
const http = require('http');
const fs = require('fs');
const path = require('path');

const port = Number(process.env.port);
const servePort = Number(process.env.servePort);
const sourceRoot = path.resolve(process.env.sourceRoot || '.');
let fileServer = null;

function json(res, status, body) {
  res.writeHead(status, { 'Content-Type': 'application/json' });
  res.end(JSON.stringify(body));
}

function serveFiles() {
  return http.createServer((req, res) => {
    const file = path.join(sourceRoot, path.normalize(decodeURIComponent(req.url.split('?')[0])));
    fs.readFile(file, (err, data) => {
      if (err) {
        json(res, 404, { error: 'not found: ' + req.url });
      } else {
        res.writeHead(200);
        res.end(data);
      }
    });
  });
}

http.createServer((req, res) => {
  if (req.method === 'GET' && req.url === '/health') {
    json(res, 200, { status: 'UP', serving: fileServer !== null });
  } else if (req.method === 'POST' && req.url === '/serve') {
    if (fileServer === null) {
      fileServer = serveFiles();
      fileServer.listen(servePort);
    }
    json(res, 200, { servePort, sourceRoot });
  } else {
    json(res, 404, { error: 'unknown request ' + req.method + ' ' + req.url });
  }
}).listen(port, () => console.log('development service on ' + port + ', serving ' + sourceRoot));
