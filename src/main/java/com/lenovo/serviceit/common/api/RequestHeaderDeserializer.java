/*
 * Gson deserializer for String values. For a JSON primitive, it passes the text to
 * AuthApiClient.parseIdentifier and returns it unchanged. Any other element, including JSON null,
 * an object or an array, yields an empty string.
 */
package com.lenovo.serviceit.common.api;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

import unnamed.AuthApiClient;
import unnamed.Logger;

public class RequestHeaderDeserializer implements JsonDeserializer<String> {

    @Override
    public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        if (json.isJsonPrimitive()) {
            String dh = json.getAsString();
            Logger.debug("dh:"+dh);
            AuthApiClient.getInstance().parseIdentifier(dh);
            return dh;
        }

        return "";
    }

}
