/*
 * Converts between JSON and LoginRequestEntity using the keys email, install_id and password.
 * parse checks that the input is an object, then loops over its fields and gives each to
 * parseField, which assigns the matching field and ignores anything else. serialize writes only
 * the non-null fields, in the order email, install_id, password.
 */
package com.milenex.tv.data.networkentity.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class LoginRequestEntity$$JsonObjectMapper extends JsonMapper<LoginRequestEntity> {

  @Override
  public LoginRequestEntity parse(JsonParser jsonParser) throws IOException {
    LoginRequestEntity instance = new LoginRequestEntity();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object top-level value yields null instead of an empty entity.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves onto the value so that parseField reads it rather than the field name.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips over the body of an object or array value so the loop continues at the next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(LoginRequestEntity instance, String fieldName,
      JsonParser jsonParser) throws IOException {
    if ("email".equals(fieldName)) {
      instance.email = jsonParser.getValueAsString(null);
      return;
    }

    if ("install_id".equals(fieldName)) {
      // The JSON key install_id maps to the camel-case installId field.
      instance.installId = jsonParser.getValueAsString(null);
      return;
    }

    if ("password".equals(fieldName)) {
      instance.password = jsonParser.getValueAsString(null);
      return;
    }
  }

  @Override
  public void serialize(LoginRequestEntity object, JsonGenerator jsonGenerator,
      boolean writeStartAndEnd) throws IOException {
    // Braces are written only when the caller asks for a standalone object.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // A null value produces no key at all, so the output carries only the fields that were set.
    if (object.getEmail() != null) {
      jsonGenerator.writeStringField("email", object.getEmail());
    }

    if (object.getInstallId() != null) {
      jsonGenerator.writeStringField("install_id", object.getInstallId());
    }

    if (object.getPassword() != null) {
      jsonGenerator.writeStringField("password", object.getPassword());
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
