package app.network.gson;

import json.JsonMapper;
import json.TypeAdapter;

import rest.Converter;
import rest.RestClient;

import com.google.android.gms.internal.ads.i20;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import reflect.TypeReference;

import web.ResponseBody;

/**
 * Builds JSON converters for each requested type from adapters resolved through the shared
 * JsonMapper.
 */
public final class GsonConverterFactory extends Converter.Factory {
    public final JsonMapper retrofit;

    public GsonConverterFactory(JsonMapper retrofit) {
        this.retrofit = retrofit;
    }


    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, RestClient restClient) {
        // The adapter is looked up once, when a converter is created for this type, and not on
        // every conversion.
        TypeReference<?> typeToken = new TypeReference<>(type);
        TypeAdapter<?> adapter = retrofit.getAdapter(typeToken);
        return new i20(retrofit, 7, adapter);

    }

    @Override
    public Converter requestBodyConverter(Type type) {
        TypeReference<?> typeToken = new TypeReference<>(type);
        TypeAdapter<?> adapter = retrofit.getAdapter(typeToken);

        return new GsonRequestBodyConverter<>(retrofit, adapter);


    }
}
