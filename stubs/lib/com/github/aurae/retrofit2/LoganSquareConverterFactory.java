// Replacement for the LoganSquare converter for Retrofit: reads response bodies with LoganSquare
// (an object, a List of objects or a Map from String to objects) and writes request bodies of
// object type as JSON.
package com.github.aurae.retrofit2;

import com.bluelinelabs.logansquare.LoganSquare;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class LoganSquareConverterFactory extends Converter.Factory {

    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    private LoganSquareConverterFactory() {
    }

    public static LoganSquareConverterFactory create() {
        return new LoganSquareConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
            Retrofit retrofit) {
        if (type instanceof Class) {
            Class<?> objectClass = (Class<?>) type;
            return body -> {
                try {
                    return LoganSquare.parse(body.byteStream(), objectClass);
                } finally {
                    body.close();
                }
            };
        }
        Class<?> listElement = typeArgument(type, List.class);
        if (listElement != null) {
            return body -> {
                try {
                    return LoganSquare.parseList(body.byteStream(), listElement);
                } finally {
                    body.close();
                }
            };
        }
        Class<?> mapValue = typeArgument(type, Map.class);
        if (mapValue != null) {
            return body -> {
                try {
                    return LoganSquare.parseMap(body.byteStream(), mapValue);
                } finally {
                    body.close();
                }
            };
        }
        return null;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
            Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        if (type instanceof Class) {
            return value -> RequestBody.create(MEDIA_TYPE, LoganSquare.serialize(value));
        }
        return null;
    }

    /**
     * The element class of List&lt;X&gt;, or the value class of Map&lt;String, X&gt;; null for
     * any other type.
     */
    private static Class<?> typeArgument(Type type, Class<?> rawType) {
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        ParameterizedType parameterizedType = (ParameterizedType) type;
        if (parameterizedType.getRawType() != rawType) {
            return null;
        }
        Type[] arguments = parameterizedType.getActualTypeArguments();
        if (rawType == Map.class && arguments[0] != String.class) {
            return null;
        }
        Type argument = arguments[arguments.length - 1];
        return argument instanceof Class ? (Class<?>) argument : null;
    }
}
