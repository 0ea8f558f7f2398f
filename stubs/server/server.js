// Stand-in for the app's backend and signalling server, on this machine only.
// HTTP: add_list.php (the ads config), login.php (pairs callers into rooms), user_block.php
// (records reports), terms.html and privacy.html. socket.io: the signalling of a call.
// Usage: PORT=8765 node server.js (the build's backend.port).
const fs = require('fs');
const http = require('http');
const path = require('path');
const { Server } = require('socket.io');

const settings = JSON.parse(fs.readFileSync(path.join(__dirname, 'settings.json'), 'utf8'));
const port = Number(process.env.PORT || process.argv[2]);

// Rooms whose first caller still waits for a partner: { room, device }.
const waiting = [];
// Reports, as "reporter reported" pairs; pairing avoids them both ways.
const blocks = new Set();
let roomCounter = 0;

function isBlocked(a, b) {
  return blocks.has(a + '\n' + b) || blocks.has(b + '\n' + a);
}

// The second caller gets the first one's waiting room; anybody else waits in a new room.
function pair(device) {
  const index = waiting.findIndex((w) => w.device !== device && !isBlocked(w.device, device));
  if (index >= 0) {
    return waiting.splice(index, 1)[0].room;
  }
  const room = 'room_' + (++roomCounter) + '_' + Date.now();
  waiting.push({ room, device });
  return room;
}

function readBody(req) {
  return new Promise((resolve) => {
    let body = '';
    req.on('data', (chunk) => { body += chunk; });
    req.on('end', () => resolve(new URLSearchParams(body)));
  });
}

function sendJson(res, status, value) {
  res.writeHead(status, { 'Content-Type': 'application/json' });
  res.end(JSON.stringify(value));
}

async function handle(req, res) {
  const url = new URL(req.url, 'http://' + req.headers.host);
  const form = await readBody(req);
  switch (url.pathname) {
    case '/add_list.php':
      return sendJson(res, 200, settings.ads);
    case '/login.php': {
      const device = form.get('user_device_id');
      if (!device) {
        return sendJson(res, 400, { status: false, message: 'user_device_id is required' });
      }
      return sendJson(res, 200, {
        user_id: device,
        room_id: pair(device),
        video_count: settings.video_count,
        video_link: 'http://' + req.headers.host + '/' + settings.video_link,
        stun_server: settings.stun_server,
      });
    }
    case '/user_block.php': {
      const user = form.get('user_id');
      const blockBy = form.get('block_by_user');
      if (!user || !blockBy) {
        return sendJson(res, 200, { status: false, message: 'user_id and block_by_user are required' });
      }
      blocks.add(user + '\n' + blockBy);
      return sendJson(res, 200, { status: true, message: 'User blocked' });
    }
    case '/terms.html':
    case '/privacy.html':
      res.writeHead(200, { 'Content-Type': 'text/html' });
      return res.end(fs.readFileSync(path.join(__dirname, url.pathname)));
    default:
      return sendJson(res, 404, { status: false, message: 'not found' });
  }
}

const server = http.createServer((req, res) => {
  handle(req, res).catch((e) => sendJson(res, 500, { status: false, message: String(e) }));
});
const io = new Server(server);

// A room that its caller leaves no longer waits for a partner.
function leave(socket, room, tellPeer) {
  if (tellPeer) {
    socket.to(room).emit('message', 'bye');
  }
  socket.leave(room);
  const index = waiting.findIndex((w) => w.room === room);
  if (index >= 0) {
    waiting.splice(index, 1);
  }
}

io.on('connection', (socket) => {
  socket.on('create or join', (room) => {
    const members = io.sockets.adapter.rooms.get(room);
    const count = members ? members.size : 0;
    if (count === 0) {
      socket.join(room);
      socket.emit('created', room);
    } else if (count === 1) {
      socket.join(room);
      socket.to(room).emit('join', room);
      socket.emit('joined', room);
    } else {
      socket.emit('full', room);
    }
  });

  // Messages go to the other member of the sender's room; "bye" also takes the sender out.
  socket.on('message', (message) => {
    for (const room of [...socket.rooms]) {
      if (room === socket.id) continue;
      if (message === 'bye') {
        leave(socket, room, true);
      } else {
        socket.to(room).emit('message', message);
      }
    }
  });

  socket.on('disconnecting', () => {
    for (const room of [...socket.rooms]) {
      if (room !== socket.id) leave(socket, room, true);
    }
  });
});

server.listen(port, 'localhost', () => console.log('backend stand-in on http://localhost:' + port + '/'));
