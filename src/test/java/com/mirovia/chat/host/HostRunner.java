package com.mirovia.chat.host;

import com.mirovia.server.BackendServer;

import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Runs the app in Robolectric against the backend stand-in: the server starts once, on a free port of 127.0.0.1,
 * before any app class loads, and the app's base-URL and CDN settings ({@code chat.base_url}, {@code chat.cdn_url})
 * point at it, and so do the IM stand-in's callback before send ({@code chat.im_callback_url}) and the Zego stand-in's
 * room callback ({@code chat.zego_callback_url}). The server's classes
 * are shared with the sandbox, so a test reads and sets the same state the app talks to.
 */
public class HostRunner extends RobolectricTestRunner {

    /**
     * A single static field, so every test class run by this runner in the JVM shares one server.
     */
    private static BackendServer server;

    public HostRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        // Called here so the system properties are set before any app class reads them.
        server();
    }

    /** The running backend stand-in, started on first use. */
    public static synchronized BackendServer server() {
        if (server == null) {
            try {
                // Port 0 lets the system pick a free port. baseUrl() then reports the one chosen.
                server = BackendServer.start(0);
            } catch (Exception e) {
                throw new IllegalStateException("backend stand-in did not start", e);
            }
            // The properties are set only on the first start, along with the server itself.
            System.setProperty("chat.base_url", server.baseUrl());
            System.setProperty("chat.cdn_url", server.baseUrl());
            System.setProperty("chat.im_callback_url", server.baseUrl() + "/im/callback");
            System.setProperty("chat.zego_callback_url", server.baseUrl() + "/zego/callback");
        }
        return server;
    }

    /** Sets up the test's app in its sandbox (SandboxSetUp): the server's hooks into it, among others. */
    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        super.beforeTest(sandbox, method, bootstrappedMethod);
        // SandboxSetUp is loaded through the sandbox, so its references to app and IM classes
        // resolve to the sandbox's copies. It is invoked reflectively because this runner's own
        // loader sees other copies.
        sandbox.bootstrappedClass(SandboxSetUp.class).getMethod("beforeTest", BackendServer.class).invoke(null, server);
    }

    /**
     * Ends the server's hooks into the test's app (beforeTest sets them) before the next test sets up its app:
     * the server's work that outlives the test (a gift's room notice, an answer to a request still under way) would
     * else post to the main looper while the next app is being made, where it runs with no application. The server
     * calls its hooks holding its lock, so none is under way once this has it.
     */
    @Override
    protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
        // The hooks are cleared before super.afterTest, so nothing the server still does reaches
        // the app while it is torn down.
        synchronized (server) {
            server.onImPush(null);
            server.onImServer(null);
            server.onRoomKick(null);
            server.onStreamClose(null);
        }
        super.afterTest(method, bootstrappedMethod);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // Classes not acquired are loaded by the parent loader, which makes the server's statics
        // and HostRunner.server the same for the test and the app.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("com.mirovia.server")
                .doNotAcquireClass(HostRunner.class.getName())
                .build();
    }
}
