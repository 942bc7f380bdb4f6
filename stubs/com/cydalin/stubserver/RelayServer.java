/*
 * Stand-in for the relay server that AppState's connection talks to (JDK only). Each client sends
 * {"type":"register","id":...} and is answered {"type":"registered","id":...,"number":...}; every
 * other line is JSON with "to" (a number): it is passed on to that client with "from" set to the
 * sender's number, and printed. Run: java ... com.cydalin.stubserver.RelayServer [port]
 */
package com.cydalin.stubserver;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class RelayServer {
    private final ServerSocket serverSocket;
    private final Map<String, PrintWriter> clients = new ConcurrentHashMap<>();
    private final AtomicInteger nextNumber = new AtomicInteger(10000001);

    private RelayServer(int port) throws Exception {
        serverSocket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        serverSocket.setReuseAddress(true);
        Thread acceptor = new Thread(this::accept, "relay-accept");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public static RelayServer start(int port) throws Exception {
        return new RelayServer(port);
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    public void stop() throws Exception {
        serverSocket.close();
    }

    private void accept() {
        try {
            while (true) {
                Socket socket = serverSocket.accept();
                Thread client = new Thread(() -> serve(socket), "relay-client");
                client.setDaemon(true);
                client.start();
            }
        } catch (Exception closed) {
            // the server was stopped
        }
    }

    private void serve(Socket socket) {
        String number = null;
        try {
            PrintWriter out = new PrintWriter(new OutputStreamWriter(socket.getOutputStream(), "UTF-8"), true);
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
            String line;
            while ((line = in.readLine()) != null) {
                System.out.println("relay: " + line);
                JSONObject message = new JSONObject(line);
                if ("register".equals(message.optString("type"))) {
                    number = String.valueOf(nextNumber.getAndIncrement());
                    clients.put(number, out);
                    out.println(new JSONObject().put("type", "registered")
                            .put("id", message.optString("id")).put("number", number));
                    continue;
                }
                PrintWriter target = clients.get(message.optString("to"));
                if (target != null)
                    target.println(message.put("from", number));
            }
        } catch (Exception e) {
            System.out.println("relay: client left: " + e);
        }
        if (number != null)
            clients.remove(number);
    }

    public static void main(String[] args) throws Exception {
        RelayServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 9301);
        System.out.println("relay listening on 127.0.0.1:" + server.getPort());
        Thread.currentThread().join();
    }
}
