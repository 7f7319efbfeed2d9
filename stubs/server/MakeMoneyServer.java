/*
 * Small working replacement for the app's server, https://moneyapp.example/make_money/ (it can't
 * be had): keeps every posted "email" (save.php) and "error" (save_error.php), each appended to
 * the file of that name in FOLDER, over HTTPS on 127.0.0.1:443 with the build's self-signed
 * certificate. Usage: java server.MakeMoneyServer FOLDER KEYSTORE
 */
package server;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class MakeMoneyServer {

    public static void main(String[] args) throws Exception {
        Path folder = Files.createDirectories(Paths.get(args[0]));
        char[] password = "changeit".toCharArray();
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(KeyStore.getInstance(new File(args[1]), password), password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/make_money/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String field = path.equals("/make_money/save.php") ? "email"
                    : path.equals("/make_money/save_error.php") ? "error" : null;
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            int status = 404;
            if (field != null) {
                for (String pair : body.split("&")) {
                    if (pair.startsWith(field + "=")) {
                        String value = URLDecoder.decode(pair.substring(field.length() + 1), StandardCharsets.UTF_8);
                        Files.writeString(folder.resolve(field), value + "\n", StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                    }
                }
                status = 200;
            }
            byte[] reply = (status == 200 ? "saved\n" : "not found\n").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        System.out.println("Serving https://moneyapp.example/make_money/ on 127.0.0.1:443, saving into " + folder);
    }
}
