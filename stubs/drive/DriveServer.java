// Stand-in for Google's Drive v3 server (www.googleapis.com), which can't be reached here. A small HTTP server on
// this machine's loopback address, on a free port, holding the files in a folder: each Drive file is <id> (its
// content) and <id>.properties (name, mimeType, parents). It serves just the requests DriveServiceHelper sends:
// create with metadata (POST drive/v3/files), create with metadata and content (POST upload/drive/v3/files,
// uploadType=multipart), list with its query (GET drive/v3/files?q=trashed = false) and get, as metadata or
// as media (GET drive/v3/files/<id>[?alt=media]). A request without a bearer token is refused, as Drive does.
// start(folder) sets the system property "drive.rootUrl", which the app reads where it builds the Drive client;
// without it the client keeps Google's own root URL.
package drive;

import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Properties;
import java.util.UUID;
import java.util.zip.GZIPInputStream;

public final class DriveServer {
    public static final String ROOT_URL_PROPERTY = "drive.rootUrl";
    private static final JsonFactory JSON = new JacksonFactory();

    private final java.io.File folder;
    private final HttpServer server;

    private DriveServer(java.io.File folder) throws IOException {
        this.folder = folder;
        folder.mkdirs();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server holding its files in folder and points the app's Drive client at it. */
    public static DriveServer start(java.io.File folder) throws IOException {
        DriveServer driveServer = new DriveServer(folder);
        System.setProperty(ROOT_URL_PROPERTY, driveServer.rootUrl());
        return driveServer;
    }

    public String rootUrl() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + "/";
    }

    public void stop() {
        System.clearProperty(ROOT_URL_PROPERTY);
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getRawQuery() == null ? "" : exchange.getRequestURI().getRawQuery();
            String method = exchange.getRequestMethod();
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            // Any bearer token passes here; Drive refuses one that is not valid with a 401.
            if (authorization == null || !authorization.startsWith("Bearer ")) {
                error(exchange, 401, "Request is missing an OAuth 2 access token");
            } else if (method.equals("POST") && path.equals("/drive/v3/files")) {
                send(exchange, 200, JSON.toByteArray(save(JSON.fromInputStream(body(exchange), File.class), null)), "application/json");
            } else if (method.equals("POST") && path.equals("/upload/drive/v3/files") && query.contains("uploadType=multipart")) {
                upload(exchange);
            } else if (method.equals("GET") && path.equals("/drive/v3/files")) {
                list(exchange, parameter(query, "q"));
            } else if (method.equals("GET") && path.startsWith("/drive/v3/files/")) {
                String id = path.substring("/drive/v3/files/".length());
                if (!new java.io.File(folder, id + ".properties").isFile()) {
                    error(exchange, 404, "File not found: " + id);
                } else if ("media".equals(parameter(query, "alt"))) {
                    // Always sent as application/octet-stream here; Drive sends the file's own
                    // mimeType as the Content-Type.
                    send(exchange, 200, Files.readAllBytes(new java.io.File(folder, id).toPath()), "application/octet-stream");
                } else {
                    send(exchange, 200, JSON.toByteArray(load(id)), "application/json");
                }
            } else {
                error(exchange, 400, "Not served here: " + method + " " + path);
            }
        } catch (Exception e) {
            error(exchange, 500, String.valueOf(e));
        } finally {
            exchange.close();
        }
    }

    /** A multipart/related body: the metadata part (JSON), then the media part. */
    private void upload(HttpExchange exchange) throws IOException {
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        byte[] body = readAll(body(exchange));
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.US_ASCII);
        ArrayList<byte[]> parts = new ArrayList<>();
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.US_ASCII), start);
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.US_ASCII), start + delimiter.length);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            parts.add(Arrays.copyOfRange(body, headersEnd + 4, next));
            start = next + 2;
        }
        if (parts.size() != 2) {
            error(exchange, 400, "Expected metadata and media parts");
            return;
        }
        File metadata = JSON.fromString(new String(parts.get(0), StandardCharsets.UTF_8), File.class);
        send(exchange, 200, JSON.toByteArray(save(metadata, parts.get(1))), "application/json");
    }

    private void list(HttpExchange exchange, String q) throws IOException {
        // Nothing is ever trashed here, so "trashed = false" matches every file.
        if (q != null && !q.trim().equals("trashed = false")) {
            error(exchange, 400, "Query not served here: " + q);
            return;
        }
        ArrayList<File> files = new ArrayList<>();
        java.io.File[] entries = folder.listFiles((dir, name) -> name.endsWith(".properties"));
        Arrays.sort(entries);
        for (java.io.File entry : entries) {
            files.add(load(entry.getName().replace(".properties", "")));
        }
        // Every file comes in one response without a nextPageToken; Drive pages its results, by
        // default at most 100 to a page.
        send(exchange, 200, JSON.toByteArray(new FileList().setFiles(files)), "application/json");
    }

    private synchronized File save(File metadata, byte[] content) throws IOException {
        String id = UUID.randomUUID().toString().replace("-", "");
        Properties properties = new Properties();
        properties.setProperty("name", metadata.getName() == null ? "Untitled" : metadata.getName());
        properties.setProperty("mimeType", metadata.getMimeType() == null ? "application/octet-stream" : metadata.getMimeType());
        // A file created without parents keeps none here; Drive places it in the user's My Drive
        // root.
        properties.setProperty("parents", metadata.getParents() == null ? "" : String.join(",", metadata.getParents()));
        try (OutputStream out = new FileOutputStream(new java.io.File(folder, id))) {
            out.write(content == null ? new byte[0] : content);
        }
        try (OutputStream out = new FileOutputStream(new java.io.File(folder, id + ".properties"))) {
            properties.store(out, null);
        }
        return load(id);
    }

    private File load(String id) throws IOException {
        Properties properties = new Properties();
        try (InputStream in = new FileInputStream(new java.io.File(folder, id + ".properties"))) {
            properties.load(in);
        }
        String parents = properties.getProperty("parents", "");
        // Every response carries parents and the fields parameter is ignored; Drive returns only
        // kind, id, name and mimeType unless fields asks for more.
        return new File().setKind("drive#file").setId(id).setName(properties.getProperty("name"))
                .setMimeType(properties.getProperty("mimeType"))
                .setParents(parents.isEmpty() ? null : Arrays.asList(parents.split(",")));
    }

    private static InputStream body(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        return "gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding")) ? new GZIPInputStream(in) : in;
    }

    private static String parameter(String rawQuery, String name) {
        for (String pair : rawQuery.split("&")) {
            if (pair.startsWith(name + "=")) {
                return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static void error(HttpExchange exchange, int code, String message) throws IOException {
        String json = "{\"error\":{\"code\":" + code + ",\"message\":" + JSON.toString(message) + "}}";
        send(exchange, code, json.getBytes(StandardCharsets.UTF_8), "application/json");
    }

    private static void send(HttpExchange exchange, int code, byte[] body, String contentType) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            int j = 0;
            while (j < pattern.length && data[i + j] == pattern[j]) {
                j++;
            }
            if (j == pattern.length) {
                return i;
            }
        }
        return -1;
    }
}
