package io.quarkus.runner;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** The whole program, started in this JVM through ApplicationImpl on a free port with the settings given. */
class TestApp implements AutoCloseable {
    static final HttpClient HTTP = HttpClient.newHttpClient();
    final StartupContext context;
    final int port;

    TestApp(String... settings) throws IOException {
        this(ApplicationImpl.STEPS, settings);
    }

    TestApp(List<StartupTask> steps, String... settings) throws IOException {
        try (ServerSocket free = new ServerSocket(0)) {
            System.setProperty("quarkus.http.port", String.valueOf(free.getLocalPort()));
        }
        for (String setting : settings) {
            System.setProperty(setting.substring(0, setting.indexOf('=')), setting.substring(setting.indexOf('=') + 1));
        }
        try {
            context = ApplicationImpl.start(steps);
            port = Integer.parseInt(System.getProperty("quarkus.http.port"));
        } finally {
            System.clearProperty("quarkus.http.port");
            for (String setting : settings) {
                System.clearProperty(setting.substring(0, setting.indexOf('=')));
            }
        }
    }

    /** The program's steps with one more, right after the bean container is made, that gives it to the observers. */
    static List<StartupTask> withContainer(Consumer<BeanContainer> observers) {
        List<StartupTask> steps = new ArrayList<>(ApplicationImpl.STEPS);
        steps.add(2, context -> observers.accept((BeanContainer) context.getValue("proxykey88")));
        return steps;
    }

    /** What the running program holds in a RuntimeValue under the key. */
    @SuppressWarnings("unchecked")
    <T> T runtimeValue(String key) {
        return ((RuntimeValue<T>) context.getValue(key)).getValue();
    }

    HttpRequest.Builder request(String path, String... headers) {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create("http://localhost:" + port + path));
        return headers.length == 0 ? request : request.headers(headers);
    }

    HttpResponse<String> send(HttpRequest.Builder request) throws IOException, InterruptedException {
        return HTTP.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    HttpResponse<String> get(String path, String... headers) throws IOException, InterruptedException {
        return send(request(path, headers));
    }

    @Override
    public void close() {
        ApplicationImpl.stop(context);
    }
}
