package app.network.gson;

import json.JsonMapper;
import json.TypeAdapter;

import buffer.DataBuffer;
import buffer.DataBufferOutputStream;
import buffer.ImmutableBytes;

import rest.Converter;

import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import jsonstream.JsonWriter;

import web.BinaryRequestBody;
import web.ContentType;

/**
 * Serializes a value with its adapter into a UTF-8 JSON request body.
 */
public final class GsonRequestBodyConverter<T> implements Converter {
    public static final ContentType MEDIA_TYPE = ContentType.parse("application/json; charset=UTF-8");
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public final JsonMapper retrofit;
    public final TypeAdapter<T> adapter;

    public GsonRequestBodyConverter(JsonMapper retrofit, TypeAdapter<T> adapter) {
        this.retrofit = retrofit;
        this.adapter = adapter;
    }

    @Override
    public Object convert(Object value) throws IOException {
        DataBuffer buffer = new DataBuffer();
        Writer writer = new OutputStreamWriter(new DataBufferOutputStream(buffer), UTF_8);
        JsonWriter jsonWriter = new JsonWriter(writer);
        // Null-valued members are left out of the output instead of being written as null.
        jsonWriter.serializeNulls = false;
        adapter.write(jsonWriter, (T) value);
        // Closing flushes characters still held by the OutputStreamWriter into the buffer. Reading
        // the buffer before this could return truncated JSON.
        jsonWriter.close();

        // Retrieve raw bytes from the buffer and wrap in BinaryRequestBody
        byte[] rawBytes;
        try {
            // Drains everything written so far. The size is taken from the buffer itself, so the
            // read cannot run short.
            rawBytes = buffer.readByteArray(buffer.size);
        } catch (EOFException e) {
            throw new AssertionError(e); // No I/O writing to a Buffer.
        }
        return new BinaryRequestBody(MEDIA_TYPE, new ImmutableBytes(rawBytes));
    }
}
