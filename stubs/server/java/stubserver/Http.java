// Stand-in for the app's backend, written for tests: request parsing (query, form, multipart) and
// placeholder PNG images made in code.
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.*;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class Http {
    private Http() {}

    /** One uploaded file of a multipart request. */
    record Part(String name, String filename, String contentType, byte[] bytes) {}

    /** A parsed request: path with repeated slashes collapsed, fields (query + body), files, the token header. */
    static final class Req {
        String method, path, token;
        final Map<String, List<String>> fields = new LinkedHashMap<>();
        final Map<String, List<Part>> files = new LinkedHashMap<>();

        String p(String key) {
            List<String> v = fields.get(key);
            return v == null || v.isEmpty() || v.get(0) == null ? "" : v.get(0).trim();
        }

        boolean has(String key) { return !p(key).isEmpty(); }

        int i(String key, int def) {
            try { return has(key) ? (int) Double.parseDouble(p(key)) : def; } catch (NumberFormatException e) { return def; }
        }

        List<Part> files(String key) { return files.getOrDefault(key, List.of()); }

        Part file(String key) { return files(key).isEmpty() ? null : files(key).get(0); }

        void add(String k, String v) { fields.computeIfAbsent(k, x -> new ArrayList<>()).add(v); }
    }

    static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
        r.path = path.length() > 1 && path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
        r.token = ex.getRequestHeaders().getFirst("token");
        form(r, ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.toLowerCase().startsWith("multipart/")) multipart(r, body, attr(type, "boundary"));
        else form(r, new String(body, StandardCharsets.UTF_8));
        return r;
    }

    private static void form(Req r, String s) {
        if (s != null && !s.isEmpty()) for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (!pair.isEmpty()) r.add(dec(eq < 0 ? pair : pair.substring(0, eq)), dec(eq < 0 ? "" : pair.substring(eq + 1)));
        }
    }

    private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    private static void multipart(Req r, byte[] body, String boundary) {
        if (boundary == null) return;
        byte[] delim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), blank = {'\r', '\n', '\r', '\n'};
        // Prefixing CRLF lets the first delimiter match like the others.
        byte[] b = new byte[body.length + 2];
        b[0] = '\r'; b[1] = '\n';
        System.arraycopy(body, 0, b, 2, body.length);
        int pos = indexOf(b, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2, next = indexOf(b, delim, start);
            if (start - 2 >= b.length || b[start - 2] == '-' || next < 0) break; // "--" closes the body
            int headEnd = indexOf(b, blank, start);
            if (headEnd >= 0 && headEnd < next) {
                String disposition = null, ctype = "application/octet-stream";
                for (String line : new String(b, start, headEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                    String l = line.toLowerCase();
                    if (l.startsWith("content-disposition:")) disposition = line;
                    else if (l.startsWith("content-type:")) ctype = line.substring(13).trim();
                }
                byte[] content = Arrays.copyOfRange(b, headEnd + 4, next);
                String name = disposition == null ? null : attr(disposition, "name"), file = disposition == null ? null : attr(disposition, "filename");
                if (name != null && file != null) r.files.computeIfAbsent(name, x -> new ArrayList<>()).add(new Part(name, file, ctype, content));
                else if (name != null) r.add(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    /** Reads {@code key=value} or {@code key="value"} out of a header value. */
    private static String attr(String header, String key) {
        for (String piece : header.split(";")) {
            String t = piece.trim();
            int eq = t.indexOf('=');
            if (eq > 0 && t.substring(0, eq).trim().equalsIgnoreCase(key)) {
                String v = t.substring(eq + 1).trim();
                return v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"") ? v.substring(1, v.length() - 1) : v;
            }
        }
        return null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** A 64x64 square of one colour picked from the name. */
    static byte[] placeholder(String name) {
        int h = name.hashCode();
        int[] px = new int[64 * 64];
        Arrays.fill(px, ((h & 0x7F) + 96) << 16 | ((h >> 8 & 0x7F) + 96) << 8 | ((h >> 16 & 0x7F) + 96));
        return png(64, px);
    }

    /** A QR-looking 25x25 pattern (8 px modules) from the text's SHA-256; it is not a decodable QR code. */
    static byte[] pattern(String text) {
        byte[] d;
        try { d = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)); }
        catch (Exception e) { throw new IllegalStateException(e); }
        int n = 25, w = n * 8;
        int[] px = new int[w * w];
        for (int y = 0; y < n; y++) for (int x = 0; x < n; x++) {
            int bit = y * n + x, fx = x < 8 ? x : x >= n - 8 ? n - 1 - x : -1, fy = y < 8 ? y : y >= n - 8 ? n - 1 - y : -1;
            boolean dark = ((d[bit / 8 % 32] >> bit % 8 & 1) == 1) ^ bit / 256 % 2 == 1;
            if (fx >= 0 && fy >= 0 && !(x >= n - 8 && y >= n - 8)) { // finder squares in three corners
                int ring = Math.max(Math.abs(fx - 3), Math.abs(fy - 3));
                dark = ring != 2 && ring < 4;
            }
            for (int k = 0; k < 64; k++) px[(y * 8 + k / 8) * w + x * 8 + k % 8] = dark ? 0 : 0xFFFFFF;
        }
        return png(w, px);
    }

    /** Encodes a square RGB image as PNG. */
    static byte[] png(int w, int[] rgb) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int i = 0; i < rgb.length; i++) {
            if (i % w == 0) raw.write(0); // filter type of each row
            raw.write(rgb[i] >> 16 & 0xFF); raw.write(rgb[i] >> 8 & 0xFF); raw.write(rgb[i] & 0xFF);
        }
        Deflater def = new Deflater();
        def.setInput(raw.toByteArray());
        def.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!def.finished()) z.write(buf, 0, def.deflate(buf));
        def.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(rgb.length / w).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
