// Stand-in for the service repository: one POST endpoint taking PasRequest envelopes
// ({event, payload, context}) and answering PasResponse envelopes ({message, payload}).
// Containers are kept in memory. Port from SERVICE_REPOSITORY_PORT (default 3017).
const http = require('http');
const crypto = require('crypto');

const port = Number(process.env.SERVICE_REPOSITORY_PORT || 3017);
const containers = new Map();

function info(payload) {
  return { message: { type: 'INFO' }, payload };
}

function error(internalInfo) {
  return { message: { type: 'ERROR', internalInfo } };
}

const events = {
  dockerDeployContainer(payload) {
    const id = crypto.randomBytes(12).toString('hex');
    const labels = payload.labels || {};
    containers.set(id, { id, image: payload.image, name: payload.name, hostname: payload.hostname, labels, state: 'running' });
    return info({ id });
  },
  dockerListContainers(payload) {
    const wanted = (payload.filters && payload.filters.label) || [];
    return info([...containers.values()].filter(c => wanted.every(label => {
      const [key, value] = label.split('=');
      return key in c.labels && (value === undefined || c.labels[key] === value);
    })));
  },
  dockerControlContainer(payload) {
    const container = containers.get(payload.id);
    if (!container) {
      return error('no such container: ' + payload.id);
    }
    if (payload.action !== 'remove') {
      return error('unknown action: ' + payload.action);
    }
    if (container.state === 'running' && !(payload.options && payload.options.force)) {
      return error('container is running, remove it with force: ' + payload.id);
    }
    containers.delete(payload.id);
    return info({ id: payload.id });
  }
};

http.createServer((req, res) => {
  let body = '';
  req.on('data', chunk => body += chunk);
  req.on('end', () => {
    let request;
    try {
      request = JSON.parse(body);
    } catch (e) {
      request = {};
    }
    const handler = req.method === 'POST' && events[request.event];
    res.writeHead(handler ? 200 : 400, { 'Content-Type': 'application/json' });
    res.end(JSON.stringify(handler ? handler(request.payload || {}) : error('unknown event: ' + request.event)));
  });
}).listen(port, () => console.log('service repository on ' + port));
