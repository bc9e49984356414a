/*
 * Supplies Retrofit with Gson-backed converters in both directions. For any declared Java type it
 * resolves a TypeAdapter from the one shared Gson instance, then hands the Gson and the adapter to
 * a response-body or request-body converter. The adapter is chosen by the type alone; the
 * annotation arrays and the Retrofit argument are never read.
 */
package app.network.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import retrofit2.Converter;
import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import com.google.gson.reflect.TypeToken;

import okhttp3.ResponseBody;

public final class GsonConverterFactory extends Converter.Factory {
    public final Gson retrofit;

    public GsonConverterFactory(Gson retrofit) {
        this.retrofit = retrofit;
    }


    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit restClient) {
        TypeToken<?> typeToken = TypeToken.get(type);
        TypeAdapter<?> adapter = retrofit.getAdapter(typeToken);
        return new GsonResponseBodyConverter<>(retrofit, adapter);

    }

    @Override
    public Converter requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit restClient) {
        TypeToken<?> typeToken = TypeToken.get(type);
        TypeAdapter<?> adapter = retrofit.getAdapter(typeToken);

        return new GsonRequestBodyConverter<>(retrofit, adapter);


    }
}
