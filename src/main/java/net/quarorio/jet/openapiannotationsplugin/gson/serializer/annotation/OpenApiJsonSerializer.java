/*
 * Serializes OpenApi annotations with Gson by finding the Method each annotation instance belongs
 * to and publishing it in AnnotationJsonSerializer's thread-local. It then hands the annotation
 * back to the context as a plain Annotation, so the shared annotation logic writes the JSON with
 * that method in view.
 */
package net.quarorio.jet.openapiannotationsplugin.gson.serializer.annotation;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Map;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import net.quarorio.jet.openapiannotations.OpenApi;

import org.jspecify.annotations.NullMarked;

@RequiredArgsConstructor
@Getter
@NullMarked
public class OpenApiJsonSerializer implements JsonSerializer<OpenApi> {

    /**
     * Keyed by annotation instance; an instance with no entry puts null into the thread-local.
     */
    private final Map<OpenApi, Method> openApisOfMethods;

    @Override
    public JsonElement serialize(OpenApi src,
                                 Type typeOfSrc,
                                 JsonSerializationContext context) {
        // Expose the annotated method to the generic annotation serializer for the duration of this call
        AnnotationJsonSerializer.CURRENT_ANNOTATION_METHOD.set(openApisOfMethods.get(src));
        // Asking for Annotation.class rather than OpenApi routes the work to the serializer
        // registered for annotations, which reads the method just set.
        JsonElement serialized = context.serialize(src, Annotation.class);
        // Cleared right after, so the method does not carry over into later serializations on this
        // thread.
        AnnotationJsonSerializer.CURRENT_ANNOTATION_METHOD.remove();
        return serialized;
    }

}
