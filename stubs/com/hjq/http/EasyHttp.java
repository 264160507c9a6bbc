// Stands in for EasyHttp (com.hjq.http): get/post builders that send an api object's fields through
// OkHttp, parse the answer with Gson into the listener's type and report on the main thread.
package com.hjq.http;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.http.annotation.HttpHeader;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestServer;
import com.hjq.http.exception.HttpException;
import com.hjq.http.listener.OnHttpListener;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class EasyHttp {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private EasyHttp() {
    }

    public static GetRequest get(LifecycleOwner owner) {
        return new GetRequest(owner);
    }

    public static PostRequest post(LifecycleOwner owner) {
        return new PostRequest(owner);
    }

    public static final class GetRequest extends HttpRequest<GetRequest> {
        GetRequest(LifecycleOwner owner) {
            super(owner);
        }
    }

    public static final class PostRequest extends HttpRequest<PostRequest> {
        private String json;

        PostRequest(LifecycleOwner owner) {
            super(owner);
        }

        public PostRequest json(String json) {
            this.json = json;
            return this;
        }
    }

    public abstract static class HttpRequest<R extends HttpRequest<R>> {
        private final LifecycleOwner owner;
        private IRequestApi api;

        HttpRequest(LifecycleOwner owner) {
            this.owner = owner;
        }

        @SuppressWarnings("unchecked")
        public R api(IRequestApi api) {
            this.api = api;
            return (R) this;
        }

        /**
         * Only onSucceed and onFail are ever called, whereas EasyHttp also calls onStart and onEnd
         * around a request.
         */
        public <T> void request(OnHttpListener<T> listener) {
            Handler main = new Handler(Looper.getMainLooper());
            TypeToken<T> type;
            Request call;
            try {
                type = resultType(listener.getClass());
                call = build();
            } catch (Exception e) {
                main.post(() -> fail(listener, new HttpException(String.valueOf(e.getMessage()), e)));
                return;
            }
            // Unlike EasyHttp, which cancels the call when the owner is destroyed, this stub lets
            // the call run and only drops the answer.
            CLIENT.newCall(call).enqueue(new Callback() {
                @Override
                public void onFailure(Call c, IOException e) {
                    main.post(() -> fail(listener, new HttpException(String.valueOf(e.getMessage()), e)));
                }

                @Override
                public void onResponse(Call c, Response response) {
                    String body;
                    try (Response r = response) {
                        body = r.body().string();
                    } catch (IOException e) {
                        main.post(() -> fail(listener, new HttpException(String.valueOf(e.getMessage()), e)));
                        return;
                    }
                    if (!response.isSuccessful()) {
                        main.post(() -> fail(listener, new HttpException(body)));
                        return;
                    }
                    T result;
                    try {
                        result = GSON.fromJson(body, type);
                        if (result == null) {
                            throw new IllegalStateException("empty body");
                        }
                    } catch (RuntimeException e) {
                        main.post(() -> fail(listener, new HttpException(String.valueOf(e.getMessage()), e)));
                        return;
                    }
                    main.post(() -> {
                        if (alive()) {
                            listener.onSucceed(result);
                        }
                    });
                }
            });
        }

        private void fail(OnHttpListener<?> listener, Exception e) {
            if (alive()) {
                listener.onFail(e);
            }
        }

        /** Answers that arrive after the owner is destroyed are dropped. */
        private boolean alive() {
            return owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED;
        }

        private Request build() throws IllegalAccessException {
            Map<String, String> params = new LinkedHashMap<>();
            Map<String, String> headers = new LinkedHashMap<>();
            for (Class<?> c = api.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                        continue;
                    }
                    field.setAccessible(true);
                    Object value = field.get(api);
                    if (value == null) {
                        continue;
                    }
                    if (field.isAnnotationPresent(HttpHeader.class)) {
                        if (!value.toString().isEmpty()) {
                            headers.put(field.getName(), value.toString());
                        }
                    } else {
                        params.put(field.getName(), value.toString());
                    }
                }
            }

            String json = this instanceof PostRequest ? ((PostRequest) this).json : null;
            // An api that is not an IRequestServer fails through the catch in request, whereas
            // EasyHttp falls back to the server set in EasyConfig.
            HttpUrl.Builder url = HttpUrl.get(((IRequestServer) api).getHost() + api.getApi()).newBuilder();
            if (!(this instanceof PostRequest) || json != null) {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    url.addQueryParameter(e.getKey(), e.getValue());
                }
            }
            Request.Builder builder = new Request.Builder().url(url.build());
            for (Map.Entry<String, String> e : headers.entrySet()) {
                builder.header(e.getKey(), e.getValue());
            }
            if (this instanceof PostRequest) {
                if (json != null) {
                    builder.post(RequestBody.create(json, JSON));
                } else {
                    FormBody.Builder form = new FormBody.Builder();
                    for (Map.Entry<String, String> e : params.entrySet()) {
                        form.add(e.getKey(), e.getValue());
                    }
                    builder.post(form.build());
                }
            }
            return builder.build();
        }
    }

    /**
     * The first concrete type argument found walking up the listener's generic superclasses (or
     * an OnHttpListener it implements directly), e.g. BaseResponse<X> for
     * new BaseHttpCallback<BaseResponse<X>>() {}.
     */
    @SuppressWarnings("unchecked")
    private static <T> TypeToken<T> resultType(Class<?> listenerClass) {
        for (Class<?> c = listenerClass; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Type i : c.getGenericInterfaces()) {
                Type arg = concreteArg(i, OnHttpListener.class);
                if (arg != null) {
                    return (TypeToken<T>) TypeToken.get(arg);
                }
            }
            Type arg = concreteArg(c.getGenericSuperclass(), null);
            if (arg != null) {
                return (TypeToken<T>) TypeToken.get(arg);
            }
        }
        throw new IllegalArgumentException("No result type on " + listenerClass.getName());
    }

    private static Type concreteArg(Type type, Class<?> raw) {
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        ParameterizedType p = (ParameterizedType) type;
        if (raw != null && p.getRawType() != raw) {
            return null;
        }
        Type arg = p.getActualTypeArguments()[0];
        return arg instanceof TypeVariable ? null : arg;
    }
}
