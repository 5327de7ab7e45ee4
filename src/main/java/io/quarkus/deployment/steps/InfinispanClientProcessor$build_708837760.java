/*
 * Assembles Infinispan Hot Rod client settings in a java.util.Properties during startup, passes
 * them to InfinispanRecorder.configureInfinispan, and publishes that call's result on the
 * StartupContext under "proxykey66". deploy labels the step and calls deploy_0 with a fresh
 * five-slot array that serves as scratch storage. deploy_0 creates the Properties and a
 * ProtoStreamMarshaller. It then stores three protobuf schema texts under keys made of the
 * "infinispan.client.hotrod.protofile." prefix plus a file name, and adds the marshaller instance
 * under "infinispan.client.hotrod.marshaller". Only then does it create the recorder and call it.
 * Two array slots alias earlier ones, so the marshaller and the Properties each exist once per
 * call.
 */
package io.quarkus.deployment.steps;

import io.quarkus.infinispan.client.runtime.InfinispanRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import org.infinispan.commons.marshall.ProtoStreamMarshaller;

/**
 * Implements StartupTask with no fields, so all working state lives in the array that deploy
 * allocates on each call and in the shared StartupContext. A value that later startup tasks need
 * must go through startupContext.putValue, as done at the end of deploy_0, because nothing in the
 * array outlives the call. To pass another value along, choose a key string that readers look up
 * with getValue and cast to the same type. The context hands values back as Object, so a wrong
 * cast fails with ClassCastException at startup.
 */
public class InfinispanClientProcessor$build_708837760 implements StartupTask {

    /**
     * Entry point of the task. It records the step name first and then delegates to deploy_0, so
     * the name is already set on the context while any of the later steps runs or fails. The
     * method returns nothing, and its only effect visible outside the call is the value deploy_0
     * stores under "proxykey66". Each call to deploy builds a new Properties, marshaller and
     * recorder, and stores a new result under that same key.
     */
    public void deploy(StartupContext startupContext) {
        // The label is the processor class name and method name joined by a dot, the same pattern
        // the other startup tasks here use, such as "OidcBuildStep.setup". It is set before any
        // object is built, so it covers all of the work in deploy_0.
        startupContext.setCurrentBuildStepName("InfinispanClientProcessor.build");
        // The array is a scratch table shared by the steps of deploy_0: slot 0 holds the recorder,
        // slots 1 and 2 the marshaller, and slots 3 and 4 the Properties. Its length of 5 must
        // cover the highest index written, which is 4; writing slot 5 without enlarging the array
        // would throw ArrayIndexOutOfBoundsException. All slots start as null, so calling a method
        // on a slot read before it is assigned would throw NullPointerException.
        deploy_0(startupContext, new Object[5]);
    }

    /**
     * Builds the settings in a fixed order: first the Properties and marshaller objects, then the
     * schema and marshaller entries, and last the recorder and its call. Each later step reads
     * slots that earlier steps filled. For example, the put of the marshaller entry reads slot 2,
     * which is non-null only after slot 1 has been copied into it. Moving the configureInfinispan
     * call above the puts would hand the recorder an empty or partly filled Properties.
     * buildContext needs at least five slots; deploy passes exactly five.
     */
    public void deploy_0(StartupContext startupContext, Object[] buildContext) {

        // Properties extends Hashtable, so put rejects a null key or value with
        // NullPointerException, and a repeated key replaces the earlier entry rather than adding a
        // second one. The four keys used below are distinct, so all four entries survive.
        // Hashtable does not keep insertion order, so the order of the put calls below does not
        // decide the order in which a reader iterating the Properties sees the schemas. Anything
        // that depends on one schema being seen before another cannot rely on that order.
        buildContext[3] = new java.util.Properties();

        // The marshaller is stored as a live object value, not as a class name string, so the
        // Properties carries the instance itself. Because that value is not a String,
        // Properties.getProperty returns null for its key, and a reader has to use get and cast to
        // reach it. The three schema texts are plain Strings and can be read with getProperty.
        buildContext[1] = new ProtoStreamMarshaller();

        // Slot 2 receives the same reference as slot 1, not a copy, so the entry under
        // "infinispan.client.hotrod.marshaller" is the very object created above. Below, each
        // schema key ends in a file name. For example, the key ending in
        // "org/infinispan/protostream/message-wrapping.proto" holds the wrapping schema, and that
        // suffix is exactly the path in the import line at the top of the query schema, so the two
        // must change together. The wrapping schema declares proto3 syntax; the other two have no
        // syntax line and use optional, required or repeated labels.
        buildContext[2] = buildContext[1];

        ((java.util.Properties) buildContext[3]).put("infinispan.client.hotrod.protofile.org/infinispan/protostream/message-wrapping.proto", "syntax = \"proto3\";\n" +
                "\n" +
                "package org.infinispan.protostream;\n" +
                "\n" +
                "/**\n" +
                " * Protobuf messages do not indicate their message type or structure. Readers of protobuf data streams are expected to\n" +
                " * know in advance what message type to expect next in the stream. Also, the wire format is not self-delimiting so the\n" +
                " * length of the next message must be computed based on the known schema so that not too much nor too little is read.\n" +
                " * This is particularly important if a sequence multiple messages are contained in a stream. A detailed explanation is\n" +
                " * offered here: https://developers.google.com/protocol-buffers/docs/techniques#streaming\n" +
                " * <p>\n" +
                " * WrappedMessage solves this problem of self-describing messages by allowing the stream reader to detect\n" +
                " * the type of the message. Still, only the type name (or type id) is provided but the actual schema is not provided as\n" +
                " * it would not be efficient to carry so much information over the wire with each message. The application is expected\n" +
                " * to have knowledge of the schema and use it once it learns the type.\n" +
                " * <p>\n" +
                " * This is similar to 'google.protobuf.Any' but is also able to handle scalars not just messages.\n" +
                " *\n" +
                " * @TypeId(0)\n" +
                " */\n" +
                "message WrappedMessage {\n" +
                "\n" +
                "   // Exactly one of the following fields is used if the wrapped value is a primitive (scalar) type.\n" +
                "   oneof scalarOrMessage {\n" +
                "      double wrappedDouble = 1;\n" +
                "      float wrappedFloat = 2;\n" +
                "      int64 wrappedInt64 = 3;\n" +
                "      uint64 wrappedUInt64 = 4;\n" +
                "      int32 wrappedInt32 = 5;\n" +
                "      fixed64 wrappedFixed64 = 6;\n" +
                "      fixed32 wrappedFixed32 = 7;\n" +
                "      bool wrappedBool = 8;\n" +
                "      string wrappedString = 9;\n" +
                "      bytes wrappedBytes = 10;\n" +
                "      uint32 wrappedUInt32 = 11;\n" +
                "      sfixed32 wrappedSFixed32 = 12;\n" +
                "      sfixed64 wrappedSFixed64 = 13;\n" +
                "      sint32 wrappedSInt32 = 14;\n" +
                "      sint64 wrappedSInt64 = 15;\n" +
                "\n" +
                "      /** There is no native char type in protobuf so it is mapped to int32. */\n" +
                "      int32 wrappedChar = 20;\n" +
                "\n" +
                "      /** There is no native short type in protobuf so it is mapped to int32. */\n" +
                "      int32 wrappedShort = 21;\n" +
                "\n" +
                "      /** There is no native byte type in protobuf so it is mapped to int32. */\n" +
                "      int32 wrappedByte = 22;\n" +
                "\n" +
                "      /** There is no native Date type in protobuf so it is mapped to int64 (milliseconds). */\n" +
                "      int64 wrappedDateMillis = 23;\n" +
                "\n" +
                "      /** There is no native Instant type in protobuf so it is mapped to an int64 (seconds) + and int32 (nanoseconds). */\n" +
                "      int64 wrappedInstantSeconds = 24;\n" +
                "\n" +
                "      /** The nanoseconds of the Instant. */\n" +
                "      int32 wrappedInstantNanos = 25;\n" +
                "\n" +
                "      /**\n" +
                "       * This is used if the wrapped value is an enum.\n" +
                "       */\n" +
                "      int32 wrappedEnum = 18;\n" +
                "\n" +
                "      /**\n" +
                "       * Stores the message's protobuf encoded bytes if the wrapped value is a message type.\n" +
                "       */\n" +
                "      bytes wrappedMessage = 17;\n" +
                "   }\n" +
                "\n" +
                "   /**\n" +
                "    * Stores the fully qualified type name or numeric type id. This is not used for primitve types, only for message or\n" +
                "    * enum types.\n" +
                "    */\n" +
                "   oneof typeNameOrId {\n" +
                "\n" +
                "      /**\n" +
                "       * Stores the fully qualified type name if the wrapped value is a message or an enum type.\n" +
                "       */\n" +
                "      string wrappedDescriptorFullName = 16;\n" +
                "\n" +
                "      /**\n" +
                "       * This is used as an alternative to wrappedDescriptorFullName if a unique id was assigned to the type with the\n" +
                "       * TypeId annotation. Values in the range 0..65535 are reserved for internal use by Protostream and other projects\n" +
                "       * from the Infinispan organisation.\n" +
                "       */\n" +
                "      uint32 wrappedDescriptorId = 19;\n" +
                "   }\n" +
                "}\n" +
                "\n" +
                "\n" +
                "//todo [devuser] how do we handle arrays and collections?\n");
        ((java.util.Properties) buildContext[3]).put("infinispan.client.hotrod.protofile.kogito-index.proto", "package org.kie.kogito.index.model;\n" +
                "\n" +
                "option indexed_by_default = true;\n" +
                "\n" +
                "/* @Indexed */\n" +
                "message KogitoMetadata {\n" +
                "    /* @Field(store = Store.YES) */\n" +
                "    optional int64 lastUpdate = 1;\n" +
                "    /* @Field(store = Store.YES) */\n" +
                "    repeated org.kie.kogito.index.model.ProcessInstanceMeta processInstances = 2;\n" +
                "    /* @Field(store = Store.YES) */\n" +
                "    repeated org.kie.kogito.index.model.UserTaskInstanceMeta userTasks = 3;\n" +
                "}\n" +
                "\n" +
                "/* @Indexed */\n" +
                "message ProcessInstanceMeta {\n" +
                "    /* @Field(store = Store.YES) */\n" +
                "    optional string id = 1;\n" +
                "    /* @Field(store = Store.YES) */\n" +
                "    optional string processId = 2;\n" +
                "    /* @Field(store = Store.YES, indexNullAs = \"__DEFAULT_NULL_TOKEN__\") */\n" +
                "    repeated string roles = 3;\n" +
                "    /* @Field(store = Store.YES) */\n" +
                "    optional string endpoint = 4;\n" +
                "    /* @Field(store = Store.YES) */\n" +
                "    optional int32 state = 5;\n" +
                "    optional int64 start = 6;\n" +
                "    optional int64 end = 7;\n" +
                "    /* @Field(store = Store.YES, indexNullAs = \"__DEFAULT_NULL_TOKEN__\") */\n" +
                "    optional string rootProcessInstanceId = 8;\n" +
                "    /* @Field(store = Store.YES, indexNullAs = \"__DEFAULT_NULL_TOKEN__\") */\n" +
                "    optional string rootProcessId = 9;\n" +
                "    /* @Field(store = Store.YES, indexNullAs = \"__DEFAULT_NULL_TOKEN__\") */\n" +
                "    optional string parentProcessInstanceId = 10;\n" +
                "    /* @Field(store = Store.YES) */\n" +
                "    optional string processName = 11;\n" +
                "    /* @Field(store = Store.YES) */\n" +
                "    optional int64 lastUpdate = 12;    \n" +
                "    /* @Field(store = Store.YES, indexNullAs = \"__DEFAULT_NULL_TOKEN__\") */\n" +
                "    optional string businessKey = 13;\n" +
                "}\n" +
                "\n" +
                "/* @Indexed */\n" +
                "message ProcessInstance {\n" +
                "    /* @Field(store = Store.YES) */\n" +
                "    optional string id = 1;\n" +
                "    /* @Field(store = Store.YES) */\n" +
                "    optional string processId = 2;\n" +
                "    /* @Field(store = Store.YES, indexNullAs = \"__DEFAULT_NULL_TOKEN__\") */\n" +
                "    repeated string roles = 3;\n" +
                "    optional string variables = 4;\n" +
                "    /* @Field(store = Store.YES) */\n" +
                "    optional string endpoint = 5;\n" +
                "    repeated NodeInstance nodes = 6;\n" +
                "    /* @Field(store = Store.YES) */\n" +
                "    optional int32 state = 7;\n" +
                "    optional int64 start = 8;\n" +
                "    optional int64 end = 9;\n" +
                "    /* @Field(store = Store.YES, indexNullAs = \"__DEFAULT_NULL_TOKEN__\") */\n" +
                "    optional string rootProcessInstanceId = 10;\n" +
                "    /* @Field(store = Store.YES, indexNullAs = \"__DEFAULT_NULL_TOKEN__\") */\n" +
                "    optional string rootProcessId = 11;\n" +
                "    /* @Field(store = Store.YES, indexNullAs = \"__DEFAULT_NULL_TOKEN__\") */\n" +
                "    optional string parentProcessInstanceId = 12;\n" +
                "    /* @Field(store = Store.YES) */\n" +
                "    optional string processName = 13;\n" +
                "    /* @Field(store = Store.YES) */\n" +
                "    optional ProcessInstanceError error = 14;\n" +
                "    /* @Field(store = Store.YES, indexNullAs = \"__DEFAULT_NULL_TOKEN__\") */\n" +
                "    repeated string addons = 15;\n" +
                "    /* @Field(store = Store.YES) */\n" +
                "    optional int64 lastUpdate = 16;\n" +
                "    /* @Field(store = Store.YES, indexNullAs = \"__DEFAULT_NULL_TOKEN__\") */\n" +
                "    optional string businessKey = 17;\n" +
                "    repeated Milestone milestones = 18;\n" +
                "}\n" +
                "\n" +
                "/* @Indexed */\n" +
                "message ProcessInstanceError {\n" +
                "    /* @Field(store = Store.YES) */\n" +
                "    optional string nodeDefinitionId = 1;\n" +
                "    /* @Field(store = Store.YES) */\n" +
                "    optional string message = 2;\n" +
                "}\n" +
                "\n" +
                "/* @Indexed */\n" +
                "message NodeInstance {\n" +
                "    /* @Field(store = Store.YES) */\n" +
                "    optional string id = 1;\n" +
                "    /* @Field(store = Store.YES) */\n" +
                "    optional string name = 2;\n" +
                "    /* @Field(store = Store.YES) */\n" +
                "    optional string type = 3;\n" +
                "    optional int64 enter = 4;\n" +
                "    optional int64 exit = 5;\n" +
                "    /* @Field(store = Store.YES) */\n" +
                "    optional string definitionId = 6;\n" +
                "    /* @Field(store = Store.YES) */\n" +
                "    optional string nodeId = 7;\n" +
                "}\n" +
                "\n" +
                "/* @Indexed */\n" +
                "message Milestone {\n" +
                "    /* @Field(store = Store.YES) */\n" +
                "    optional string id = 1;\n" +
                "    /* @Field(store = Store.YES) */\n" +
                "    optional string name = 2;\n" +
                "    /* @Field(store = Store.YES) */\n" +
                "    optional string status = 3;\n" +
                "}\n" +
                "\n" +
                "/* @Indexed */\n" +
                "message UserTaskInstance {\n" +
                "    /* @Field(store = Store.YES) */\n" +
                "    optional string id = 1;\n" +
                "    /* @Field(store = Store.YES) */\n" +
                "    optional string description = 2;\n" +
                "    /* @Field(store = Store.YES) */\n" +
                "    optional string name = 3;\n" +
                "    /* @Field(store = Store.YES) */\n" +
                "    optional string priority = 4;\n" +
                "    /* @Field(store = Store.YES) */\n" +
                "    optional string processInstanceId = 5;\n" +
                "    /* @Field(store = Store.YES) */\n" +
                "    optional string processId = 6;\n" +
                "    /* @Field(store = Store.YES) */\n" +
                "    optional string rootProcessInstanceId = 7;\n" +
                "    /* @Field(store = Store.YES) */\n" +
                "    optional string rootProcessId = 8;\n" +
                "    /* @Field(store = Store.YES) */\n" +
                "    optional string state = 9;\n" +
                "    /* @Field(store = Store.YES) */\n" +
                "    optional string actualOwner = 10;\n" +
                "    /* @Field(store = Store.YES) */\n" +
                "    repeated string adminGroups = 11;\n" +
                "    /* @Field(store = Store.YES) */\n" +
                "    repeated string adminUsers = 12;\n" +
                "    optional int64 completed = 13;\n" +
                "    optional int64 started = 14;\n" +
                "    /* @Field(store = Store.YES) */\n" +
                "    repeated string excludedUsers = 15;\n" +
                "    /* @Field(store = Store.YES) */\n" +
                "    repeated string potentialGroups = 16;\n" +
                "    /* @Field(store = Store.YES) */\n" +
                "    repeated string potentialUsers = 17;\n" +
                "    optional string inputs = 18;\n" +
                "    optional string outputs = 19;\n" +
                "    /* @Field(store = Store.YES) */\n" +
                "    optional string referenceName = 20;\n" +
                "    /* @Field(store = Store.YES) */\n" +
                "    optional int64 lastUpdate = 21;\n" +
                "    /* @Field(store = Store.YES) */\n" +
                "    optional string endpoint = 22;\n" +
                "}\n" +
                "\n" +
                "/* @Indexed */\n" +
                "message UserTaskInstanceMeta {\n" +
                "    /* @Field(store = Store.YES) */\n" +
                "    optional string id = 1;\n" +
                "    /* @Field(store = Store.YES) */\n" +
                "    optional string description = 2;\n" +
                "    /* @Field(store = Store.YES) */\n" +
                "    optional string name = 3;\n" +
                "    /* @Field(store = Store.YES) */\n" +
                "    optional string priority = 4;\n" +
                "    /* @Field(store = Store.YES) */\n" +
                "    optional string processInstanceId = 5;\n" +
                "    /* @Field(store = Store.YES) */\n" +
                "    optional string state = 6;\n" +
                "    /* @Field(store = Store.YES) */\n" +
                "    optional string actualOwner = 7;\n" +
                "    /* @Field(store = Store.YES) */\n" +
                "    repeated string adminGroups = 8;\n" +
                "    /* @Field(store = Store.YES) */\n" +
                "    repeated string adminUsers = 9;\n" +
                "    optional int64 completed = 10;\n" +
                "    optional int64 started = 11;\n" +
                "    /* @Field(store = Store.YES) */\n" +
                "    repeated string excludedUsers = 12;\n" +
                "    /* @Field(store = Store.YES) */\n" +
                "    repeated string potentialGroups = 13;\n" +
                "    /* @Field(store = Store.YES) */\n" +
                "    repeated string potentialUsers = 14;\n" +
                "    /* @Field(store = Store.YES) */\n" +
                "    optional string referenceName = 15;\n" +
                "    /* @Field(store = Store.YES) */\n" +
                "    optional int64 lastUpdate = 16;\n" +
                "}\n" +
                "\n" +
                "/* @Indexed */\n" +
                "message Job {\n" +
                "    /* @Field(store = Store.YES) */\n" +
                "    optional string id = 1;\n" +
                "    /* @Field(store = Store.YES) */\n" +
                "    optional string processId = 2;\n" +
                "    /* @Field(store = Store.YES) */\n" +
                "    optional string processInstanceId = 3;\n" +
                "    /* @Field(store = Store.YES, indexNullAs = \"__DEFAULT_NULL_TOKEN__\") */\n" +
                "    optional string rootProcessId = 4;\n" +
                "    /* @Field(store = Store.YES, indexNullAs = \"__DEFAULT_NULL_TOKEN__\") */\n" +
                "    optional string rootProcessInstanceId = 5;\n" +
                "    /* @Field(store = Store.YES) */\n" +
                "    optional int64 expirationTime = 6;\n" +
                "    /* @Field(store = Store.YES) */\n" +
                "    optional int32 priority = 7;\n" +
                "    optional string callbackEndpoint = 8;\n" +
                "    optional int64 repeatInterval = 9;\n" +
                "    optional int32 repeatLimit = 10;\n" +
                "    /* @Field(store = Store.YES) */\n" +
                "    optional string scheduledId = 11;\n" +
                "    optional int32 retries = 12;\n" +
                "    /* @Field(store = Store.YES) */\n" +
                "    optional string status = 13;\n" +
                "    /* @Field(store = Store.YES) */\n" +
                "    optional int64 lastUpdate = 14;\n" +
                "    optional int32 executionCounter = 15;\n" +
                "    optional string endpoint = 16;\n" +
                "}");
        ((java.util.Properties) buildContext[3]).put("infinispan.client.hotrod.marshaller", buildContext[2]);
        ((java.util.Properties) buildContext[3]).put("infinispan.client.hotrod.protofile.org/infinispan/query/remote/client/query.proto", "/**********************************************************************************************************************\n" +
                " *                                  REMOTE QUERY RELATED PROTOBUF DEFINITIONS                                         *\n" +
                " *                                                                                                                    *\n" +
                " *         Allocated TypeId range is: [4400 .. 4599] (see org.infinispan.commons.marshall.ProtoStreamTypeIds)         *\n" +
                " *         Actually used range is: [4400 .. 4403]                                                                     *\n" +
                " *********************************************************************************************************************/\n" +
                "\n" +
                "import \"org/infinispan/protostream/message-wrapping.proto\";\n" +
                "\n" +
                "package org.infinispan.query.remote.client;\n" +
                "\n" +
                "/**\n" +
                " * @TypeId(4400)\n" +
                " */\n" +
                "message QueryRequest {\n" +
                "\n" +
                "   /**\n" +
                "    * The query string, in Infinispan's query language aka Ickle (a JP-QL micro-subset with full-text enhancements).\n" +
                "    */\n" +
                "   required string queryString = 1;\n" +
                "\n" +
                "   /**\n" +
                "    * The number of matching results to skip before the first returned result.\n" +
                "    */\n" +
                "   optional int64 startOffset = 3;\n" +
                "\n" +
                "   /**\n" +
                "    * Maximum number of matching results to return.\n" +
                "    */\n" +
                "   optional int32 maxResults = 4;\n" +
                "\n" +
                "   /**\n" +
                "    * Multiple, optional, named parameters. Each name must occur only once.\n" +
                "    */\n" +
                "   repeated NamedParameter namedParameters = 5;\n" +
                "\n" +
                "   message NamedParameter {\n" +
                "\n" +
                "      /**\n" +
                "       * Parameter unique name.\n" +
                "       */\n" +
                "      required string name = 1;\n" +
                "\n" +
                "      /**\n" +
                "       * Parameter value.\n" +
                "       */\n" +
                "      required org.infinispan.protostream.WrappedMessage value = 2;\n" +
                "   }\n" +
                "\n" +
                "   /**\n" +
                "    * EXPERIMENTAL! DO NOT USE! This is the query mode (FETCH / BROADCAST), currently represented as string,\n" +
                "    * but it will be renamed / refactored into an enum, eventually with more possible values, one additional\n" +
                "    * possibility would be NON_INDEXED to force querying without using the index.\n" +
                "    */\n" +
                "   optional string indexedQueryMode = 6;\n" +
                "}\n" +
                "\n" +
                "/**\n" +
                " * @TypeId(4401)\n" +
                " */\n" +
                "message QueryResponse {\n" +
                "\n" +
                "   /**\n" +
                "    * The number of returned results.\n" +
                "    */\n" +
                "   required int32 numResults = 1;\n" +
                "\n" +
                "   /**\n" +
                "    * Indicates presence and size of projections.\n" +
                "    *\n" +
                "    *      0 - no projection\n" +
                "    * 1 .. N - projection with N components\n" +
                "    *    < 0 - illegal value\n" +
                "    */\n" +
                "   required int32 projectionSize = 2;\n" +
                "\n" +
                "   /**\n" +
                "    * The list of matching results. The size should be either numResults, if no projections are used, or numResults *\n" +
                "    * projectionSize otherwise. If projections are used, then each group of projectionSize consecutive elements\n" +
                "    * represent together a row from the result. We use this simple schema in order to avoid bi-dimensional arrays when\n" +
                "    * projections are present.\n" +
                "    */\n" +
                "   repeated org.infinispan.protostream.WrappedMessage results = 3;\n" +
                "\n" +
                "   /**\n" +
                "    * Total number of results that match the query. This is usually larger than numResults due to\n" +
                "    * QueryRequest.startOffset and QueryRequest.maxResults.\n" +
                "    */\n" +
                "   required int64 totalResults = 4;\n" +
                "}\n" +
                "\n" +
                "/**\n" +
                " * @TypeId(4402)\n" +
                " */\n" +
                "message FilterResult {\n" +
                "\n" +
                "   optional bytes instance = 1;\n" +
                "\n" +
                "   repeated org.infinispan.protostream.WrappedMessage projection = 2;\n" +
                "\n" +
                "   repeated org.infinispan.protostream.WrappedMessage sortProjection = 3;\n" +
                "}\n" +
                "\n" +
                "/**\n" +
                " * @TypeId(4403)\n" +
                " */\n" +
                "message ContinuousQueryResult {\n" +
                "\n" +
                "   enum ResultType {\n" +
                "      LEAVING = 0;\n" +
                "      JOINING = 1;\n" +
                "      UPDATED = 2;\n" +
                "   }\n" +
                "\n" +
                "   required ResultType resultType = 1;\n" +
                "\n" +
                "   required bytes key = 2;\n" +
                "\n" +
                "   /* Only present if resultType is JOINING or UPDATED and 'projection' field is missing */\n" +
                "   optional bytes value = 3;\n" +
                "\n" +
                "   /* Only present if resultType is JOINING or UPDATED and 'value' field is missing */\n" +
                "   repeated org.infinispan.protostream.WrappedMessage projection = 4;\n" +
                "}\n");
        // Slot 4 aliases the same Properties as slot 3, which now holds four entries: three schema
        // texts and the marshaller. Within each message, field numbers must stay unique, a
        // protobuf rule, and renumbering changes how stored data is read. As a check on the
        // wrapping schema: 1 to 15 are the scalar wrappers, 17 is the message bytes, 18 the enum,
        // and 20 to 25 are char, short, byte, date and the two Instant parts. The numbers 16 and
        // 19 sit in the second oneof. Each number from 1 to 25 is therefore used once, and 26 is
        // the next free one.
        buildContext[4] = buildContext[3];

        // The recorder is created last, right before its single use, and kept in slot 0 only so
        // the call below can read it back through a cast. By this point the Properties also holds
        // the second, indexed schema, with messages for process instances, node instances,
        // milestones, user tasks and jobs. Its @Indexed and @Field markers sit inside comment text
        // within the schema string. Editing them therefore changes the schema content handed to
        // the recorder, even though they look like comments.
        buildContext[0] = new InfinispanRecorder();

        // configureInfinispan receives the finished Properties, and whatever it returns is
        // published on the context under "proxykey66"; this is the task's only output. Other
        // startup tasks reach shared values the same way: the lifecycle task reads "proxykey88"
        // and the OIDC task reads "proxykey27". Any task that reads "proxykey66" therefore has to
        // run after this one. If configureInfinispan throws, putValue is never reached and this
        // call stores nothing under the key.
        startupContext.putValue("proxykey66", ((InfinispanRecorder) buildContext[0]).configureInfinispan((java.util.Properties) buildContext[4]));

    }
}
