package app.network.gson;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * Reads a JSON response body into a value with its adapter; the body is closed either way.
 */
public final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    public final Gson retrofit;
    public final TypeAdapter<T> adapter;

    public GsonResponseBodyConverter(Gson retrofit, TypeAdapter<T> adapter) {
        this.retrofit = retrofit;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        JsonReader jsonReader = retrofit.newJsonReader(value.charStream());
        try {
            T result = adapter.read(jsonReader);
            // Lenient only for this look past the value, so any leftover content is reported as
            // the document not being fully consumed rather than as a syntax error.
            jsonReader.setLenient(true);
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            value.close();
        }
    }
}
