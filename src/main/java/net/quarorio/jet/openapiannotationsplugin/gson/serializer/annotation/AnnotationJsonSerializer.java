/*
 * Gson serializer that turns any annotation into a JSON object by calling each declared member
 * reflectively. It then adds the string form of a method from a shared thread-local when one is
 * set. A value left set is added to every later annotation serialized on that thread.
 */
package net.quarorio.jet.openapiannotationsplugin.gson.serializer.annotation;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

import lombok.SneakyThrows;

import org.jspecify.annotations.NullMarked;

@NullMarked
public class AnnotationJsonSerializer implements JsonSerializer<Annotation> {

    public static final ThreadLocal<Method> CURRENT_ANNOTATION_METHOD = new ThreadLocal<>();

    @Override
    @SneakyThrows
    public JsonElement serialize(Annotation src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject json = new JsonObject();
        // Values go through the context so registered adapters apply; declared-method order is
        // unspecified, so key order may vary.
        for (Method member : src.annotationType().getDeclaredMethods()) {
            json.add(member.getName(), context.serialize(member.invoke(src)));
        }
        Method method = CURRENT_ANNOTATION_METHOD.get();
        if (method != null) {
            json.addProperty("method", method.toString());
        }
        return json;
    }

}
