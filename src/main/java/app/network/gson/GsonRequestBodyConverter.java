/*
 * Turns an outgoing Java object into a JSON request body. The adapter writes the value as UTF-8
 * JSON into an in-memory okio Buffer, and the buffer's bytes become a RequestBody labelled
 * application/json. Each convert call makes its own buffer and writers, so calls share no mutable
 * state.
 */
package app.network.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import okio.Buffer;
import okio.ByteString;

import retrofit2.Converter;

import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import com.google.gson.stream.JsonWriter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class GsonRequestBodyConverter<T> implements Converter {
    public static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public final Gson retrofit;
    public final TypeAdapter<T> adapter;

    public GsonRequestBodyConverter(Gson retrofit, TypeAdapter<T> adapter) {
        this.retrofit = retrofit;
        this.adapter = adapter;
    }

    @Override
    public Object convert(Object value) throws IOException {
        Buffer buffer = new Buffer();
        Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
        JsonWriter jsonWriter = new JsonWriter(writer);
        // Fields whose value is null are left out of the output instead of written as null.
        jsonWriter.setSerializeNulls(false);
        adapter.write(jsonWriter, (T) value);
        // Closing flushes the JsonWriter and the underlying OutputStreamWriter into the buffer.
        // Reading before this could miss characters still held in the writers.
        jsonWriter.close();

        // Retrieve raw bytes from the buffer and wrap in BinaryRequestBody
        byte[] rawBytes;
        try {
            // Passing the full size drains every byte written, leaving the buffer empty.
            rawBytes = buffer.readByteArray(buffer.size());
        } catch (EOFException e) {
            throw new AssertionError(e); // No I/O writing to a Buffer.
        }
        return RequestBody.create(MEDIA_TYPE, ByteString.of(rawBytes));
    }
}
