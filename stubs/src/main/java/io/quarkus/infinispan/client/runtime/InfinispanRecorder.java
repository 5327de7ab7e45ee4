// Stand-in for Quarkus's io.quarkus.infinispan.client.runtime.InfinispanRecorder: the Infinispan Hot Rod client of the
// program, with the step's proto files registered in its marshaller and, with a server list, on the server.
package io.quarkus.infinispan.client.runtime;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.generated.Config;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import org.infinispan.client.hotrod.RemoteCacheManager;
import org.infinispan.client.hotrod.configuration.ConfigurationBuilder;
import org.infinispan.commons.marshall.ProtoStreamMarshaller;
import org.infinispan.protostream.FileDescriptorSource;

public class InfinispanRecorder {
    private static final String PROTOFILE = "infinispan.client.hotrod.protofile.";
    private static final String PROTOBUF_METADATA_CACHE = "___protobuf_metadata";

    /** The returned client is closed with the startup context. */
    public RuntimeValue<RemoteCacheManager> configureInfinispan(Properties properties) {
        ProtoStreamMarshaller marshaller = (ProtoStreamMarshaller) properties.get("infinispan.client.hotrod.marshaller");
        Map<String, String> protoFiles = new HashMap<>();
        for (String key : properties.stringPropertyNames()) {
            if (key.startsWith(PROTOFILE)) {
                protoFiles.put(key.substring(PROTOFILE.length()), properties.getProperty(key));
            }
        }
        protoFiles.forEach((name, text) -> marshaller.getSerializationContext()
                .registerProtoFiles(FileDescriptorSource.fromString(name, text)));
        ConfigurationBuilder builder = new ConfigurationBuilder().withProperties(properties).marshaller(marshaller);
        String serverList = Config.get("quarkus.infinispan-client.server-list");
        if (serverList != null) {
            builder.addServers(serverList);
        }
        RemoteCacheManager cacheManager = new RemoteCacheManager(builder.build(), serverList != null);
        if (serverList != null) {
            cacheManager.getCache(PROTOBUF_METADATA_CACHE).putAll(protoFiles);
        }
        return new RuntimeValue<>(cacheManager);
    }
}
