package com.beldetia.livevideochat;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.function.BooleanSupplier;

/**
 * Base of the tests that need the backend stand-in (stubs/server): it runs on the build's
 * backend.port, which native-lib's addresses name, from the first test of a class to its end.
 * Also waits for work that other threads hand to the main looper.
 */
abstract class WithBackend {
    static final int PORT = Integer.parseInt(System.getProperty("backend.port", "8765"));
    private static Process process;

    @BeforeClass
    public static void startBackend() throws IOException, InterruptedException {
        start();
    }

    @AfterClass
    public static void stopBackend() {
        stop();
    }

    static synchronized void start() throws IOException, InterruptedException {
        if (process != null) {
            return;
        }
        ProcessBuilder builder = new ProcessBuilder("node", "stubs/server/server.js")
                .redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.appendTo(new File("target/backend.log")));
        builder.environment().put("PORT", String.valueOf(PORT));
        process = builder.start();
        Runtime.getRuntime().addShutdownHook(new Thread(WithBackend::stop));
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress("localhost", PORT), 200);
                return;
            } catch (IOException e) {
                if (System.currentTimeMillis() > end || !process.isAlive()) {
                    throw new IOException("backend stand-in did not start, see target/backend.log", e);
                }
                Thread.sleep(100);
            }
        }
    }

    static synchronized void stop() {
        if (process != null) {
            process.destroy();
            try {
                process.waitFor();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            process = null;
        }
    }

    /**
     * Runs the main looper until the condition holds; fails after timeoutMs of real time.
     */
    static void waitFor(String what, long timeoutMs, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(20);
        }
    }
}
