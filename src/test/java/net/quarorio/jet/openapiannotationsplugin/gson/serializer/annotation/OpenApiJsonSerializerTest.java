/*
 * Checks that an @OpenApi annotation read from a method serializes to JSON holding its value and
 * that method's string form, through both registered adapters.
 */
package net.quarorio.jet.openapiannotationsplugin.gson.serializer.annotation;

import com.google.gson.GsonBuilder;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.Map;

import net.quarorio.jet.openapiannotations.OpenApi;

public class OpenApiJsonSerializerTest {

    @OpenApi("pets")
    public void pets() {
    }

    public void testSerialize() throws Exception {
        Method method = getClass().getMethod("pets");
        OpenApi openApi = method.getAnnotation(OpenApi.class);
        String json = new GsonBuilder()
                .registerTypeHierarchyAdapter(Annotation.class, new AnnotationJsonSerializer())
                .registerTypeHierarchyAdapter(OpenApi.class, new OpenApiJsonSerializer(Map.of(openApi, method)))
                .create().toJson(openApi);
        // Java asserts run only with -ea enabled; on mismatch the message shows the produced JSON.
        assert json.equals("{\"value\":\"pets\",\"method\":\"" + method + "\"}") : json;
    }

}
