package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.ServerSocket;
import org.infinispan.client.hotrod.RemoteCacheManager;
import org.infinispan.commons.marshall.ProtoStreamMarshaller;
import org.infinispan.configuration.cache.ConfigurationBuilder;
import org.infinispan.configuration.global.GlobalConfigurationBuilder;
import org.infinispan.manager.DefaultCacheManager;
import org.infinispan.server.hotrod.HotRodServer;
import org.infinispan.server.hotrod.configuration.HotRodServerConfigurationBuilder;
import org.junit.jupiter.api.Test;

class InfinispanTest {
    @Test
    void clientRegistersTheProtoFilesOnTheServer() throws Exception {
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        DefaultCacheManager caches = new DefaultCacheManager(
                new GlobalConfigurationBuilder().nonClusteredDefault().defaultCacheName("default").build(),
                new ConfigurationBuilder().build());
        caches.defineConfiguration("___protobuf_metadata", new ConfigurationBuilder().build());
        HotRodServer server = new HotRodServer();
        server.start(new HotRodServerConfigurationBuilder().host("127.0.0.1").port(port).build(), caches);
        try (TestApp app = new TestApp("quarkus.infinispan-client.server-list=127.0.0.1:" + port)) {
            RemoteCacheManager client = app.runtimeValue("proxykey66");
            assertEquals(3, caches.getCache("___protobuf_metadata").size());
            String kogitoIndex = (String) client.getCache("___protobuf_metadata").get("kogito-index.proto");
            assertTrue(kogitoIndex.startsWith("package org.kie.kogito.index.model;"), kogitoIndex);
            assertEquals("ProcessInstance", ((ProtoStreamMarshaller) client.getMarshaller()).getSerializationContext()
                    .getMessageDescriptor("org.kie.kogito.index.model.ProcessInstance").getName());
            client.getCache().put("process", "started");
            assertEquals("started", client.getCache().get("process"));
            assertEquals(1, caches.getCache().size());
        } finally {
            server.stop();
            caches.stop();
        }
    }
}
