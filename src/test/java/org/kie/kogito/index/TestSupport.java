package org.kie.kogito.index;

import io.quarkus.runner.ApplicationImpl;

import java.io.File;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the program for the tests: in this JVM through {@link ApplicationImpl} on port 8081, or in
 * a JVM of its own with other settings; beside it the OIDC stand-in from stubs/ on port 8189.
 */
public final class TestSupport {

    public static final String OIDC = "http://localhost:8189/realms/test";
    private static boolean started;

    private TestSupport() {
    }

    /** Starts the stand-in and the program in this JVM, once. */
    public static synchronized void start() throws Exception {
        if (!started) {
            startOidcServer();
            System.setProperty("quarkus.http.port", "8081");
            System.setProperty("quarkus.oidc.auth-server-url", OIDC);
            new ApplicationImpl().start(new String[0]);
            started = true;
        }
    }

    /** Starts the program in its own JVM on {@code port} with the given -D settings; waits until it listens. */
    public static Process startJvm(int port, String... settings) throws Exception {
        startOidcServer();
        List<String> command = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java",
                "-cp", System.getProperty("java.class.path"), "-Dquarkus.http.port=" + port,
                "-Dquarkus.oidc.auth-server-url=" + OIDC));
        command.addAll(List.of(settings));
        command.add("io.quarkus.runner.GeneratedMain");
        Process process = new ProcessBuilder(command).redirectErrorStream(true)
                .redirectOutput(new File("target/app-" + port + ".log")).start();
        waitFor("http://localhost:" + port + "/q/health/live", process);
        return process;
    }

    private static synchronized void startOidcServer() throws Exception {
        if (!answers(OIDC + "/.well-known/openid-configuration")) {
            Process stub = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                    new File("stubs/OidcServer.java").getAbsolutePath(), "8189").redirectErrorStream(true)
                    .redirectOutput(new File("target/oidc.log")).start();
            Runtime.getRuntime().addShutdownHook(new Thread(stub::destroy));
            waitFor(OIDC + "/.well-known/openid-configuration", stub);
        }
    }

    private static void waitFor(String url, Process process) throws Exception {
        for (int i = 0; i < 600 && !answers(url); i++) {
            if (!process.isAlive()) {
                throw new IllegalStateException("exited with " + process.exitValue() + " before " + url + " answered");
            }
            Thread.sleep(100);
        }
    }

    private static boolean answers(String url) {
        try {
            send(HttpRequest.newBuilder(URI.create(url)));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** A request to the program in this JVM. */
    public static HttpRequest.Builder request(String path) {
        return HttpRequest.newBuilder(URI.create("http://localhost:8081" + path));
    }

    public static HttpResponse<String> send(HttpRequest.Builder request) throws Exception {
        return HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString());
    }
}
