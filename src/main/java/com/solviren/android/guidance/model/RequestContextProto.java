package com.solviren.android.guidance.model;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Holder for the RequestContext message that ManeuverProto.ManeuverRequest carries. No caller reads a field of it, so its
 * fields are not declared here: whatever the service sends is kept as unknown fields and written
 * back unchanged.
 */
public final class RequestContextProto {

    private RequestContextProto() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public interface RequestContextOrBuilder extends MessageLiteOrBuilder {
    }

    public static final class RequestContext extends AbstractMessageLite<RequestContext, RequestContext.Builder>
            implements RequestContextOrBuilder {

        private static final RequestContext defaultInstance = new RequestContext(ByteString.EMPTY);

        public static Parser<RequestContext> PARSER = new AbstractParser<RequestContext>() {
            @Override
            public RequestContext parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new RequestContext(input);
            }
        };

        private final ByteString unknownFields;

        private RequestContext(ByteString unknownFields) {
            this.unknownFields = unknownFields;
        }

        private RequestContext(CodedInputStream input) throws InvalidProtocolBufferException {
            ByteString.Output unknownFieldsOutput = ByteString.newOutput();
            CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream.newInstance(unknownFieldsOutput);
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    if (tag == 0 || !input.skipField(tag, unknownFieldsCodedOutput)) {
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                try {
                    unknownFieldsCodedOutput.flush();
                } catch (IOException e) {
                    // the buffer is in memory
                } finally {
                    this.unknownFields = unknownFieldsOutput.toByteString();
                }
            }
        }

        public static RequestContext getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public RequestContext getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public Parser<RequestContext> getParserForType() {
            return PARSER;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            output.writeRawBytes(unknownFields);
        }

        @Override
        public int getSerializedSize() {
            return unknownFields.size();
        }

        public static RequestContext parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static Builder newBuilder(RequestContext prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        public static final class Builder extends AbstractMessageLite.Builder<RequestContext, Builder>
                implements RequestContextOrBuilder {
            private ByteString unknownFields = ByteString.EMPTY;

            private Builder() {
            }

            @Override
            public Builder clear() {
                unknownFields = ByteString.EMPTY;
                return this;
            }

            @Override
            public Builder clone() {
                return new Builder().mergeFrom(buildPartial());
            }

            @Override
            public RequestContext getDefaultInstanceForType() {
                return defaultInstance;
            }

            @Override
            public RequestContext build() {
                return buildPartial();
            }

            @Override
            public RequestContext buildPartial() {
                return new RequestContext(unknownFields);
            }

            public Builder mergeFrom(RequestContext other) {
                unknownFields = unknownFields.concat(other.unknownFields);
                return this;
            }

            @Override
            protected Builder internalMergeFrom(RequestContext message) {
                return mergeFrom(message);
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                RequestContext parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (RequestContext) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
        }
    }
}
